package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LocalHelpFragment extends HelpFragment {
    @Override
    protected String getPagePath() {
        // Page file name, joined onto the base URL and a language folder in loadPage.
        return "help.htm";
    }

    /**
     * Configures webview. This can be overriden.
     */
    @Override
    protected void configureWebView(@NonNull WebView view) {
        // Create cache
        try {
            // Exceptions are swallowed, for example when the fragment has no activity. The page
            // still loads, only without the cache settings.
            String cachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } catch (Exception e) {

        }

    }

    /**
     * Loads help page into web view
     *
     * @param view    web view
     * @param args    optional arguments, may contain an anchor page to load
     * @param useDefaultLang: if true, the default language page is loaded,
     *                        otherwise the page in the currently configured language.
     */
    @Override
    protected void loadPage(@NonNull WebView view, @Nullable Bundle args, boolean useDefaultLang) {
        String anchor = null;
        if (args != null) {
            anchor = args.getString("Anchor");
        }
        // A non-null "Anchor" argument replaces the page path entirely rather than being appended
        // to it.
        String path = (anchor == null) ? getPagePath() : anchor;
        // No separator is inserted after the base, so getLocalHelpBaseUrl() must end with one. For
        // example, base "base/" with language "en" gives "base/en/help.htm".
        String url = getBaseUrl()
                + (useDefaultLang ? getDefaultLanguage() : getLanguage())
                + "/" + path;
        view.loadUrl(url);
    }

    /**
     * This type of help page requires network
     */
    @Override
    protected boolean requiresNetwork() {
        return true;
    }

    @Override
    protected String getBaseUrl() {
        return AppInfo.getInstance().getLocalHelpBaseUrl();
    }
}
