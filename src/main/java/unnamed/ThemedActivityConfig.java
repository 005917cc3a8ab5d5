package unnamed;

public class ThemedActivityConfig extends TimelapseDurationPreference {

	@Override
	protected int getPreferencesResource() {
		// Preference XML resource that the base class uses for this screen.
		return R.xml.preferences;
	}

}
