/*
 * Takes incoming notifications, saves them through the database, posts a system notification and
 * tells observers such as the notification fragments. It is one process-wide instance:
 * getInstance(context) must run before the no-argument getInstance, which returns null until then.
 * notifyChanged lets the database announce status changes through the same observers.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.TypedValue;

import java.util.Observable;

/**
 * Helper for notifications.
 */
public class NotificationHelper extends Observable {
    private static NotificationHelper instance;

    @NonNull
    private Context appContext;
    private boolean hasUnread = false;
    private int dimmedColor;

    private NotificationHelper(@NonNull final Context context) {
        // The application context outlives any activity that is passed in, so the singleton keeps
        // that one.
        appContext = context.getApplicationContext();

        final TypedValue colorValue = new TypedValue();
        // The theme is read from the passed context, so the color follows the context that first
        // created the instance; saturation is scaled by 0.4, as in the adapter.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, colorValue, true);
        int color = colorValue.data;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] *= 0.4f;
        dimmedColor = Color.HSVToColor(hsv);
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public static NotificationHelper getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private void saveNotification(@NonNull final NotificationItem item) {
        final NotificationDatabase database = NotificationDatabase.getInstance(appContext);
        database.upsert(item);
    }

    private void showNotification(@NonNull final NotificationItem item) {
        final Intent intent = new Intent(appContext,
                AppInfo.getInstance().getNotificationActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT gives a pending intent that opens the notification
        // screen once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final int iconRes = AppInfo.getInstance().getIconRes();
        Bitmap largeIcon = BitmapFactory.decodeResource(appContext.getResources(), iconRes);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(iconRes)
                .setLargeIcon(largeIcon)
                .setContentTitle(item.getTitle())
                .setContentText(item.getDescription())
                .setColor(dimmedColor)
                .setLights(Color.YELLOW, 500, 500)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager noticeManager = (NotificationManager) appContext.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Id 0 is used for every post, so a new notification replaces the previous one in the tray
        // instead of stacking.
        noticeManager.notify(0, notificationBuilder.build());
    }

    public void postNotification(@NonNull final NotificationItem item) {
        // Saved before it is shown, so the row already exists when the user taps through or
        // observers reload.
        saveNotification(item);
        showNotification(item);
        hasUnread = true;
        // Observable ignores notifyObservers unless setChanged came first, and observers run on
        // this calling thread.
        setChanged();
        notifyObservers(item);
    }

    public void notifyChanged(final NotificationItem item) {
        setChanged();
        notifyObservers(item);
    }

    public boolean hasNewNotifications() {
        final NotificationDatabase database = NotificationDatabase.getInstance(appContext);
        return database.hasNewNotifications();
    }
}
