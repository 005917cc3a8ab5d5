/*
 * Shows only new and read notifications, those with a status code below archived.
 */
package unnamed;

import android.database.Cursor;

public class ActiveNotificationsFragment extends BaseNotificationsFragment {

    @Override
    protected Cursor loadCursor() {
        return database.queryNotifications(false);
    }
}
