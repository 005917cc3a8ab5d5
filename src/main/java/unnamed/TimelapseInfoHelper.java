/*
 * Supplies the app-specific info source and icon resolver to the info helper, shared as one lazily
 * created instance.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public class TimelapseInfoHelper extends InfoHelper {
	/**
	 * Creates the helper on the first call and returns it afterwards.
	 */
	public static InfoHelper getInstance() {
		if (instance == null) {
			instance = new TimelapseInfoHelper();
		}
		return instance;
	}

	@Override
	protected AppInfo getInfoSource() {
		return AppInfo.getInstance();
	}

	@NonNull
	@Override
	protected IconProvider createIconResolver(@NonNull final Context context) {
		return new IconProvider(context);
	}

}
