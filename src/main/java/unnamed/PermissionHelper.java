/*
 * Requests a set of runtime permissions under one request code and reports each result to
 * analytics. requestPermissions remembers the permissions it is given and hands them to
 * PermissionUtils. The activity's result callback must then be forwarded to
 * onRequestPermissionsResult, which acts only on this helper's own request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Class for requesting permissions and tracking results.
 */
public class PermissionHelper {
    private final int requestCode;
    @Nullable
    protected String[] permissions;
    private boolean permissionsGranted = false;
    private Tracker tracker;

    /**
     * Uses request code 8, so a second helper in the same activity needs a different code for the
     * results to be told apart.
     */
    public PermissionHelper(String...permissions) {
        this(8, permissions);
    }

    /**
     * Constructor.
     * @param requestCode The requestCode to use when processing permissions.
     * @param permissions  The array of permissions to check
     */
    public PermissionHelper(final int requestCode, String...permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }

    public void requestPermissions(
            @NonNull final Activity activity, final int requestMessageRes,
            @Nullable String... permissions
    ) {
        if ((permissions != null) && (permissions.length > 0)) {
            // New permissions replace the stored set and clear the granted flag; a null or empty
            // argument keeps the set given at construction.
            permissionsGranted = false;
            if ((permissions != null) && (permissions.length > 0)) {
                this.permissions = permissions;
            }
        }
        // Nothing is requested when no permissions are stored. The caller's message and this
        // helper's code are passed on.
        if ((this.permissions != null) && (this.permissions.length > 0)) {
            PermissionUtils.checkAndRequestPermissions(
                activity, requestMessageRes, this.requestCode, false,
                this.permissions
            );
        }
    }

    public boolean onRequestPermissionsResult(
            @NonNull final Context context, final int requestCode,
            @NonNull final String[] permissions, @NonNull final int[] grantResults
    ) {
        boolean handled = false;

        // Results for other request codes return false, leaving them to other handlers.
        if (requestCode == this.requestCode) {
            // An empty result array counts as granted and handled, and no event is sent.
            if (permissions.length == 0) {
                permissionsGranted = true;
                handled = true;
            } else {
                int idx = 0;
                for (String perm : permissions) {
                    // grantResults runs parallel to permissions, so idx pairs each permission with
                    // its result; one event is sent per permission, labeled with its name.
                    int permGrant = grantResults[idx];
                    tracker.send(new HitBuilders.EventBuilder()
                                    .setCategory(context.getString(R.string.event_cat_permissions))
                                    .setAction(
                                            context.getString(
                                                    (permGrant == PackageManager.PERMISSION_GRANTED) ?
                                                            R.string.event_action_permissions_granted
                                                            : R.string.event_action_permissions_denied
                                            )
                                    )
                                    .setLabel(perm)
                                    .build()
                    );
                    idx += 1;
                }
                handled = true;
            }
        }
        return handled;
    }
}
