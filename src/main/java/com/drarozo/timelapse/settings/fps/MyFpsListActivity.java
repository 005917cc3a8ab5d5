/*
 * FPS list screen using the baseline FPS menu. Export, import and reset start their base-class
 * actions and report the item handled. Two help items open the FPS help, and anything else goes to
 * the base class. It also names MyFpsDetailActivity as the detail screen and supplies the app
 * name, a home menu presenter and the ad configuration.
 */
package com.drarozo.timelapse.settings.fps;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.MenuItem;

import com.drarozo.android.fw.timelapse.settings.fps.FpsListActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

public class MyFpsListActivity extends FpsListActivity {
    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.fps_menu_baseline;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each branch below that runs an action returns true right after it, so the base class
        // never sees those items.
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
                // Unlike action_fps_help below, this returns whatever showFpsHelp reports.
                return showFpsHelp(toolbar.getRootView());
            case R.id.action_fps_help:
                // the result is ignored, the item always counts as handled
                showFpsHelp(toolbar.getRootView());

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }

    @Override @NonNull protected Class<?> getDetailActivityClass() {
        // MyFpsDetailActivity.getListActivityClass names this class back, linking the two screens
        // both ways.
        return MyFpsDetailActivity.class;
    }

    /**
     * The menu item holding the archive status view.
     */
    @Override protected int getArchiveMenuItemId() {
        return R.id.action_archive;
    }
}
