/*
 * Gives the scenario list screen this app's menu, name, ad configuration, drawer presenter and
 * detail class. It handles export, import, reset and info from the menu itself. The detail class
 * and the archive item id supply the links to the detail screen and the archive action, and
 * MyTimeLapseActivity is the target for running a scenario.
 */
package com.drarozo.timelapse.settings.timelapseScenario;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.MenuItem;

import com.drarozo.android.fw.timelapse.settings.timelapseScenario.TimelapseScenarioListActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

/**
 * Timelapse scenario list screen. It handles export, import, reset and info from its menu.
 */
public class MyTimelapseScenarioListActivity extends TimelapseScenarioListActivity {
    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.timelapse_scenario_menu;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Export, import and reset always report the item as handled. Info returns whatever
        // showScenarioListHelp returns, with the toolbar's root view as the anchor.
        switch (item.getItemId()) {
            case R.id.action_export:
                startExport();
                return true;
            case R.id.action_import:
                startImport();
                return true;
            case R.id.action_reset:
                showResetDialog();
                return true;
            case R.id.action_info:
                return showScenarioListHelp(toolbar.getRootView());
        }

        // Any other item, including the archive item, goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }

    /**
     * Must match MyTimelapseScenarioDetailActivity.getListActivityClass.
     */
    @Override @NonNull protected Class<?> getDetailActivityClass() {
        return MyTimelapseScenarioDetailActivity.class;
    }

    /**
     * The id of the menu item that acts as the archive entry.
     */
    @Override protected int getArchiveMenuItemId() {
        return R.id.action_archive;
    }

    /**
     * The same target activity that the detail screen uses.
     */
    @Override public Class<?> getActivityClass() {
        return MyTimeLapseActivity.class;
    }
}
