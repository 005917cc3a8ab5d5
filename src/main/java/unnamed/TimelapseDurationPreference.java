/*
 * Preference screen that stores how timelapse durations are entered: "G" for graphic or "K" for
 * keyboard. The graphic mode is tied to a purchase. The static reader maps the stored string back
 * to the enum. Each time the preferences resume, a user without the entitlement has the value
 * forced back to "K", and the toggle is bound through a validator that accepts only "K".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

abstract public class TimelapseDurationPreference extends BasePreferenceFragment {

    /**
     * Timelapse duration input mode
     */
    static public enum DurationInputMode {
        /**
         * Graphic
         */
        GRAPHIC,

        /**
         * Keyboard
         */
        KEYBOARD
    }

    public static DurationInputMode getDurationInputMode(@NonNull Context context) {
        DurationInputMode result;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // "K" is the fallback when the key has never been stored.
        String mode = settings.getString("pref_key_timelapse_duration_entry", "K");
        switch(mode) {
            case "G": result = DurationInputMode.GRAPHIC; break;
            // Any string other than "G", including an unexpected one, selects keyboard.
            case "K":
            default: result = DurationInputMode.KEYBOARD; break;
        }
        return result;
    }

    /**
     * This is the only key this fragment handles.
     */
    private @NonNull PreferenceItem[] preferenceKeys = {
            new PreferenceItem("pref_key_timelapse_duration_entry"),
    };

    @Override
    protected @NonNull PreferenceItem[] getPreferenceItems() {
        return preferenceKeys;
    }

    @Override
    protected void onPreferencesResumed() {
        super.onPreferencesResumed();

        boolean entitled = PurchaseManager.getInstance().isEntitled(getAppSettings().getProProduct());

        Preference durationPreference = findPreference("pref_key_timelapse_duration_entry");
        if(null != durationPreference) {

            // set default value to "keyboard" if feature is locked
            if(!entitled) {
                // The value is written before the binding below, so the stored choice is one that
                // a locked user may hold. apply saves asynchronously.
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor ed = settings.edit();
                ed.putString("pref_key_timelapse_duration_entry", "K");
                ed.apply();
            }

            // Setup product validated duration input toggle
            bindValidatedPreference(durationPreference, ResourceIds.Strings.purchaseDetails_SKU_TIMELAPSE_PRO_pref_duration_input, AppInfo.getInstance().getProProduct(), new PreferenceValidator() {
                @Override
                public boolean validate(@NonNull Product product, Object value) {
                    // Only the string "K" passes. "G", null and non-strings fail, so the graphic
                    // mode is the choice that depends on the product.
                    boolean ok = (value!=null && value instanceof String);
                    if(ok) {
                        String enabled = (String)value;
                        ok = enabled.equals("K");
                    }
                    return ok;
                }
            });
        }
    }
}
