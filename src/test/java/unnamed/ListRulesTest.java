/*
 * Drives the frame-rate and scenario list screens and their editors under Robolectric, checking
 * the rules for saving. Names must be non-blank and unused, and rates must parse as numbers.
 * Removed rows go to an archive that can restore them, or that empties when an item is saved again
 * under the same name. Drag order and reset are written to the prefs. Each test starts from the
 * default lists that ListsTestBase.restart loads before it, and calls restart again where it must
 * see what was persisted rather than what is held in memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarozo.android.fw.timelapse.TimelapseScenario;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.settings.fps.MyFpsDetailActivity;
import com.drarozo.timelapse.settings.fps.MyFpsListActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioDetailActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioListActivity;
import com.mobeta.android.dslv.DragSortListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListRulesTest extends ListsTestBase {

    /**
     * Opens the frame-rate editor for the given item id, with "NEW" for a new item, then fills
     * both fields and clicks save. The caller reads the outcome from the toast and from
     * isFinishing, which the tests expect true after an accepted save and false after a refused
     * one.
     */
    private MyFpsDetailActivity editFps(String id, String name, String fps) {
        MyFpsDetailActivity detail = start(MyFpsDetailActivity.class,
                new Intent().putExtra("item_id", id));
        ((EditText) detail.findViewById(R.id.editText_name)).setText(name);
        ((EditText) detail.findViewById(R.id.editText_fps)).setText(fps);
        detail.findViewById(R.id.button_save).performClick();
        return detail;
    }

    @Test
    public void fpsEditorRefusesDuplicateNamesAndBadInput() {
        // A new "25 fps" clashes with a default name, so the editor shows the error and stays
        // open.
        MyFpsDetailActivity d = editFps("NEW", "25 fps", "26");
        assertEquals("A frame rate with this name already exists.", toast());
        assertFalse(d.isFinishing());
        // Renaming the existing "30 fps" onto another item's name is refused the same way.
        d = editFps("30 fps", "24 fps", "30");
        assertEquals("A frame rate with this name already exists.", toast());
        assertFalse(d.isFinishing());
        // Both "2x" as a rate and an empty name are refused, each with its own message. The list
        // check after them shows that none of the refused saves changed the list.
        d = editFps("30 fps", "NTSC", "2x");
        assertEquals("Please enter the frames per second as a number.", toast());
        d = editFps("NEW", "", "12");
        assertEquals("Please enter a name.", toast());
        assertEquals(Arrays.asList("24 fps", "25 fps", "30 fps", "60 fps"), names(FpsStore.getInstance()));
        // A comma as the decimal separator is accepted, so "29,97" is stored as 29.97. The edited
        // item keeps its place at index 2, where "30 fps" sat in the default order 24, 25, 30, 60.
        d = editFps("30 fps", "NTSC", "29,97");
        assertTrue(d.isFinishing());
        assertEquals(29.97, FpsStore.getInstance().getItem(2).getFpsRate(), 1e-9);
        assertEquals("NTSC", FpsStore.getInstance().getItem(2).getName());
    }

    @Test
    public void scenarioEditorRefusesAnEmptyOrTakenName() throws Exception {
        // The preset carries a scenario as JSON under "scjson". Opened as a new item, the editor
        // fills its fields from it, so its name starts as "Short clip", which the default list
        // already holds.
        Bundle preset = new Bundle();
        preset.putString("scjson", new TimelapseScenario("Short clip", FpsStore.getInstance().findByFps(30), 5, 300, 8, "Dusk").toJson().toString());
        Intent newScenario = new Intent().putExtra("item_id", "NEW").putExtra("item_opt_bundle", preset);
        MyTimelapseScenarioDetailActivity editor = start(MyTimelapseScenarioDetailActivity.class, newScenario);
        EditText name = editor.findViewById(R.id.editText_settingName);
        assertEquals("Short clip", name.getText().toString());
        editor.findViewById(R.id.button_DetailSave).performClick();
        assertEquals("A scenario with this name already exists.", toast());
        // A name of one space is refused as empty, not as taken.
        name.setText(" ");
        editor.findViewById(R.id.button_DetailSave).performClick();
        assertEquals("Please enter a name.", toast());
        assertFalse(editor.isFinishing());
        name.setText("Dusk");
        editor.findViewById(R.id.button_DetailSave).performClick();
        assertTrue(editor.isFinishing());
        // The new scenario lands at index 1, after the default "Short clip", and keeps the 300 s
        // capture duration from the preset.
        TimelapseScenario added = TimelapseScenariosModel.getLoaded().getItem(1);
        assertEquals("Dusk", added.getName());
        assertEquals(300, added.getCaptureDurationSec(), 0);
    }

    @Test
    public void swipedRowGoesToTheArchiveAndComesBack() throws Exception {
        // The archive action stays hidden while nothing has been archived.
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        MenuItem archive = menu(list).findItem(R.id.action_archive);
        assertFalse(archive.isVisible());
        ((DragSortListView) list(list)).removeItem(1);
        // Removing row 1 archives "25 fps". At once, the stored JSON array under prefs "fps", key
        // "items", drops to three entries, and the archive action appears with a badge counting
        // one archived row.
        assertEquals("Moved to the archive.", toast());
        assertEquals(3, JsonPrefs.readJson(list, "fps", "items").length());
        assertTrue(archive.isVisible());
        View badge = archive.getActionView();
        assertEquals("1", ((TextView) badge.findViewById(R.id.TextView_archive)).getText().toString());

        // Clicking the badge opens a dialog listing the archived rows. Checking row 0 and
        // confirming restores that row and empties the archive, which hides the action again.
        badge.performClick();
        AlertDialog restore = dialog();
        ((ListView) restore.findViewById(R.id.listView_list)).setItemChecked(0, true);
        press(restore, DialogInterface.BUTTON_POSITIVE);
        assertFalse(archive.isVisible());
        // After reloading from the prefs, the restored rate sits at the end rather than at its old
        // index 1, so the restore was both appended and persisted.
        restart();
        assertEquals(Arrays.asList("24 fps", "30 fps", "60 fps", "25 fps"), names(FpsStore.getInstance()));
    }

    @Test
    public void aScenarioSavedAgainUnderAnArchivedNameLeavesTheArchive() throws Exception {
        MyTimelapseScenarioListActivity list = start(MyTimelapseScenarioListActivity.class, null);
        MenuItem archive = menu(list).findItem(R.id.action_archive);
        ((DragSortListView) list(list)).removeItem(0);
        // Row 0 is the only default scenario, "Short clip". Once it is archived, a new scenario
        // with the same name saves without the duplicate error, the list again holds just that one
        // name, and the archive empties.
        assertEquals("Moved to the archive.", toast());
        assertTrue(archive.isVisible());
        Bundle preset = new Bundle();
        preset.putString("scjson", new TimelapseScenario("Short clip", FpsStore.getInstance().findByFps(30), 5, 300, 8, "").toJson().toString());
        MyTimelapseScenarioDetailActivity editor = start(MyTimelapseScenarioDetailActivity.class,
                new Intent().putExtra("item_id", "NEW").putExtra("item_opt_bundle", preset));
        editor.findViewById(R.id.button_DetailSave).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList("Short clip"), names(TimelapseScenariosModel.getLoaded()));
        assertFalse(archive.isVisible());
    }

    @Test
    public void aFrameRateSavedAgainUnderAnArchivedNameLeavesTheArchive() {
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        MenuItem archive = menu(list).findItem(R.id.action_archive);
        ((DragSortListView) list(list)).removeItem(1);
        assertEquals("Moved to the archive.", toast());
        assertTrue(archive.isVisible());
        // The archived row is "25 fps" but the new one is "25 FPS". The test still expects the
        // archive to empty, even though the two names differ in case.
        assertTrue(editFps("NEW", "25 FPS", "25").isFinishing());
        assertFalse(archive.isVisible());
    }

    @Test
    public void dragOrderAndResetAreSaved() throws Exception {
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        ((DragSortListView) list(list)).moveItem(0, 3);
        // Moving row 0 to 3 shifts the others up, leaving "24 fps" last. The stored array already
        // starts with "25 fps", so the new order is written when the move happens, without any
        // reload.
        assertEquals("24 fps", FpsStore.getInstance().getItem(3).getName());
        assertEquals("25 fps", JsonPrefs.readJson(list, "fps", "items").getJSONObject(0).getString("modelName"));

        // Reset asks for confirmation, and the defaults come back only after the positive button.
        // The reload then shows the drag was undone in the prefs as well.
        shadowOf(list).clickMenuItem(R.id.action_reset);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("The list was reset to the defaults.", toast());
        restart();
        assertEquals(Arrays.asList("24 fps", "25 fps", "30 fps", "60 fps"), names(FpsStore.getInstance()));
    }
}
