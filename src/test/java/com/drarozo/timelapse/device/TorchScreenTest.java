package com.drarozo.timelapse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarozo.timelapse.R;
import com.drarozo.android.fw.startup.StartIconGridLayout;
import com.drarozo.timelapse.preferences.MyPreferencesActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.tools.MyTorchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ListItem;
import unnamed.TorchController;

@RunWith(RobolectricTestRunner.class)
public class TorchScreenTest {
    @After
    public void tearDown() {
        DeviceSetup.reset();
    }

    @Test
    public void torchScreenSwitchesTheFlashWithACountdown() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        Intent open = shadowOf(DeviceSetup.clickDrawerRow(R.string.start_icon_action_torch_name)).getNextStartedActivity();
        MyTorchActivity torch = Robolectric.buildActivity(MyTorchActivity.class, open).setup().get();
        TextView countdown = torch.findViewById(R.id.textView_countdown);

        torch.findViewById(R.id.imageButton_torch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        assertEquals("00:25", countdown.getText().toString());

        countdown.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("00:30", countdown.getText().toString());
        assertEquals(200, shadowOf((Vibrator) torch.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        countdown.performLongClick();
        assertEquals(MyPreferencesActivity.class.getName(), shadowOf(torch).getNextStartedActivity().getComponent().getClassName());

        torch.findViewById(R.id.imageButton_torch).performClick();
        assertFalse(TorchController.getInstance().isOn());
        assertEquals(View.INVISIBLE, countdown.getVisibility());
    }

    @Test
    public void startScreenTorchIconTogglesTheTorch() {
        Camera.Parameters flash = DeviceSetup.withFlash(true);
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ViewGroup grid = start.findViewById(R.id.icon_container);
        View icon = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ListItem item = StartIconGridLayout.getItem(grid.getChildAt(i));
            if (item != null && "torchdyn".equals(item.getKey())) icon = grid.getChildAt(i);
        }
        ImageView image = icon.findViewById(R.id.imageView_icon);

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
}
