/*
 * Stand-in for GcmTaskService (play-services-gcm), which no registry serves. There is no network
 * manager to schedule tasks: a task runs when the subclass is started with an intent carrying the
 * task's tag in the extra "tag".
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onRunTask(new TaskParams(intent.getStringExtra("tag")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
