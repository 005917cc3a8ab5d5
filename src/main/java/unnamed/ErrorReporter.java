package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Crash and error reporting. Reports go to the device log; nothing leaves the device.
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    /**
     * When true, log() and logException() write nothing.
     */
    private final boolean disabled;

    public ErrorReporter() {
        this(false);
    }

    private ErrorReporter(boolean disabled) {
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
        ErrorReporter reporter = AdsInitializer.getReporter();
        return reporter == null || !reporter.disabled;
    }

    /**
     * Builds a reporter from AdSettings: debug settings switch reporting off.
     */
    public static class Builder {
        private AdSettings settings;

        public Builder setSettings(AdSettings settings) {
            this.settings = settings;
            return this;
        }

        public ErrorReporter build() {
            return new ErrorReporter(settings != null && settings.isDebug());
        }
    }
}
