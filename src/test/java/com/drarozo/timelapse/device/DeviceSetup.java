/*
 * Shared setup for the device tests. withFlash gives the Robolectric device a camera flash, sets
 * the camera permission, the stored flag and the Play services package, and returns camera
 * parameters that offer torch mode. clickDrawerRow starts the startup activity and clicks one
 * drawer row. reset clears statics that would carry over between tests. place adds a widget
 * through LauncherWidgetManager and returns its view. The tests shown call withFlash before
 * building any activity.
 */
package com.drarozo.timelapse.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.drarozo.android.fw.ToolbarFragmentActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import unnamed.NavDrawerItem;
import unnamed.NotificationDatabase;
import unnamed.NotificationHelper;
import unnamed.TorchController;

/** Test setup: a device with a camera flash, terms accepted, Play services present. */
final class DeviceSetup {
    /**
     * Holds only static helpers, so no instance is ever created.
     */
    private DeviceSetup() {}

    /** The camera's parameters, shared with every Camera.open(); its flash offers torch mode. */
    static Camera.Parameters withFlash(boolean cameraAllowed) {
        Application app = RuntimeEnvironment.getApplication();
        // Statics outlive a test's application, so the shared actions manager is cleared and the
        // next activity builds it anew.
        ReflectionHelpers.setStaticField(ToolbarFragmentActivity.class, "sharedActionsManager", null);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Tests choose between a camera the app may use and one it is refused.
        if (cameraAllowed) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dsie283lsfsf", true).commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Robolectric shares one parameters object across every Camera.open(). Offering off and
        // torch here, with flash off, is what later opens by the app will see. The camera is
        // released so the app can open it again.
        Camera camera = Camera.open();
        Camera.Parameters params = camera.getParameters();
        shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.release();
        return params;
    }

    /** Clicks the start screen's drawer row with the given title, as the user would. */
    static TimelapseStartupActivity clickDrawerRow(int title) {
        // Built without an intent, as a plain start from the launcher.
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ListView drawer = start.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            // Boxing title keeps the comparison right whether getTitle returns an int or an
            // Integer, and a null title is simply no match. Non-drawer items are skipped.
            if (item instanceof NavDrawerItem && Integer.valueOf(title).equals(((NavDrawerItem) item).getTitle())) {
                // performItemClick goes through the list's item click listener, as a tap would. It
                // is given a freshly inflated row and the position as the id.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return start;
            }
        }
        // The message shows the title as a number.
        throw new AssertionError("no drawer row " + title);
    }

    /**
     * Statics outlive a test's application: switch the torch off and make the notification
     * singletons again for this test's application.
     */
    static void reset() {
        // toggle flips the torch, so it is called only when the torch is on.
        if (TorchController.getInstance().isOn()) TorchController.getInstance().toggle(null);
        // The old database is closed before its singleton is dropped, so the next getInstance
        // opens a new one on this test's application.
        NotificationDatabase db = ReflectionHelpers.getStaticField(NotificationDatabase.class, "instance");
        if (db != null) db.close();
        ReflectionHelpers.setStaticField(NotificationDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(NotificationHelper.class, "instance", null);
        // Creates the helper now, bound to the current application, rather than leaving that to
        // whichever code asks first.
        NotificationHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Places a widget on the home screen (the test class runs with LauncherWidgetManager). */
    static View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // The cast succeeds only when the running test class configures LauncherWidgetManager as
        // the shadow for AppWidgetManager.
        LauncherWidgetManager launcher = Shadow.extract(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        return launcher.getViewFor(launcher.createWidget(provider, layout));
    }
}
