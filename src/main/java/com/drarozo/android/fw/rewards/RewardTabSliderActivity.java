/*
 * Tab slider base for the rewards screens. It turns on keepStateEnabled before the parent's
 * onCreate runs and removes any fragment in the detail container when the activity is destroyed.
 */
package com.drarozo.android.fw.rewards;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.drarozo.android.fw.SupportTabSliderActivity;


public abstract class RewardTabSliderActivity extends SupportTabSliderActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the parent's onCreate runs.
        keepStateEnabled = true;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // remove the detail fragment when exiting
        try {
            final FragmentManager fragmentManager = getFragmentManager();
            Fragment frag = fragmentManager.findFragmentById(R.id.reward_detail_container);

            if (frag != null) {
                // commit() can throw once state has been saved; the catch lets super.onDestroy
                // still run.
                fragmentManager.beginTransaction().remove(frag).commit();
            }
        } catch (Exception tr) {
            // errors while removing the fragment are ignored
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
