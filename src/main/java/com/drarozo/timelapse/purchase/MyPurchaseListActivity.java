/*
 * Purchase list screen. It names MyPurchaseDetailActivity as the detail screen and supplies list
 * and detail fragments, plus this app's name, purchases-only menu, home menu presenter and ad
 * configuration.
 */
package com.drarozo.timelapse.purchase;

import android.app.Fragment;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.purchase.PurchaseListActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapsePurchaseDetailFragment;
import unnamed.PurchaseDetailFragment;
import unnamed.PurchaseListFragment;
import unnamed.TimelapseConfig;

public class MyPurchaseListActivity extends PurchaseListActivity {
    @NonNull @Override protected Class getDetailActivityClass() {
        // Both a detail activity class and a detail fragment factory are provided here; which one
        // is used is left to the base class.
        return MyPurchaseDetailActivity.class;
    }

    @NonNull @Override protected PurchaseDetailFragment createDetailFragment() {
        return new TimelapsePurchaseDetailFragment();
    }

    @NonNull @Override protected Fragment createListFragment() {
        // The return type is the platform android.app.Fragment imported above, not a
        // support-library Fragment.
        return new PurchaseListFragment();
    }

    @Override
    @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override
    protected int getMenuRes() {
        return R.menu.onlypurchases;
    }

    @Override
    @NonNull protected ActionsManager createActionsManager() {
        return new HomeMenuPresenter(this);
    }

    @Override public AppInfo getAdConfig() {
        return TimelapseConfig.getInstance();
    }
}
