/*
 * Stand-in for play-services-base's GoogleApiAvailability, the device's Play services check that
 * PlayServicesChecker calls (the served play-services-base can never answer SUCCESS on a host
 * without genuine Play services). isGooglePlayServicesAvailable asks the package manager whether
 * Play services are installed; whether an error is user-resolvable and the store intent that
 * resolves it come from the served play-services-basement.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.drarozo.timelapse.R;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** SUCCESS when the Play services package is installed, else SERVICE_MISSING. */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** Whether a store could mend the error (missing, outdated, disabled or invalid services). */
    public boolean isUserResolvableError(int errorCode) {
        return GoogleApiAvailabilityLight.getInstance().isUserResolvableError(errorCode);
    }

    /**
     * A dialog saying Play services are missing. OK opens the store's page for them when a store
     * is there to open it; otherwise OK cancels the dialog like the back key.
     */
    public Dialog getErrorDialog(final Activity activity, final int errorCode, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_google_play_services_not_installed)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(activity, errorCode, null);
                        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            dialog.cancel();
                        }
                    }
                })
                .create();
    }
}
