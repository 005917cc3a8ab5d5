/*
 * Hosts a preference fragment in the toolbar activity's content frame and opens nested preference
 * screens in that same frame. The first fragment comes from createPreferencesFragment through
 * createSupportContentFragment. Each tapped PreferenceScreen gets a fresh instance of the same
 * fragment, rooted at that screen's key and pushed on the back stack so Back returns to the parent
 * screen.
 */
package com.drarozo.android.fw;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.app.ActionBar;

import com.drarozo.timelapse.R;


public abstract class ToolbarPreferencesFragmentActivity extends ToolbarFragmentActivity implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /** A new preference fragment; the base frame shows it in the content frame, nested screens get their own. */
    @NonNull
    protected abstract Fragment createPreferencesFragment();

    /** Whether the toolbar shows the Up arrow. */
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void configureActionBar(@NonNull ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(isHomeEnabled());
    }

    @Override
    protected boolean usesContentFragment() {
        return true;
    }

    @Override
    protected Fragment createSupportContentFragment() {
        return createPreferencesFragment();
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = createPreferencesFragment();
        Bundle args = new Bundle();
        // PreferenceFragmentCompat passes this argument to onCreatePreferences as rootKey, so the
        // new fragment shows only the tapped screen's subtree.
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.getKey());
        fragment.setArguments(args);

        transaction.replace(R.id.content_frame, fragment, pref.getKey());
        transaction.addToBackStack(null);
        transaction.commit();

        // Returning true tells the library that the screen was opened here.
        return true;
    }

}
