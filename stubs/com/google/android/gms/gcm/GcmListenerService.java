/*
 * Stand-in for Google Cloud Messaging's GcmListenerService (play-services-gcm), which no registry
 * serves. There is no GCM server: a message is delivered by starting the subclass with an intent
 * whose extras are the message, as the GCM receiver would. The extra "message_type" picks the
 * callback: none or "gcm" = a data message (onMessageReceived with "from" and the other extras),
 * "deleted_messages", "send_event" or "send_error" (with "google.message_id" and "error").
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = (intent == null || intent.getExtras() == null) ? new Bundle() : intent.getExtras();
        String type = data.getString("message_type");
        if ("deleted_messages".equals(type)) {
            onDeletedMessages();
        } else if ("send_event".equals(type)) {
            onMessageSent(data.getString("google.message_id"));
        } else if ("send_error".equals(type)) {
            onSendError(data.getString("google.message_id"), data.getString("error"));
        } else {
            String from = data.getString("from");
            data.remove("from");
            data.remove("message_type");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, String error) {
    }
}
