/*
 * Shows the items of an ItemStore, which a subclass supplies, as a drag-sortable list. Dragging an
 * item reorders the store and removing one takes it out of the store; each change is saved at once
 * and sent to the analytics tracker as an event. The fragment observes the store and refreshes its
 * adapter when notified. A clicked item's key goes to the host activity, which must implement
 * StringCallback. The adapter exists only after onListReady, and the activated position is kept in
 * the saved state and restored in onViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseListFragment<I> extends DragSortListFragment implements Observer, Callbacks {
	
	/**
	 * Used before attach and after detach, so a click in those periods calls nothing.
	 */
	@NonNull
	protected static StringCallback noOpCallback = new StringCallback() {
		@Override
		public void onResult(String response) {}
	};
	@NonNull
	protected StringCallback callback = noOpCallback;
	
	/**
	 * Last position given to setActivatedPosition; it is needed to uncheck that row later, because
	 * clearing is requested with INVALID_POSITION rather than the old position.
	 */
	protected int selectedPosition = ListView.INVALID_POSITION;
	protected Tracker tracker;
	
	protected ArrayAdapter<I> adapter;
	
	/**
	 * The store removes by item, so the item at the position is looked up first. The change is
	 * then saved, the user is told it was archived, and a Delete event is sent with the subclass's
	 * label.
	 */
	@Override
	protected void onRemove(int which) {
		ItemStore<I> store = getStore();
		store.remove(store.getItem(which));
		persistData();
		UiUtils.showToastResId(getActivity(), R.string.msg_moved_to_archive);
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(getString(R.string.event_cat_Configuration))
				.setAction(getString(R.string.event_action_Delete))
				.setLabel(getString(getLabelResId()))
				.build());
	}
	
	/**
	 * Moves the item within the store, saves, and sends a Drag event; unlike removal, no toast is
	 * shown.
	 */
	@Override
	protected void onDrop(int from, int to) {
		getStore().moveItem(from, to);
		persistData();
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(getString(R.string.event_cat_Configuration))
				.setAction(getString(R.string.event_action_Drag))
				.setLabel(getString(getLabelResId()))
				.build());
	}
	
	protected abstract ItemStore<I> getStore();
	
	protected abstract int getLabelResId();
	
	/**
	 * Marks the item at the given position as activated, or clears the
	 * previously activated item when given INVALID_POSITION.
	 */
	protected void setActivatedPosition(int position) {
		// For example, with row 3 activated, passing INVALID_POSITION unchecks row 3 and then
		// stores INVALID_POSITION.
		if (position == ListView.INVALID_POSITION)  {
			getListView().setItemChecked(selectedPosition, false);
		} else  {
			getListView().setItemChecked(position, true);
		}
		selectedPosition = position;
	}
	
	public void setSingleChoiceMode(boolean single) {
		getListView().setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}
	
	/**
	 * Builds the adapter from getItems(); until this runs, adapter is null and update does
	 * nothing.
	 */
	@Override
	public void onListReady() {
		adapter = new ListItemAdapter<I>(getActivity(), getStore().getItems());
		setListAdapter(adapter);
	}
	
	/**
	 * A failed save is only reported by a toast; the change already made in memory stays.
	 */
	protected void persistData() {
		try {
			getStore().save(getActivity());
		} catch (Exception e) {
			UiUtils.showToastResId(getActivity(), R.string.message_toast_cant_persist);
		}
	}
	
	/**
	 * Throws unless the host activity implements StringCallback, which receives the keys of
	 * clicked items.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof StringCallback)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}
		this.callback = (StringCallback) activity;
	}
	
	/**
	 * Enables drag reordering and removal, gets the tracker used by onRemove and onDrop, and
	 * starts observing the store.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
		dragEnabled = true;
		setRemoveEnabled(true);
		getStore().addObserver(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getStore().deleteObserver(this);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		this.callback = noOpCallback;
	}
	
	/**
	 * Passes the store key at the clicked position, so list positions and store positions must
	 * line up.
	 */
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		callback.onResult(getStore().getKey(position));
	}
	
	/**
	 * Nothing is written when no row is activated, so onViewCreated restores only a real position.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (selectedPosition != ListView.INVALID_POSITION) {
			outState.putInt("activated_position", selectedPosition);
		}
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// When setting CHOICE_MODE_SINGLE, ListView will automatically give items the
		// 'activated' state when touched.
		if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
			setActivatedPosition(savedInstanceState.getInt("activated_position"));
		}
		
		// The observer is added again here because onDestroyView removes it while the fragment can
		// later get a new view.
		getStore().addObserver(this);
	}
	
	/**
	 * Called by the store on a change; ignored until onListReady has created the adapter.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
}
