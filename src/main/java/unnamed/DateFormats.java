/*
 * Formats Joda-Time date-times as short locale-style date or time strings, either in the value's
 * own zone or in a given zone.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateFormats {

    /**
     * Joda formatters are immutable, and withZone returns a zone-bound copy, so these shared
     * instances never change.
     */
    private static DateTimeFormatter shortDateFormatter = DateTimeFormat.shortDate();
    private static DateTimeFormatter shortTimeFormatter = DateTimeFormat.shortTime();
    private static DateTimeFormatter shortDateTimeFormatter = DateTimeFormat.shortDateTime();

    public static String formatDate(@NonNull DateTime time) {
        return formatDateInZone(time, time.getZone());
    }

    public static String formatDateInZone(@Nullable DateTime time, DateTimeZone zone) {
        // A null time gives an empty string instead of throwing. The one-argument forms need a
        // non-null time to read its zone.
        return (time == null) ? "" : time.toString(shortDateFormatter.withZone(zone));
    }

    public static String formatTime(@NonNull DateTime time) {
        return formatTimeInZone(time, time.getZone());
    }

    public static String formatTimeInZone(@Nullable DateTime time, DateTimeZone zone) {
        return (time == null) ? "" : time.toString(shortTimeFormatter.withZone(zone));
    }
}
