package com.drarozo.timelapse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.drarozo.android.fw.widget.TorchOnlyAppWidgetProvider;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.widget.TimelapseAppWidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import unnamed.TorchController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherWidgetManager.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DeviceSetup.reset();
    }

    private View place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        LauncherWidgetManager launcher = Shadow.extract(AppWidgetManager.getInstance(context));
        return launcher.getViewFor(launcher.createWidget(provider, layout));
    }

    private int icon(View widget, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void torchOnlyWidgetTogglesAndFollowsTheTorch() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        View widget = place(TorchOnlyAppWidgetProvider.class, R.layout.appwidget_torchonly);
        assertEquals(R.drawable.ic_torch_off48, icon(widget, R.id.img_torch));

        widget.findViewById(R.id.btn_torch).performClick();
        assertEquals(R.drawable.ic_torch_on48, icon(widget, R.id.img_torch));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        assertEquals("Torch: on", widget.findViewById(R.id.btn_torch).getContentDescription());

        TorchController.getInstance().toggle(context);
        assertEquals(R.drawable.ic_torch_off48, icon(widget, R.id.img_torch));
    }

    @Test
    public void twoButtonWidgetTogglesAndFollowsTheTorch() {
        DeviceSetup.withFlash(true);
        View widget = place(TimelapseAppWidgetProvider.class, R.layout.appwidget2_provider_layout);
        assertEquals(R.drawable.widget_torch_off_btn, icon(widget, R.id.widget_button_torchlight_iv));

        widget.findViewById(R.id.widget_button_torchlight).performClick();
        assertEquals(R.drawable.widget_torch_on_btn, icon(widget, R.id.widget_button_torchlight_iv));
        assertTrue(TorchController.getInstance().isOn());

        TorchController.getInstance().toggle(context);
        assertEquals(R.drawable.widget_torch_off_btn, icon(widget, R.id.widget_button_torchlight_iv));
    }
}
