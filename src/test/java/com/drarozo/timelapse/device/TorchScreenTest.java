/*
 * Turns the torch on and off through its activity, the start-screen tile, the two-button widget
 * and TorchController directly. DeviceSetup fakes the camera, and the Camera.Parameters it returns
 * are read back to see which flash mode the code set. Tests also check the countdown shown while
 * the torch is on, the toasts shown in the setup without a granted flash, and recovery when the
 * camera preview fails. Because TorchController is a singleton read by most assertions,
 * DeviceSetup.reset runs around every test.
 */
package com.drarozo.timelapse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarozo.android.fw.lightmeter.CameraPreview;
import com.drarozo.android.fw.startup.StartIconGridLayout;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.preferences.MyPreferencesActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.tools.MyTorchActivity;
import com.drarozo.timelapse.widget.TimelapseAppWidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ListItem;
import unnamed.TorchController;

@RunWith(RobolectricTestRunner.class)
public class TorchScreenTest {
    /**
     * Running reset both before and after each test keeps whatever DeviceSetup holds from carrying
     * over between tests.
     */
    @Before
    @After
    public void reset() {
        DeviceSetup.reset();
    }

    @Test
    public void torchScreenSwitchesTheFlashWithACountdown() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        // The torch drawer row starts the torch activity, and that recorded intent is replayed to
        // build it.
        Intent open = shadowOf(DeviceSetup.clickDrawerRow(R.string.start_icon_action_torch_name)).getNextStartedActivity();
        MyTorchActivity torch = Robolectric.buildActivity(MyTorchActivity.class, open).setup().get();
        TextView countdown = torch.findViewById(R.id.textView_countdown);

        torch.findViewById(R.id.imageButton_torch).performClick();
        // 5500 ms of fake time after switching on leaves "00:25": the 30-second default on-time
        // minus 5 whole seconds. The extra 500 ms makes sure the fifth tick has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        assertEquals("00:25", countdown.getText().toString());

        // A tap on the countdown restarts it at "00:30" and vibrates for 200 ms. A long press
        // opens the settings screen.
        countdown.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("00:30", countdown.getText().toString());
        assertEquals(200, shadowOf((Vibrator) torch.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        countdown.performLongClick();
        assertEquals(MyPreferencesActivity.class.getName(), shadowOf(torch).getNextStartedActivity().getComponent().getClassName());

        // A second tap turns the torch off and hides the countdown, without removing it from the
        // layout.
        torch.findViewById(R.id.imageButton_torch).performClick();
        assertFalse(TorchController.getInstance().isOn());
        assertEquals(View.INVISIBLE, countdown.getVisibility());
    }

    /** The start screen's torch tile ("torchdyn"). */
    private static View torchIcon() {
        // Builds a fresh start screen each time it is called. It scans the icon grid's children
        // for the item whose key is "torchdyn", and fails with an AssertionError when no child
        // matches.
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ViewGroup grid = start.findViewById(R.id.icon_container);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ListItem item = StartIconGridLayout.getItem(grid.getChildAt(i));
            if (item != null && "torchdyn".equals(item.getKey())) return grid.getChildAt(i);
        }
        throw new AssertionError("no torch tile");
    }

    @Test
    public void startScreenTorchIconTogglesTheTorch() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        View icon = torchIcon();
        ImageView image = icon.findViewById(R.id.imageView_icon);

        // Idling lets posted updates run before the tile's icon is checked. The icon swaps between
        // the on and off 48-size drawables.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorchController.getInstance().isOn());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        assertEquals(R.drawable.ic_torch_on48, shadowOf(image.getDrawable()).getCreatedFromResId());

        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TorchController.getInstance().isOn());
        assertEquals(R.drawable.ic_torch_off48, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(shadows = LauncherWidgetManager.class)
    public void refusedCameraPermissionShowsAToastAndLeavesTheTorchOff() {
        // With this setup, each of the three entry points shows its own toast, and the torch never
        // comes on.
        DeviceSetup.withFlash(false);
        MyTorchActivity torch = Robolectric.buildActivity(MyTorchActivity.class).setup().get();
        torch.findViewById(R.id.imageButton_torch).performClick();
        assertEquals(torch.getString(R.string.msg_permissions_no_permission_granted), latestToast());

        torchIcon().performClick();
        assertEquals(torch.getString(R.string.torch_permission), latestToast());

        // The widget is placed through DeviceSetup.place while the LauncherWidgetManager shadow
        // from this test's Config is active.
        View widget = DeviceSetup.place(TimelapseAppWidgetProvider.class, R.layout.appwidget2_provider_layout);
        widget.findViewById(R.id.widget_button_torchlight).performClick();
        assertEquals(torch.getString(R.string.toast_camera_permission_required), latestToast());
        assertFalse(TorchController.getInstance().isOn());
    }

    /**
     * Idles first so toasts posted to the main looper are shown. If a step shows no toast, the
     * previous step's text comes back, so each check relies on the three messages differing.
     */
    private static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void countdownSwitchesTheTorchOffAtTheEnd() {
        DeviceSetup.withFlash(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MyTorchActivity torch = Robolectric.buildActivity(MyTorchActivity.class).setup().get();
        TextView countdown = torch.findViewById(R.id.textView_countdown);
        // The on-time is written after the activity is built, yet it takes effect. A value of "2"
        // lets the 2500 ms of fake time run past the end, so the torch is off and the countdown is
        // hidden.
        prefs.edit().putString("pref_key_torch_on_time_setting", "2").commit();
        torch.findViewById(R.id.imageButton_torch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(TorchController.getInstance().isOn());
        assertEquals(View.INVISIBLE, countdown.getVisibility());
    }

    @Test
    public void flashWithoutTorchModeLightsAndCameraWithoutFlashStaysOff() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        // With only OFF and ON supported, the controller lights the flash with FLASH_MODE_ON. The
        // second toggle turns it off again.
        shadowOf(flash).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON);
        Context context = RuntimeEnvironment.getApplication();
        TorchController.getInstance().toggle(context);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, flash.getFlashMode());
        TorchController.getInstance().toggle(context);

        // Removing the "flash-mode-values" key leaves the parameters listing no flash modes, and
        // the next toggle leaves the torch off.
        flash.remove("flash-mode-values");
        TorchController.getInstance().toggle(context);
        assertFalse(TorchController.getInstance().isOn());
    }

    /** A camera that opens but whose preview fails to start, as when the camera service fails. */
    @Implements(Camera.class)
    public static class PreviewFailingCamera extends ShadowCamera {
        static PreviewFailingCamera last;

        @Implementation
        protected void startPreview() {
            last = this;
            throw new RuntimeException("startPreview failed");
        }
    }

    @Test
    @Config(shadows = PreviewFailingCamera.class)
    public void cameraThatFailsToStartIsReleasedAndTheTorchStaysOff() {
        DeviceSetup.withFlash(true);
        MyTorchActivity torch = Robolectric.buildActivity(MyTorchActivity.class).setup().get();
        ImageButton button = torch.findViewById(R.id.imageButton_torch);
        // The first click fails at startPreview. The second click must still leave the torch off
        // and the button showing the 120-size off icon.
        button.performClick();
        assertTrue(PreviewFailingCamera.last.isReleased());

        button.performClick();
        assertFalse(TorchController.getInstance().isOn());
        assertEquals(R.drawable.ic_torch_off120, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cameraPreviewOpensTheCameraAgainWhenItsSurfaceComesBack() {
        // The preview is built directly, and its surface callbacks are called by hand. After a
        // destroy followed by a new create, a camera must be previewing again with display
        // orientation 90.
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication());
        SurfaceHolder holder = preview.getHolder();
        preview.surfaceCreated(holder);
        preview.surfaceDestroyed(holder);

        preview.surfaceCreated(holder);
        assertTrue(shadowOf(preview.getCamera()).isPreviewing());
        assertEquals(90, shadowOf(preview.getCamera()).getDisplayOrientation());
    }
}
