/*
 * Points the duration preference screen at the app's preferences resource.
 */
package unnamed;

public class TimelapsePreferencesFragment extends TimelapseDurationPreference {

	@Override
	protected int getPreferencesResource() {
		return R.xml.preferences;
	}

}
