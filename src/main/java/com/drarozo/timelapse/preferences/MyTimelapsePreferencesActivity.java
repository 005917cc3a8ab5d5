/*
 * Adapts the timelapse preferences base activity to this app by returning its resources, a home
 * menu presenter and the ad configuration.
 */
package com.drarozo.timelapse.preferences;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.drarozo.android.fw.timelapse.preferences.TimelapsePreferencesActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapsePreferencesFragment;
import unnamed.TimelapseConfig;

/**
 * Timelapse settings screen. It uses a TimelapsePreferencesFragment and the same purchases-only
 * menu as the other settings screen.
 */
public class MyTimelapsePreferencesActivity extends TimelapsePreferencesActivity {
    @Override @NonNull protected Fragment createPreferencesFragment() {
        // A new fragment instance is created on each call.
        return new TimelapsePreferencesFragment();
    }

    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.onlypurchases;
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        // A new presenter bound to this activity is created on each call.
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        // This is the same TimelapseConfig singleton that the other activities here return as
        // their ad configuration.
        return TimelapseConfig.getInstance();
    }
}
