/*
 * Abstract base for the timelapse preference screens: it reports a layout id of 0 and always asks
 * for a content fragment.
 */
package com.drarozo.android.fw.timelapse.preferences;

import com.drarozo.android.fw.ToolbarPreferencesFragmentActivity;

public abstract class TimelapsePreferencesActivity extends ToolbarPreferencesFragmentActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean usesContentFragment() {
        // Timelapse preference screens always host their preference fragment.
        return true;
    }

}
