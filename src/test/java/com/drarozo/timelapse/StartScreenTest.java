package com.drarozo.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarozo.timelapse.help.MyTermsActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void freshInstallShowsTheTermsFirst() {
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MyTermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
