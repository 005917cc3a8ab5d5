/*
 * Receives GCM downstream messages and turns each one into a posted notification. It only logs
 * upstream send results and server-side message deletions.
 */
package com.drarozo.timelapse.gcm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import unnamed.NotificationHelper;
import unnamed.NotificationItem;

public class TimelapseGcmListenerService extends GcmListenerService {
    @NonNull public static final String TAG = "TimelapseGcmListenerSvc";

    public TimelapseGcmListenerService() {
    }

    @Override
    public void onDeletedMessages() {
        Log.i(TAG, "Deleted messages on server");
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.i(TAG, "Upstream message sent. Id=" + msgId);
    }

    @Override
    public void onSendError(String msgId, String error) {
        Log.e(TAG, "Upstream message send error. Id=" + msgId + ", error" + error);
    }

    @Override
    public void onMessageReceived(String from, @NonNull Bundle data) {
        // Payload keys are single letters read into title, description, sequence and URL; of
        // these, only the sequence is required.
        String title = data.getString("t");
        String description =  data.getString("d");
        String sequence =  data.getString("s");
        String urlString = data.getString("u");

        // A missing sequence drops the message. A present but non-numeric value makes parseInt
        // throw NumberFormatException out of this method.
        Integer seq = (null == sequence) ? null : Integer.parseInt(sequence);
        if ((null == seq)) {
            Log.e(TAG, "No valid sequence number");
            return;
        }

        // Title, description and URL are passed on even when null, and the helper singleton does
        // the posting.
        NotificationHelper.getInstance().postNotification(new NotificationItem(seq, title, description, urlString));
    }
}
