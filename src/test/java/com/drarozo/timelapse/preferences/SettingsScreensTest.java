/*
 * Walks the settings screens that the start screen and the timelapse calculator open: list
 * summaries, a nested colour screen on the fragment back stack, and an input mode refused while
 * unpaid. It also covers a location-accuracy dialog and the directory-chooser preference with its
 * chooser activity. Screens are reached by tapping drawer rows, then the intent the tapped screen
 * started is replayed into a real activity. The pending main-looper work is idled after each step
 * so dialogs, fragments and summaries are up to date. tapOnStartScreen and startedBy are public
 * and are also used by HelpTabsTest.
 */
package com.drarozo.timelapse.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarozo.android.fw.ui.directorychooser.DirectoryChooserDialogActivity;
import com.drarozo.android.fw.ui.directorychooser.DirectoryChooserPreference;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.LocationAccuracyPrefsFragment;
import unnamed.NavDrawerAdapter;
import unnamed.NavDrawerItem;
import unnamed.SettingsFragment;
import unnamed.StoragePaths;
import unnamed.TimelapseDurationPreference;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Taps the drawer row of the start screen that carries the label. */
    public static TimelapseStartupActivity tapOnStartScreen(int labelRes) {
        // Before the start screen is built, sets the boolean preference "dsie283lsfsf" and
        // installs a package named "com.google.android.gms" in the fake package manager, so the
        // screen always starts under those conditions.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dsie283lsfsf", true).commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ListView drawer = start.findViewById(R.id.left_drawer);
        NavDrawerAdapter adapter = (NavDrawerAdapter) drawer.getAdapter();
        // Scans from position 1 and clicks every row whose title resource id equals labelRes.
        // Position 0 is never checked, and a label used twice would be clicked twice.
        for (int i = 1; i < adapter.getCount(); i++) {
            NavDrawerItem item = adapter.getDrawerItem(i);
            if (item.getTitle() != null && item.getTitle() == labelRes) {
                drawer.performItemClick(adapter.getView(i, null, drawer), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** Builds the screen that the activity started last. */
    public static <T extends Activity> T startedBy(Activity activity, Class<T> expected) {
        // Takes one intent from the activity's started-activity queue and checks its target class.
        // It then builds and sets up that activity from the same intent so its extras reach it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static PreferenceFragmentCompat shownFragment(android.support.v4.app.FragmentActivity activity) {
        // Idles so pending fragment transactions are committed. The fragment in content_frame must
        // have a view and must be a preference fragment, or the cast fails.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(fragment.getView());
        return (PreferenceFragmentCompat) fragment;
    }

    /**
     * A depth-first search that checks a view before its children. It returns the first SeekBar
     * found, or null when the tree has none. Views that are not groups skip the loop.
     */
    static SeekBar firstSeekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar found = firstSeekBar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void appSettingsShowSummariesAndTheTorchReadsTheOnTime() {
        MyPreferencesActivity activity = startedBy(tapOnStartScreen(R.string.start_icon_action_settings_name), MyPreferencesActivity.class);
        PreferenceFragmentCompat fragment = shownFragment(activity);
        ListPreference onTime = (ListPreference) fragment.findPreference("pref_key_torch_on_time_setting");
        // The on-time list starts at its default, shown as "30 seconds".
        assertEquals("30 seconds", onTime.getSummary());

        onTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 minute", onTime.getSummary());
        assertEquals(60000, SettingsFragment.getTorchOnTimeMillis(activity));
    }

    @Test
    public void screenColourOpensOnTheBackStackAndColoursTheScreen() {
        MyPreferencesActivity activity = startedBy(tapOnStartScreen(R.string.start_icon_action_settings_name), MyPreferencesActivity.class);
        PreferenceFragmentCompat root = shownFragment(activity);
        root.findPreference("pref_key_configuration_screen").performClick();
        PreferenceFragmentCompat nested = shownFragment(activity);
        // The nested screen replaces the root in content_frame and adds one back-stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        nested.findPreference("pref_key_screenBackground_color").performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Setting the first seek bar in the colour picker to 0 and pressing OK gives a Color.CYAN
        // background on content_frame.
        firstSeekBar(picker.getWindow().getDecorView()).setProgress(0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.content_frame).getBackground();
        assertEquals(Color.CYAN, background.getColor());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the nested screen. The root's configuration row summary must then begin with
        // "Colour".
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(root.findPreference("pref_key_configuration_screen").getSummary().toString().startsWith("Colour"));
    }

    @Test
    public void graphicDurationEntryStaysRefusedWhileUnpaid() {
        // The settings class comes from MyTimeLapseActivity.getSettingsActivityClass. The activity
        // is made with new only to ask for that class.
        Intent fromCalculator = new Intent(RuntimeEnvironment.getApplication(), new MyTimeLapseActivity().getSettingsActivityClass());
        MyTimelapsePreferencesActivity activity = Robolectric.buildActivity(MyTimelapsePreferencesActivity.class, fromCalculator).setup().get();
        ListPreference entry = (ListPreference) shownFragment(activity).findPreference("pref_key_timelapse_duration_entry");
        assertEquals("Keyboard", entry.getSummary());

        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.purchaseDetails_SKU_TIMELAPSE_PRO_pref_duration_input), shadowOf(offer).getMessage().toString());
        assertEquals("K", entry.getValue());
        assertEquals(TimelapseDurationPreference.DurationInputMode.KEYBOARD, TimelapseDurationPreference.getDurationInputMode(activity));
    }

    @Test
    public void locationAccuracyRowIsStoredAndClosesItsHost() {
        MyPreferencesActivity host = Robolectric.buildActivity(MyPreferencesActivity.class).setup().get();
        LocationAccuracyPrefsFragment fragment = new LocationAccuracyPrefsFragment();
        // commitNow attaches the fragment right away, so openAccuracyPref can show its dialog.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        fragment.openAccuracyPref();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // Row 2 is built from the dialog list's adapter so its description and image can be
        // checked before it is clicked.
        View lowPower = rows.getAdapter().getView(2, null, rows);
        assertEquals(host.getString(R.string.label_loc_accuracy_low_desc), ((TextView) lowPower.findViewById(R.id.description)).getText());
        assertNotNull(((ImageView) lowPower.findViewById(R.id.image)).getDrawable());

        rows.performItemClick(lowPower, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 2 stores the string "104" under the accuracy key and finishes the host
        // activity.
        assertEquals("104", PreferenceManager.getDefaultSharedPreferences(host).getString("pref_key_tracking_locaccuracypref", null));
        assertTrue(host.isFinishing());
    }

    @Test
    public void directoryChooserStoresTheReturnedFolderOnlyOnOk() {
        MyPreferencesActivity host = Robolectric.buildActivity(MyPreferencesActivity.class).setup().get();
        PreferenceFragmentCompat fragment = shownFragment(host);
        // The preference is built with no attributes and added to the shown screen, which gives it
        // the screen's preference storage.
        DirectoryChooserPreference folder = new DirectoryChooserPreference(fragment.getPreferenceManager().getContext(), null);
        folder.setKey("pref_key_test_folder");
        fragment.getPreferenceScreen().addPreference(folder);

        // Runs the chooser twice: OK with "/sdcard/Pictures", then CANCELED with "/sdcard/Music",
        // both in the "d" extra. Only the OK result may change the summary and the stored value.
        for (int result : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            folder.performClick();
            Intent chooser = shadowOf(host).getNextStartedActivity();
            assertEquals(DirectoryChooserDialogActivity.class.getName(), chooser.getComponent().getClassName());
            String chosen = result == Activity.RESULT_OK ? "/sdcard/Pictures" : "/sdcard/Music";
            // The chooser's result is handed back to the host through its shadow, as if the
            // chooser activity had returned it.
            shadowOf(host).receiveResult(chooser, result, new Intent().putExtra("d", chosen));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/sdcard/Pictures", folder.getSummary());
        assertEquals("/sdcard/Pictures", PreferenceManager.getDefaultSharedPreferences(host).getString("pref_key_test_folder", null));
    }

    @Test
    public void directoryChooserRowShowsItsOwnTitle() {
        MyPreferencesActivity host = Robolectric.buildActivity(MyPreferencesActivity.class).setup().get();
        PreferenceFragmentCompat fragment = shownFragment(host);
        DirectoryChooserPreference folder = new DirectoryChooserPreference(fragment.getPreferenceManager().getContext(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.title, "Clip folder").build());
        fragment.getPreferenceScreen().addPreference(folder);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getListView();
        RecyclerView.Adapter rows = list.getAdapter();
        // The list is never measured or laid out, so no row views exist yet. The row at the
        // preference's adapter position is created and bound by hand.
        int position = ((PreferenceGroup.PreferencePositionCallback) rows).getPreferenceAdapterPosition(folder);
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        assertEquals("Clip folder", ((TextView) row.itemView.findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void directoryChooserOpensInTheAppFolderOnAFreshInstall() {
        // Mounted external storage lets the chooser open the app's storage folder. On a fresh
        // install nothing is stored under the key yet.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyPreferencesActivity host = Robolectric.buildActivity(MyPreferencesActivity.class).setup().get();
        PreferenceFragmentCompat fragment = shownFragment(host);
        DirectoryChooserPreference folder = new DirectoryChooserPreference(fragment.getPreferenceManager().getContext(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.newFolderEnabled, "true").build());
        folder.setKey("pref_key_test_folder");
        fragment.getPreferenceScreen().addPreference(folder);
        folder.performClick();
        Intent start = shadowOf(host).getNextStartedActivity();
        DirectoryChooserDialogActivity chooser = Robolectric.buildActivity(DirectoryChooserDialogActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        File app = new File(StoragePaths.getAppStoragePath(host));
        assertEquals(app.getPath(), ((TextView) dialog.findViewById(R.id.folderName)).getText().toString());
        // The add button asks for a name, and "Clips" is entered. OK creates the folder inside the
        // current one.
        dialog.findViewById(R.id.add_menu_folder).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("Clips");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = dialog.findViewById(R.id.recyclerView);
        // Measuring and laying out at 480x1600 makes the RecyclerView create its child rows. Row 0
        // then links up to the parent folder, and row 1 is the new "Clips" folder.
        files.measure(0, 0);
        files.layout(0, 0, 480, 1600);
        assertEquals("Up to " + app.getParentFile().getName(), ((TextView) files.getChildAt(0).findViewById(R.id.text)).getText());
        assertEquals("Clips", ((TextView) files.getChildAt(1).findViewById(R.id.text)).getText());

        files.getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes the chooser activity's recorded result code and intent back to the host. The
        // summary and the stored value must then be the path of the new folder.
        shadowOf(host).receiveResult(start, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String clips = new File(app, "Clips").getPath();
        assertEquals(clips, folder.getSummary());
        assertEquals(clips, PreferenceManager.getDefaultSharedPreferences(host).getString("pref_key_test_folder", null));
    }
}
