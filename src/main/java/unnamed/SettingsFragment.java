/*
 * Drives the main settings screen: fifteen keys have their summaries refreshed, text values get
 * unit suffixes, and the configuration entry shows a combined summary of startup screen,
 * background and keep-screen-on state. Clicking the ringtone entry opens the system ringtone
 * picker, and the picked URI comes back through onActivityResult into shared preferences. Every
 * preference change refreshes all summaries and may also update the screen background singleton or
 * the analytics opt-out.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.google.android.gms.analytics.HitBuilders;

import yuku.ambilwarna.widget.AmbilWarnaPreference;

/**
 * The preference XML comes from AppInfo.getPreferencesRes(), so the subclass does not fix it.
 */
public abstract class SettingsFragment extends BasePreferenceFragment {
    @NonNull private PreferenceItem[] preferenceItems;

    /**
     * The value is stored as a string of seconds, defaulting to "30"; for example, "30" gives
     * 30000 ms, and a non-numeric value makes parseLong throw NumberFormatException.
     */
    public static long getTorchOnTimeMillis(@NonNull Context context) {
        String seconds = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_torch_on_time_setting", "30");
        return Long.parseLong(seconds) * 1000;
    }

    public SettingsFragment() {
        super();
        // These are the keys refreshed by updateAllSummaries on creation and on every change; a
        // preference missing here is not refreshed by those paths.
        preferenceItems = new PreferenceItem[] {
                new PreferenceItem("pref_key_units_of_measurement")
                , new PreferenceItem("pref_key_stops_setting")
                , new PreferenceItem("pref_key_film_speed_type")
                , new PreferenceItem("pref_key_comfViewingAngle")
                , new PreferenceItem("pref_key_eyeResolution")
                , new PreferenceItem("pref_key_light_wavelength")
                , new PreferenceItem("pref_key_precision_setting")
                , new PreferenceItem("pref_key_evsettings")
                , new PreferenceItem("pref_key_startupScreen")
                , new PreferenceItem("pref_key_screenBackground")
                , new PreferenceItem("pref_key_ga_optout")
                , new PreferenceItem("pref_key_exptimer_ringtone")
                , new PreferenceItem("pref_key_exptimer_vibrate")
                , new PreferenceItem("pref_key_exptimer_flash")
                , new PreferenceItem("pref_key_torch_on_time_setting")
        };
    }

    @Override
    @NonNull
    protected PreferenceItem[] getPreferenceItems() {
        return preferenceItems;
    }

    @Override
    protected int getPreferencesResource() {
        return getAppSettings().getPreferencesRes();
    }

    ////////////////////////////////////////////////////////////////////////
    // ringtone support
    ////////////////////////////////////////////////////////////////////////

    @NonNull
    protected String getRingtoneTitle(String key) {
        // Returns an empty string when RingtoneManager finds no ringtone for the stored URI, so
        // the summary is blank rather than null.
        Uri uri = getRingtoneUri(getActivity(), key);
        Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
        return ringtone == null ? "" : ringtone.getTitle(getActivity());
    }

    /**
     * Request code that marks ringtone picker results in onActivityResult.
     */
    final int ringtoneRequestCode = 898;

    protected static @Nullable Uri getRingtoneUri(Context context, String key) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, null);
        // A key never written maps to the default notification sound; a stored empty string,
        // written when silent is picked, is parsed as it is.
        return (value == null) ? Settings.System.DEFAULT_NOTIFICATION_URI : Uri.parse(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other requests, and a picker closed without data, go to the superclass and leave the
        // setting unchanged.
        if (requestCode != ringtoneRequestCode || data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        Uri result = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The picker returns a null URI when silent is chosen; storing an empty string keeps that
        // choice distinct from an unset key, matching the cases read in onPreferenceTreeClick.
        String strUri = "";
        if (result != null) {
            strUri = result.toString();
        }

        // apply writes to disk asynchronously, while the in-memory value is visible to readers at
        // once.
        prefs.edit()
                .putString("pref_key_exptimer_ringtone", strUri)
                .apply();
    }

    /**
     * Builds the configuration entry's summary from three other preferences, each looked up by key
     * and skipped when absent.
     */
    private void updateConfigurationSummary() {
        Preference configurationPreference = findPreference("pref_key_configuration_screen");
        ListPreference startupScreenSelection = (ListPreference) findPreference("pref_key_startupScreen");
        ListPreference screenBackgroundSelection = (ListPreference) findPreference("pref_key_screenBackground");
        CheckBoxPreference keepScreenOnEnabled = (CheckBoxPreference) findPreference("pref_key_screen_keep_on");
        CharSequence startupScreen = null;

        if (startupScreenSelection != null) {
            startupScreen = startupScreenSelection.getEntry();
        }
        CharSequence backgroundScreen = null;
        if (screenBackgroundSelection != null) {
            backgroundScreen = screenBackgroundSelection.getEntry();
        }
        String keepScreenOnEnabledString = null;
        if (keepScreenOnEnabled != null) {
            int stringResID = keepScreenOnEnabled.isChecked()
                    ? R.string.msg_screen_settings_summary_keepon_enabled
                    : R.string.msg_screen_settings_summary_keepon_disabled;
            keepScreenOnEnabledString = getResources().getString(stringResID);
        }
        if (configurationPreference != null) {
            // For example, entries "Meter" and "Black" with keep-on enabled give "Meter, Black",
            // then a newline and the keep-on text; a missing startup entry drops the leading part
            // and its comma.
            String summary = (startupScreen == null ? "" : startupScreen + ", ")
                    + backgroundScreen + "\n" + keepScreenOnEnabledString;
            configurationPreference.setSummary(summary);
        }
    }

    @Override
    protected void updateSummary(String key) {
        Preference preference = this.findPreference(key);
        // Text preferences get a unit suffix; for example, "550" for the wavelength key shows "550
        // nm". The ringtone key, when it is a text preference, shows the ringtone title instead of
        // the stored URI. Other preference types use the base handling, which shows a list entry.
        if (preference instanceof EditTextPreference) {
            EditTextPreference pref = (EditTextPreference) preference;
            String value = pref.getText();
            if ("pref_key_light_wavelength".equals(key)) {
                value = String.format("%s nm", value);
            } else if ("pref_key_comfViewingAngle".equals(key)) {
                value = String.format("%s\u00B0", value);
            } else if ("pref_key_eyeResolution".equals(key)) {
                value = String.format("%s lp/mm", value);
            } else if ("pref_key_exptimer_ringtone".equals(key)) {
                value = getRingtoneTitle(key);
            }
            preference.setSummary(value);
        } else {
            super.updateSummary(key);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate loads the preference XML and refreshes summaries, so findPreference below
        // can find the flash setting.
        super.onCreate(savedInstanceState);

        Preference torchSetting = findPreference("pref_key_exptimer_flash");
        // Disables the flash option on devices where TorchController reports no flash, so it
        // cannot be turned on.
        if (torchSetting != null) {
            boolean hasFlash = TorchController.getInstance().hasFlash(getActivity());
            torchSetting.setEnabled(hasFlash);
        }
    }

    @Override
    protected void onPreferencesResumed() {
        super.onPreferencesResumed();
        // After Back from the nested screen, take over what its own copies of these preferences stored.
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        ListPreference background = (ListPreference) findPreference("pref_key_screenBackground");
        CheckBoxPreference keepOn = (CheckBoxPreference) findPreference("pref_key_screen_keep_on");
        // The current value is the fallback, so a key absent from storage leaves the widget as it
        // is; the summary is rebuilt afterwards from the updated widgets.
        if (background != null) background.setValue(prefs.getString("pref_key_screenBackground", background.getValue()));
        if (keepOn != null) keepOn.setChecked(prefs.getBoolean("pref_key_screen_keep_on", keepOn.isChecked()));
        updateConfigurationSummary();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference != null && preference.getKey() != null
                && preference.getKey().equals("pref_key_exptimer_ringtone")) {
            // Opens the system picker for notification sounds with Default and Silent rows and the
            // current choice preselected as the cases below set it; the result arrives in
            // onActivityResult under ringtoneRequestCode.
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
                    RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                    Settings.System.DEFAULT_NOTIFICATION_URI);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            String strUri = prefs.getString("pref_key_exptimer_ringtone", null);

            // null -> the default notification sound is preselected
            // length == 0 -> none specified -- silent is preselected
            // length > 0 -> a specified sound -- dialog will mark it checked by default

            if (strUri != null) {
                if (strUri.length() == 0) {
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
                } else {
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(strUri));
                }
            } else {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        Settings.System.DEFAULT_NOTIFICATION_URI);
            }

            startActivityForResult(intent, ringtoneRequestCode);
            // Consumes the click so the preference's own handling does not run.
            return true;
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @NonNull String key) {
        // Unlike the base class, which refreshes only the changed key, this refreshes every listed
        // summary on any change.
        updateAllSummaries();
        // A new background type is pushed to the existing ScreenBackground instance at once.
        if ("pref_key_screenBackground".equals(key)) {
            updateConfigurationSummary();
            Preference preference = findPreference(key);
            if (preference instanceof ListPreference) {
                ListPreference pref = (ListPreference) preference;
                ScreenBackground.getExistingInstance().setBackgroundType(pref.getValue());
            }
        } else if ("pref_key_screenBackground_color".equals(key)) {
            // Picking a colour also switches the background list to "color"; setValue persists
            // that value, so this method may run again for the background key and apply the type.
            ListPreference pref = (ListPreference) findPreference("pref_key_screenBackground");
            pref.setValue("color");
            updateConfigurationSummary();

            Preference preference = findPreference(key);
            if (preference instanceof AmbilWarnaPreference) {
                // An analytics event is sent before the colour is applied.
                analyticsTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.event_cat_Settings))
                        .setAction(getString(R.string.event_action_Color))
                        .setLabel(getString(R.string.event_label_Screen))
                        .build());

                AmbilWarnaPreference awPref = (AmbilWarnaPreference) preference;
                ScreenBackground.getExistingInstance().setBackgroundColor(awPref.getColor());
            }
        } else if ("pref_key_ga_optout".equals(key)) {
            Preference preference = findPreference(key);
            if (preference instanceof ListPreference) {
                ListPreference pref = (ListPreference) preference;
                // Only the value "optout" counts as opting out, and any other value opts in; the
                // event is sent before setAppOptOut is called.
                boolean optOut = "optout".equals(pref.getValue());

                analyticsTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.event_cat_Settings))
                        .setAction(getString(optOut
                                ? R.string.event_action_optout
                                : R.string.event_action_optin))
                        .setLabel(getString(R.string.event_label_Analytics))
                        .build());

                AnalyticsTrackers.setAppOptOut(optOut);
            }
        }
    }
}
