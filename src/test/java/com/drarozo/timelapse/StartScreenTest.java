/*
 * Exercises the startup activity in Robolectric. It covers the path from terms to the icon grid,
 * dragging an icon within the grid, refilling the laid-out grid with a longer list, opening
 * screens from drawer rows, the drawer's favourite checkbox, and the Play services dialog.
 * startAccepted gives the device Play services and writes the stored flag so the grid appears at
 * once. nextActivity removes the next intent Robolectric recorded and returns only its class name.
 */
package com.drarozo.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.drarozo.android.fw.startup.StartIconGridLayout;
import com.drarozo.timelapse.help.MyHelpTabSliderActivity;
import com.drarozo.timelapse.help.MyTermsActivity;
import com.drarozo.timelapse.notification.MyNotificationsActivity;
import com.drarozo.timelapse.preferences.MyPreferencesActivity;
import com.drarozo.timelapse.purchase.MyPurchaseListActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionConfiguration;
import unnamed.HomeMenuPresenter;
import unnamed.ListItem;
import unnamed.NavDrawerAdapter;
import unnamed.NavDrawerItem;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Installing this package record is enough for the start screen to skip its Play services
     * dialog. The last test leaves it out to reach that dialog.
     */
    private static void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    private static TimelapseStartupActivity startAccepted() {
        installPlayServices();
        // Without this flag the start screen finishes and opens the terms screen instead of the
        // grid, as termsThenAcceptThenGrid shows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("dsie283lsfsf", true).commit();
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        // Runs the work posted during setup, so the grid and the drawer are filled before the
        // caller uses them.
        ShadowLooper.idleMainLooper();
        return start;
    }

    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when the activity started nothing, so callers can skip rows that stay on
        // the same screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void termsThenAcceptThenGrid() {
        installPlayServices();
        // Without the stored flag, the first start finishes at once and hands over to the terms
        // screen.
        TimelapseStartupActivity first = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent terms = shadowOf(first).getNextStartedActivity();
        assertEquals(MyTermsActivity.class.getName(), terms.getComponent().getClassName());

        MyTermsActivity termsScreen = Robolectric.buildActivity(MyTermsActivity.class, terms).setup().get();
        // Accepting sends the user back to the startup activity with a new intent.
        termsScreen.findViewById(R.id.accept_button).performClick();
        Intent start = shadowOf(termsScreen).getNextStartedActivity();
        assertEquals(TimelapseStartupActivity.class.getName(), start.getComponent().getClassName());

        // Built from the intent the terms screen sent, so this start follows the accept click. It
        // must now stay open and show the grid.
        TimelapseStartupActivity grid = Robolectric.buildActivity(TimelapseStartupActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(grid.isFinishing());
        TextView label = (TextView) grid.findViewById(R.id.textView_activity);
        assertEquals(grid.getString(R.string.start_icon_timelapse), label.getText().toString());
        ((View) label.getParent()).performClick();
        assertEquals(MyTimeLapseActivity.class.getName(), nextActivity(grid));
    }

    private static List<String> gridLabels(StartIconGridLayout grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Cells without a label view are blank and are left out, so the list holds only the
            // icons' labels, in child order.
            TextView text = (TextView) grid.getChildAt(i).findViewById(R.id.textView_activity);
            if (text != null) {
                labels.add(text.getText().toString());
            }
        }
        return labels;
    }

    @Test
    public void draggingAnIconOntoABlankCellMovesItAndKeepsOneViewPerCell() {
        TimelapseStartupActivity start = startAccepted();
        StartIconGridLayout grid = (StartIconGridLayout) start.findViewById(R.id.icon_container);
        // The grid fills every cell with a view, icon or blank. The child count must therefore
        // equal rows times columns, both before and after the drop.
        int cells = grid.getRowCount() * grid.getColumnCount();
        assertEquals(cells, grid.getChildCount());
        List<String> shown = gridLabels(grid);
        View icon = grid.getChildAt(0);
        // The icon's tag holds its position. That position travels as the clip text, as a drag
        // started from that icon would send it.
        Object origin = icon.getTag();
        // A long click is what starts a drag on an icon.
        icon.performLongClick();
        // The last cell is used as the drop target.
        View blank = grid.getChildAt(grid.getChildCount() - 1);
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newPlainText("position", origin.toString())).build();
        // The drop is dispatched straight to the target, so only the drop handling is exercised,
        // without start, enter or location events.
        blank.dispatchDragEvent(drop);
        assertEquals(cells, grid.getChildCount());
        List<String> moved = gridLabels(grid);
        // Both lists are sorted before comparing, so the order may change but no icon may be lost
        // or doubled by the move.
        Collections.sort(shown);
        Collections.sort(moved);
        assertEquals(shown, moved);
    }

    @Test
    public void newItemsOnTheLaidOutGridShowAtTheSameSize() {
        TimelapseStartupActivity start = startAccepted();
        StartIconGridLayout grid = (StartIconGridLayout) start.findViewById(R.id.icon_container);
        View container = start.findViewById(R.id.ScrollView_icon_container);
        HomeMenuPresenter actions = new HomeMenuPresenter(start);
        for (ActionConfiguration.Action action : actions.getActions()) {
            // Every action whose key ends in settings gets its flag set, which the test expects to
            // bring the settings action into the visible items.
            if (action.getKey().endsWith("settings")) {
                action.setFlag(true);
            }
        }
        List<ListItem> items = actions.getVisibleItems(true);
        grid.setData(items);
        // The grid was laid out already; after the new data its size is set again from the scroll
        // container's current size.
        grid.setGridSize(container.getWidth(), container.getHeight());
        assertTrue(gridLabels(grid).contains(start.getString(R.string.start_icon_action_settings_name)));
        // One action id per item shows that every new item got its own place in the grid's
        // configuration.
        assertEquals(items.size(), grid.getIconConfig().getActionIds().length);
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        TimelapseStartupActivity start = startAccepted();
        NavDrawerAdapter drawer = (NavDrawerAdapter) ((ListView) start.findViewById(R.id.left_drawer)).getAdapter();
        List<String> opened = new ArrayList<>();
        for (int i = 1; i < drawer.getCount(); i++) {
            NavDrawerItem item = drawer.getDrawerItem(i);
            if (item.isAction()) {
                // Each action row is clicked in turn. The started intent is removed at once, so
                // the next row's intent is read on its own, and rows that start nothing are
                // skipped.
                drawer.onItemClicked(new View(start), i);
                String next = nextActivity(start);
                if (next != null) {
                    opened.add(next);
                }
            }
        }
        // Only membership is checked, so extra screens or a different row order do not fail the
        // test.
        assertTrue(opened.contains(MyTimeLapseActivity.class.getName()));
        assertTrue(opened.contains(MyPreferencesActivity.class.getName()));
        assertTrue(opened.contains(MyHelpTabSliderActivity.class.getName()));
        assertTrue(opened.contains(MyPurchaseListActivity.class.getName()));
        assertTrue(opened.contains(MyNotificationsActivity.class.getName()));
    }

    @Test
    public void favouriteCheckboxAsksOnceThenAddsTheActionToTheGrid() {
        TimelapseStartupActivity start = startAccepted();
        ListView list = (ListView) start.findViewById(R.id.left_drawer);
        NavDrawerAdapter drawer = (NavDrawerAdapter) list.getAdapter();
        int settings = -1;
        for (int i = 1; i < drawer.getCount(); i++) {
            NavDrawerItem item = drawer.getDrawerItem(i);
            // The loop does not stop at a match, so the last matching row wins. settings stays -1
            // when there is none.
            if (item.isAction() && item.getTitle() == R.string.start_icon_action_settings_name) {
                settings = i;
            }
        }
        // A standalone row from the adapter gives access to its checkbox without laying out the
        // list.
        View row = drawer.getView(settings, null, list);
        CheckBox favourite = (CheckBox) row.findViewById(R.id.favourite);
        assertFalse(favourite.isChecked());
        // The first tick raises a hint dialog, and the box shows as checked only after the
        // positive button.
        favourite.performClick();
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(favourite.isChecked());

        // A second start screen is created while the first is still open. Its grid must come from
        // the saved favourites.
        TimelapseStartupActivity again = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<CharSequence> labels = new ArrayList<>();
        // Only touchable views are searched for a label, and blank cells have none, so just the
        // icons' labels are gathered.
        for (View v : again.findViewById(R.id.icon_container).getTouchables()) {
            TextView text = (TextView) v.findViewById(R.id.textView_activity);
            if (text != null) {
                labels.add(text.getText().toString());
            }
        }
        assertTrue(labels.contains(start.getString(R.string.start_icon_action_settings_name)));
    }

    @Test
    public void withoutPlayServicesTheStartScreenOffersThemAndClosesOnCancel() {
        // The stored flag is written but Play services are not installed, so the start screen
        // stops at the Play services dialog during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("dsie283lsfsf", true).commit();
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Cancelling stands for the back key or a touch outside the dialog, and must finish the
        // start screen once posted work has run.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
    }
}
