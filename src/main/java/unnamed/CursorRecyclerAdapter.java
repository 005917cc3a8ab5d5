/*
 * Feeds a RecyclerView from a database cursor, with subclasses binding each row in bindView. The
 * item count, stable ids and binding all read the current cursor. swapCursor and changeCursor
 * replace the cursor and move the content and data-set observers onto the new one. CursorFilter
 * applies filter results through runQuery and changeCursor. dataValid gates the count, ids and
 * binding, so an invalidated cursor shows no rows.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements CursorFilter.FilterClient, Filterable {

    /**
     * This is false with no cursor or after invalidation, and getItemCount then reports 0.
     */
    private boolean dataValid;
    private int rowIdColumn;
    private DataSetObserver dataSetObserver;

    @Nullable private Cursor cursor;

    private CursorRecyclerAdapter<VH>.ChangeObserver contentObserver;
    private CursorFilter filter;
    private FilterQueryProvider filterQueryProvider;

    public CursorRecyclerAdapter(Cursor c) {
        setCursor(c);
    }

    private void setCursor(@Nullable Cursor cursor) {
        boolean cursorPresent = cursor != null;
        this.cursor = cursor;
        this.dataValid = cursorPresent;
        // getColumnIndexOrThrow makes a cursor without an _id column fail at once rather than
        // later in getItemId.
        this.rowIdColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
        // Both observers exist from construction on, so swapCursor can detach them from whichever
        // cursor it replaces.
        contentObserver = new ChangeObserver();
        dataSetObserver = new NotifyingDataSetObserver();

        if (cursorPresent) {
            if (contentObserver != null) cursor.registerContentObserver(contentObserver);
            if (dataSetObserver != null) cursor.registerDataSetObserver(dataSetObserver);
        }
    }

    @Nullable
    @Override
    public Cursor getCursor() {
        return cursor;
    }

    public abstract void bindView(VH holder, Cursor cursor, int position);

    protected void onContentChanged() {
    }

    @Nullable
    @Override
    public Cursor runQuery(CharSequence constraint) {
        // Without a FilterQueryProvider the current cursor comes back, which publishResults treats
        // as no change.
        return filterQueryProvider != null ? filterQueryProvider.runQuery(constraint) : cursor;
    }

    @NonNull
    @Override
    public CharSequence convertToString(@Nullable Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // The replaced cursor is closed here. Passing the current cursor again returns null, so
        // nothing is closed then.
        Cursor c = swapCursor(cursor);
        if (c != null) {
            c.close();
        }
    }

    @Nullable
    public Cursor swapCursor(@Nullable Cursor newCursor) {
        Cursor result = null;
        if (newCursor != cursor) {
            // The rows are counted before the swap because getItemCount afterwards reflects the
            // new cursor. For example, 12 rows followed by a null cursor notifies removal of
            // positions 0 to 11.
            int removed = getItemCount();
            result = cursor;
            if (result != null) {
                if (contentObserver != null) result.unregisterContentObserver(contentObserver);
                if (dataSetObserver != null) result.unregisterDataSetObserver(dataSetObserver);
            }
            cursor = newCursor;
            if (newCursor != null) {
                if (contentObserver != null) newCursor.registerContentObserver(contentObserver);
                if (dataSetObserver != null) newCursor.registerDataSetObserver(dataSetObserver);
                rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                notifyDataSetChanged();
            } else {
                rowIdColumn = -1;
                dataValid = false;
                notifyItemRangeRemoved(0, removed);
            }
        }
        // The old cursor comes back unclosed for the caller to close. It is null when nothing
        // changed or there was no cursor before.
        return result;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CursorFilter(this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Invalid data or a position the cursor cannot reach yields id 0.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (cursor != null && cursor.moveToPosition(position)) {
            bindView(holder, cursor, position);
        } else {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
    }

    class ChangeObserver extends ContentObserver {
        ChangeObserver() {
            // The observer's Handler belongs to the constructing thread's looper, so onChange runs
            // on that thread.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Content changes only reach the onContentChanged hook, which is empty by default.
            // They neither requery nor notify the RecyclerView.
            onContentChanged();
        }
    }

    class NotifyingDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // A changed data set re-validates and redraws every row.
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            // Invalidation makes getItemCount return 0, so the rows are counted before.
            int removed = getItemCount();
            dataValid = false;
            notifyItemRangeRemoved(0, removed);
        }
    }
}
