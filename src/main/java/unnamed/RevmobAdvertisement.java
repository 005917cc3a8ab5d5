/*
 * Deprecated ad controller built on an AdManager session. show opens a session with showListener
 * and creates at most one fullscreen ad, whose loadListener marks it ready once received.
 * handleAdEvent shows that ad when it is ready and the base-class timer allows; otherwise it
 * finishes the caller's listener immediately. resume either opens a new session with a banner, or,
 * with ads off, empties the pane and drops the fullscreen ad.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

@Deprecated
public class RevmobAdvertisement extends BannerAdController {
    /**
     * Static, so resume() starts new sessions with the listener last passed to openSession.
     */
    @Nullable
    private static AdListener connector = null;
    @NonNull
    private AdListener loadListener = new AdListener() {
        @Override
        public void onAdReceived() {
            interstitialReady = true;
        }
    };
    private boolean loadRequested;
    private boolean interstitialReady;
    @NonNull
    private AdListener showListener;
    @Nullable
    private AdManager session;
    @Nullable
    private AdSession fullscreenAd;
    private String[] keywords;
    private Activity activity;

    public RevmobAdvertisement(Activity activity, String[] keywords) {
        this.activity = activity;
        this.keywords = keywords;
    }

    @Nullable
    private static AdManager createSession(@NonNull final Activity activity, @Nullable AdListener listener) {
        AdManager session = null;
        try {
            session = AdManager.startSession(activity, getRevmobAppId(), listener);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return session;
    }

    public static AdManager openSession(@NonNull final Activity activity, AdListener adListener, String[] keywords) {
        // Kept statically so resume can reuse it when creating sessions.
        connector = adListener;
        AdManager session = createSession(activity, connector);
        if (AppConfig.dryRun) {
        }
        if (session != null) session.attach(activity);
        return session;
    }

    @Override
    public void pause() {
    }

    @Override
    public void show(boolean showAds, final ViewGroup bannerPane) {
        // Every show call opens a fresh session and replaces the previous one.
        session = openSession(activity, showListener, keywords);
        requestLoad(showAds);
    }

    /**
     * Creates at most one fullscreen ad. Later calls do nothing until resume() clears fullscreenAd.
     */
    private void requestLoad(boolean showAds) {
        if (showAds && (session != null) && (fullscreenAd == null)) {
            this.fullscreenAd = session.createFullscreen(activity, loadListener);
            loadRequested = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(boolean showAds, @Nullable ViewGroup bannerPane, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean handleAdEvent(@Nullable BannerAdController.Listener listener) {
        boolean result = false;
        if (fullscreenAd != null) {
            result = showAd(listener);
        } else {
            if (listener != null) listener.onFinished();
        }
        return result;
    }

    private boolean showAd(BannerAdController.Listener listener) {
        // Stored in the inherited listener so it is finished once on every non-showing path.
        this.listener = listener;
        Log.d("RevmobAdvertisement", "displayInterstitial called, isLoadAdRequested=" + loadRequested + ", nextShow=" + getSecondsUntilNext());
        try {
            boolean readyToShow = isReadyToShow();

            // After a show, loadRequested and interstitialReady are both false. The next call with
            // the timer ready takes this branch, sets loadRequested without creating an ad and
            // returns false, so a later show still needs interstitialReady to be set again.
            if (!loadRequested && readyToShow) {
                loadRequested = true;
                if (this.listener != null) {
                    this.listener.onFinished();
                    this.listener = null;
                }
                return false;
            } else if (isReady() && readyToShow) {
                Log.d("RevmobAdvertisement", "interstitial show");
                if (fullscreenAd != null) fullscreenAd.show();
                Log.d("RevmobAdvertisement", "interstitial show done");
                loadRequested = false;
                interstitialReady = false;
                // The timer restarts after the show call, which delays the next show.
                resetTimer();
                return true;
            }
        } catch (Exception e) {
            Log.w("RevmobAdvertisement", "Exception during displayInterstitial", e);
        }
        if (this.listener != null) {
            this.listener.onFinished();
            this.listener = null;
        }
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void resume(boolean showAds, @NonNull final ViewGroup bannerPane) {
        if (showAds) {
            // Uses the connector stored by the last openSession; a null session adds nothing.
            session = createSession(activity, connector);
            if (session != null) {
                bannerPane.addView(session.createBanner(activity, showListener));
                requestLoad(showAds);
            }
        }else {
            bannerPane.removeAllViews();
            // Clearing this lets the next requestLoad create a new fullscreen ad.
            fullscreenAd = null;
        }
    }

    private static String getRevmobAppId() {
        return AppInfo.getInstance().getRevmobAppId();
    }


    private boolean isReady() {
        return interstitialReady;
    }

}
