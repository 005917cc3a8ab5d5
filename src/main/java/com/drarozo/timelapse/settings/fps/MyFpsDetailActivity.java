/*
 * FPS detail screen. It points back to MyFpsListActivity as its list screen, uses the
 * sort-by-rating menu and sends the info item to the FPS help. It also supplies the app name, a
 * home menu presenter and the ad configuration.
 */
package com.drarozo.timelapse.settings.fps;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.MenuItem;

import com.drarozo.android.fw.timelapse.settings.fps.FpsDetailActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

public class MyFpsDetailActivity extends FpsDetailActivity {
    @Override @NonNull protected Class<?> getListActivityClass() {
        // MyFpsListActivity.getDetailActivityClass names this class in turn, so the two screens
        // reference each other.
        return MyFpsListActivity.class;
    }

    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        // This menu must contain action_info for the help branch below to be reached.
        return R.menu.sort_by_rating;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                // Returns what showFpsHelp reports. Any other item goes to the base class.
                return showFpsHelp(toolbar.getRootView());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }
}
