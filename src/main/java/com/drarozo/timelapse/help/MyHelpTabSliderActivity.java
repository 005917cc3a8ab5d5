/*
 * Configures the help tab slider base activity for this app. It supplies three tabs (local help,
 * about and remote help), the app name, the home menu with a HomeMenuPresenter, and the ad
 * configuration from the TimelapseConfig singleton. Each value comes from an override of the base
 * activity.
 */
package com.drarozo.timelapse.help;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.HelpTabSliderActivity;
import com.drarozo.android.fw.SupportTabSliderActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.AboutFragment;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.LocalHelpFragment;
import unnamed.RemoteHelpFragment;
import unnamed.TimelapseConfig;

public class MyHelpTabSliderActivity extends HelpTabSliderActivity {
    /**
     * Tabs are listed in this order: local help, about, remote help. Reordering the entries
     * reorders what getTabs returns.
     */
    private final SupportTabSliderActivity.SupportTabInfo[] tabs = new SupportTabSliderActivity.SupportTabInfo[] {
            new SupportTabSliderActivity.SupportTabInfo(LocalHelpFragment.class, R.string.tab_title_help),
            new SupportTabSliderActivity.SupportTabInfo(AboutFragment.class, R.string.tab_title_about),
            new SupportTabSliderActivity.SupportTabInfo(RemoteHelpFragment.class, R.string.tab_title_help_remote)};
    private final SupportTabSliderActivity.SupportTabInfo[] emptyTabs = new SupportTabSliderActivity.SupportTabInfo[0];

    @Override
    protected int getDefaultTab() {
        // Fixed value. If positions count from zero over tabs, 1 is the AboutFragment entry, so
        // reordering tabs changes which tab opens first.
        return 1;
    }

    @Override @NonNull protected SupportTabSliderActivity.SupportTabInfo[] getTabs() {
        // The same array instance is returned on every call, so any change to its elements is seen
        // by later callers.
        return tabs;
    }

    @Override @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.home_menu;
    }

    @Override @NonNull protected ActionsManager createActionsManager() {
        // A new presenter bound to this activity is built on every call.
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }
}
