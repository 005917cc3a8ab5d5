/*
 * Preference screen holding the single location-accuracy preference, whose summaries are filled in
 * at creation. openAccuracyPref clicks that preference from code, and the preference framework
 * then calls onDisplayPreferenceDialog. That shows a custom accuracy dialog and finishes the
 * hosting activity once the dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.preference.Preference;

import com.drarozo.android.fw.preferences.LocationAccuracyListPreference;

public class LocationAccuracyPrefsFragment extends BasePreferenceFragment {
    
    @NonNull
    private PreferenceItem[] prefKeys = {
            new PreferenceItem("pref_key_tracking_locaccuracypref")
    };

    @Override
    @NonNull
    protected PreferenceItem[] getPreferenceItems() {
        return prefKeys;
    }
    
    @Override
    protected int getPreferencesResource() {
        return R.xml.preferences_location_accuracy;
    }
    
    /**
     * open the accuracy dialog
     */
    public void openAccuracyPref() {
        // Null when the key is not in the loaded resource, in which case nothing opens.
        Preference accuracyPref = findPreference("pref_key_tracking_locaccuracypref");
        if(accuracyPref != null) {
            accuracyPref.performClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // display initial summaries
        updateAllSummaries();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Any other preference type falls back to the library's standard dialog.
        if(preference instanceof LocationAccuracyListPreference) {
            final LocationAccuracyDialogFragment dlg = LocationAccuracyDialogFragment.newInstance(preference);
            // With this fragment as target, the dialog can reach it through getTargetFragment.
            dlg.setTargetFragment(this, 0);
            dlg.show(this.getFragmentManager(), "Preference DIALOG");
            
            dlg.setCloseListener(new LocationAccuracyDialogFragment.DialogClosedListener() {
                
                @Override
                public void onClosed() {

                    // The retained dialog is attached to the current activity, even after this
                    // fragment was recreated; it may be detached by the time the dialog closes.
                    final Activity activity = dlg.getActivity();
                    if(activity != null) {
                        activity.finish();
                    }
                }
            });
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
            
    }

}
