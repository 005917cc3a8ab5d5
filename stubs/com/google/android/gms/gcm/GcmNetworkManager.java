/*
 * Stand-in for GcmNetworkManager (play-services-gcm), which no registry serves: only the result
 * code a GcmTaskService returns for a finished task.
 */
package com.google.android.gms.gcm;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
}
