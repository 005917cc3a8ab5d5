package unnamed;

import android.support.annotation.Nullable;

/**
 * Looks up the item closest to a numeric value, and lets observers watch for changes.
 */
public interface NearestLookup<I> extends Observed {

	/** Returns the item nearest to the given value, or null if
	 * the lookup store is empty. If there are multiple items equally near
	 * to {@code value}, may return any of them. */
	@Nullable
	I nearest(double value);

	LabelProvider[] toItemArray();
}
