package unnamed;

import android.support.annotation.NonNull;

/**
 * Short names for ErrorReporter2's log calls.
 */
public class Logger {

    public static void log(String message) {
        ErrorReporter2.log(message);
    }

    public static void report(@NonNull Throwable e) {
        ErrorReporter2.logException(e);
    }
}
