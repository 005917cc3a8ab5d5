/*
 * Drives the time-lapse calculator through Robolectric the way a user would. Each test opens it
 * from the start screen's icon, then types into fields or works the locks, the frame-rate spinner,
 * the radial picker, the preset button and the date and time dialogs. It then reads the shown
 * texts and the shared settings. Each step that posts work is followed by idling the main looper,
 * so listeners have run before the assertions. The settings object is one process-wide instance,
 * so the @Before and @After methods reset the locks and the pro flag, and values set in one screen
 * are seen by the next one opened.
 */
package com.drarozo.timelapse.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.drarozo.android.fw.durationpicker.duration.DurationRadialPickerLayout;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioDetailActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DateFormats;
import unnamed.PaidProForTests;
import unnamed.TimelapseSettings;

/** The calculator as the user reaches it: start screen icon, then its fields, locks, picker and scenarios. */
@RunWith(RobolectricTestRunner.class)
public class TimeLapseCalculatorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same instance the activity reads and writes, which is why tests can assert on it
     * directly and why values carry over to a second screen.
     */
    private final TimelapseSettings settings = TimelapseSettings.getInstance();

    /**
     * Runs even when a test fails, so no later test starts in the paid state.
     */
    @After
    public void unpaid() throws Exception {
        PaidProForTests.set(false); // billing outlives the test
    }

    @Before
    public void locksOpen() {
        // The settings are a process-wide singleton: start each test with both locks open.
        if (settings.isDurationMode()) settings.toggleDurationMode();
        // Each toggle flips its mode, so it is called only when that mode is on.
        if (settings.isIntervalMode()) settings.toggleIntervalMode();
    }

    /**
     * Stores a boolean preference and registers a package with the name below in the shadow
     * package manager. It then builds the start screen, clicks the icon whose label matches the
     * time-lapse string, and builds the calculator from the intent that click queued.
     */
    private MyTimeLapseActivity open() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dsie283lsfsf", true).commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ViewGroup grid = start.findViewById(R.id.icon_container);
        // Every icon is checked; children without that label view are skipped by the null check.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.textView_activity);
            if (label != null && label.getText().toString().equals(start.getString(R.string.start_icon_timelapse))) {
                grid.getChildAt(i).performClick();
            }
        }
        // This is the intent queued by the matching click, so the calculator gets whatever the
        // start screen put into it.
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MyTimeLapseActivity.class, next).setup().get();
    }

    /**
     * Sets the entry inside one duration fragment, then sends the keyboard's done action, which is
     * how each test commits a typed value.
     */
    private static void enter(MyTimeLapseActivity a, int slot, String value) {
        EditText field = a.findViewById(slot).findViewById(R.id.duration_entry);
        field.setText(value);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Reads the entry nested inside a duration fragment, whereas text() reads a plain view by its
     * id.
     */
    private static String shown(MyTimeLapseActivity a, int id) {
        return ((TextView) a.findViewById(id).findViewById(R.id.duration_entry)).getText().toString();
    }

    private static String text(MyTimeLapseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Picks the item by its shown label rather than by index, rendering each adapter view to
     * compare. Idling afterwards lets the posted selection callback recalculate.
     */
    private static void selectFps(MyTimeLapseActivity a, String label) {
        Spinner spinner = a.findViewById(R.id.spinner_frame_rate);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString().equals(label)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a dialog button and drains the looper, so the button's listener and anything it
     * posts have run.
     */
    private static void click(DialogInterface dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void framesAndIntervalFollowFrameRateClipAndCapture() {
        MyTimeLapseActivity a = open();
        // Worked case: 25 fps and a 10 s clip give 25 × 10 = 250 frames; 10 min is 600 s, so the
        // interval is 600 / 250 = 2.4 s.
        selectFps(a, "25 fps");
        enter(a, R.id.fragment_clip_duration, "10");
        Spinner unit = a.findViewById(R.id.fragment_capture_duration).findViewById(R.id.spinner_uom);
        unit.setSelection(1); // min
        // The unit change is applied before the value, so 10 is read as minutes.
        shadowOf(Looper.getMainLooper()).idle();
        enter(a, R.id.fragment_capture_duration, "10");

        assertEquals("250", text(a, R.id.text_number_of_frames));
        assertEquals("2.4", shown(a, R.id.fragment_capture_interval));
        // The settings hold the capture length in seconds, whatever unit the screen shows.
        assertEquals(600.0, settings.getTotalDuration(), 1e-9);
    }

    @Test
    public void unpaidGetsTheProOfferForLocksAndTypesDurations() {
        // With pro on, the same preference value opens a radial picker in a later test; unpaid,
        // the field here is still a plain EditText.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_timelapse_duration_entry", "G").commit();
        MyTimeLapseActivity a = open();
        assertTrue(a.findViewById(R.id.fragment_clip_duration).findViewById(R.id.duration_entry) instanceof EditText);
        a.findViewById(R.id.ImageButton_timelapse_captureduration_lock).performClick();

        // The lock stays off and a dialog offers the paid upgrade instead.
        assertFalse(settings.isDurationMode());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("Time-lapse Pro"));
    }

    @Test
    public void radialPickerSetsTheClipLength() throws Exception {
        PaidProForTests.set(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_timelapse_duration_entry", "G").commit();
        MyTimeLapseActivity a = open();
        selectFps(a, "25 fps");
        // Set directly on the shared settings, so the picker opens on 10 s.
        settings.setClipLength(10);
        a.findViewById(R.id.fragment_clip_duration).findViewById(R.id.duration_entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        DurationRadialPickerLayout picker = dialog.findViewById(R.id.duration_picker);
        assertEquals(4, picker.getCurrentItemShowing()); // seconds, as 10 s has no larger unit
        // Touch the seconds dial at three o'clock: 15 s; lifting the finger moves on to tenths.
        float x = picker.getWidth() / 2f + 50, y = picker.getHeight() / 2f;
        // A down and an up at the same spot and the same time make a tap 50 px right of the
        // centre.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(5, picker.getCurrentItemShowing());
        dialog.findViewById(R.id.done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Worked case: 15 s × 25 fps = 375 frames, and the label shows the seconds with one
        // decimal and the seconds mark.
        assertEquals(15.0, settings.getClipLength(), 1e-9);
        assertEquals("375", text(a, R.id.text_number_of_frames));
        assertEquals("15.0\"", shown(a, R.id.fragment_clip_duration));
    }

    @Test
    public void aScenarioFromThePresetButtonFillsTheCalculator() throws Exception {
        PaidProForTests.set(true);
        MyTimeLapseActivity a = open();
        selectFps(a, "25 fps");
        // A short press first shows a hint dialog, then the list of stored scenarios.
        a.findViewById(R.id.ImageButton_timelapse_preset).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // got it
        AlertDialog presets = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(presets).clickOnItem(0); // the stored default: 60 s clip, 10 min capture, 10 MB

        // Worked case from the default: 60 s × 25 fps = 1500 frames, 600 s / 1500 = 0.4 s between
        // shots, and 1500 × 10 MB = 15000 MB, shown as 15 GB.
        assertEquals("60", shown(a, R.id.fragment_clip_duration));
        assertEquals("1500", text(a, R.id.text_number_of_frames));
        assertEquals("0.4", shown(a, R.id.fragment_capture_interval));
        assertEquals("15", text(a, R.id.text_storage));
        assertEquals("GB", text(a, R.id.text_storage_uom));
    }

    @Test
    public void startDateAndTimePickersSetTheStartAndTheEndFollows() {
        MyTimeLapseActivity a = open();
        // One hour of capture, so the end lies 3600 s after the chosen start.
        enter(a, R.id.fragment_capture_duration, "3600");
        a.findViewById(R.id.button_start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 31); // the picker counts months from 0
        click(date, DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.button_start_time).performClick();
        // The time dialog appears through posted work, so the looper is drained before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 30);
        click(time, DialogInterface.BUTTON_POSITIVE);

        // Expected texts are formatted with DateFormats rather than written out. Joda months count
        // from 1, so the picker's 0 becomes 1 here.
        assertEquals(DateFormats.formatDate(new DateTime(2030, 1, 31, 0, 0)), text(a, R.id.button_start_date));
        assertEquals(DateFormats.formatTime(new DateTime(2030, 1, 31, 23, 30)), text(a, R.id.button_start_time));
        // Half past eleven at night plus one hour crosses into the next day and the next month,
        // and both end fields follow.
        assertEquals(DateFormats.formatDate(new DateTime(2030, 2, 1, 0, 0)), text(a, R.id.button_end_date));
        assertEquals(DateFormats.formatTime(new DateTime(2030, 2, 1, 0, 30)), text(a, R.id.button_end_time));
    }

    // Rules and branches the jobs rest on

    @Test
    public void withCaptureLockANewIntervalChangesTheClip() throws Exception {
        PaidProForTests.set(true);
        MyTimeLapseActivity a = open();
        selectFps(a, "25 fps");
        enter(a, R.id.fragment_clip_duration, "10");
        enter(a, R.id.fragment_capture_duration, "600");
        // Locks the capture length, so a new interval has to move the clip instead.
        a.findViewById(R.id.ImageButton_timelapse_captureduration_lock).performClick();
        enter(a, R.id.fragment_capture_interval, "1.2");

        // Worked case: 600 s / 1.2 s = 500 frames, and 500 / 25 fps = 20 s of clip, while the
        // locked 600 stays.
        assertEquals("20", shown(a, R.id.fragment_clip_duration));
        assertEquals("600", shown(a, R.id.fragment_capture_duration));
        assertEquals("500", text(a, R.id.text_number_of_frames));
    }

    @Test
    public void leavingAFieldUntouchedKeepsItsUnroundedValue() throws Exception {
        PaidProForTests.set(true);
        MyTimeLapseActivity a = open();
        selectFps(a, "25 fps");
        enter(a, R.id.fragment_capture_duration, "600");
        a.findViewById(R.id.ImageButton_timelapse_captureduration_lock).performClick();
        enter(a, R.id.fragment_capture_interval, "1.3"); // clip 18.46 s, shown as 18
        EditText clip = a.findViewById(R.id.fragment_clip_duration).findViewById(R.id.duration_entry);
        // Focus leaves the clip field without an edit. Re-reading the shown 18 would give 18 × 25
        // = 450 frames.
        clip.getOnFocusChangeListener().onFocusChange(clip, false);

        assertEquals("18", shown(a, R.id.fragment_clip_duration));
        // 600 / 1.3 ≈ 461.5 frames, shown as 462, which proves the unrounded clip was kept.
        assertEquals("462", text(a, R.id.text_number_of_frames));
    }

    @Test
    public void storageStopsAtGbWithoutProAndGoesOnToTbWithPro() throws Exception {
        MyTimeLapseActivity a = open();
        selectFps(a, "25 fps");
        enter(a, R.id.fragment_clip_duration, "10");
        // The image size field is a plain EditText, set and confirmed the same way enter() does.
        EditText size = a.findViewById(R.id.editText_image_size);
        size.setText("10000");
        size.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Worked case: 250 frames × 10000 MB = 2500000 MB, shown as 2500 GB while unpaid.
        assertEquals("2500", text(a, R.id.text_storage));
        assertEquals("GB", text(a, R.id.text_storage_uom));

        // The second screen is built with pro on and no new input; the clip, frame rate and size
        // come from the shared settings, so the same total now shows as 2.5 TB.
        PaidProForTests.set(true);
        MyTimeLapseActivity pro = open();
        assertEquals("2.5", text(pro, R.id.text_storage));
        assertEquals("TB", text(pro, R.id.text_storage_uom));
    }

    @Test
    public void longPressOnThePresetButtonOpensTheEditorWithTheCurrentValues() throws Exception {
        PaidProForTests.set(true);
        MyTimeLapseActivity a = open();
        enter(a, R.id.fragment_clip_duration, "12");
        // A long press, unlike the short one, leads to the scenario editor once the hint is
        // dismissed.
        a.findViewById(R.id.ImageButton_timelapse_preset).performLongClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE); // got it

        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(MyTimelapseScenarioDetailActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is asked for a new scenario, and the screen's current values travel as JSON
        // in the option bundle.
        assertEquals("NEW", editor.getStringExtra("item_id"));
        JSONObject scenario = new JSONObject(editor.getBundleExtra("item_opt_bundle").getString("scjson"));
        assertEquals(12.0, scenario.getDouble("clipDurationSec"), 1e-9);
    }

    @Test
    public void aTimePickerOpenWhileTheScreenTurnsStillSetsTheStart() {
        // Built directly, without the start screen, since only the start time is checked.
        ActivityController<MyTimeLapseActivity> screen = Robolectric.buildActivity(MyTimeLapseActivity.class).setup();
        screen.get().findViewById(R.id.button_start_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity with the time dialog open mimics a rotation.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one shown after recreation; confirming it must still set the
        // start time in the settings.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(4, 5);
        click(time, DialogInterface.BUTTON_POSITIVE);

        assertEquals(4, settings.getStartTime().getHourOfDay());
        assertEquals(5, settings.getStartTime().getMinuteOfHour());
    }
}
