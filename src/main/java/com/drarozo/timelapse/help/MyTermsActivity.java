/*
 * Fills the base terms screen with this app's terms text, heading, subheading and logo, and names
 * the startup activity as its target.
 */
package com.drarozo.timelapse.help;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.drarozo.android.fw.help.TermsActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

public class MyTermsActivity extends TermsActivity {
    /**
     * Starts the activity with a plain explicit intent and no flags, so the context is expected to
     * be an Activity; Android requires FLAG_ACTIVITY_NEW_TASK when starting from other contexts.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, MyTermsActivity.class);

        context.startActivity(intent);
    }

    @Override protected Class getTargetActivity() {
        return TimelapseStartupActivity.class;
    }

    @Override
    @StringRes protected int getTermsTextRes() {
        return R.string.timelapse_terms;
    }

    @Override @StringRes protected int getHeadingRes() {
        return R.string.agreement_title;
    }

    @Override @StringRes protected int getSubheadingRes() {
        return R.string.agreement_subhead;
    }

    @Override @DrawableRes protected int getImageRes() {
        return R.drawable.ic_timelapse_logo_x500;
    }
}
