/*
 * Tests how the timelapse calculator's values follow one another, with no lock, with each lock,
 * and when a scenario is loaded. Each test starts from the same reset of the settings instance. It
 * then sets one value and checks which other values move to keep frames equal to fps times clip
 * length, and capture time equal to frames times interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarozo.android.fw.timelapse.TimelapseScenario;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Observable;
import java.util.Observer;

/** What follows what in the calculator, with no lock, each lock, and a loaded scenario. */
@RunWith(RobolectricTestRunner.class)
public class TimelapseSettingsRulesTest {
    private final TimelapseSettings settings = TimelapseSettings.getInstance();

    @Before
    public void twentyFiveFpsTenSecondsTenMinutesNoLock() {
        // Both locks are switched off before the values are set, so a test does not inherit a lock
        // that an earlier test left closed.
        if (settings.isDurationMode()) settings.toggleDurationMode();
        if (settings.isIntervalMode()) settings.toggleIntervalMode();
        settings.setFps(new FpsModel("25 fps", 25));
        settings.setClipLength(10);
        settings.setTotalDuration(600);
    }

    @Test
    public void withoutALockTheIntervalFollowsAndANewIntervalChangesTheCapture() {
        // 25 fps times a 10 s clip gives 250 frames, and 600 s over 250 frames gives 2.4 s.
        assertEquals(250, settings.getFrameCount());
        assertEquals(2.4, settings.getCaptureInterval(), 1e-9);
        settings.setClipLength(20);
        assertEquals(1.2, settings.getCaptureInterval(), 1e-9);
        // With no lock the clip stays at 20 s (500 frames), and the capture grows to 500 times 3
        // s, which is 1500 s.
        settings.setCaptureInterval(3);
        assertEquals(1500, settings.getTotalDuration(), 1e-9);
        assertEquals(20, settings.getClipLength(), 1e-9);
    }

    @Test
    public void theIntervalLockKeepsTheInterval() {
        settings.toggleIntervalMode();
        settings.setClipLength(20);
        assertEquals(2.4, settings.getCaptureInterval(), 1e-9);
        assertEquals(1200, settings.getTotalDuration(), 1e-9);
        settings.setFps(new FpsModel("50 fps", 50));
        // The interval stays locked at 2.4 s, so 50 fps times 20 s gives 1000 frames, and 1000
        // frames times 2.4 s gives 2400 s.
        assertEquals(2400, settings.getTotalDuration(), 1e-9);
        settings.setTotalDuration(1200);
        // 1200 s over 2.4 s gives 500 frames, and 500 frames over 50 fps gives a 10 s clip.
        assertEquals(10, settings.getClipLength(), 1e-9);
        assertEquals(2.4, settings.getCaptureInterval(), 1e-9);
    }

    @Test
    public void onlyOneLockClosesAtATime() {
        settings.toggleIntervalMode();
        // While the interval lock is closed, the duration lock stays open.
        settings.toggleDurationMode();
        assertFalse(settings.isDurationMode());
        settings.toggleIntervalMode();
        settings.toggleDurationMode();
        assertTrue(settings.isDurationMode());
        settings.toggleIntervalMode();
        assertFalse(settings.isIntervalMode());
    }

    @Test
    public void aScenarioAppliesAllValuesAndNotifiesOnce() {
        final int[] notes = {0};
        Observer counter = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                notes[0]++;
            }
        };
        // The observer is added just for the load and removed right after it, so the count covers
        // only loadScenario.
        settings.addObserver(counter);
        // Same capture duration as now: the interval must still follow the new clip.
        settings.loadScenario(new TimelapseScenario("s", new FpsModel("30 fps", 30), 20, 600, 8, ""));
        settings.deleteObserver(counter);

        assertEquals(1, notes[0]);
        // 30 fps times a 20 s clip gives 600 frames, and 600 s over 600 frames gives 1.0 s.
        assertEquals(600, settings.getFrameCount());
        assertEquals(1.0, settings.getCaptureInterval(), 1e-9);
        // 600 frames times the scenario's 8 gives 4800.
        assertEquals(4800, settings.getStorageMb());
    }

    @Test
    public void framesRoundToTheNearestAndTheEndIsStartPlusCapture() {
        settings.setFps(new FpsModel("29.97 fps", 29.97));
        // 29.97 fps times 10 s is 299.7 frames, which rounds to 300.
        assertEquals(300, settings.getFrameCount());
        DateTime start = new DateTime(2030, 1, 31, 23, 30);
        settings.setStartTime(start);
        settings.setTotalDuration(5400.5);
        assertEquals(start.plusMinutes(90).plusMillis(500), settings.getEndTime());
    }
}
