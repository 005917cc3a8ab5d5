/*
 * Checks a set of runtime permissions and, when any is missing, either asks for them at once or
 * first shows a rationale dialog whose only button starts the request. The system reports the
 * outcome to the activity's onRequestPermissionsResult with the given request code. Nothing
 * happens when all permissions are already granted.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

class PermissionUtils {
    public static void checkAndRequestPermissions(@NonNull final Activity activity
                    , final int requestMessageRes, final int requestCode
                    , boolean showSettingsDialogOnDeny
                    , @NonNull final String... permissions) {
        String message = activity.getResources().getString(requestMessageRes);

        if (! hasPermissions(activity, permissions)) {
            // The dialog is shown if the caller asks for it or any permission needs a rationale;
            // for example, with the flag false and two permissions where only the second needs a
            // rationale, the dialog still appears.
            boolean showDialog = showSettingsDialogOnDeny;
            for (String permission: permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showDialog = true;
                    break;
                }
            }

            if (!showDialog) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
            // The how-to text is appended only when the caller asked for it.
            if (showSettingsDialogOnDeny) {
                message += "\n\n"
                        + activity.getResources().getString(R.string.msg_permissions_howto_set_application_permissions);
            }

            showRationaleDialog(activity, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            });
        }
    }

    private static void showRationaleDialog(@NonNull Activity activity, String message, DialogInterface.OnClickListener listener) {
        AlertDialog dlg = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.button_gotit, listener)
                .create();
        dlg.show();
    }

    /**
     * True only when each permission is granted; an empty list returns true.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
