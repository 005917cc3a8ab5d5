/*
 * Drives Mobfox banner and interstitial ads for one activity. requestAds lazily creates the banner
 * and interstitial, then asks the SDK to load an interstitial. handleAdEvent shows the
 * interstitial when it has loaded and the base-class timer allows; otherwise it calls the caller's
 * listener at once. The loadRequested and interstitialLoaded flags are shared between
 * displayInterstitial and the SDK callbacks. On close, a reward is submitted, the stored listener
 * is called once, and the next interstitial is loaded.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;

public class MobfoxAdvertisement extends BannerAdController {
    static private final boolean debug = AppConfig.sandbox;
    @NonNull
    static public BannerListener bannerListener = new BannerListener() {

        @Override
        public void onBannerClicked(View view) {

        }

        @Override
        public void onBannerClosed(View view) {
            Log.d("MobfoxAdvertisement", "bannerAdListener.onBannerClosed");
        }

        @Override
        public void onBannerError(View view, Exception exception) {
            Log.e("MobfoxAdvertisement", "bannerAdListener.onBannerError", exception);
        }

        @Override
        public void onBannerFinished() {
            Log.d("MobfoxAdvertisement", "bannerAdListener.onBannerFinished");
        }

        @Override
        public void onBannerLoaded(View view) {
            Log.d("MobfoxAdvertisement", "bannerAdListener.onBannerLoaded");
        }

        @Override
        public void onNoFill(View view) {
            Log.i("MobfoxAdvertisement", "bannerAdListener.onNoFill");
        }
    };

    private Activity activity;
    private boolean loadRequested = false;
    /**
     * Volatile so writes made in SDK callbacks are visible to the thread calling
     * displayInterstitial.
     */
    private volatile boolean interstitialLoaded = false;
    @Nullable
    private Banner banner;
    private String[] keywords;
    private InterstitialAd interstitialAd;
    @NonNull
    private Boolean loading = false;

    @NonNull
    private InterstitialAdListener interstitialListener = new InterstitialAdListener() {

        @Override
        public void onInterstitialClicked(InterstitialAd ad) {
            if (debug) Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialClicked");
            // The reward is submitted on the UI thread rather than the callback's thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RewardsManager.submitReward(activity, RewardsManager.RewardSource.MOBFOX_FULLSCREEN);
                }
            });

        }

        @Override
        public void onInterstitialClosed(InterstitialAd ad) {
            if (debug)
                Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialClosed: callback " + (listener == null ? "null" : "exists"));
            // The order here is: reward, then the waiting listener, then a reload so a later
            // display can find an ad ready.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RewardsManager.submitReward(activity, RewardsManager.RewardSource.INTERSTITIAL_AD_CLOSED);
                    if (listener != null) {
                        try {
                            listener.onFinished();
                        } catch (Exception e) {
                            Log.e("MobfoxAdvertisement", "Exception in callback", e);
                        }
                        // Cleared so the callback fires only once per display.
                        listener = null;
                    }
                    if (interstitialAd != null) {
                        interstitialAd.load();
                        loadRequested = true;
                    }
                }
            });
        }

        @Override
        public void onInterstitialFailed(InterstitialAd ad, Exception exception) {
            if (debug)
                Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialFailed, exception=" + exception);
            // Clearing both flags lets the next displayInterstitial start a fresh load.
            interstitialLoaded = false;
            loadRequested = false;
        }

        @Override
        public void onInterstitialFinished() {
            if (debug)
                Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialFinished");
        }

        @Override
        public void onInterstitialLoaded(InterstitialAd ad) {
            if (debug)
                Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialLoaded");
            interstitialLoaded = true;
        }

        @Override
        public void onInterstitialShown(InterstitialAd ad) {
            if (debug)
                Log.d("MobfoxAdvertisement", "interstitialAdListener:onInterstitialShown");
            // The timer restarts when the ad appears, not when it closes.
            resetTimer();
        }
    };


    public MobfoxAdvertisement(Activity activity, String[] keywords) {
        this.activity = activity;
        this.keywords = keywords;
    }

    /**
     * Inflates the banner, attaches it to parentLayout when one is given, and starts loading it
     * before refresh, height and keywords are set.
     */
    public static Banner createBanner(final Activity activity, @Nullable ViewGroup parentLayout, BannerListener bannerListener, int bannerHeight, String[] keywords) {
        // Create Banner
        Banner banner = (Banner) activity.getLayoutInflater().inflate(R.layout.mobfox_banner_ad, null);
        if (parentLayout != null) parentLayout.addView(banner);
        banner.setListener(bannerListener);
        // dryRun uses a fixed hash; otherwise the hash comes from AppInfo.
        String inventoryHash = AppConfig.dryRun ? "fe96717d9875b9da4339ea5367eff1ec" : getInventoryHash();
        banner.setInventoryHash(inventoryHash);
        banner.load();
        banner.setRefresh(30);
        banner.setMinimumHeight(bannerHeight);
        ArrayList<String> keywordList = new ArrayList<String>();
        // Keywords are joined with commas, so {"a", "b"} becomes "a,b".
        Collections.addAll(keywordList, keywords);
        String keywordsValue = TextUtils.join(",", keywordList);
        banner.setDemo_keywords(keywordsValue);
        return banner;
    }

    @NonNull
    public static InterstitialAd createInterstitial(final Activity activity, InterstitialAdListener interstitialListener, String[] keywords) {
        // Location use is switched on through a static SDK call before the ad is built.
        InterstitialAd.setLocationEnabled(true);
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        if (AppConfig.dryRun) {
            interstitialAd.setInventoryHash("267d72ac3f77a3f447b32cf7ebf20673");
        } else {
            interstitialAd.setInventoryHash(getInventoryHash());
        }
        interstitialAd.setListener(interstitialListener);
        // Not loaded here; callers start the load.
        return interstitialAd;
    }

    /**
     * Stores callback in the inherited listener. Example: on the first call with nothing loaded, a
     * load starts, the callback finishes at once and false is returned. On a later call after
     * onInterstitialLoaded, with the timer ready, the ad is shown and the callback waits for
     * onInterstitialClosed.
     */
    private boolean displayInterstitial(@Nullable Listener callback) {
        listener = callback;
        if (debug)
            Log.d("MobfoxAdvertisement", "displayInterstitial called, isLoadAdRequested=" + loadRequested + ", next Show in " + getSecondsUntilNext() + " seconds.");
        try {
            boolean readyToShow = isReadyToShow();

            // A load starts only when none is pending and none has loaded, which avoids duplicate
            // requests.
            if (!loadRequested && !interstitialLoaded && this.interstitialAd != null) {
                interstitialAd.load();
                loadRequested = true;
            }
            if (interstitialLoaded && readyToShow) {
                if (debug) Log.d("MobfoxAdvertisement", "interstitial show");
                interstitialAd.show();
                // The listener stays set so onInterstitialClosed can call it.
                loadRequested = false;
                interstitialLoaded = false;
                return true;
            }
        } catch (Exception e) {
            Log.w("MobfoxAdvertisement", "Exception during displayInterstitial", e);
        }
        // Reached when nothing was shown or an exception occurred, so the caller is never left
        // waiting.
        if (listener != null) {
            listener.onFinished();
            listener = null;
        }
        return false;
    }

    private static String getInventoryHash() {
        return AppInfo.getInstance().getMobfoxInventoryHash();
    }

    private void cleanup() {
    }

    @Override
    public void pause() {
        if (banner != null) banner.onPause();
    }

    @Override
    public void show(boolean showAds, @Nullable ViewGroup bannerPane) {
        requestAds(showAds, bannerPane);

    }

    /**
     * With ads off nothing is created or loaded. Ads are created once and reused, but every
     * call still requests an interstitial load.
     */
    private void requestAds(boolean showAds, @Nullable ViewGroup bannerPane) {
        synchronized (loading) {
            if (!loading) {
                loading = true;
                if (showAds) {
                    if (banner == null) {
                        int bannerHeight = getBannerHeightPx(activity);
                        // The banner is added to bannerPane at creation; resume re-adds it later.
                        banner = createBanner(activity, bannerPane, bannerListener, bannerHeight, keywords);
                    }
                    if (interstitialAd == null) {
                        interstitialAd = createInterstitial(activity, interstitialListener, keywords);
                    }
                    Log.d("MobfoxAdvertisement", "request Interstitial load");
                    interstitialAd.load();
                    loadRequested = true;
                }
                loading = false;
            }
        }
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(boolean showAds, @Nullable ViewGroup bannerPane, int requestCode, String permissions[], int[] grantResults) {
        // Ads are requested again before the permission result is forwarded to the banner.
        requestAds(showAds, bannerPane);
        if (banner != null) {
            banner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public synchronized boolean handleAdEvent(@Nullable Listener listener) {
        boolean result = false;
        if (interstitialAd != null) {
            result = displayInterstitial(listener);
        } else {
            if (listener != null) listener.onFinished();
        }
        return result;
    }

    @Override
    public void destroy() {
        cleanup();
    }

    @Override
    public void resume(boolean showAds, ViewGroup bannerPane) {
        // A null pane leaves everything untouched.
        if (bannerPane != null) {
            if (showAds) {
                // The pane is emptied before the existing banner is re-added, so it is never added
                // twice.
                bannerPane.removeAllViews();
                if (banner != null) {
                    bannerPane.addView(banner);
                    banner.onResume();
                }
            } else {
                bannerPane.removeAllViews();
                // cleanup has an empty body, so the banner and interstitial objects are kept.
                cleanup();
            }
        }
    }

}
