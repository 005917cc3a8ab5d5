/*
 * Backs up and restores the app's default shared preferences file, which PreferenceManager names
 * after the package plus "_preferences", through Android key/value backup.
 */
package com.drarozo.timelapse.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class TimelapseBackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper prefs = new SharedPreferencesBackupHelper(this, getPackageName() + "_preferences");
        addHelper("sharedPreferences", prefs);
    }
}
