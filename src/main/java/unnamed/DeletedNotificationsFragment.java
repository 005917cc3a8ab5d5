package unnamed;

import android.database.Cursor;

public class DeletedNotificationsFragment extends BaseNotificationsFragment {

    /**
     * Lists only DELETED rows, which the database purges on open once old enough.
     */
    @Override
    protected Cursor loadCursor() {
        return database.queryByStatus(NotificationContract.Status.DELETED);
    }
}
