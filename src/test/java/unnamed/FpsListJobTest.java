/*
 * Adds a frame rate through the list's add button and the detail screen. It then checks that the
 * list grows at once and that the store, reloaded by restart(), keeps the new entry after the four
 * defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.drarozo.timelapse.R;
import com.drarozo.timelapse.settings.fps.MyFpsDetailActivity;
import com.drarozo.timelapse.settings.fps.MyFpsListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FpsListJobTest extends ListsTestBase {
    @Test
    public void addAFrameRateThatOutlivesARestart() throws Exception {
        MyFpsListActivity list = start(MyFpsListActivity.class, null);
        // Four frame rates are present before anything is added.
        assertEquals(4, list(list).getAdapter().getCount());
        list.findViewById(R.id.button_add).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyFpsDetailActivity.class.getName(), next.getComponent().getClassName());
        MyFpsDetailActivity detail = start(MyFpsDetailActivity.class, next);
        ((EditText) detail.findViewById(R.id.editText_name)).setText("PAL 50");
        ((EditText) detail.findViewById(R.id.editText_fps)).setText("50");
        detail.findViewById(R.id.button_save).performClick();
        // Saving closes the detail screen, and the list shows five rows without being reopened.
        assertTrue(detail.isFinishing());
        assertEquals(5, list(list).getAdapter().getCount());

        restart();
        // The new entry comes after the four defaults, in the order they were added.
        assertEquals(Arrays.asList("24 fps", "25 fps", "30 fps", "60 fps", "PAL 50"), names(FpsStore.getInstance()));
        assertEquals(50, FpsStore.getInstance().getByKey("PAL 50").getFpsRate(), 0);
    }
}
