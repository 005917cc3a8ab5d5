package unnamed;

import android.app.Application;
import android.support.annotation.NonNull;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * Process-wide setup of the date library: joda-time follows the device's time zone.
 */
public class ApplicationInitializer {

    public static void init(@NonNull Application application) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }
}
