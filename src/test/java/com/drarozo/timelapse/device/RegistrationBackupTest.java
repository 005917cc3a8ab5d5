/*
 * Checks two background paths: push-token registration and the backup agent's choice of preference
 * files. The first test follows the chain from the listener service to the registration service
 * and waits for a local "registrationComplete" broadcast. The second builds the backup agent by
 * hand and reads its registered helpers through reflection.
 */
package com.drarozo.timelapse.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupAgentHelper;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.drarozo.timelapse.backup.TimelapseBackupAgent;
import com.drarozo.timelapse.gcm.RegistrationIntentService;
import com.drarozo.timelapse.gcm.TimelapseInstanceIDListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegistrationBackupTest {
    /**
     * The Robolectric application that both tests use for local broadcasts, started services and
     * default preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tokenRefreshRegistersAndReportsCompletion() throws InterruptedException {
        // A one-element array lets the anonymous receiver increment a count that the test can read
        // after the loop.
        final int[] completions = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completions[0]++;
            }
        }, new IntentFilter("registrationComplete"));

        // The listener service does not register on its own. It starts the registration service,
        // so the test takes that started intent and runs the service with it.
        Robolectric.buildService(TimelapseInstanceIDListenerService.class).create().startCommand(0, 1);
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Polls at most 300 times, sleeping 10 ms each time (about 3 seconds in all), and idles
        // the main looper on each pass so any posted work, such as the broadcast, is delivered. It
        // stops as soon as one completion arrives.
        for (int i = 0; i < 300 && completions[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one broadcast must arrive, and registration must have recorded in default
        // preferences that the token was sent.
        assertEquals(1, completions[0]);
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
    }

    @Test
    public void backupAgentSavesTheDefaultPreferencesFile() {
        TimelapseBackupAgent agent = new TimelapseBackupAgent();
        // The agent is made with new, so its base context is attached through reflection before
        // onCreate, where it registers its helpers.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, agent, "attachBaseContext", ClassParameter.from(Context.class, app));
        agent.onCreate();
        // Reads private framework fields by name: the dispatcher's helper map, then the
        // "sharedPreferences" helper's list of preference groups.
        Object dispatcher = ReflectionHelpers.callInstanceMethod(BackupAgentHelper.class, agent, "getDispatcher");
        Map<String, Object> helpers = ReflectionHelpers.getField(dispatcher, "mHelpers");
        String[] files = ReflectionHelpers.getField(helpers.get("sharedPreferences"), "mPrefGroups");
        // The list must hold only the default preferences file name.
        assertArrayEquals(new String[] {PreferenceManager.getDefaultSharedPreferencesName(app)}, files);
    }
}
