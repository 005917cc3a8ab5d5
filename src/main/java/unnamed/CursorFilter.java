/*
 * Runs cursor queries as an Android Filter for a client. performFiltering asks the client for a
 * cursor on the filter's worker thread, and publishResults hands any new cursor back on the UI
 * thread. Display text for a result comes from the client as well.
 */
package unnamed;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Filter;

class CursorFilter extends Filter {
    private FilterClient client;

    interface FilterClient {
        @Nullable Cursor getCursor();
        @Nullable Cursor runQuery(CharSequence constraint);
        @NonNull  CharSequence convertToString(@Nullable Cursor cursor);
        void changeCursor(Cursor cursor);
    }

    CursorFilter(FilterClient client) {
        this.client = client;
    }

    @Override
    @NonNull
    public CharSequence convertResultToString(Object resultValue) {
        return client.convertToString((Cursor) resultValue);
    }

    @NonNull
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = client.runQuery(constraint);
        FilterResults results = new FilterResults();
        // A null query result reports zero rows and no values, which publishResults then ignores.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, @NonNull FilterResults results) {
        Cursor oldCursor = client.getCursor();
        // The identity check skips the swap when the query returned the cursor already in use, so
        // changeCursor never closes it.
        if (results.values != null && results.values != oldCursor) {
            client.changeCursor((Cursor) results.values);
        }
    }
}
