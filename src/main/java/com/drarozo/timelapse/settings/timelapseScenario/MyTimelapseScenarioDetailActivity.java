/*
 * Gives the scenario detail screen its list screen for Up, MyTimeLapseActivity as the activity for
 * Use, and this app's name, menu, ad configuration and drawer presenter. It handles the info item
 * itself and passes every other menu item on.
 */
package com.drarozo.timelapse.settings.timelapseScenario;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.MenuItem;

import com.drarozo.android.fw.timelapse.settings.timelapseScenario.TimelapseScenarioDetailActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

/**
 * Timelapse scenario detail screen; Up leads to MyTimelapseScenarioListActivity and Use opens
 * MyTimeLapseActivity.
 */
public class MyTimelapseScenarioDetailActivity extends TimelapseScenarioDetailActivity {
    /**
     * Must name the same list screen that MyTimelapseScenarioListActivity pairs back with this
     * class.
     */
    @Override @NonNull protected Class<?> getListActivityClass() {
        return MyTimelapseScenarioListActivity.class;
    }

    @Override public Class<?> getActivityClass() {
        return MyTimeLapseActivity.class;
    }

    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.sort_by_rating;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the info item is taken here; the toolbar's root view is passed to the help, and its
        // result is returned.
        if (item.getItemId() == R.id.action_info) {
            return showScenarioHelp(toolbar.getRootView());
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
