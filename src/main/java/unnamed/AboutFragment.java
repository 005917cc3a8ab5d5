/*
 * Shows the bundled about page from the app's assets in the help web view, passing the app's
 * version name, version code and app name as query parameters after the language folder. onAttach
 * reads the version data, and it runs before the view is built and the page path is requested.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;

public class AboutFragment extends HelpFragment {
    private int versionCode;
    private String versionName;
    private String appName;

    @NonNull
    @Override
    protected String getPagePath() {
        return "about.htm?version=" + versionName + "&&no=" + versionCode + "&&appName=" + appName;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void configureWebView(@NonNull WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void loadPage(@NonNull WebView webView, Bundle extras, boolean isRetry) {
        webView.loadUrl(
                getBaseUrl() +
                (!isRetry ? getLanguage() : getDefaultLanguage()) +
                "/" + getPagePath()
        );
    }

    @Override
    protected boolean requiresNetwork() {
        // The page is a local asset, so refreshView loads it directly and never shows the
        // cannot-load view.
        return false;
    }

    @Override
    protected String getBaseUrl() {
        return "file:///android_asset/";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
            versionName = pInfo.versionName;
            appName = AppInfo.getInstance().getAppName();
        } catch (PackageManager.NameNotFoundException ex) {
            // These fallback values are used when the package lookup fails.
            versionCode = 0;
            versionName = "0.0";
        }
    }
}
