/*
 * Stand-in for InstanceIDListenerService (play-services-iid), which no registry serves. Starting
 * the subclass stands for the server's token refresh: the stored tokens are dropped, so the next
 * InstanceID.getToken makes new ones, and onTokenRefresh is called.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getSharedPreferences(InstanceID.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }
}
