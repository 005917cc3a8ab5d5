/*
 * Walks through the scenario list as a user would: open the default scenario "Short clip", edit it
 * across a pause or a recreation, save it, or hand it to the calculator screen. openFirstScenario
 * returns the intent that the list started, and each test builds its editor from that intent.
 * Where a test checks what was saved, restart reloads the stores from the prefs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drarozo.android.fw.timelapse.TimelapseScenario;
import com.drarozo.timelapse.R;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioDetailActivity;
import com.drarozo.timelapse.settings.timelapseScenario.MyTimelapseScenarioListActivity;
import com.drarozo.timelapse.tools.MyTimeLapseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScenarioListJobTest extends ListsTestBase {

    /**
     * The add button is expected to be hidden on this list. Clicking row 0 makes the list start
     * the editor, and Robolectric's getNextStartedActivity hands back that intent.
     */
    private Intent openFirstScenario() {
        MyTimelapseScenarioListActivity list = start(MyTimelapseScenarioListActivity.class, null);
        assertEquals(View.GONE, list.findViewById(R.id.button_add).getVisibility());
        shadowOf(list(list)).performItemClick(0);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void renameAScenarioAndNoteItAfterAPause() throws Exception {
        Intent next = openFirstScenario();
        assertEquals("Short clip", next.getStringExtra("item_id"));
        ActivityController<MyTimelapseScenarioDetailActivity> c =
                Robolectric.buildActivity(MyTimelapseScenarioDetailActivity.class, next).setup();
        // A pause and resume before typing check that the editor keeps the item it was opened for.
        c.pause().resume();
        MyTimelapseScenarioDetailActivity detail = c.get();
        ((EditText) detail.findViewById(R.id.editText_settingName)).setText("Sunset");
        ((EditText) detail.findViewById(R.id.editText_note)).setText("Face west");
        detail.findViewById(R.id.button_DetailSave).performClick();
        assertTrue(detail.isFinishing());

        // Reloading from the prefs shows that the rename replaced the item at index 0 rather than
        // adding one, and that the untouched 600 s capture duration survived.
        restart();
        TimelapseScenario saved = TimelapseScenariosModel.getLoaded().getItem(0);
        assertEquals("Sunset", saved.getName());
        assertEquals("Face west", saved.getNote());
        assertEquals(600, saved.getCaptureDurationSec(), 0);
    }

    @Test
    public void noteAScenarioAfterTurningTheEditor() throws Exception {
        ActivityController<MyTimelapseScenarioDetailActivity> c =
                Robolectric.buildActivity(MyTimelapseScenarioDetailActivity.class, openFirstScenario()).setup();
        // recreate destroys and rebuilds the activity, as a rotation does. The note must still be
        // saved to the item keyed "Short clip", so the rebuilt editor has to keep its item id.
        c.recreate();
        MyTimelapseScenarioDetailActivity detail = c.get();
        ((EditText) detail.findViewById(R.id.editText_note)).setText("Face west");
        detail.findViewById(R.id.button_DetailSave).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("Face west", TimelapseScenariosModel.getLoaded().getByKey("Short clip").getNote());
    }

    @Test
    public void useOpensTheCalculatorWithTheScenario() {
        MyTimelapseScenarioDetailActivity detail = start(MyTimelapseScenarioDetailActivity.class, openFirstScenario());
        // Use starts the calculator with the scenario as a parcelable extra "sc". The values
        // asserted are the default scenario's: a 60 s clip, a 600 s capture and 25 fps.
        detail.findViewById(R.id.button_DetailUse).performClick();
        Intent calc = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyTimeLapseActivity.class.getName(), calc.getComponent().getClassName());
        TimelapseScenario sc = calc.getParcelableExtra("sc");
        assertEquals(60, sc.getClipDurationSec(), 0);
        assertEquals(600, sc.getCaptureDurationSec(), 0);
        assertEquals(25, sc.getFrameRate().getFpsRate(), 0);
    }
}
