/*
 * Time-lapse screen that fits this app into the framework TimeLapseActivity. Each override hands
 * the base class one of this app's pieces when asked: the settings, frame-rate, preset-list and
 * editor activity classes, the home menu, the app name string or the shared config.
 * createActionsManager connects the home-menu presenter to this activity.
 */
package com.drarozo.timelapse.tools;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.timelapse.TimeLapseActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.preferences.MyTimelapsePreferencesActivity;
import com.drarozo.timelapse.settings.fps.MyFpsListActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioDetailActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioListActivity;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

public class MyTimeLapseActivity extends TimeLapseActivity {

    @Override
    public Class<?> getSettingsActivityClass() {
        return MyTimelapsePreferencesActivity.class;
    }

    @Override
    public Class<?> getFpsActivityClass() {
        return MyFpsListActivity.class;
    }

    @Override
    public Class<?> getPresetListActivityClass() {
        return MyTimelapseScenarioListActivity.class;
    }

    @Override
    public Class<?> getEditorActivityClass() {
        return MyTimelapseScenarioDetailActivity.class;
    }

    @Override
    public AppInfo getAdConfig() {
        // The config comes from the static TimelapseConfig, the same source that the torch
        // activity and the widget read.
        return TimelapseConfig.getConfig();
    }

    @Override
    protected int getMenuRes() {
        return R.menu.home_menu;
    }

    @Override
    @StringRes
    protected int getAppNameRes() {
        return R.string.app_name;
    }

    @NonNull
    @Override
    protected ActionsManager createActionsManager() {
        // A new presenter is built on each call and is given this activity.
        return new HomeMenuPresenter(this);
    }
}
