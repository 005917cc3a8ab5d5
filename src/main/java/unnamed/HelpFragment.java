/*
 * Base fragment that shows help pages in a WebView with back and forward buttons and a cannot-load
 * view. Subclasses supply the base URL, the page path, the language-specific load, the web view
 * settings and whether the network is needed. onCreateView inflates the layout, configures the web
 * view, wires the buttons and calls refreshView, which either shows the cannot-load view or loads
 * the page. The inner client keeps the buttons and progress bar in step, retries a failed load
 * once through loadPage with isRetry true, and hands mailto and Instagram links to other apps. The
 * retried flag is shared between refreshView and that client.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import java.util.Locale;


public abstract class HelpFragment extends Fragment {
    /**
     * Views of the current fragment view; onDestroyView clears them so they are not held past it.
     */
    @Nullable private WebView webView;
    @Nullable private ImageButton backButton;
    @Nullable private ImageButton forwardButton;
    private final String tag = "AbstractFragmentHelp";

    /**
     * getLanguage returns one of these two folder codes.
     */
    protected final String defaultLanguage = "en";
    protected final String germanLanguage = "de";

    /**
     * Set after the first load error, so the next error shows a toast instead of retrying;
     * refreshView resets it.
     */
    private boolean retried = false;
    /**
     * Looked up from the first root view passed to refreshView and reused after that.
     */
    @Nullable private View cannotLoadView = null;

    /**
     * The button is optional. Its listener goes back one page when history allows and then
     * re-evaluates both buttons.
     */
    private void setupBackButton(@NonNull View view) {
        backButton = view.findViewById(R.id.imageButton_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        updateNavButtons();
                    }

                }
            });
        }
    }

    private void setupForwardButton(@NonNull View view) {
        forwardButton = view.findViewById(R.id.imageButton_forward);
        if (forwardButton != null) {
            forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    if (webView != null && webView.canGoForward()) {
                        webView.goForward();
                        updateNavButtons();
                    }
                }
            });
        }
    }

    /**
     * Enables each button only when the web view can move in that direction; missing views are
     * skipped.
     */
    private void updateNavButtons() {
        if (backButton != null && webView != null) {
            backButton.setEnabled(webView.canGoBack());
        }
        if (forwardButton != null && webView != null) {
            forwardButton.setEnabled(webView.canGoForward());
        }
    }

    @NonNull
    protected abstract String getPagePath();

    /**
     * If the network is required and missing, the cannot-load view is shown, and its refresh
     * button re-runs this check. Otherwise the page is loaded and retried is reset, so one
     * language retry is allowed again.
     */
    protected void refreshView(@Nullable final View rootView) {
        if (rootView != null) {
            if (cannotLoadView == null) {
                cannotLoadView = rootView.findViewById(R.id.cannot_load);
            }
            // Fragments that don't need the network skip the connectivity check and load straight
            // away.
            if (requiresNetwork() && !new NetworkHelper(getActivity()).isConnected()) {
                if (cannotLoadView != null) {
                    cannotLoadView.setVisibility(View.VISIBLE);
                    Button refreshButton = cannotLoadView.findViewById(R.id.button_refresh);
                    if (refreshButton != null) {
                        refreshButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshView(rootView);
                            }
                        });
                    }
                }
            } else {
                if (cannotLoadView != null) {
                    cannotLoadView.setVisibility(View.GONE);
                }
                retried = false;
                // Extras come from the hosting activity's intent, not from fragment arguments.
                loadPage(webView, getActivity().getIntent().getExtras(), false);
            }
        }
    }

    protected abstract void configureWebView(WebView webView);

    protected abstract void loadPage(WebView webView, Bundle extras, boolean isRetry);

    @Nullable
    protected WebView findWebView(@NonNull View rootView) {
        // Cached after the first lookup, so later calls ignore rootView until onDestroyView clears
        // the field.
        if (webView == null) {
            webView = rootView.findViewById(R.id.WebView_Help);
        }

        return webView;
    }

    protected abstract boolean requiresNetwork();

    protected abstract String getBaseUrl();

    @NonNull
    protected String getLanguage() {
        // Only German locales map to de, and any other or missing locale gives the default. For
        // example, de_AT gives de and fr_FR gives en.
        Locale locale = UiUtils.getLocale(getContext());

        return (locale != null && germanLanguage.equalsIgnoreCase(locale.getLanguage())) ? germanLanguage : getDefaultLanguage();
    }

    @NonNull
    protected String getDefaultLanguage() {
        return defaultLanguage;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = null;
        try {
            // Inflation errors are logged, and the fragment then has no view.
            v = inflater.inflate(R.layout.fragment_help, container, false);
        } catch (InflateException inflaterException) {
            Log.w(tag, "Inflater exception: ", inflaterException);
        }
        if (v == null) {
            return null;
        }

        webView = findWebView(v);
        // The client gets the hosting activity, which it uses to start intents and to find the
        // progress bar.
        webView.setWebViewClient(new HelpWebViewClient(getActivity()));

        // Enable the zoom controls
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Subclass settings are applied after the shared zoom settings, so they can override them.
        configureWebView(webView);
        setupBackButton(v);
        setupForwardButton(v);
        // Sets the buttons' state before any page has loaded.
        updateNavButtons();

        // Loading comes last, so the client and buttons are in place before the first page starts.
        refreshView(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
        backButton = null;
        forwardButton = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    class HelpWebViewClient extends WebViewClient {
        @NonNull final Activity activity;
        @NonNull final ProgressBar progressBar;

        public HelpWebViewClient(@NonNull Activity activity) {
            this.activity = activity;
            // The progress bar is looked up in the activity's layout, not the fragment's; the page
            // callbacks check it for null.
            this.progressBar = activity.findViewById(R.id.load_progress);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Runs on every history change, including link navigation, so the buttons track the
            // web view.
            updateNavButtons();
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String urlNewPage) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Context context = null;
            // Prefers the fragment's activity as context and falls back to the web view's own when
            // the fragment is detached.
            if (HelpFragment.this.getActivity() != null) {
                context = HelpFragment.this.getActivity();
            } else {
                if (webView != null) context = webView.getContext();
            }

            if (retried) {
                if (context != null) {
                    UiUtils.showToastResId(context, R.string.msg_help_error_cant_load);
                }
            } else {
                try {
                    loadPage(
                            webView,
                            HelpFragment.this.getActivity() != null ? HelpFragment.this.getActivity().getIntent().getExtras() : null,
                            true
                    );
                } catch (Exception e) {
                    if (context != null) {
                        UiUtils.showToastResId(context, R.string.msg_help_error_cant_load);
                    }
                }
                retried = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
            // Returning true marks the URL as handled here. The last branch loads it into this view.
            boolean handledLink = true;

            // mailto links open a send intent with the address, subject, cc and body split out by
            // MailTo, and the help page is reloaded afterwards.
            if (url.startsWith("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                i.putExtra(Intent.EXTRA_CC, mailTo.getCc() == null ? null : new String[]{mailTo.getCc()});
                i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                activity.startActivity(i);
                view.reload();
            } else if (url.startsWith("instagram:")) {
                Uri uri = Uri.parse("http://instagram.com/_u/exampleaccount");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    activity.startActivity(likeIng);
                    view.reload();
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/exampleaccount")));
                    view.reload();
                }
            } else {
                // Any other URL loads in this web view.
                view.loadUrl(url);
                handledLink = true;
            }

            return handledLink;
        }
    }
}
