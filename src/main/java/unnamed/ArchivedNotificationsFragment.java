/*
 * Shows only archived notifications, using the base fragment's list, listeners and refresh logic.
 */
package unnamed;

import android.database.Cursor;

public class ArchivedNotificationsFragment extends BaseNotificationsFragment {

    @Override
    protected Cursor loadCursor() {
        return database.queryByStatus(NotificationContract.Status.ARCHIVED);
    }
}
