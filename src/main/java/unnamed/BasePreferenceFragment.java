package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.google.android.gms.analytics.Tracker;

/**
 * Behavior shared by the app's settings fragments.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Decides whether a user without the entitlement may still apply newValue.
     */
    public interface PreferenceValidator {
        boolean validate(@NonNull Product product, Object newValue);
    }

    /**
     * A non-static inner class, so every item keeps a reference to its fragment.
     */
    public class PreferenceItem {
        private String key;

        public PreferenceItem(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /** Preference keys whose summaries are automatically updated as the settings change */
    protected abstract PreferenceItem[] getPreferenceItems();

    /** Provide the preferences XML resource for the subclass */
    protected abstract int getPreferencesResource();

    protected Tracker analyticsTracker;

    /** Common helper to display message to user */
    protected void showMessage(@StringRes int messageRes,  @NonNull Product product) {
        PurchaseOfferDialog.showAdvancedFeatureDialog(getActivity(), messageRes, product);
    }

    /** Common helper for use by subclasses that want to reject preference changes to an
     * unpaid pro-feature setting, unless the validator accepts the new value
     */
    protected void bindValidatedPreference(@NonNull Preference pref
                            , @StringRes int messageRes
                            , final @NonNull Product product
                            , final @NonNull PreferenceValidator validator)
    {
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // Entitled users skip the validator entirely.
                if (BillingManager.getInstance().isEntitled(product)) {
                    return true;
                }

                if (validator.validate(product, o)) {
                    return true;
                }

                // Returning false keeps the stored value unchanged, and the purchase offer
                // explains why.
                showMessage(messageRes, product);
                return false;
            }
        });
    }

    /** update an individual preference summary to indicate what it's current setting is */
    protected void updateSummary(String key) {
        Preference preference = findPreference(key);
        // Only list and edit-text preferences get summaries here. A missing key gives null, which
        // fails both instanceof checks and is ignored.
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            preference.setSummary(listPreference.getEntry());
        }
        else if (preference instanceof EditTextPreference) {
            EditTextPreference editTextPreference = (EditTextPreference) preference;
            preference.setSummary(editTextPreference.getText());
        }
    }

    /** update ALL preference summaries to indicate what their current setting is */
    protected void updateAllSummaries() {
        for (PreferenceItem item: getPreferenceItems()) {
            updateSummary(item.getKey());
        }
    }

    /** Provide a callback on subclass when preferences fragment is resumed */
    protected void onPreferencesResumed() {
    }

    protected AppInfo getAppSettings() {
        return AppInfo.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: super.onCreate builds the hierarchy via onCreatePreferences, and before
        // that findPreference finds nothing.
        super.onCreate(savedInstanceState);
        analyticsTracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
        updateAllSummaries();
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedState, String rootKey) {
        setPreferencesFromResource(getPreferencesResource(), rootKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop listening for preference changes
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        // Paired with the unregister in onPause, so summaries follow changes only while the
        // fragment is resumed.
        super.onResume();
        // Set up a listener whenever a key changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        onPreferencesResumed();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @NonNull String key) {
        // Keys not in getPreferenceItems are ignored. A key listed twice is updated twice.
        for (PreferenceItem item: getPreferenceItems()) {
            if (key.equals(item.getKey())) {
                updateSummary(item.getKey());
            }
        }
    }
}
