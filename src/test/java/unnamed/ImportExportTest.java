/*
 * Tests the list screens' import and export menus end to end. Each test answers the system
 * document picker with a file from a temporary folder, presses the dialogs the list shows, and
 * reads the toast, the stored list or the written XML. Replace (neutral) swaps the whole list for
 * the chosen entries, while Add (positive) takes only names not yet present. A truncated file
 * gives an error toast. The last test forces the branch without the document picker, where the
 * file is named in a dialog and written under the app storage path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.drarozo.android.fw.timelapse.TimelapseScenario;
import com.drarozo.android.fw.ui.ImpExpListActivity;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.settings.fps.MyFpsListActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest extends ListsTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers the document picker the list started, as the system does. */
    private static void pick(Activity list, String action, File file) {
        // Takes the picker intent the list just started and checks its action. It then delivers a
        // result whose data is the file's Uri, as if the user had chosen that file.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Export menu, the hint (shown the first time only), every item, the picked file. */
    private static void exportAll(Activity list, File file) {
        shadowOf(list).clickMenuItem(R.id.action_export);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog choose = dialog();
        // Checks every entry before confirming, so the whole list is written.
        choose.findViewById(R.id.button_all).performClick();
        press(choose, DialogInterface.BUTTON_POSITIVE);
        pick(list, Intent.ACTION_CREATE_DOCUMENT, file);
    }

    /** Import menu, the picked file, every item, then Replace (neutral) or Add (positive). */
    private static String importAll(Activity list, File file, int button) {
        // No hint is pressed here, so importAll is used only after an earlier step in the same
        // test has dismissed it.
        shadowOf(list).clickMenuItem(R.id.action_import);
        pick(list, Intent.ACTION_OPEN_DOCUMENT, file);
        AlertDialog imported = dialog();
        imported.findViewById(R.id.button_all).performClick();
        press(imported, button);
        // Returns the toast text, which reports how many entries came in.
        return toast();
    }

    @Test
    public void exportTheListAndReplaceItWithTheFile() throws Exception {
        File file = tmp.newFile("fps.xml");
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        exportAll(list, file); // closing the picked file needs java.io opened to Robolectric on JDK 17+
        // The default 60 fps entry appears as a name attribute in the written XML.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("name=\"60 fps\""));

        // Makes the store differ from the file: the first default is removed, PAL 50 is added, and
        // the result is saved.
        FpsStore.getInstance().remove(FpsStore.getInstance().getItem(0));
        FpsStore.getInstance().add(new FpsModel("PAL 50", 50));
        FpsStore.getInstance().save(list);
        // Replace brings back all 4 exported entries. After the restart the list equals the file,
        // with PAL 50 gone and 24 fps back.
        assertEquals("Entries imported: 4.", importAll(list, file, DialogInterface.BUTTON_NEUTRAL));
        restart();
        assertEquals(Arrays.asList("24 fps", "25 fps", "30 fps", "60 fps"), names(FpsStore.getInstance()));
    }

    @Test
    public void addTakesOnlyNewNamesAndABrokenFileIsReported() throws Exception {
        File file = tmp.newFile("more.xml");
        // 25 fps is already in the list; PAL 50 is not.
        Files.write(file.toPath(), "<fps><Fps name=\"25 fps\" fps=\"25\"/><Fps name=\"PAL 50\" fps=\"50\"/></fps>".getBytes("UTF-8"));
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        shadowOf(list).clickMenuItem(R.id.action_import);
        press(dialog(), DialogInterface.BUTTON_POSITIVE); // the hint
        pick(list, Intent.ACTION_OPEN_DOCUMENT, file);
        AlertDialog imported = dialog();
        imported.findViewById(R.id.button_all).performClick();
        press(imported, DialogInterface.BUTTON_POSITIVE);
        // Add keeps the existing 25 fps and takes only PAL 50.
        assertEquals("Entries imported: 1.", toast());
        // On a second run both names already exist, so nothing is added.
        assertEquals("Nothing was imported.", importAll(list, file, DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("24 fps", "25 fps", "30 fps", "60 fps", "PAL 50"), names(FpsStore.getInstance()));

        // The file is cut off inside a tag, so reading fails right after the pick, before any
        // choice dialog.
        Files.write(file.toPath(), "<fps><Fps name=".getBytes("UTF-8"));
        shadowOf(list).clickMenuItem(R.id.action_import);
        pick(list, Intent.ACTION_OPEN_DOCUMENT, file);
        assertEquals("The file could not be imported.", toast());
    }

    @Test
    public void replaceWithNoRowCheckedLeavesNoStaleRows() throws Exception {
        File file = tmp.newFile("more.xml");
        Files.write(file.toPath(), "<fps><Fps name=\"PAL 50\" fps=\"50\"/></fps>".getBytes("UTF-8"));
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        shadowOf(list).clickMenuItem(R.id.action_import);
        press(dialog(), DialogInterface.BUTTON_POSITIVE); // the hint
        pick(list, Intent.ACTION_OPEN_DOCUMENT, file);
        // Replace is pressed without checking any row.
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Nothing was imported.", toast());
        // The list view ends with no rows at all.
        assertEquals(0, list(list).getChildCount());
    }

    @Test
    public void aScenarioComesBackFromItsFileWithItsValues() throws Exception {
        File file = tmp.newFile("scenarios.xml");
        TimelapseScenariosModel model = TimelapseScenariosModel.getLoaded();
        // Puts a scenario with known values first, so each field can be compared after the round
        // trip.
        model.replaceItem(model.getItem(0), new TimelapseScenario("Night", FpsStore.getInstance().findByFps(30), 20, 7200, 12, "Stars"));
        MyTimelapseScenarioListActivity list = start(MyTimelapseScenarioListActivity.class, null);
        exportAll(list, file);
        // The model is reset before importing, so the values checked below can only come from the
        // file.
        model.reset(list);
        assertEquals("Entries imported: 1.", importAll(list, file, DialogInterface.BUTTON_NEUTRAL));
        TimelapseScenario back = model.getItem(0);
        assertEquals(Arrays.asList("Night"), names(model));
        assertEquals("Stars", back.getNote());
        assertEquals(30, back.getFrameRate().getFpsRate(), 0);
        // Clip, capture and image size come back as 20, 7200 and 12, matching the constructor
        // arguments above.
        assertEquals(20, back.getClipDurationSec(), 0);
        assertEquals(7200, back.getCaptureDurationSec(), 0);
        assertEquals(12, back.getImageSizeMb(), 0);
    }

    @Test
    public void withoutTheDocumentPickerTheExportGoesIntoTheAppFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The field is static and outlives the test, so the finally block sets it back.
        ReflectionHelpers.setStaticField(ImpExpListActivity.class, "documentsSupported", false); // as below API 19
        try {
            MyFpsListActivity list = start(MyFpsListActivity.class, null);
            shadowOf(list).clickMenuItem(R.id.action_export);
            AlertDialog choose = dialog();
            choose.findViewById(R.id.button_all).performClick();
            press(choose, DialogInterface.BUTTON_POSITIVE);
            // Without the document picker, a menu offers the file option, then a dialog asks for
            // the name.
            dialog().findViewById(R.id.add_menu_file).performClick();
            AlertDialog name = dialog();
            ((EditText) shadowOf(name).getView()).setText("fps");
            press(name, DialogInterface.BUTTON_POSITIVE);
            // The typed name gets the .xml suffix and is written under the app storage path.
            File file = new File(StoragePaths.getAppStoragePath(list), "fps.xml");
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("name=\"60 fps\""));
        } finally {
            ReflectionHelpers.setStaticField(ImpExpListActivity.class, "documentsSupported", true);
        }
    }
}
