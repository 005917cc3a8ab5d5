/*
 * Torch screen built on the framework TorchActivity. It supplies this app's torch layout, home
 * menu, app name and shared TimelapseConfig, and opens the preferences screen whenever the base
 * class asks for timer settings.
 */
package com.drarozo.timelapse.tools;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.torch.TorchActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.preferences.MyPreferencesActivity;

import unnamed.ActionConfiguration;
import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

public class MyTorchActivity extends TorchActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_torch;
    }

    @Override
    protected void launchTimerSettings(Activity activity) {
        // The intent is built against the activity passed in, but it is started from this
        // activity.
        startActivity(ActionConfiguration.createIntent(activity, MyPreferencesActivity.class));
    }

    @Override
    public AppInfo getAdConfig() {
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
        return new HomeMenuPresenter(this);
    }
}
