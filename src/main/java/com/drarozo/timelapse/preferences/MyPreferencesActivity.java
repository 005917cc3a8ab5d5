/*
 * Supplies the settings screen's parts to the toolbar preferences base activity: the home button,
 * the settings fragment, the app name, a home menu presenter and the ad configuration from the
 * TimelapseConfig singleton.
 */
package com.drarozo.timelapse.preferences;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.drarozo.android.fw.ToolbarPreferencesFragmentActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.AppSettingsFragment;
import unnamed.TimelapseConfig;

/**
 * Settings screen that hosts AppSettingsFragment and shows the purchases-only menu.
 */
public class MyPreferencesActivity extends ToolbarPreferencesFragmentActivity {
    @Override protected int getLayoutId() {
        // 0 is never a valid Android resource ID, so no layout of this app is named here.
        return 0;
    }

    @Override protected boolean isHomeEnabled() {
        return true;
    }

    @Override @NonNull protected Fragment createPreferencesFragment() {
        // A new fragment is returned on each call rather than a reused one.
        return new AppSettingsFragment();
    }

    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.onlypurchases;
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }
}
