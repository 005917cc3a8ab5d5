/*
 * Checks, on an accepted start screen in Robolectric, where the drawer's info, share and rate rows
 * lead, where the toolbar's wallet and bell lead, what the keep-screen-on setting does, and how
 * the rating prompt counts launches and days in the apprater preferences. startScreen builds the
 * screen at most once per test. clickDrawerRow finds an action row by its title resource and
 * clicks it through the adapter. Each test then idles the main looper before reading the latest
 * dialog or the next activity Robolectric recorded.
 */
package com.drarozo.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.drarozo.android.fw.help.ShareActivity;
import com.drarozo.timelapse.help.MyHelpTabSliderActivity;
import com.drarozo.timelapse.notification.MyNotificationsActivity;
import com.drarozo.timelapse.rewards.MyRewardEarnActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppInfo;
import unnamed.AppRater;
import unnamed.NavDrawerAdapter;
import unnamed.NavDrawerItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {

    /**
     * Built lazily by startScreen. JUnit creates a new instance for every test, so no screen is
     * shared between tests.
     */
    private TimelapseStartupActivity start;

    private void startScreen() {
        // Later calls in the same test reuse the screen. A test can therefore write preferences
        // before its first call and have the activity read them while it is created, as
        // keepScreenOnSettingKeepsTheScreensOn does.
        if (start == null) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            // With the Play services package present, the start screen does not stop at its Play
            // services dialog.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
            // This is the same stored flag that StartScreenTest.startAccepted writes. Without it,
            // the start screen finishes and opens the terms screen, as termsThenAcceptThenGrid
            // shows.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("dsie283lsfsf", true).commit();
            // setup runs create, start and resume and makes the window visible. Idling afterwards
            // runs the work the screen posted while starting, before any row or view is looked up.
            start = Robolectric.buildActivity(TimelapseStartupActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
        }
    }

    private void clickDrawerRow(int titleRes) {
        startScreen();
        NavDrawerAdapter drawer = (NavDrawerAdapter) ((ListView) start.findViewById(R.id.left_drawer)).getAdapter();
        // Starts at index 1, so the adapter's first row is never checked. Only action rows are
        // compared, by title resource id. The first match is clicked and ends the search.
        for (int i = 1; i < drawer.getCount(); i++) {
            NavDrawerItem item = drawer.getDrawerItem(i);
            if (item.isAction() && item.getTitle() == titleRes) {
                // Calls the adapter's click handler directly, with a throwaway view, instead of
                // tapping a laid-out list row.
                drawer.onItemClicked(new View(start), i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reaching this point means no action row had the title; the message shows the resolved
        // string rather than the resource id.
        throw new AssertionError("no drawer row " + start.getString(titleRes));
    }

    @Test
    public void infoShowsTheStartScreenHelpAndMoreHelpOpensItAtItsAnchor() {
        clickDrawerRow(R.string.start_icon_action_info_name);
        // The info row opens a support-library AlertDialog, not a framework one, so it is read
        // through ShadowDialog; ShadowAlertDialog tracks only framework dialogs.
        android.support.v7.app.AlertDialog info = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.frag_main_info),
                ((android.widget.TextView) info.findViewById(R.id.dialog_text)).getText().toString());
        // The neutral button leads to the full help. The help screen must open on tab 0, at the
        // start screen's anchor in the help page.
        info.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent help = shadowOf(start).getNextStartedActivity();
        assertEquals(MyHelpTabSliderActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(0, help.getIntExtra("ITab", -1));
        assertEquals("help.htm#startScreen", help.getStringExtra("Anchor"));
    }

    @Test
    public void toolbarWalletOpensTheEarnScreenAndTheBellTheNotifications() {
        startScreen();
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) start.findViewById(R.id.toolbar);
        // Wallet and bell are action views, so the clicks go to the views themselves; invoking the
        // menu items would not reach the views' listeners.
        toolbar.getMenu().findItem(R.id.action_wallet).getActionView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyRewardEarnActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        toolbar.getMenu().findItem(R.id.action_notifications).getActionView().performClick();
        // The bell first raises a hint dialog, and only its positive button goes on to the
        // notifications screen.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyNotificationsActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keepScreenOnSettingKeepsTheScreensOn() {
        // Written before startScreen, so the activity sees the setting while it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_key_screen_keep_on", true).commit();
        startScreen();
        int flags = start.getWindow().getAttributes().flags;
        // The window flags are a bit set, so the test checks only the keep-screen-on bit and
        // ignores the other flags.
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void shareOpensTheShareSheetWithTheAppsLink() {
        clickDrawerRow(R.string.start_icon_action_shareapp_name);
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Only create is run. The share activity hands a chooser to the system and finishes inside
        // onCreate, which the last assertion checks.
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).create().get();
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The shared text must hold an id= query with the package name, so the link points at this
        // app's store page.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + sheet.getPackageName()));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void rateNowOpensTheStoreAndNeverAsksAgain() {
        clickDrawerRow(R.string.start_icon_action_rating_name);
        // The positive button is the rate-now choice. It must open the store page for this package
        // and record never to ask again.
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals("market://details?id=" + start.getPackageName(), market.getDataString());

        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        assertTrue(rater.getBoolean("dontshowagain", false));
        // Forces both conditions the prompt waits for: a launch count of 100 and a due time of 1
        // ms after the epoch, already long past. If showIfEligible raised a dialog anyway, the
        // latest dialog would be a new object, so equality with the earlier one proves no prompt
        // appeared.
        rater.edit().putLong("appLauchCount", 100).putLong("rateNextDateTime", 1).commit();
        AppRater.showIfEligible(start, null, AppInfo.getInstance());
        assertEquals(rating, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingPromptWaitsForEnoughLaunchesAndDays() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfo config = AppInfo.getInstance();
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // The application start recorded the first launch and scheduled the prompt.
        assertEquals(1, rater.getLong("appLauchCount", 0));
        // The first prompt is scheduled for the launch count the configuration gives.
        assertEquals(config.getLaunchesBeforeRating(), rater.getLong("rateLauchCount", 0));
        // The due time lies the configured number of days ahead, in milliseconds. One minute is
        // allowed for the time spent between application start and this line. For example, with 3
        // days the due time is 259 200 000 ms ahead, and it must exceed 259 140 000.
        long due = rater.getLong("rateNextDateTime", 0) - System.currentTimeMillis();
        assertTrue(due > (config.getDaysBeforeRating() * 24L * 3600 * 1000) - 60_000);

        AppRater.showIfEligible(app, null, config);
        // One launch and a future due time meet neither condition. No dialog has been shown in
        // this test, so the latest dialog is null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Reaching the configured launch count together with a past due time makes the prompt
        // appear.
        rater.edit().putLong("appLauchCount", config.getLaunchesBeforeRating()).putLong("rateNextDateTime", 1).commit();
        AppRater.showIfEligible(app, null, config);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The neutral button postpones the prompt by one more interval: with 5 configured
        // launches, the stored threshold goes from 5 to 10.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2L * config.getLaunchesBeforeRating(), rater.getLong("rateLauchCount", 0));
    }
}
