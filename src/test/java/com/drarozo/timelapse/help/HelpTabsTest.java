package com.drarozo.timelapse.help;

import static com.drarozo.timelapse.preferences.SettingsScreensTest.startedBy;
import static com.drarozo.timelapse.preferences.SettingsScreensTest.tapOnStartScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.drarozo.timelapse.R;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTabsTest {

    /** The page that the shown tab's WebView loaded last. */
    static String shownPage(MyHelpTabSliderActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        android.support.v4.app.Fragment tab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
        WebView page = tab.getView().findViewById(R.id.WebView_Help);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void helpOpensTheLocalPage() {
        MyHelpTabSliderActivity help = startedBy(tapOnStartScreen(R.string.start_icon_action_help_name), MyHelpTabSliderActivity.class);
        assertEquals("file:///android_asset/en/help.htm", shownPage(help));
    }

    @Test
    public void aboutShowsTheVersion() {
        MyHelpTabSliderActivity about = startedBy(tapOnStartScreen(R.string.start_icon_action_about_name), MyHelpTabSliderActivity.class);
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
    public void theChosenTabSurvivesRecreation() {
        Intent help = new Intent(RuntimeEnvironment.getApplication(), MyHelpTabSliderActivity.class).putExtra("ITab", 0);
        ActivityController<MyHelpTabSliderActivity> controller = Robolectric.buildActivity(MyHelpTabSliderActivity.class, help).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
        controller.recreate();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
    }
}
