/*
 * Purchase detail screen that adapts the base purchase detail activity with this app's name,
 * purchases-only menu, home menu presenter and TimelapseConfig ad settings.
 */
package com.drarozo.timelapse.purchase;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.purchase.PurchaseDetailActivity;
import com.drarozo.timelapse.R;

import unnamed.AppInfo;
import unnamed.ActionsManager;
import unnamed.HomeMenuPresenter;
import unnamed.TimelapsePurchaseDetailFragment;
import unnamed.PurchaseDetailFragment;
import unnamed.TimelapseConfig;

/**
 * Purchase detail screen that supplies a new TimelapsePurchaseDetailFragment whenever
 * createDetailFragment is called.
 */
public class MyPurchaseDetailActivity extends PurchaseDetailActivity {
    @NonNull @Override protected PurchaseDetailFragment createDetailFragment() {
        return new TimelapsePurchaseDetailFragment();
    }

    @Override
    @StringRes protected int getAppNameRes() {
        return R.string.app_name;
    }

    @Override protected int getMenuRes() {
        return R.menu.onlypurchases;
    }

    @Override
    @NonNull protected ActionsManager createActionsManager() {
        // A new presenter bound to this activity is created on every call.
        return new HomeMenuPresenter(this);
    }

    @Override @NonNull public AppInfo getAdConfig() {
        // Marked @NonNull here, so the TimelapseConfig singleton is expected to be non-null.
        return TimelapseConfig.getInstance();
    }
}
