/*
 * Contract for an observable, ordered store of items that can be reset, saved, reordered and
 * removed from, with removed items kept apart and XML support inherited.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.Set;

import org.json.JSONException;

public interface ItemStore<I> extends Observed, XmlStorable<I> {

	/** Gets the items from the store. */
	@NonNull
	List<I> getItems();

	public String getKey(int position);

	public boolean add(I item);

	public void moveItem(int position, int newPos);

	public void reset(Context context);

	public void save(Context context) throws JSONException;

	public I getItem(int position);

	void remove(I item);

	@NonNull
	public Set<I> getRemoved();
}
