package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Starts the third-party kits once per process with the given error reporter.
 */
public class AdsInitializer {

    @Nullable
    private static ErrorReporter reporter;

    /**
     * Only the first call takes effect; later calls keep the reporter already set.
     */
    public static synchronized void initialize(@NonNull Context context, @NonNull ErrorReporter errorReporter) {
        if (reporter == null) {
            reporter = errorReporter;
        }
    }

    @Nullable
    static ErrorReporter getReporter() {
        return reporter;
    }
}
