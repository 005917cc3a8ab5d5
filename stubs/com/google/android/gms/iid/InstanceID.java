/*
 * Stand-in for InstanceID (play-services-iid), which no registry serves. There is no server: a
 * token is a random id made on this device on the first request for a sender and scope, and kept
 * in a private preferences file until InstanceIDListenerService is told of a refresh.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public class InstanceID {
    static final String PREFS = "instance_id";
    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) {
        String key = authorizedEntity + "|" + scope;
        synchronized (InstanceID.class) {
            String token = prefs.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(key, token).apply();
            }
            return token;
        }
    }
}
