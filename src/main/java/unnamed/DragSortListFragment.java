/*
 * Shows a list that can be reordered by dragging. onCreateView inflates the layout, builds a
 * DragSortController from the public flag fields and installs it as float-view manager and touch
 * listener. onActivityCreated then routes drop and remove events to the abstract onDrop and
 * onRemove before calling onListReady. The flags take effect only when set before the view is
 * created, since the controller reads them then.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

public abstract class DragSortListFragment extends ListFragment {

    /**
     * Array adapter whose rows use the layout chosen by removeMode and show each item's text in
     * the R.id.text view.
     */
    public class ListItemAdapter<S> extends ArrayAdapter<S> {

        public ListItemAdapter(@NonNull Context context, @NonNull List<S> items) {
            super(context, getItemLayout(), R.id.text, items);
        }

    }

    private DragSortListView listView;
    private DragSortController controller;

    @NonNull
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop onto the starting position is not a move, so onDrop only sees real reorders.
            if (from != to) {
                onDrop(from, to);
            }
        }
    };

    @NonNull
    private DragSortListView.RemoveListener removeListener = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int position) {
            onRemove(position);
        }
    };

    /**
     * These public flags are read when the controller is built in onCreateView. Later changes do
     * not reach an existing controller.
     */
    public int dragInitMode = DragSortController.ON_DOWN;
    public boolean removeEnabled = false;
    public int removeMode = DragSortController.FLING_REMOVE;
    public boolean sortEnabled = true;
    public boolean dragEnabled = true;

    public DragSortController createController(DragSortListView dslv) {
        DragSortController c = new DragSortController(dslv);
        c.setDragHandleId(R.id.drag_handle);
        c.setClickRemoveId(R.id.click_remove);
        c.setRemoveEnabled(removeEnabled);
        c.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.aqua));
        c.setSortEnabled(sortEnabled);
        c.setDragInitMode(dragInitMode);
        c.setRemoveMode(removeMode);
        return c;
    }

    protected abstract void onRemove(int position);
    protected abstract void onDrop(int from, int to);

    /**
     * Only updates the flag, so a controller already built keeps its old remove setting.
     */
    public void setRemoveEnabled(boolean removeEnabled) {
        this.removeEnabled = removeEnabled;
    }

    protected int getLayoutId() {
        return R.layout.dslv_fragment_main;
    }

    protected int getItemLayout() {
        // CLICK_REMOVE uses the click-remove item layout. Any other remove mode uses the left-handle
        // layout.
        return (removeMode == DragSortController.CLICK_REMOVE)? R.layout.list_item_click_remove : R.layout.list_item_handle_left;
    }

    public abstract void onListReady();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the layout's android.R.id.list view to be a DragSortListView.
        listView = (DragSortListView) getListView();
        listView.setDropListener(dropListener);
        listView.setRemoveListener(removeListener);
        onListReady();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        listView = view.findViewById(android.R.id.list);
        // Without that list view the layout still shows, but no controller is installed.
        if (listView != null) {
            controller = createController(listView);
            listView.setFloatViewManager(controller);
            listView.setOnTouchListener(controller);
            listView.setDragEnabled(dragEnabled);
        } else {
            Logger.log("DslvFragment.onCreateView: list view not found");
        }
        return view;
    }
}
