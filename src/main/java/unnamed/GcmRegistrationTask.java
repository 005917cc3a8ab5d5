/*
 * Runs register on a background thread and shows the string it returns as a toast and an info log
 * entry on the main thread, through AsyncTask's doInBackground and onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Background task whose resulting message is shown as a toast and written to the log.
 */
public class GcmRegistrationTask extends AsyncTask {
    /**
     * Static, so it is shared by every instance of the task.
     */
    @Nullable private static com.google.android.gms.gcm.GoogleCloudMessaging gcmClient = null;
    @NonNull private Context context;
    @NonNull private String senderId;

    public GcmRegistrationTask(@NonNull Context context, @NonNull String senderId) {
        this.context = context;
        this.senderId = senderId;
    }

    @NonNull
    protected String register(@Nullable String... dummy) {
        // the parameters are unused
        if (gcmClient == null) {
        }

        return "";
    }

    protected void showMessage(@NonNull String message) {
        UiUtils.showToast(context, message);
        Log.i("GcmRegistrationAsyncTsk", message);
    }

    @Override
    @NonNull
    protected Object doInBackground(@Nullable Object[] dummy) {
        // The execute arguments are handed on to register, which ignores them.
        return register((String[])dummy);
    }

    @Override
    protected void onPostExecute(@NonNull Object message) {
        // Runs on the main thread, where the toast can be shown.
        showMessage((String)message);
    }
}
