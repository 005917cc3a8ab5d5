/*
 * Supplies the tab slider base class with three notification tabs, a preference key for the tab
 * setting and a default tab. It also offers an info handler that shows the notifications help
 * text.
 */
package com.drarozo.android.fw.notification;

import android.support.annotation.NonNull;
import android.view.View;

import com.drarozo.android.fw.SupportTabSliderActivity;
import com.drarozo.timelapse.R;

import unnamed.ActiveNotificationsFragment;
import unnamed.ArchivedNotificationsFragment;
import unnamed.DeletedNotificationsFragment;
import unnamed.InfoHelper;

/**
 * Activity with tabs for new, archived and deleted notifications
 */
public abstract class NotificationsActivity extends SupportTabSliderActivity {

    /**
     * The array order fixes the tab positions: 0 is new, 1 archived, 2 deleted, and getDefaultTab
     * refers to these positions.
     */
    private final SupportTabSliderActivity.SupportTabInfo[] tabs =
            new SupportTabSliderActivity.SupportTabInfo[]{
                    new SupportTabSliderActivity.SupportTabInfo(ActiveNotificationsFragment.class, R.string.title_section_notifications_new),
                    new SupportTabSliderActivity.SupportTabInfo(ArchivedNotificationsFragment.class, R.string.title_section_notifications_archived),
                    new SupportTabSliderActivity.SupportTabInfo(DeletedNotificationsFragment.class, R.string.title_section_notifications_deleted)
            };
    private final SupportTabSliderActivity.SupportTabInfo[] emptyTabs = new SupportTabSliderActivity.SupportTabInfo[0];

    @Override
    @NonNull
    protected String getTabPreferenceKey() {
        // Preference key the base class gets for the tab setting of this activity.
        return "pref_key_notificationtabslideractivity_tab";
    }
    /**
     * Shows the notifications info text with its help anchor; returning true reports the click as
     * handled.
     */
    public boolean onInfoClicked(View view) {
        InfoHelper.showInfoText(view, R.string.infoText_notifications, "help.htm#notifications");
        return true;
    }

    @Override
    protected int getDefaultTab() {
        // Position 0 selects the new-notifications tab.
        return 0;
    }

    @NonNull
    @Override
    protected SupportTabSliderActivity.SupportTabInfo[] getTabs() {
        return tabs;
    }
}
