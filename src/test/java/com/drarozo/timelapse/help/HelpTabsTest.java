/*
 * Opens the help, about and blog tabs of the help screen and checks which URL each tab's WebView
 * loaded. It uses the start-screen helpers from SettingsScreensTest or an intent whose "ITab"
 * extra picks the tab. Other tests cover the German page with fallback to English on a load error,
 * the offline view and refresh button on the blog tab, and keeping the chosen tab when the
 * activity is recreated.
 */
package com.drarozo.timelapse.help;

import static com.drarozo.timelapse.preferences.SettingsScreensTest.startedBy;
import static com.drarozo.timelapse.preferences.SettingsScreensTest.tapOnStartScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpTabsTest {

    /** The WebView of the shown tab. */
    static WebView shownWebView(MyHelpTabSliderActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        android.support.v4.app.Fragment tab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
        return tab.getView().findViewById(R.id.WebView_Help);
    }

    /**
     * Returns the URL the shadow recorded as last loaded, or null when the WebView has loaded
     * nothing.
     */
    static String shownPage(MyHelpTabSliderActivity activity) {
        return shadowOf(shownWebView(activity)).getLastLoadedUrl();
    }

    @Test
    public void helpOpensTheLocalPage() throws Exception {
        MyHelpTabSliderActivity help = startedBy(tapOnStartScreen(R.string.start_icon_action_help_name), MyHelpTabSliderActivity.class);
        assertEquals("file:///android_asset/en/help.htm", shownPage(help));
        String page = new Scanner(help.getAssets().open(shownPage(help).substring("file:///android_asset/".length())), "UTF-8").useDelimiter("\\A").next();
        // These ids must exist in the page. "startScreen" is the anchor that the info dialog's
        // neutral button links to.
        for (String anchor : new String[] {"startScreen", "notifications", "FpsList"}) {
            assertTrue(anchor, page.contains("id=\"" + anchor + "\""));
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        MyHelpTabSliderActivity about = startedBy(tapOnStartScreen(R.string.start_icon_action_about_name), MyHelpTabSliderActivity.class);
        // The about page gets the version, build number and app name as query parameters joined
        // with "&&".
        assertEquals("file:///android_asset/en/about.htm?version=1.0&&no=1&&appName=Timelapse", shownPage(about));
    }

    @Test
    public void blogOpensTheBlogAddress() {
        MyHelpTabSliderActivity blog = startedBy(tapOnStartScreen(R.string.start_icon_action_blog_name), MyHelpTabSliderActivity.class);
        assertEquals(blog.getString(R.string.url_blog), shownPage(blog));
    }

    @Test
    public void moreHelpOpensTheHelpPageAtItsAnchor() {
        TimelapseStartupActivity start = tapOnStartScreen(R.string.start_icon_action_info_name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/en/help.htm#startScreen", shownPage(startedBy(start, MyHelpTabSliderActivity.class)));
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDevicesGetTheGermanPageAndEnglishWhenItFails() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), MyHelpTabSliderActivity.class).putExtra("ITab", 0);
        WebView page = shownWebView(Robolectric.buildActivity(MyHelpTabSliderActivity.class, help).setup().get());
        assertEquals("file:///android_asset/de/help.htm", shadowOf(page).getLastLoadedUrl());
        // Simulates a failed load of the German page through the WebView client. The client must
        // then load the English page.
        shadowOf(page).getWebViewClient().onReceivedError(page, -1, "not found", "file:///android_asset/de/help.htm");
        assertEquals("file:///android_asset/en/help.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void offlineTheBlogOffersARefresh() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when the blog tab (ITab 2) is built.
        shadowOf(network).setActiveNetworkInfo(null);
        Intent blog = new Intent(RuntimeEnvironment.getApplication(), MyHelpTabSliderActivity.class).putExtra("ITab", 2);
        WebView page = shownWebView(Robolectric.buildActivity(MyHelpTabSliderActivity.class, blog).setup().get());
        // The offline view is looked up from the WebView's parent, so it sits beside the WebView
        // in the tab layout. While offline it is shown and no URL is loaded.
        View offline = ((View) page.getParent()).findViewById(R.id.cannot_load);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertNull(shadowOf(page).getLastLoadedUrl());

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a connected Wi-Fi network in place, refresh hides the offline view completely
        // (GONE) and loads the blog URL.
        offline.findViewById(R.id.button_refresh).performClick();
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_blog), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theChosenTabSurvivesRecreation() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), MyHelpTabSliderActivity.class).putExtra("ITab", 0);
        ActivityController<MyHelpTabSliderActivity> controller = Robolectric.buildActivity(MyHelpTabSliderActivity.class, help).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
        // The intent still asks for tab 0, so staying on tab 2 after recreate shows the pager
        // position is restored from saved state.
        controller.recreate();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
    }
}
