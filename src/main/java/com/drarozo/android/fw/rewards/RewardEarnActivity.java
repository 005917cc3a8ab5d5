/*
 * Screen where the user earns wallet points through three offers: a Pollfish survey, a RevMob
 * fullscreen video and a RevMob rewarded video. onCreate shows the balance and sets up each offer
 * button from the AppConfig flags, and each onResume re-initialises Pollfish and creates fresh ad
 * sessions. The ad listeners post to the UI thread and move their button between LOADING, LOADED
 * and CANT_LOAD through applyButtonState. A finished video submits a reward to RewardsManager,
 * returns its button to LOADING and logs an analytics event. onStart and onStop attach and detach
 * the wallet observer and the background observer, and subclasses supply the Up target.
 */
package com.drarozo.android.fw.rewards;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.drarozo.android.fw.ToolbarFragmentActivity;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

import java.util.Observer;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AppInfo;
import unnamed.AdSession;
import unnamed.AppConfig;
import unnamed.ErrorReporter;
import unnamed.RevmobAdvertisement;
import unnamed.RewardsManager;
import unnamed.ScreenBackground;
import unnamed.UiUtils;
import unnamed.Wallet;

public abstract class RewardEarnActivity extends ToolbarFragmentActivity
        implements PollfishSurveyCompletedListener, PollfishSurveyNotAvailableListener, PollfishSurveyReceivedListener,
        PollfishUserNotEligibleListener, Observer {
    /**
     * Built once per instance, with this activity as the survey listener, and reused by every
     * onResume.
     */
    private PollFish.ParamsBuilder pollfishParams;
    /**
     * Created in onStart and destroyed and cleared in onStop, so it exists only while the activity
     * is started.
     */
    @Nullable
    private ScreenBackground.ScreenBackgroundObserver listBackgroundObserver;
    /**
     * Opened lazily by initAdManager on the first resume with interstitials enabled and reused
     * after that; cleared in onDestroy.
     */
    @Nullable
    private AdManager adManager = null;
    /**
     * Replaced by a new session on every resume; while it is null, taps on the fullscreen button
     * do nothing.
     */
    @Nullable
    private AdSession revmobSession = null;
    /**
     * Replaced by a new session on every resume; while it is null, taps on the rewarded video
     * button do nothing.
     */
    @Nullable
    private AdSession rewardedVideoSession = null;
    /**
     * Holds whatever createPollfishButton found; it is null when the layout has no such view.
     */
    private Button pollfishButton;
    private Button revmobButton;
    private Button rewardedVideoButton;
    @NonNull
    private AdListener revmobListener = new AdListener() {

        @Override
        public void onAdReceived() {

        }

        @Override
        public void onAdNotReceived(final String s) {
            // A failed load disables the fullscreen button and appends the can't-load status text.
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RewardEarnActivity.this.updateRevmobState(LoadState.CANT_LOAD);
                }
            });
        }

        @Override
        public void onAdDisplayed() {

        }

        @Override
        public void onSessionNotStarted(final String s) {

        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onSessionStarted() {

        }

        @Override
        public void onVideoFinished() {
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Credits the fullscreen reward, disables the button as LOADING until a later
                    // onVideoLoaded enables it again, then logs an Earn Complete event.
                    RewardsManager.submitReward(RewardEarnActivity.this.getBaseContext(),
                            RewardsManager.RewardSource.REVMOB_FULLSCREEN);
                    updateRevmobState(LoadState.LOADING);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Reward))
                            .setAction(getString(R.string.event_action_Earn_Complete))
                            .setLabel(getString(R.string.event_label_Revmob)).build());
                }
            });
        }

        @Override
        public void onVideoLoaded() {
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A loaded video is the only path that enables the fullscreen button.
                    RewardEarnActivity.this.updateRevmobState(LoadState.LOADED);
                }
            });
        }

        @Override
        public void onVideoStarted() {

        }
    };
    @NonNull
    private AdListener rewardedVideoListener = new AdListener() {

        @Override
        public void onAdReceived() {

        }

        @Override
        public void onAdNotReceived(final String s) {
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RewardEarnActivity.this.updateRewardedVideoState(LoadState.CANT_LOAD);
                }
            });
        }

        @Override
        public void onAdDisplayed() {

        }

        @Override
        public void onSessionNotStarted(final String s) {

        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onSessionStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onRewardedVideoCompleted() {
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Credits the rewarded video source, disables the button until
                    // onRewardedVideoLoaded fires again, then logs the completion event.
                    RewardsManager.submitReward(RewardEarnActivity.this.getBaseContext(),
                            RewardsManager.RewardSource.REVMOB_REWARD_VIDEO);
                    updateRewardedVideoState(LoadState.LOADING);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.event_cat_Reward))
                            .setAction(getString(R.string.event_action_Earn_Complete))
                            .setLabel(getString(R.string.event_label_Revmob)).build());
                }
            });
        }

        @Override
        public void onRewardedVideoLoaded() {
            RewardEarnActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RewardEarnActivity.this.updateRewardedVideoState(LoadState.LOADED);
                }
            });
        }
    };

    /**
     * Takes the button as an argument because createPollfishButton calls it before the
     * pollfishButton field has been assigned.
     */
    private void setPollfishButtonState(final Button button, @NonNull final LoadState loadState) {
        applyButtonState(button, loadState, R.plurals.button_earn_points_pollfish,
                RewardsManager.RewardSource.POLLFISH_SURVEY);
    }

    /**
     * A null button makes this a no-op, so missing views are tolerated. LOADED enables the button
     * with no status text, while LOADING and CANT_LOAD disable it and add a bracketed status.
     */
    private void applyButtonState(@Nullable final Button button, @NonNull final LoadState loadState,
            final int buttonResId, @NonNull final RewardsManager.RewardSource rewardSource) {
        String status = "";
        boolean enabled;
        // The source's amount picks the plural form and is also the first format argument.
        final int count = rewardSource.getAmount();

        if (button != null) {
            switch (loadState) {
                case LOADING:
                    enabled = false;
                    status = " [" + getResources().getString(R.string.msg_reward_earn_loaded) + "]";
                    break;

                case CANT_LOAD:
                    enabled = false;
                    status = " [" + getResources().getString(R.string.msg_reward_earn_cant_load) + "]";
                    break;

                default:
                    enabled = true;
                    break;

            }
            button.setEnabled(enabled);
            // For example, with an amount of 5 and CANT_LOAD, the text uses the plural for 5 and
            // is formatted with 5 and " [" + can't-load text + "]".
            button.setText(getResources().getQuantityString(buttonResId, count, count, status));
        }
    }

    /**
     * Reads the revmobButton field, so calls made before setupRevmobButton assigns it change
     * nothing.
     */
    private void updateRevmobState(@NonNull LoadState loadState) {
        applyButtonState(revmobButton, loadState, R.plurals.button_earn_points_revmob_fullscreen,
                RewardsManager.RewardSource.REVMOB_FULLSCREEN);
    }

    @NonNull
    private Button createPollfishButton(final boolean show) {
        // Only when show is true does the button become visible, start as LOADING and get a click
        // handler; otherwise it is hidden with GONE.
        Button pollfishButton;
        pollfishButton = findViewById(R.id.Button_earn_points_pollfish);
        if (pollfishButton != null) {
            if (show) {
                pollfishButton.setVisibility(View.VISIBLE);
                setPollfishButtonState(pollfishButton, LoadState.LOADING);
                pollfishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory(getString(R.string.event_cat_Reward))
                                .setAction(getString(R.string.event_action_Earn))
                                .setLabel(getString(R.string.event_label_Pollfish)).build());
                        // Opens the Pollfish survey on demand. Otherwise its indicator stays
                        // hidden (see initPollfish).
                        PollFish.show();
                    }
                });
            } else {
                pollfishButton.setVisibility(View.GONE);
            }
        }
        return pollfishButton;

    }

    // shows the current wallet balance
    protected void showWalletBalance() {
        // With no wallet instance, the text view keeps its previous content.
        final Wallet wallet = Wallet.getInstance();

        if (wallet != null) {
            final TextView walletTv = findViewById(R.id.TextView_wallet_info);
            // The balance picks the plural form and fills the format, so a balance of 1 and a
            // balance of 12 can use different wording.
            int count = wallet.getBalance();

            walletTv.setText(
                    UiUtils.fromHtmlText(getResources().getQuantityString(
                            R.plurals.msg_reward_list_wallet_info_plurals, count, count)));
        }
    }

    /**
     * Subclasses name the screen that onOptionsItemSelected navigates Up to.
     */
    @NonNull
    protected abstract Class<?> getUpActivityClass();

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the balance first, so it appears even if the button setup below throws.
        showWalletBalance();

        // Any exception is reported and swallowed so onCreate completes; a failure partway leaves
        // the later buttons without setup.
        try {
            pollfishButton = createPollfishButton(AppConfig.showAds);
            setupRevmobButton(AppConfig.showInterstitials);
            setupRewardedVideoButton(AppConfig.showInterstitials);
        } catch (Exception tr) {
            ErrorReporter.report(tr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        revmobSession = null;
        adManager = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the subclass's chosen activity rather than a fixed one.
                NavUtils.navigateUpTo(this, new Intent(this, getUpActivityClass()));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: Pollfish first, then new ad sessions, so the listeners are
        // attached to sessions created for this resume.
        initPollfish();
        initAdManager();
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics sees visible time.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        listBackgroundObserver = new ScreenBackground.ScreenBackgroundObserver(findViewById(R.id.reward_list_container));
        final Wallet wallet = Wallet.getInstance();
        if (wallet != null) {
            // Registered here and removed in onStop, so wallet notifications reach this activity
            // only while it is started.
            wallet.addObserver(this);
        }
        // Refreshes the balance because it may have changed while the activity was stopped.
        showWalletBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        if (listBackgroundObserver != null) {
            listBackgroundObserver.destroy();
            listBackgroundObserver = null;
        }
        final Wallet wallet = Wallet.getInstance();
        if (wallet != null) {
            wallet.deleteObserver(this);
        }
    }

    // initializes Pollfish once and keeps its indicator hidden
    private void initPollfish() {
        // With ads turned off Pollfish is never initialised, which matches the hidden button from
        // createPollfishButton.
        if (AppConfig.showAds) {
            // Built only once, with this activity as the completed, received and not-available
            // listener.
            if (pollfishParams == null) {
                pollfishParams = new PollFish.ParamsBuilder(AppInfo.getInstance().getPollfishApiKey())
                        .indicatorPosition(Position.TOP_LEFT).indicatorPadding(5)
                        .pollfishSurveyCompletedListener(this).pollfishSurveyReceivedListener(this)
                        .pollfishSurveyNotAvailableListener(this).build();
            }

            // initWith runs on every resume with this activity's params. hide() then keeps the
            // indicator off screen until the button calls show().
            PollFish.initWith(this, pollfishParams);
            PollFish.hide();
        }
    }

    private void setupRevmobButton(final boolean show) {
        // Only when show is true is the button shown, set to LOADING and given a click handler;
        // otherwise it is hidden.
        revmobButton = findViewById(R.id.Button_earn_points_revmob);
        if (revmobButton != null) {
            if (show) {
                revmobButton.setVisibility(View.VISIBLE);
                updateRevmobState(LoadState.LOADING);

                revmobButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A tap before any session exists is ignored, with no event logged.
                        if (revmobSession != null) {
                            tracker.send(new HitBuilders.EventBuilder()
                                    .setCategory(getString(R.string.event_cat_Reward))
                                    .setAction(getString(R.string.event_action_Earn))
                                    .setLabel(getString(R.string.event_label_Revmob)).build());
                            revmobSession.show();
                        }
                    }
                });
            } else {
                revmobButton.setVisibility(View.GONE);
            }
        }
    }

    private void setupRewardedVideoButton(final boolean show) {

        // Same pattern as setupRevmobButton, but it shows the rewarded video through
        // showRewardedVideo.
        rewardedVideoButton = findViewById(R.id.Button_earn_points_revmob_rewarded_video);
        if (rewardedVideoButton != null) {
            if (show) {
                rewardedVideoButton.setVisibility(View.VISIBLE);
                updateRewardedVideoState(LoadState.LOADING);
                rewardedVideoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (rewardedVideoSession != null) {
                            tracker.send(new HitBuilders.EventBuilder()
                                    .setCategory(getString(R.string.event_cat_Reward))
                                    .setAction(getString(R.string.event_action_Earn))
                                    .setLabel(getString(R.string.event_label_Revmob)).build());
                            rewardedVideoSession.showRewardedVideo();
                        }
                    }
                });
            } else {
                rewardedVideoButton.setVisibility(View.GONE);
            }
        }
    }

    private void updateRewardedVideoState(@NonNull LoadState loadState) {
        applyButtonState(rewardedVideoButton, loadState, R.plurals.button_earn_points_revmob_rewarded_video,
                RewardsManager.RewardSource.REVMOB_REWARD_VIDEO);
    }

    /**
     * Button states: only LOADED enables a button, while LOADING and CANT_LOAD disable it and add
     * a status suffix.
     */
    enum LoadState {
        LOADED,
        CANT_LOAD,
        LOADING
    }

    /**
     * Opens the ad manager once and then builds both sessions on each resume. If openSession
     * returns null, the sessions are not created, taps are ignored and the buttons stay LOADING.
     */
    private void initAdManager() {
        if (AppConfig.showInterstitials) {
            if (adManager == null) {
                adManager = RevmobAdvertisement.openSession(this, null, AppInfo.getInstance().getAdKeywords());
            }

            if (adManager != null) {
                revmobSession = adManager.createRevmobSession(this, revmobListener);
                rewardedVideoSession = adManager.createRewardedVideoSession(this, rewardedVideoListener);
            }
        }
    }
}
