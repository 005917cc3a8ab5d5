/*
 * Covers the torch-only and two-button home-screen widgets. It checks their icons when the torch
 * is toggled from the widget, when it is toggled through TorchController directly, and when the
 * device reports no camera flash. The LauncherWidgetManager shadow applies to the whole class, and
 * DeviceSetup.reset runs around every test because TorchController is shared.
 */
package com.drarozo.timelapse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.drarozo.android.fw.widget.TorchOnlyAppWidgetProvider;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.widget.TimelapseAppWidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.TorchController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherWidgetManager.class)
public class WidgetTest {
    /**
     * The application context passed to TorchController.toggle when a test switches the torch
     * outside the widget.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        DeviceSetup.reset();
    }

    /**
     * Idles the main looper so posted widget updates are applied. It then returns the resource id
     * that the given ImageView's drawable was created from.
     */
    private int icon(View widget, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void torchOnlyWidgetTogglesAndFollowsTheTorch() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        View widget = DeviceSetup.place(TorchOnlyAppWidgetProvider.class, R.layout.appwidget_torchonly);
        assertEquals(R.drawable.ic_torch_off48, icon(widget, R.id.img_torch));

        widget.findViewById(R.id.btn_torch).performClick();
        assertEquals(R.drawable.ic_torch_on48, icon(widget, R.id.img_torch));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        // The button's content description follows the state as well, reading "Torch: on" after
        // the click.
        assertEquals("Torch: on", widget.findViewById(R.id.btn_torch).getContentDescription());

        // Toggling through the controller, not the widget, must still turn the widget's icon back
        // to off.
        TorchController.getInstance().toggle(context);
        assertEquals(R.drawable.ic_torch_off48, icon(widget, R.id.img_torch));
    }

    @Test
    public void twoButtonWidgetTogglesAndFollowsTheTorch() {
        DeviceSetup.withFlash(true);
        View widget = DeviceSetup.place(TimelapseAppWidgetProvider.class, R.layout.appwidget2_provider_layout);
        assertEquals(R.drawable.widget_torch_off_btn, icon(widget, R.id.widget_button_torchlight_iv));

        widget.findViewById(R.id.widget_button_torchlight).performClick();
        assertEquals(R.drawable.widget_torch_on_btn, icon(widget, R.id.widget_button_torchlight_iv));
        assertTrue(TorchController.getInstance().isOn());

        TorchController.getInstance().toggle(context);
        assertEquals(R.drawable.widget_torch_off_btn, icon(widget, R.id.widget_button_torchlight_iv));

        // The widget's timelapse button starts the start screen as a new activity from the
        // application.
        widget.findViewById(R.id.widget_button_timelapse).performClick();
        assertEquals(TimelapseStartupActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAFlashTheWidgetsOfferNoTorch() {
        DeviceSetup.withFlash(true);
        // The camera is faked with a flash, but the package manager reports no flash feature. The
        // widgets go by that feature.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        View twoButtons = DeviceSetup.place(TimelapseAppWidgetProvider.class, R.layout.appwidget2_provider_layout);
        shadowOf(Looper.getMainLooper()).idle();
        // The two-button widget then has no torch button at all.
        assertNull(twoButtons.findViewById(R.id.widget_button_torchlight));

        View torchOnly = DeviceSetup.place(TorchOnlyAppWidgetProvider.class, R.layout.appwidget_torchonly);
        torchOnly.findViewById(R.id.btn_torch).performClick();
        // The torch-only widget keeps its button, but a click shows the not-available icon and
        // leaves the torch off.
        assertEquals(R.drawable.ic_torch_not_available48, icon(torchOnly, R.id.img_torch));
        assertFalse(TorchController.getInstance().isOn());
    }
}
