/*
 * Stand-in for GcmPubSub (play-services-gcm), which no registry serves. There is no GCM server:
 * subscribe only records the topic for the token in a private preferences file.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {
    private final SharedPreferences prefs;

    private GcmPubSub(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("gcm_pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    /** Adds the topic to the set stored under the token. */
    public void subscribe(String token, String topic, Bundle extras) {
        synchronized (GcmPubSub.class) {
            Set<String> topics = new HashSet<>(prefs.getStringSet(token, new HashSet<String>()));
            topics.add(topic);
            prefs.edit().putStringSet(token, topics).apply();
        }
    }
}
