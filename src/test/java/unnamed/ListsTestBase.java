/*
 * Shared helpers for the list tests. restart rebuilds the two list stores from the prefs, and the
 * static helpers start screens and read their menus, lists, dialogs and toasts. Each reading
 * helper drains the main looper first, so posted work has already run.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.os.Looper;
import android.widget.ListView;

import com.drarozo.timelapse.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the list tests: stores read from the prefs again, screens, dialogs, toasts. */
abstract class ListsTestBase {
    /**
     * Runs before each test, and again inside tests to mimic a fresh process. Nulling the private
     * static instance fields by reflection means the following initInstance and getInstance calls
     * build their stores again from what the prefs hold.
     */
    @Before
    public void restart() throws Exception {
        for (Class<?> c : new Class<?>[]{FpsStore.class, TimelapseScenariosModel.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        FpsStore.initInstance(RuntimeEnvironment.getApplication());
        TimelapseScenariosModel.getInstance(RuntimeEnvironment.getApplication());
        // Registers a package under the Google Play services name with Robolectric's package
        // manager, so the screens find that package installed when they look it up.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Menu menu(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    }

    static ListView list(Activity a) {
        return a.findViewById(android.R.id.list);
    }

    static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Relies on each item's toString giving its shown name, since the tests compare the result
     * against the names seen on screen.
     */
    static List<String> names(ItemStore<?> store) {
        List<String> result = new ArrayList<>();
        for (Object item : store.getItems()) {
            result.add(item.toString());
        }
        return result;
    }
}
