/*
 * RecyclerView that shows or hides an optional empty view according to the adapter's item count.
 * An observer kept on the current adapter reruns updateEmptyView on full changes, insertions and
 * removals. setAdapter and swapAdapter move that observer from the old adapter to the new one.
 * Hiding the list also hides the empty view.
 */
package com.drarozo.android.fw.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    @Nullable
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateEmptyView() {
        // Does nothing until both an empty view and an adapter exist; since setEmptyView and
        // setAdapter both end here, they may be called in either order.
        if ((emptyView != null) && (getAdapter() != null)){
            emptyView.setVisibility((getAdapter().getItemCount() > 0) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the callbacks that can change the item count are overridden.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() { updateEmptyView(); }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) { updateEmptyView(); }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) { updateEmptyView(); }
    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter oldAdapter = getAdapter();

        if (oldAdapter != null) {
            // Detaching first keeps a replaced adapter from toggling the empty view. It also keeps
            // re-setting the same adapter from registering the observer twice, which the adapter's
            // observable rejects with an exception.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A hidden list hides the empty view too; becoming visible recomputes it from the item
        // count.
        if ((this.emptyView != null) && ((visibility == View.GONE) || (visibility == View.INVISIBLE))){
            this.emptyView.setVisibility(GONE);
        }
        else {
            updateEmptyView();
        }
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        final Adapter oldAdapter = getAdapter();

        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        updateEmptyView();

    }
}
