/*
 * Shows a terms screen whose texts, image and follow-up activity come from a subclass through the
 * abstract resource getters, and records acceptance as a flag in the default shared preferences.
 * onCreate fills the views of the terms_activity layout. Pressing accept first stores the flag and
 * then starts the subclass's target activity. Other code can call the static hasAcceptedTerms to
 * learn whether the screen still has to be shown.
 */
package com.drarozo.android.fw.help;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarozo.timelapse.R;

/**
 * Shows the terms and conditions and records that the user accepted them
 */
public abstract class TermsActivity extends AppCompatActivity {
    /**
     * Preference key of the accepted flag; hasAcceptedTerms and acceptTerms must use the same key
     * or an acceptance is never seen.
     */
    private static final String PREF_KEY_HAS_ACCEPTED_TERMS = "dsie283lsfsf";

    /**
     * Checks if the user has already accepted the terms and conditions of this application
     * @return true if the user has already accepted the terms and conditions, or false otherwise
     */
    public static boolean hasAcceptedTerms(@NonNull final Context context){
        // A missing key reads as false, so a fresh install counts as not accepted.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_KEY_HAS_ACCEPTED_TERMS, false);
    }

    /**
     * Records that the user has accepted the terms and conditions
     */
    private void acceptTerms() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a hasAcceptedTerms call from the next activity already sees true.
        editor.putBoolean(PREF_KEY_HAS_ACCEPTED_TERMS, true);
        // Commit the edits!
        editor.apply();
    }

    private void openTargetActivity(){
        final Intent intent = new Intent(this, getTargetActivity());
        startActivity(intent);
    }

    /**
     * Activity class started after acceptance, passed straight to an explicit Intent.
     */
    protected abstract Class getTargetActivity();

    @StringRes
    protected abstract int getTermsTextRes();

    @StringRes
    protected abstract int getHeadingRes();

    @StringRes
    protected abstract int getSubheadingRes();

    @DrawableRes
    protected abstract int getImageRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);
        final TextView heading = findViewById(R.id.terms_heading);
        // Each view is looked up and null-checked, so a layout that leaves a view out just skips
        // that part.
        if(heading != null){
            heading.setText(getHeadingRes());
        }
        final TextView subheading = findViewById(R.id.terms_subheading);
        if(subheading != null){
            subheading.setText(getSubheadingRes());
        }
        final ImageView appImage = findViewById(R.id.terms_app_image);
        if(appImage != null){
            appImage.setImageResource(getImageRes());

        }
        final Button acceptButton = findViewById(R.id.accept_button);
        if(acceptButton != null){
            // Recording before navigating means the started activity already finds the flag set.
            acceptButton.setOnClickListener(view -> {
                acceptTerms();
                openTargetActivity();
            });
        }

        final TextView termsAndConditions = findViewById(R.id.terms_and_conditions);
        if(termsAndConditions != null){
            final String textHtml = getResources().getString(getTermsTextRes());
            final Spanned text;
            // From API 24 the flags argument is expected, and FROM_HTML_MODE_LEGACY matches what
            // the one-argument call does on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(textHtml, Html.FROM_HTML_MODE_LEGACY);
            } else {
                //noinspection deprecation
                text = Html.fromHtml(textHtml);
            }
            termsAndConditions.setText(text);
            // Without LinkMovementMethod, links in the HTML text are drawn but do not respond to
            // taps.
            termsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
