/*
 * Stand-in for TaskParams (play-services-gcm), which no registry serves: the tag of the task that
 * GcmTaskService runs.
 */
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
