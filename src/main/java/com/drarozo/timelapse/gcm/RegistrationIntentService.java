/*
 * Gets a GCM registration token and, in kids mode, hands it to the server registration task. It
 * then subscribes the token to each listed topic and records the outcome in the default shared
 * preferences flag sentTokenToServer. Success sets the flag true and any exception sets it false.
 * In both cases a local "registrationComplete" broadcast follows, so listeners must read the flag
 * to learn which outcome occurred.
 */
package com.drarozo.timelapse.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import unnamed.AppConfig;
import unnamed.GcmSettings;
import unnamed.GcmRegistrationTask;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";
    /**
     * Each entry is prefixed with "/topics/" when subscribing, so adding a name here adds a
     * subscription on the next run.
     */
    @NonNull private static final String[] topics =
            new String[] {"global-timelapse"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // In the (unlikely) event that multiple refresh operations occur
            // simultaneously, ensure that they are processed sequentially.
            synchronized (TAG) {
                // The lock is on the interned TAG constant, so it is shared by every instance in
                // the process. If this or any later step throws, the remaining steps are skipped
                // and the flag is stored as false.
                String token = InstanceID.getInstance(this).getToken(GcmSettings.senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                sendRegistrationToServer(token);
                subscribeToTopics(token);
                sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to complete token refresh", e);

            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {
        // Outside kids mode nothing is sent to any server here, and the caller still records the
        // token as sent.
        if (AppConfig.kidsMode) {
            new GcmRegistrationTask(this, GcmSettings.senderId).execute(token);
        }
    }

    private void subscribeToTopics(@NonNull String token) {
        for (String topic : topics) {
            GcmPubSub.getInstance(this).subscribe(token, "/topics/" + topic, null);
        }
    }
}
