package unnamed;

public class AdvancedSettings extends BaseHelper {

	/**
	 * Creates the shared instance on the first call, then reuses it.
	 */
	public static BaseHelper getInstance() {
		if (instance == null) {
			instance = new AdvancedSettings();
		}
		return instance;
	}

}
