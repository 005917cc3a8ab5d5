/*
 * Checks that Google Play services is available at startup and reports failures as analytics
 * events. checkPlayServicesSilently only shows a toast, while checkPlayServices also offers the
 * library's resolution dialog or closes the activity. Both skip the check and return true when
 * AppConfig.analyticsEnabled is false, and an exception during the check is passed to
 * ErrorReporter and also ends in true.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
    /**
     * Initialized when this class is first loaded, so an AnalyticsTrackers must have been
     * constructed before then, because getTracker needs its static state.
     */
    private static final Tracker analyticsTracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);

    /**
     * Takes any Context and never finishes it; false means services are missing and a toast was
     * shown.
     */
    public static boolean checkPlayServicesSilently(@NonNull Context activity) {

        if (AppConfig.analyticsEnabled) {
            try {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
                if (resultCode != ConnectionResult.SUCCESS) {
                    analyticsTracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(R.string.event_cat_Error)).setAction(activity.getString(R.string.event_action_startup)).setLabel(activity.getString(R.string.event_label_nogoogleplay)).build());
                    Toast.makeText(activity, R.string.msg_google_play_services_not_installed, Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (Exception e) {
                ErrorReporter.logException(e);
            }
        }
        return true;
    }

    public static boolean checkPlayServices(@NonNull Activity activity) {

        if (AppConfig.analyticsEnabled) {
            try {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
                if (resultCode != ConnectionResult.SUCCESS) {
                    analyticsTracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(R.string.event_cat_Error)).setAction(activity.getString(R.string.event_action_startup)).setLabel(activity.getString(R.string.event_label_nogoogleplay)).build());
                    // If isUserResolvableError(resultCode) is true, the dialog from getErrorDialog
                    // is shown. Cancelling it logs a cancel event and closes the activity.
                    if (googleApiAvailability.isUserResolvableError(resultCode)) {
                        // This method does not wait for the dialog: it returns false as soon as
                        // the dialog is shown.
                        Dialog errDialog = googleApiAvailability.getErrorDialog(activity, resultCode, 0);
                        errDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                analyticsTracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(R.string.event_cat_Error)).setAction(activity.getString(R.string.event_action_startup)).setLabel(activity.getString(R.string.event_label_nogoogleplay_cancel)).build());
                                activity.finish();
                            }
                        });
                        errDialog.show();
                    } else {
                        Toast.makeText(activity, R.string.msg_google_play_services_not_installed, Toast.LENGTH_LONG).show();
                        analyticsTracker.send(new HitBuilders.EventBuilder().setCategory(activity.getString(R.string.event_cat_Error)).setAction(activity.getString(R.string.event_action_startup)).setLabel(activity.getString(R.string.event_label_nogoogleplay_cant_continue)).build());
                        activity.finish();
                    }
                    // Returned for both the dialog branch and the finishing branch, so callers
                    // should stop startup work on false.
                    return false;
                }
            } catch (Exception e) {
                ErrorReporter.logException(e);
            }
        }
        return true;
    }
}
