/*
 * Gives short vibrations only while the system haptic-feedback setting is on, at most one every
 * 125 ms. register() fetches the vibrator, reads the setting and then watches it for changes.
 * unregister() drops the vibrator, so vibrate() does nothing until register() runs again.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticFeedback {
	private final Context context;
	private final ContentObserver settingsObserver;
	private Vibrator vibrator;
	private boolean hapticEnabled;
	private long lastVibrateTime;

	public HapticFeedback(Context context) {
		this.context = context;
		this.settingsObserver = new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				hapticEnabled = isHapticEnabled(HapticFeedback.this.context);
			}
		};
	}

	private static boolean isHapticEnabled(Context context) {
		// The setting counts as enabled only when it is stored as exactly 1. A missing value reads
		// as 0, which means off.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
	}

	public void register() {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		hapticEnabled = isHapticEnabled(context);
		Uri hapticSettingUri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
		context.getContentResolver().registerContentObserver(hapticSettingUri, false, settingsObserver);
	}

	public void unregister() {
		vibrator = null;
		context.getContentResolver().unregisterContentObserver(settingsObserver);
	}

	/**
	 * Causes the device vibrate for 5 milliseconds if enabled in settings and
	 * at least 125 milliseconds have passed since the last vibration. Has
	 * no effect otherwise.
	 */
	public void vibrate() {
		if (vibrator != null && hapticEnabled) {
			long time = SystemClock.uptimeMillis();
			// lastVibrateTime starts at 0, so the first call normally vibrates. With calls at 1000
			// and 1100 ms, the second is skipped because 100 is less than 125.
			long timeSinceVibrate = time - lastVibrateTime;
			if (timeSinceVibrate >= 125) {
				vibrator.vibrate(5L);
				lastVibrateTime = time;
			}
		}
	}
}
