/*
 * Runs scheduled GCM network tasks but recognizes none of them: each task is logged by its tag as
 * not found and reported as RESULT_SUCCESS rather than as needing a reschedule.
 */
package com.drarozo.timelapse.gcm;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

public class TaskSchedulerService extends GcmTaskService {
    public TaskSchedulerService() { }

    @Override
    public int onRunTask(@NonNull TaskParams taskParams) {
        Log.d("TaskSchedulerService", "Could not find task with tag "  + taskParams.getTag());

        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
