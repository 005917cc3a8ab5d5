/*
 * Settings screen that syncs purchases with the store each time its preferences resume, and opens
 * the rating dialog when the rate entry is tapped.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;

public class AppSettingsFragment extends SettingsFragment {

	@Override
	protected void onPreferencesResumed() {
		super.onPreferencesResumed();
		// Runs after the base resume, so every return to the screen checks the store again.
		PurchaseManager.getInstance().syncWithStore(PurchaseManager.getInstance().store);
	}

	@Override
	public boolean onPreferenceTreeClick(@NonNull final Preference preference) {
		boolean result;
		String key = preference.getKey();
		if (key != null && key.equals("pref_key_rate")) {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				AppRater.showDialogFragment(activity, AppInfo.getInstance());
			}
			// The click counts as handled even with no activity attached, so the base class never
			// sees the rate key.
			result = true;
		}
		else {
			result = super.onPreferenceTreeClick(preference);
		}
		return result;
	}

}
