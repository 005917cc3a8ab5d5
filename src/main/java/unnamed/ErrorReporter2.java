package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Crash and error reporting. Reports go to the device log; nothing leaves the device.
 */
public class ErrorReporter2 {

    private static final String TAG = "ErrorReporter";

    /**
     * When true, log() and logException() write nothing.
     */
    private final boolean disabled;

    public ErrorReporter2() {
        this(false);
    }

    private ErrorReporter2(boolean disabled) {
        this.disabled = disabled;
    }

    public static void log(@Nullable String message) {
        if (isActive()) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void logException(@NonNull Throwable e) {
        if (isActive()) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void report(@NonNull Throwable e) {
        logException(e);
    }

    private static boolean isActive() {
        ErrorReporter2 reporter = AdsInitializer.getReporter();
        return reporter == null || !reporter.disabled;
    }

    /**
     * Builds a reporter from AdSettings: debug settings switch reporting off.
     */
    public static class AdRequestBuilder {
        private AdSettings settings;

        public AdRequestBuilder setSettings(AdSettings settings) {
            this.settings = settings;
            return this;
        }

        public ErrorReporter2 build() {
            return new ErrorReporter2(settings != null && settings.isDebug());
        }
    }
}
