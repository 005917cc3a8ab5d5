/*
 * Helpers that reset the store singletons and step through the start screen, its drawer, the
 * product list and the product detail as a user would. Each helper drains the main looper after
 * acting, so posted work such as started screens and toasts is in place when the next helper or
 * assert reads it. next consumes the intent it reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarozo.timelapse.purchase.MyPurchaseDetailActivity;
import com.drarozo.timelapse.purchase.MyPurchaseListActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Steps through the store's screens the way a user reaches them from the start screen. */
class StoreScreens {
    /** The store's singletons outlive a test in Robolectric: each test starts as a fresh install. */
    static void freshStore() throws Exception {
        // Each listed class keeps its singleton in a private static field named "instance", and
        // nulling it drops the state left by an earlier test. BillingManager is then created again
        // with the product list and the license key.
        for (Class<?> c : new Class<?>[]{BillingManager.class, RewardsManager.class, Wallet.class, PurchasesModel.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        BillingManager.create(RuntimeEnvironment.getApplication(), new InAppProducts(), new EncryptedLicenseKey());
    }

    static TimelapseStartupActivity startScreen() {
        // This default-prefs flag is set to true before each start, and a package is registered
        // under the Google Play services name.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("dsie283lsfsf", true).commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        TimelapseStartupActivity start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    static void clickDrawerRow(Activity activity, String title) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Each row is built from the adapter with no view to reuse, so its title can be read
        // without relying on the ListView having laid that row out. The first row whose title
        // matches is clicked.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            TextView text = row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                drawer.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row carries that title.
        fail("no drawer row " + title);
    }

    /** Builds the screen that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen can be built only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Opens the product list from the drawer, checks its rows and opens the detail of one. */
    static MyPurchaseDetailActivity openDetail(Activity start, int row) {
        clickDrawerRow(start, "Purchases");
        MyPurchaseListActivity list = next(start, MyPurchaseListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        // Every product list is expected to hold three products, with the Power Pack third.
        assertEquals(3, rows.getAdapter().getCount());
        View power = rows.getAdapter().getView(2, null, rows);
        assertEquals("Power Pack: Timelapse Pro and No Ads", ((TextView) power.findViewById(R.id.label)).getText().toString());
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        return next(list, MyPurchaseDetailActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
