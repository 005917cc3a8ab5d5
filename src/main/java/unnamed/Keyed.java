package unnamed;

/**
 * getKey indexes items in ItemRegistry, so it must stay stable while the item is stored.
 */
public interface Keyed {

	/** Returns the key that uniquely identifies this item.
	 * Must not be null nor empty. Must not change once this item
	 * has been added to a store, otherwise {@link ItemRegistry} will
	 * start behaving erratically. */
	String getKey();
}
