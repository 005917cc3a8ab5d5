/*
 * Stand-in for GoogleCloudMessaging (play-services-gcm), which no registry serves: only the scope
 * under which InstanceID hands out GCM tokens.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
