/*
 * Sends the toolbar's Up button to RewardTabSliderActivity through NavUtils and passes every other
 * menu item to the parent toolbar activity.
 */
package com.drarozo.android.fw.rewards;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.drarozo.android.fw.ToolbarFragmentActivity;

public abstract class RewardDetailActivity extends ToolbarFragmentActivity {
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Starts as true so the Up case reports the item as handled; any other item takes the
        // parent's answer.
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpTo(this, new Intent(this, RewardTabSliderActivity.class));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
