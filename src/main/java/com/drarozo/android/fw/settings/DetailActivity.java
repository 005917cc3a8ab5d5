package com.drarozo.android.fw.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NavUtils;

import com.drarozo.android.fw.ToolbarFragmentActivity;

import unnamed.ResourceIds;
import unnamed.BaseDetailFragment;

/**
 * Hosts the detail fragment of one list item. The fragment gets the intent extras "item_id" and
 * "item_opt_bundle" as arguments; Up returns to the list activity.
 */
public abstract class DetailActivity extends ToolbarFragmentActivity {

    @NonNull
    protected abstract BaseDetailFragment createDetailFragment();

    @NonNull
    protected abstract Class<?> getListActivityClass();

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layouts.activity_item_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("item_id", getIntent().getStringExtra("item_id"));
            arguments.putBundle("item_opt_bundle", getIntent().getBundleExtra("item_opt_bundle"));
            BaseDetailFragment fragment = createDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceIds.Ids.detail_container, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavUtils.navigateUpTo(this, new Intent(this, getListActivityClass()));
        return true;
    }
}
