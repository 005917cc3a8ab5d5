/*
 * Reacts to an instance ID token refresh by starting RegistrationIntentService, which fetches a
 * new token and then registers and subscribes it again.
 */
package com.drarozo.timelapse.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class TimelapseInstanceIDListenerService extends InstanceIDListenerService {
    public TimelapseInstanceIDListenerService() {
    }

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);

        startService(intent);
    }
}
