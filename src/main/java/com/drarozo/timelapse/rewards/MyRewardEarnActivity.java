/*
 * Fills the earn-points screen from RewardEarnActivity with this app's layout, menu, name, ad
 * configuration and drawer presenter, and sends Up to the startup screen. update redraws the
 * wallet balance on any notification.
 */
package com.drarozo.timelapse.rewards;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.rewards.RewardEarnActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import java.util.Observable;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

/**
 * The earn-points screen, opened from the toolbar's wallet.
 */
public class MyRewardEarnActivity extends RewardEarnActivity {

    @NonNull
    @Override
    protected Class<?> getUpActivityClass() {
        // Up from this screen always lands on the start grid.
        return TimelapseStartupActivity.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_earn;
    }

    @Override
    @StringRes
    protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override
    protected int getMenuRes() {
        // Uses the purchases-only menu.
        return R.menu.onlypurchases;
    }

    @Override
    public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }

    @NonNull
    @Override
    protected ActionsManager createActionsManager() {
        // Builds a new presenter bound to this activity on each call.
        return new HomeMenuPresenter(this);
    }

    /**
     * The wallet changed: shows the new balance.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Both arguments are ignored; every notification just redraws the balance.
        showWalletBalance();
    }
}
