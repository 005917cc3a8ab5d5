package unnamed;

import android.support.annotation.NonNull;

import java.util.Locale;

import org.joda.time.Duration;

/**
 * Splits a millisecond duration into days, hours, minutes, seconds and tenths. For example,
 * 90061500 ms gives 1d 1h 1' 1.5".
 */
public class ElapsedTime {

	@NonNull private Duration duration;

	public ElapsedTime() {
		duration = new Duration(0);
	}

	public ElapsedTime(long millis) {
		duration = new Duration(millis);
	}

	public long getMillis() {
		return duration.getMillis();
	}

	public int getMillisPart() {
		// Negative durations give negative parts here and in the other getters, because Java's %
		// keeps the dividend's sign.
		return (int) (getMillis() % 1000);
	}

	/** Truncated downwards */
	public int getSeconds() {
		// The cast happens before % 60, so durations beyond int seconds, about 68 years, wrap
		// around.
		return ((int) duration.getStandardSeconds()) % 60;
	}

	/** Truncated downwards */
	public int getMinutes() {
		return ((int) duration.getStandardMinutes()) % 60;
	}

	/** Truncated downwards to 24 hours. This means that if this has
	 * more hours than 23, all numbers greater than 23 will be used to increase
	 * day count, and only the reminder will be in this number. */
	public int getHours() {
		return ((int) duration.getStandardHours()) % 24;
	}

	/** Number of days rounded downwards */
	public int getDays() {
		return (int) duration.getStandardDays();
	}

	/** @return clock-like representation.. Same as {@link #formatClock} */
	@Override
	public String toString() {
		return formatClock();
	}

	public String formatClock() {
		// No zero padding is applied, so 5.3 seconds prints as "0:0:0:5.3".
		return String.format(Locale.getDefault(), "%d:%d:%d:%d.%d", getDays(), getHours(),
				getMinutes(), getSeconds(), getTenths());
	}

	/** Formatted as e.g. "1d 3h 2' 5.3"" */
	public String formatLabel() {
		int days = getDays();
		int hours = getHours();
		int minutes = getMinutes();
		// Leading zero units are dropped, but zeros after the first nonzero unit stay. 65300 ms
		// gives "1' 5.3"", and one day plus 5.3 s gives "1d 0h 0' 5.3"". Positional indexes let
		// unused arguments be ignored.
		String format = (days == 0 ? "" : "%1$dd ")
				+ (days == 0 && hours == 0 ? "" : "%2$dh ")
				+ (days == 0
				&& hours == 0
				&& minutes == 0 ? "" : "%3$d' ")
				+ "%4$d.%5$d\"";
		return String.format(Locale.getDefault(), format, getDays(), getHours(),
				getMinutes(), getSeconds(), getTenths());
	}


	/** Truncated downwards. Range [0, 9]. */
	public int getTenths() {
		return (getMillisPart()) / 100;
	}

	/** Tenths rounded to the nearest tenth, at most 9, so 2399 ms shows 4 instead of 3. */
	public int getTenthsDisplayValue() {
		return Math.min(9, Math.round(getMillisPart() / 100f));
	}

	/**
	 * Rebuilds the duration from the other parts and keeps the exact millisecond remainder. There
	 * is no range check, so out-of-range values spill over. For example, setHours(25) adds one day
	 * and one hour.
	 */
	public void setDays(int days) {
		Duration daysDuration = Duration.standardDays(days);
		Duration hoursDuration = Duration.standardHours(getHours());
		Duration minutesDuration = Duration.standardMinutes(getMinutes());
		Duration secondsDuration = Duration.standardSeconds(getSeconds());
		duration = new Duration(daysDuration.getMillis()
				+ hoursDuration.getMillis() +
				minutesDuration.getMillis() +
				secondsDuration.getMillis() +
				getMillisPart());
	}

	public void setHours(int hours) {
		Duration daysDuration = Duration.standardDays(getDays());
		Duration hoursDuration = Duration.standardHours(hours);
		Duration minutesDuration = Duration.standardMinutes(getMinutes());
		Duration secondsDuration = Duration.standardSeconds(getSeconds());
		duration = new Duration(daysDuration.getMillis()
				+ hoursDuration.getMillis() +
				minutesDuration.getMillis() +
				secondsDuration.getMillis() +
				getMillisPart());
	}

	public void setMinutes(int minutes) {
		Duration daysDuration = Duration.standardDays(getDays());
		Duration hoursDuration = Duration.standardHours(getHours());
		Duration minutesDuration = Duration.standardMinutes(minutes);
		Duration secondsDuration = Duration.standardSeconds(getSeconds());
		duration = new Duration(daysDuration.getMillis()
				+ hoursDuration.getMillis() +
				minutesDuration.getMillis() +
				secondsDuration.getMillis() +
				getMillisPart());
	}

	public void setSeconds(int seconds) {
		Duration daysDuration = Duration.standardDays(getDays());
		Duration hoursDuration = Duration.standardHours(getHours());
		Duration minutesDuration = Duration.standardMinutes(getMinutes());
		Duration secondsDuration = Duration.standardSeconds(seconds);
		duration = new Duration(daysDuration.getMillis() +
				hoursDuration.getMillis() +
				minutesDuration.getMillis() +
				secondsDuration.getMillis() +
				getMillisPart());
	}

	/** Sets the part of this duration reserved for tenths without altering the
	 * other time units. Previous tenths are ignored. */
	public void setTenths(int tenths) {
		Duration daysDuration = Duration.standardDays(getDays());
		Duration hoursDuration = Duration.standardHours(getHours());
		Duration minutesDuration = Duration.standardMinutes(getMinutes());
		Duration secondsDuration = Duration.standardSeconds(getSeconds());
		// Only whole tenths are kept. 1234 ms after setTenths(5) becomes 1500 ms.
		duration = new Duration(daysDuration.getMillis() +
				hoursDuration.getMillis() +
				minutesDuration.getMillis() +
				secondsDuration.getMillis() +
				tenths * 100);
	}
}
