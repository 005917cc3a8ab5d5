/*
 * Checks how push messages flow from the GCM listener service into the notification database, the
 * system notification and the start screen's bell. It also checks how the notifications screen
 * moves cards between its active, archived and deleted tabs. deliver feeds a message to the
 * service directly; tab, await and click find a tab's list, wait for its card count while a worker
 * thread writes, and press a button on a card by title. reset runs before and after every test, so
 * the torch and the notification singletons do not carry over. The last tests check that
 * NotificationAdapter stays readable and reports removals when its cursor changes or closes.
 */
package com.drarozo.timelapse.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarozo.timelapse.R;
import com.drarozo.timelapse.gcm.TimelapseGcmListenerService;
import com.drarozo.timelapse.notification.MyNotificationsActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import unnamed.ActiveNotificationsFragment;
import unnamed.ArchivedNotificationsFragment;
import unnamed.DeletedNotificationsFragment;
import unnamed.NotificationContract;
import unnamed.NotificationAdapter;
import unnamed.NotificationDatabase;
import unnamed.NotificationItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The application of the current test; JUnit builds a new instance for each test, so this
     * field always refers to that test's application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // Running before each test clears state left by an earlier one; running after it leaves
        // nothing open for the next.
        DeviceSetup.reset();
    }

    /** Hands a GCM data message to the listener service, as the GCM receiver does. */
    static void deliver(String seq, String title, String url) {
        // The extras use the short keys the service reads. The sequence is left out when seq is
        // null, so refusal can be tested.
        Intent message = new Intent().putExtra("from", "/topics/global-timelapse").putExtra("t", title)
                .putExtra("d", "About " + title).putExtra("u", url);
        if (seq != null) message.putExtra("s", seq);
        // create and startCommand run synchronously on the test thread, so the message is stored
        // and shown before deliver returns.
        Robolectric.buildService(TimelapseGcmListenerService.class, message).create().startCommand(0, 1);
    }

    static int count(Cursor cursor) {
        try {
            // The cursor is closed even if getCount throws. A cursor passed here must not be used
            // afterwards.
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private static ImageButton bellButton(android.app.Activity activity) {
        // Idles first, so pending updates to the bell reach the button before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.ImageButton_notification);
    }

    private static int bell(android.app.Activity activity) {
        // Gives the resource id the bell's drawable was created from, so tests compare icons by
        // drawable resource.
        return shadowOf(bellButton(activity).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pushMessagesAreStoredShownAndMarkTheBell() {
        DeviceSetup.withFlash(true);
        ActivityController<TimelapseStartupActivity> controller = Robolectric.buildActivity(TimelapseStartupActivity.class).setup();
        TimelapseStartupActivity start = controller.get();
        // Records the icon shown while no message is new, for the check after the messages are
        // read.
        int none = bell(start);
        assertNotEquals(R.drawable.icon_notificationNewButtonToolbar, none);

        deliver("1", "Winter light", "https://example.org/1");
        deliver("2", "Star trails", "");

        assertEquals(2, count(NotificationDatabase.getInstance(context).queryNotifications(true)));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification under id 0 must carry the later message's title and open the
        // notifications screen.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Star trails", shadowOf(shown).getContentTitle());
        assertEquals(MyNotificationsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(R.drawable.icon_notificationNewButtonToolbar, bell(start));
        // A new message marks the bell twice: with the new-message icon and with a red SRC_ATOP
        // tint.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), bellButton(start).getColorFilter());

        // The screen goes to the background, every stored row is set to READ, and the screen comes
        // back. The bell must then show the first icon again, with no tint.
        controller.pause().stop();
        Cursor rows = NotificationDatabase.getInstance(context).queryNotifications(true);
        while (rows.moveToNext()) {
            NotificationDatabase.getInstance(context).updateStatus(NotificationItem.fromCursor(rows), NotificationContract.Status.READ);
        }
        rows.close();
        controller.restart().start().resume();
        assertEquals(none, bell(start));
        assertNull(bellButton(start).getColorFilter());
    }

    /** The card list of one tab; the pager creates a tab's page once it is shown or next to it. */
    private static RecyclerView tab(MyNotificationsActivity screen, int index, Class<?> page) {
        // Switching the tab and idling lets the pager create the tab's page before the fragments
        // are searched.
        screen.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Matches the exact fragment class, not a subclass.
            if (f.getClass() == page) return f.getView().findViewById(R.id.list);
        }
        throw new AssertionError("no tab " + page);
    }

    /** Status changes are written on a worker thread that then refreshes the lists on the UI thread. */
    private static void await(RecyclerView list, int cards) throws InterruptedException {
        // Tries up to 300 rounds of 10 ms, about 3 s in all. Each round sleeps so the worker can
        // write, then idles the main looper to run the refresh it posted. The assertion below
        // reports the last count if the expected one never arrives.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() != cards; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(cards, list.getAdapter().getItemCount());
        // Measuring and laying out gives the RecyclerView child views for its cards, which click
        // looks up; 480 by 1600 holds the few cards used here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    private static void click(RecyclerView list, String title, int button) {
        // Only laid-out children are searched, so await must have run since the list last changed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (title.equals(t.getText().toString())) {
                list.getChildAt(i).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void notificationsScreenMovesMessagesBetweenTabs() throws InterruptedException {
        DeviceSetup.withFlash(true);
        deliver("1", "Winter light", "https://example.org/1");
        deliver("2", "Star trails", "");
        // The notifications screen is opened through its drawer row, and the intent that row
        // started is then used to build the screen.
        Intent open = shadowOf(DeviceSetup.clickDrawerRow(R.string.start_icon_action_notification_name)).getNextStartedActivity();
        MyNotificationsActivity screen = Robolectric.buildActivity(MyNotificationsActivity.class, open).setup().get();
        RecyclerView active = tab(screen, 0, ActiveNotificationsFragment.class);
        await(active, 2);

        // The read button opens the message's link, so the started intent carries that link as its
        // data.
        click(active, "Winter light", R.id.Button_read);
        assertEquals("https://example.org/1", shadowOf(screen).getNextStartedActivity().getDataString());
        // Archiving removes the card from the active tab and adds it to the archived tab.
        click(active, "Winter light", R.id.ImageButton_archive);
        await(active, 1);
        RecyclerView archived = tab(screen, 1, ArchivedNotificationsFragment.class);
        await(archived, 1);

        click(active, "Star trails", R.id.ImageButton_delete);
        await(active, 0);
        // With no cards left, the empty-list label beside the list must be visible.
        assertEquals(View.VISIBLE, ((View) active.getParent()).findViewById(R.id.textView_no_items).getVisibility());
        RecyclerView deleted = tab(screen, 2, DeletedNotificationsFragment.class);
        await(deleted, 1);
        // After this second delete, the active tab holds one card while no row keeps the NEW
        // status.
        click(deleted, "Star trails", R.id.ImageButton_delete);
        await(deleted, 0);
        await(tab(screen, 0, ActiveNotificationsFragment.class), 1);
        assertEquals(0, count(NotificationDatabase.getInstance(screen).queryByStatus(NotificationContract.Status.NEW)));

        // The info menu item opens a dialog whose text starts with the screen's topic.
        shadowOf(screen).clickMenuItem(R.id.action_info);
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text);
        assertTrue(info.getText().toString().startsWith("Notifications"));
    }

    @Test
    public void leavingTheScreenWhileACardIsArchivedKeepsTheWriterAlive() throws InterruptedException {
        deliver("1", "Winter light", "");
        ActivityController<MyNotificationsActivity> controller = Robolectric.buildActivity(MyNotificationsActivity.class).setup();
        RecyclerView active = tab(controller.get(), 0, ActiveNotificationsFragment.class);
        await(active, 1);

        // A one-element array lets the anonymous handler store the crash for the test thread to
        // check.
        final Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crash[0] = e;
            }
        });
        try {
            // Snapshots the live threads, so the writer started by the click can be told apart
            // from them.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            NotificationDatabase db = NotificationDatabase.getInstance(context);
            // The status write waits for the database until the user has left the screen.
            synchronized (db) {
                // While the test holds the database's monitor, a writer that synchronizes on it
                // cannot proceed. The archive write is therefore still pending when the activity
                // is destroyed.
                click(active, "Winter light", R.id.ImageButton_archive);
                controller.pause().stop().destroy();
            }
            // New threads with the default Thread- name are taken as the writer. Each gets up to 3
            // s to finish before its crash and its write are checked.
            for (Thread writer : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(writer) && writer.getName().startsWith("Thread-")) writer.join(3000);
            }
            assertNull(crash[0]);
            assertEquals(1, count(db.queryByStatus(NotificationContract.Status.ARCHIVED)));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void messageWithoutSequenceIsRefusedAndAResentOneReplacesItsRow() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver(null, "No number", "");
        // A message without a sequence is neither stored nor posted as a system notification.
        assertEquals(0, count(NotificationDatabase.getInstance(context).queryNotifications(true)));
        assertEquals(0, shadowOf(manager).size());

        deliver("7", "First wording", "");
        // A second message with the same sequence, 7, replaces the first row instead of adding
        // one.
        deliver("7", "Second wording", "");
        Cursor rows = NotificationDatabase.getInstance(context).queryNotifications(true);
        assertTrue(rows.moveToFirst());
        assertEquals("Second wording", NotificationItem.fromCursor(rows).getTitle());
        // count closes rows, which were only needed for the title.
        assertEquals(1, count(rows));
    }

    @Test
    public void messageSavedWhileAListHoldsItsCursorLeavesTheListReadable() {
        deliver("1", "Winter light", "");
        // The adapter's cursor is taken before the second message is saved; its count must still
        // come to 2 and the list must stay readable.
        NotificationAdapter adapter = new NotificationAdapter(context, NotificationDatabase.getInstance(context).queryNotifications(true), null);
        deliver("2", "Star trails", "");
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void clearingTheCursorTellsTheListAllCardsAreGone() {
        deliver("1", "Winter light", "");
        deliver("2", "Star trails", "");
        NotificationAdapter adapter = new NotificationAdapter(context, NotificationDatabase.getInstance(context).queryNotifications(true), null);
        final int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed[0] += count;
            }
        });
        // Clearing the cursor must report both cards as removed. The counts are summed in case the
        // removal arrives as several ranges.
        adapter.changeCursor(null);
        assertEquals(2, removed[0]);
    }

    @Test
    public void closingTheCursorTellsTheListAllCardsAreGone() {
        deliver("1", "Winter light", "");
        deliver("2", "Star trails", "");
        NotificationAdapter adapter = new NotificationAdapter(context, NotificationDatabase.getInstance(context).queryNotifications(true), null);
        final int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed[0] += count;
            }
        });
        // The cursor is closed directly rather than through the adapter. The adapter must still
        // report both cards as removed.
        adapter.getCursor().close();
        assertEquals(2, removed[0]);
    }
}
