package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;

public class RemoteHelpFragment extends HelpFragment {

    @Override
    protected String getPagePath() {
        // getBlogUrl() must hold a complete URL; it is loaded as is.
        return AppInfo.getInstance().getBlogUrl();
    }

    /**
     * Leaves the web view's settings unchanged.
     */
    @Override
    protected void configureWebView(WebView view) {
    }
    /**
     * Loads help page into web view
     */
    @Override
    protected void loadPage(@NonNull WebView view, Bundle args, boolean useDefaultLang) {
        // Ignores args and useDefaultLang; the same URL is loaded in every case.
        view.loadUrl(getPagePath());
    }

    /**
     * This type of help page requires network
     * (i.e. it can't be loaded direct from local assets)
     */
    @Override
    protected boolean requiresNetwork() {
        return true;
    }

    @Override
    protected String getBaseUrl() {
        return AppInfo.getInstance().getBlogUrl();
    }

}
