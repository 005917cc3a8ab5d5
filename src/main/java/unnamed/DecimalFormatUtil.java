/*
 * Formats a double with at most a given number of fraction digits through a DecimalFormat pattern.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalFormatUtil {
	
	static int defaultPlaces = -1;
	
	public static String formatDecimal(double value, int places) {
		DecimalFormat format = new DecimalFormat(buildPattern(places));
		return format.format(value);
	}
	
	/**
	 * A value of 0 gives "#" and 3 gives "#.###", so trailing zeros are dropped: 2.50 with 2
	 * places prints 2.5.
	 */
	private static String buildPattern(int places) {
		String pattern;
		if (places == 0) {
			pattern = "#";
		} else {
			StringBuffer buf = new StringBuffer("#.");
			for (int i = 0; i < places; i++)
				buf.append("#");
			pattern = buf.toString();
		}
		return pattern;
	}
}
