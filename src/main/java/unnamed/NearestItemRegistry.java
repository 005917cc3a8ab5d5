package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Each item's value() is the quantity that nearest-value lookups measure distance against.
 */
public abstract class NearestItemRegistry<I extends Keyed & JsonSerializable & Numeric>
		extends ItemRegistry<I> implements NearestLookup {
	/** Returns the item with a value nearest to {@code value} from among the
	 * given items, or null if the given list is empty. If there are multiple
	 * items with values equally near {@code value}, returns the first of them. */
	@Nullable
	public static <K extends Numeric> K nearestTo(double value, @NonNull List<K> items) {
		K nearest = null;
		for (K item : items) {
			double diff = Math.abs(item.value() - value);
			// Strict < keeps the earliest of equally near items. For example, with values 2 and 4
			// and a query of 3, the item with value 2 wins.
			if (nearest == null || diff < Math.abs(
					nearest.value() - value)) {
				nearest = item;
			}
		}
		return nearest;
	}

	/** Returns the item in this store with a value nearest to {@code value},
	 * or null if this store is empty. If there are multiple items equally
	 * near to {@code value}, may return any of them. */
	@Nullable
	public I findNearest(double value) {
		return nearestTo(value, items);
	}

	/** Returns the item nearest to the given value, or null if
	 * the lookup store is empty. If there are multiple items equally near
	 * to {@code value}, may return any of them. */
	@Nullable
	@Override
	public Object nearest(double value) {
		return findNearest(value);
	}
}
