/*
 * Gives the tab slider the preference key under which it stores the last selected tab index.
 */
package com.drarozo.android.fw;

import android.support.annotation.NonNull;

public abstract class HelpTabSliderActivity extends SupportTabSliderActivity
{
    //Save tabIndex
    @Override
    @NonNull
    public String getTabPreferenceKey()
    {
        return "pref_key_helptabslideractivity_tab";
    }
}
