package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds items in list order plus a key index. itemsByKey must contain exactly the listed items,
 * each under its getKey().
 */
public abstract class ItemRegistry<I extends Keyed & JsonSerializable> extends Observable {

	@Nullable
	protected I selected = null;
	@NonNull
	protected List<I> items = new ArrayList<>();
	@NonNull
	protected Map<String, I> itemsByKey = new HashMap<>();
	@NonNull
	protected Set<I> removedItems = new HashSet<>();

	/**
	 * Returns null when no item has this key.
	 */
	public I getByKey(String key) {
		return itemsByKey.get(key);
	}

	@NonNull
	public List<I> getItems() {
		return items;
	}

	protected ItemRegistry() {
	}

	/**
	 * Removes by equality, then reinserts. newPos is counted after the removal, so it must be at
	 * most size() - 1.
	 */
	public void moveItem(int position, int newPos) {
		final I item = getItemAt(position);
		items.remove(item);
		items.add(newPos, item);
		notifyChanged();
	}

	/**
	 * Appends stored items to any already present, without clearing first. Entries whose key is
	 * already in use are skipped but still counted in the returned number. If one entry fails to
	 * parse, the entries before it stay added.
	 */
	public int load(Context context) throws JSONException {
		JSONArray itemsJson = JsonPrefs.readJson(context, getPrefsKey(), "items");
		int i;
		for (i = 0; i < itemsJson.length(); i++) {
			JSONObject childObj = itemsJson.getJSONObject(i);
			I item = createItem();
			item.fromJson(childObj);
			add(item);
		}
		return i;
	}

	protected abstract void setupDefaults(Context context);

	/**
	 * Writes in list order, so an order set with moveItem survives a save and load.
	 */
	public void save(Context context) throws JSONException {
		JSONArray itemsJson = new JSONArray();
		for (I item : items) {
			itemsJson.put(item.toJson());
		}
		JsonPrefs.writeJson(context, getPrefsKey(), "items", itemsJson);
	}

	protected abstract String getPrefsKey();

	protected abstract I createItem();

	/** Adds an item to the group. The item must not be null and its key must be
	 * unique amongst the keys of the existing items, or this method has no effect.
	 * Returns whether the item was added. */
	protected synchronized boolean addItem(@Nullable I item) {
		boolean inserted = false;
		if (item == null) {
			// pass
		} else if (!itemsByKey.containsKey(item.getKey())) {
			// Re-adding an item takes it out of the removed set, so it is no longer reported as
			// removed.
			unmarkRemoved(item);
			itemsByKey.put(item.getKey(), item);
			this.items.add(item);
			inserted = true;
		}
		return inserted;
	}

	protected void unmarkRemoved(I item) {
		removedItems.remove(item);
	}

	public boolean replaceItem(@NonNull I oldItem, @NonNull I newItem) {
		boolean inserted;
		int pos = this.items.indexOf(oldItem);
		if (pos == -1) {
			inserted = add(newItem);
		} else if (itemsByKey.containsKey(newItem.getKey()) && !itemsByKey.get(newItem.getKey()).equals(oldItem)) {
			// The new name is taken by another item
			inserted = false;
		} else {
			removedItems.remove(oldItem);
			itemsByKey.remove(oldItem.getKey());
			items.set(pos, newItem);
			itemsByKey.put(newItem.getKey(), newItem);
			notifyChanged();
			inserted = true;
		}
		notifyChanged();
		return inserted;
	}


	public int size() {
		return items.size();
	}

	/** Gets process-unique key of the item at {@code position} */
	public String getKey(int position) {
		return items.get(position).getKey();
	}

	public I getItemAt(int position) {
		return items.get(position);
	}

	@NonNull
	public Set<I> getRemoved() {
		return removedItems;
	}

	/**
	 * Adds the given item to the store. Returns whether the item was added or
	 * {@code false} if the item's key is already used by an existing element.
	 */
	public boolean add(I item) {
		boolean changed = addItem(item);
		if (changed) {
			notifyChanged();
		}
		return changed;
	}

	/** Removes the given item from the store and adds it to the list of removed
	 * items of this store. */
	public void remove(@NonNull I item) {
		items.remove(item);
		itemsByKey.remove(item.getKey());
		removedItems.add(item);
		notifyChanged();
	}

	/**
	 * setChanged must come first, because Observable.notifyObservers does nothing unless the
	 * changed flag is set.
	 */
	public void notifyChanged() {
		setChanged();
		notifyObservers(this);
	}

	public boolean contains(I item) {
		return items.contains(item);
	}

	/**
	 * Clears this store, discarding the items and not adding the discarded
	 * elements to the list of removed items.
	 */
	public void clear() {
		items.clear();
		itemsByKey.clear();
		removedItems.clear();
	}

	@NonNull
	public LabelProvider[] toItemArray() {
		LabelProvider[] itemArray = new LabelProvider[items.size()];
		itemArray = items.toArray(itemArray);
		return itemArray;
	}
}
