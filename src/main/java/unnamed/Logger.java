package unnamed;

import android.support.annotation.NonNull;

/**
 * Short names for ErrorReporter's log calls.
 */
public class Logger {

    public static void log(String message) {
        ErrorReporter.log(message);
    }

    public static void report(@NonNull Throwable e) {
        ErrorReporter.logException(e);
    }
}
