/*
 * Hosts a purchase detail fragment that a subclass creates, hands it the item_id extra from the
 * starting intent, and forwards activity results to it. The base class is told to use a content
 * fragment with no layout id, so createSupportContentFragment supplies the whole content. The Up
 * button returns to the root activity class that AppInfo reports.
 */
package com.drarozo.android.fw.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.MenuItem;

import com.drarozo.android.fw.ToolbarFragmentActivity;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.PurchaseDetailFragment;

public abstract class PurchaseDetailActivity extends ToolbarFragmentActivity {

    private static final String TAG = "PurchaseDetailActivity";
    /**
     * Debug logging in onActivityResult is on only when AppConfig.sandbox is set.
     */
    private static final boolean debug = AppConfig.sandbox;
    /**
     * Kept from createSupportContentFragment so onActivityResult can reach the fragment; it stays
     * null until the base class has asked for the content fragment.
     */
    private PurchaseDetailFragment fragment;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean usesContentFragment() {
        return true;
    }

    @NonNull
    protected abstract PurchaseDetailFragment createDetailFragment();


    @Override
    protected Fragment createSupportContentFragment() {
        fragment = createDetailFragment();
        // Create the detail fragment with the selected item as argument.
        Bundle arguments = new Bundle();
        // The extra is copied as it is; PurchaseListActivity puts a PurchaseElement under item_id,
        // and a missing extra stores null.
        arguments.putParcelable("item_id",
                getIntent().getParcelableExtra("item_id"));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        if(debug) Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if(fragment != null) {
            // The result is handed to the detail fragment, which decides what it means.
            fragment.handleActivityResult(requestCode, resultCode, data);
        }else{
            Log.e(TAG, "Can't get fragment to submit purchase activity result");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // navigateUpTo returns to the root activity from AppInfo instead of the activity that
        // started this one.
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            NavUtils.navigateUpTo(this,
                    new Intent(this, AppInfo.getInstance().getRootActivityClass()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
