/*
 * Drives the app through its launch chain in Robolectric. It starts the startup activity from the
 * package's launcher intent, then keeps building whichever activity the current screen started,
 * clicking that screen's accept button to move on. show prints each screen's visible texts to
 * standard output and, once the decor view has a size, renders the screen into a PNG under
 * target/. print walks the view tree depth first. The walk ends when a screen starts nothing or
 * has no accept button.
 */
package com.drarozo.timelapse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric the way the launcher does: README's start command. It prints the
 * texts of each screen it reaches and writes a screenshot of each to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The device has Play services, as a phone from a store has.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Without this package record, the start screen shows a Play services dialog and finishes
        // when it is cancelled, as StartScreenTest shows. Installing the record lets the launch go
        // on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        // Asks the package manager for the intent a launcher would fire, so the first screen
        // starts the same way it does from a home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(TimelapseStartupActivity.class, launch).setup().get();
        show("start", screen);
        // Robolectric records started activities instead of running them. Each
        // getNextStartedActivity call removes the intent it returns, so the loop handles each
        // started screen once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            // The intent names its target only as a string, so the class is loaded by name and
            // checked to be an Activity before setup runs it through create, start and resume.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            show(screen.getClass().getSimpleName(), screen);
            View accept = screen.findViewById(R.id.accept_button);
            // A screen without an accept button ends the walk. The first screen is only shown,
            // never clicked, so the loop runs only if that screen started something by itself.
            if (accept == null) {
                break;
            }
            accept.performClick();
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        // Runs pending main-looper work first, so views filled in by posted tasks appear in both
        // the dump and the screenshot.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(root);
        // Bitmap.createBitmap throws on a zero width or height, so an unmeasured screen is printed
        // but not saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                // The file name comes from the caller, so a screen reached twice overwrites its
                // earlier picture.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so texts under an
        // invisible parent are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
