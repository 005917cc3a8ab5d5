/*
 * Exercises the in-app store from the start screen under Robolectric: the product list and detail
 * screens, buying, trials, the offer dialog, the points wallet and its earn screen, and permission
 * answers routed to a fragment. StoreScreens.freshStore rebuilds the billing and rewards
 * singletons before each test. The after step clears any purchase a test put into
 * PlayBillingHelper.testInventory, so nothing bought leaks into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StoreScreens.click;
import static unnamed.StoreScreens.clickDrawerRow;
import static unnamed.StoreScreens.next;
import static unnamed.StoreScreens.openDetail;
import static unnamed.StoreScreens.startScreen;
import static unnamed.StoreScreens.text;

import android.Manifest;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.drarozo.android.fw.help.ShareActivity;
import com.drarozo.android.fw.rewards.RewardEarnActivity;
import com.drarozo.timelapse.purchase.MyPurchaseDetailActivity;
import com.drarozo.timelapse.purchase.MyPurchaseListActivity;
import com.drarozo.timelapse.rewards.MyRewardEarnActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The store's jobs, reached from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @Before
    public void freshStore() throws Exception {
        StoreScreens.freshStore();
    }

    @After
    public void unpaid() {
        // The field is static, so without this step a paid inventory set by one test would still
        // be seen by the next.
        PlayBillingHelper.testInventory = null;
    }

    @Test
    public void productListShowsEachProductAndOpensItsDetail() {
        // Row 0 is Pro. With no inventory the store gives no price, and all three trials are still
        // left.
        MyPurchaseDetailActivity detail = openDetail(startScreen(), 0);
        assertEquals("Timelapse Pro: every calculator field, the frame-rate and scenario lists", text(detail, R.id.TextView_purchase_title));
        assertEquals("The store gave no price.", text(detail, R.id.TextView_purchase_currency_price));
        assertEquals("Trials left: 3, a day each.", text(detail, R.id.TextView_message_purchased_details));
    }

    @Test
    public void productListShownAgainShowsAPurchaseFoundOnReload() throws Exception {
        TimelapseStartupActivity start = startScreen();
        clickDrawerRow(start, "Purchases");
        MyPurchaseListActivity list = next(start, MyPurchaseListActivity.class);
        // the list's view is torn down and built again, as when it comes back from the back stack
        Fragment rows = list.getFragmentManager().findFragmentByTag("PurchaseListFragment");
        list.getFragmentManager().beginTransaction().detach(rows).commitNow();
        list.getFragmentManager().beginTransaction().attach(rows).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase is put into the inventory only after the list was shown, so only the reload
        // can find it. Its payload is the one BillingManager itself encrypts for the product.
        // After the reload, the row's icon switches to the checked drawable.
        Product pro = InAppProducts.SKU_TIMELAPSE_PRO;
        PlayBillingHelper.testInventory = new Inventory();
        PlayBillingHelper.testInventory.addPurchase(new PurchaseInfo(new JSONObject().put("orderId", "GPA.1")
                .put("productId", pro.getId()).put("developerPayload", BillingManager.getInstance().encryptProductKey(pro)).toString()));
        click(list, R.id.button_purchase_list_reload);
        ImageView icon = ((ListView) list.findViewById(android.R.id.list)).getChildAt(0).findViewById(R.id.icon);
        assertEquals(R.drawable.btn_check_buttonless_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buyFromTheNoAdsButtonEndsUnpaidAndIsTracked() {
        TimelapseStartupActivity start = startScreen();
        // An unpaid user sees the banner, whose no-ads button leads straight to the No Ads detail.
        assertEquals(View.VISIBLE, start.findViewById(R.id.banner_ad_container).getVisibility());
        click(start, R.id.Button_banner_noads);
        MyPurchaseDetailActivity detail = next(start, MyPurchaseDetailActivity.class);
        assertEquals("No Ads: no ad banner", text(detail, R.id.TextView_purchase_title));

        // With no inventory, the purchase fails with the response code shown in the toast, and
        // nothing is entitled. The last analytics hit still records the attempt, with the Purchase
        // action and the detail screen's label.
        click(detail, R.id.button_purchaseDetailSave);
        assertEquals("The store did not complete the purchase (code 3).", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.getInstance().isEntitled(InAppProducts.SKU_NOADS));
        Tracker tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
        List<Map<String, String>> hits = tracker.getHits();
        assertEquals(detail.getString(R.string.event_action_Purchase), hits.get(hits.size() - 1).get("action"));
        assertEquals("Purchase details", hits.get(hits.size() - 1).get("label"));
    }

    @Test
    public void offerDialogLeadsToTheProduct() {
        TimelapseStartupActivity start = startScreen();
        // The dialog's positive button opens the detail of the product it was shown for, here the
        // Power Pack.
        PurchaseOfferDialog.showAdvancedFeatureDialog(start, R.string.infoText_purchase_details, InAppProducts.SKU_POWER_PACK);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Power Pack: Timelapse Pro and No Ads", text(next(start, MyPurchaseDetailActivity.class), R.id.TextView_purchase_title));
    }

    @Test
    public void tryEntitlesProAndOpensItsDrawerRows() {
        TimelapseStartupActivity start = startScreen();
        assertFalse(BillingManager.getInstance().isEntitled(InAppProducts.SKU_TIMELAPSE_PRO));
        // The drawer size is taken before the trial, so the growth after it can be compared.
        int drawerRows = new HomeMenuPresenter(start).getItems().size();
        MyPurchaseDetailActivity detail = openDetail(start, 0);

        // Try entitles Pro at once, marks the detail as in trial and disables the try button. A
        // new drawer presenter then lists two more rows than before.
        click(detail, R.id.button_purchaseDetailTry);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Trial until "));
        assertTrue(BillingManager.getInstance().isEntitled(InAppProducts.SKU_TIMELAPSE_PRO));
        assertEquals("In trial", text(detail, R.id.TextView_message_purchased_or_trial));
        assertFalse(detail.findViewById(R.id.button_purchaseDetailTry).isEnabled());
        assertEquals(drawerRows + 2, new HomeMenuPresenter(detail).getItems().size());
    }

    @Test
    public void shareCreditsTheWalletWhichTheBadgeAndEarnScreenShow() {
        TimelapseStartupActivity start = startScreen();
        // The share row both starts the share screen and credits one point, which the toolbar
        // badge then shows.
        clickDrawerRow(start, "Share the app");
        assertEquals(ShareActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1 point added. Wallet: 1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(start, R.id.TextView_wallet_value));

        // The wallet action opens the earn screen. With no ad available, the ad button is disabled
        // and its label says so.
        click(start, R.id.action_wallet);
        MyRewardEarnActivity earn = next(start, MyRewardEarnActivity.class);
        assertEquals("Your wallet holds 1 point.", text(earn, R.id.TextView_wallet_info));
        assertEquals("Watch an ad: 1 point [none available]", text(earn, R.id.Button_earn_points_revmob));
        assertFalse(earn.findViewById(R.id.Button_earn_points_revmob).isEnabled());
    }

    @Test
    public void aWatchedRewardedVideoCreditsAndWaitsOnItsOwnButton() throws Exception {
        TimelapseStartupActivity start = startScreen();
        click(start, R.id.action_wallet);
        MyRewardEarnActivity earn = next(start, MyRewardEarnActivity.class);
        // The rewarded-video listener is a private field of RewardEarnActivity, so reflection
        // fetches it in order to call the video callbacks by hand.
        Field listener = RewardEarnActivity.class.getDeclaredField("rewardedVideoListener");
        listener.setAccessible(true);
        AdListener video = (AdListener) listener.get(earn);
        // Once a video has loaded, its button becomes enabled.
        video.onRewardedVideoLoaded();
        assertTrue(earn.findViewById(R.id.Button_earn_points_revmob_rewarded_video).isEnabled());

        // A completed video credits three points, taking the wallet from 0 to 3, and disables its
        // own button until another video loads. The plain ad button keeps its own state.
        video.onRewardedVideoCompleted();
        assertEquals("Your wallet holds 3 points.", text(earn, R.id.TextView_wallet_info));
        assertEquals("Watch a video: 3 points [not loaded yet]", text(earn, R.id.Button_earn_points_revmob_rewarded_video));
        assertFalse(earn.findViewById(R.id.Button_earn_points_revmob_rewarded_video).isEnabled());
        assertEquals("Watch an ad: 1 point [none available]", text(earn, R.id.Button_earn_points_revmob));
    }

    /** A fragment of a screen that asks for a permission itself. */
    public static class AskingFragment extends android.support.v4.app.Fragment {
        /**
         * Request code of the last answer delivered to this fragment; it stays 0 until an answer
         * arrives.
         */
        int answered;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            answered = requestCode;
        }
    }

    @Test
    public void aFragmentOfTheStartScreenGetsItsPermissionAnswer() {
        TimelapseStartupActivity start = startScreen();
        AskingFragment fragment = new AskingFragment();
        // The fragment is added without a view, so it exists only to ask for the permission and
        // receive the answer.
        start.getSupportFragmentManager().beginTransaction().add(fragment, "asking").commitNow();
        String[] camera = {Manifest.permission.CAMERA};
        fragment.requestPermissions(camera, 7);

        // The activity is handed the request code Robolectric recorded for the activity's own
        // request, not 7. The fragment sees 7 only if that answer is routed back to it under its
        // own code.
        start.onRequestPermissionsResult(shadowOf(start).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(7, fragment.answered);
    }
}
