/*
 * Ties a banner ad, a no-ads purchase button and a Pollfish survey to the activity lifecycle,
 * driven by the AppInfo that subclasses return from getAdConfig. onCreate fetches the analytics
 * tracker. When ads are on, onPostCreate shows the banner container and builds a MOBFOX banner
 * controller; onResume, onPause and onDestroy then resume, pause or destroy that controller.
 * onResume also rechecks showsAds and tears the banner down if ads were turned off, and it
 * registers a purchase receiver that onPause unregisters. Pollfish is started or hidden on each
 * resume and each configuration change.
 */
package com.drarozo.android.fw.ad;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.drarozo.timelapse.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.main.PollFish;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.BannerAdController;
import unnamed.Logger;
import unnamed.MobfoxAdvertisement;
import unnamed.PurchaseManager;
import unnamed.RewardsManager;
import unnamed.AnalyticsTrackers;

/**
 * Base activity that shows or hides the banner ad and the Pollfish survey depending on whether the
 * ad config shows ads.
 */
public abstract class AdSupportFragmentActivity extends AppCompatActivity implements PollfishSurveyCompletedListener {
    public enum AdNetwork {
        GOOGLE_ADMOB, REVMOB, POLLFISH, MOBFOX
    }

    /**
     * Non-null only between an onPostCreate that picks MOBFOX and either onDestroy or an onResume
     * that finds ads off; every use checks for null first.
     */
    @Nullable private BannerAdController bannerAdController;

    public abstract AppInfo getAdConfig();

    /**
     * Built lazily on the first qualifying updatePollfish call and reused by later calls on this
     * activity instance.
     */
    private PollFish.ParamsBuilder pollfishParams;
    protected boolean pollfishInitialized = false;

    static {
        // Runs once when the class loads, before any activity of this type is created, so
        // AppCompat can inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected Tracker tracker;

    private static final int bannerAdId;
    private static final int bannerAdContainerId;
    private static final int noAdsButtonId;
    static {
        bannerAdId = R.id.banner_ad;
        bannerAdContainerId = R.id.banner_ad_container;
        noAdsButtonId = R.id.Button_banner_noads;
    }

    private void showBannerAd() {
        final View v = getBannerContainer();
        if(v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void hideBannerAd() {
        final View v = getBannerContainer();
        if(v != null) {
            v.setVisibility(View.GONE);
        }
    }

    @Nullable
    private ViewGroup getBannerView() {
        return findViewById(bannerAdId);
    }

    @Nullable
    private ViewGroup getBannerContainer() {
        return findViewById(bannerAdContainerId);
    }

    /**
     * Pollfish starts only when the ad config shows ads, AppConfig.adFree is true and
     * pollfishInitialized is false.
     */
    private void updatePollfish() {
        if(getAdConfig().showsAds()) {
            if (pollfishInitialized == false && AppConfig.adFree == true){
                // The builder is built once per activity, with that activity as the survey
                // listener.
                if(pollfishParams == null) {
                    pollfishParams = new PollFish.ParamsBuilder(AppInfo.getInstance().getPollfishApiKey())
                            .indicatorPosition(Position.BOTTOM_LEFT).indicatorPadding(5)
                            .pollfishSurveyCompletedListener(this)
                            .build();
                }

                // Runs again on every resume and configuration change that passes the checks
                // above.
                PollFish.initWith(this, pollfishParams);
            }

        } else {
            // Hiding is best-effort: any exception is swallowed so onResume and
            // onConfigurationChanged carry on.
            try {
                PollFish.hide();
            } catch (Exception e) {}
        }
    }

    @Nullable
    private ImageButton getNoAdsButton() {
        return findViewById(noAdsButtonId);
    }

    protected void setNoAdsButtonVisible(boolean visible) {
        final ImageButton btn =  getNoAdsButton();
        if(btn != null) {
            btn.setVisibility(visible ?  View.VISIBLE : View.GONE);
            // The click listener is set only when showing; hiding leaves any earlier listener on
            // the now-gone button.
            if(visible == true) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tracker is assigned in onCreate, which runs before the button can be
                        // clicked.
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(getString(R.string.event_cat_Configuration))
                                .setAction(getString(R.string.event_action_Purchase))
                                .setLabel(getString(R.string.event_label_MyProductsNoAdsRedButton))
                                .build());
                        getAdConfig().showNoAdsProduct(AdSupportFragmentActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Returns false when there is no controller, but still calls onFinished so the caller's flow
     * continues.
     */
    public boolean handleAdEvent(@Nullable final BannerAdController.Listener listener) {
        if(bannerAdController != null) {
            return bannerAdController.handleAdEvent(listener);
        } else {
            if (listener != null) {
                listener.onFinished();
            }
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pollfish is re-evaluated whenever the activity handles a configuration change itself.
        updatePollfish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned once here; the no-ads click listener and the survey callback both send their
        // events through it.
        this.tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(bannerAdController != null) {
            bannerAdController.destroy();
            // Cleared after destroy so later lifecycle calls skip the controller.
            bannerAdController = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with the register call at the end of onResume, so the receiver is active only
        // between resume and pause.
        PurchaseManager.getInstance().unregisterPurchaseReceiver(this);

        if(bannerAdController != null) {
            bannerAdController.pause();
        }
    }

    @Override
    public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice) {
        // Posting to the UI thread keeps the reward submission and the analytics event on the main
        // thread, whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardsManager.submitReward(getBaseContext(), RewardsManager.RewardSource.POLLFISH_SURVEY);

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.event_cat_advertisement))
                        .setAction(getString(R.string.event_action_pollfish_survey))
                        .setLabel(getString(R.string.event_label_Pollfish))
                        .build());
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate and onStart, so the subclass's layout, and with it the banner and
        // button views, is already in place.
        if(getAdConfig().showsAds()) {
            showBannerAd();
            // Only MOBFOX creates a controller. Every other network leaves bannerAdController null
            // and the container visible but empty.
            switch (getAdConfig().getAdNetwork()) {
                case MOBFOX:
                    // Built from the config's ad keywords; the lifecycle methods below then
                    // resume, pause and destroy it.
                    bannerAdController = new MobfoxAdvertisement(this, getAdConfig().getAdKeywords());
                    break;
                default:
                    bannerAdController = null;
                    break;
            }

            // The no-ads button appears only when there is a no-ads product.
            setNoAdsButtonVisible(AppInfo.getInstance().getNoAdsProduct() != null);

            if(bannerAdController != null) {
                // showsAds is true on this path; the banner view passed in may be null if the
                // layout lacks it.
                bannerAdController.show(getAdConfig().showsAds(), getBannerView());
            }
        } else {
            hideBannerAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any exception from the controller's permission handling is reported through Logger so it
        // does not crash the activity.
        try {
            if (bannerAdController != null) {
                bannerAdController.onRequestPermissionsResult(getAdConfig().showsAds(), getBannerView(), requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            Logger.report(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pollfish is rechecked on every resume, so a change to the ad config takes effect when
        // the user returns.
        updatePollfish();

        final ViewGroup bannerView = getBannerView();

        // Resumes only when both the controller and the banner view exist, passing the current
        // showsAds flag.
        if(bannerAdController != null && bannerView != null) {
            bannerAdController.resume(getAdConfig().showsAds(), bannerView);
        }
        // When ads are no longer shown, the controller is destroyed and the banner cleared and
        // hidden. It is not rebuilt until onPostCreate runs again.
        if(!getAdConfig().showsAds()) {
            if(bannerAdController != null) {
                bannerAdController.destroy();
                bannerAdController = null;
            }
            if(bannerView != null) {
                bannerView.removeAllViews();
            }
            hideBannerAd();
        }

        // Registered last in onResume and undone in onPause.
        PurchaseManager.getInstance().registerPurchaseReceiver(this);
    }

}
