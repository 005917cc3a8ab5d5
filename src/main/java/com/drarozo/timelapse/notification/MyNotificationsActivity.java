/*
 * Notifications screen for this app. It supplies the app name, the standard notifications menu, a
 * HomeMenuPresenter and the TimelapseConfig ad settings, and handles the info menu item itself.
 */
package com.drarozo.timelapse.notification;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.MenuItem;

import com.drarozo.android.fw.notification.NotificationsActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapseConfig;

public class MyNotificationsActivity extends NotificationsActivity {
    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.standard_notifications;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only action_info is handled here; it returns what onInfoClicked reports for the
        // toolbar's root view, and every other item falls through to the base class.
        switch (item.getItemId()) {
            case R.id.action_info:
                return onInfoClicked(toolbar.getRootView());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }
}
