/*
 * Checks the store's rules directly on BillingManager and RetryLimiter, and through the detail
 * screen. It covers how many trials run and for how long, and how a trial expires or is voided by
 * a clock set back. It also checks that a bought Power Pack entitles both Pro and No Ads, that a
 * purchase with a foreign payload entitles nothing, and that analytics opt-out stops hits. Trial
 * expiry is forced by writing the limiter's prefs directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.StoreScreens.click;
import static unnamed.StoreScreens.openDetail;
import static unnamed.StoreScreens.startScreen;
import static unnamed.StoreScreens.text;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.drarozo.timelapse.purchase.MyPurchaseDetailActivity;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules under the store's jobs: trial limits and expiry, verified purchases, power pack. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private static final Product PRO = InAppProducts.SKU_TIMELAPSE_PRO;
    /**
     * The prefs file RetryLimiter keeps its trials in. The tests write its "timelapse_pro.expires"
     * entry to end a trial without waiting.
     */
    private final SharedPreferences trials = RuntimeEnvironment.getApplication().getSharedPreferences("retry_limiter", 0);

    @Before
    public void freshStore() throws Exception {
        StoreScreens.freshStore();
    }

    @After
    public void unpaid() {
        PlayBillingHelper.testInventory = null;
    }

    /** Sets the billing stand-in to paid: the store holds this purchase. */
    private static void storeHolds(Product product, String payload) throws Exception {
        // Builds a purchase of the given product carrying whatever developer payload the caller
        // passes.
        PlayBillingHelper.testInventory = new Inventory();
        PlayBillingHelper.testInventory.addPurchase(new PurchaseInfo(new JSONObject().put("orderId", "GPA.1")
                .put("productId", product.getId()).put("developerPayload", payload).toString()));
    }

    @Test
    public void trialsAreLimitedAndOnlyOneRunsAtATime() {
        RetryLimiter limiter = new RetryLimiter(RuntimeEnvironment.getApplication());
        // Each round starts a trial, sees a second one refused while the first runs, then ends it
        // by moving its expiry into the past. After MAX_ATTEMPTS rounds no attempts are left, no
        // new trial starts, and none is running.
        for (int i = 0; i < RetryLimiter.MAX_ATTEMPTS; i++) {
            assertTrue(limiter.tryBlock(PRO));
            assertFalse(limiter.tryBlock(PRO));
            trials.edit().putLong("timelapse_pro.expires", System.currentTimeMillis() - 1).commit();
        }
        assertEquals(0, limiter.getRemainingAttempts(PRO));
        assertFalse(limiter.tryBlock(PRO));
        assertFalse(limiter.isBlocked(PRO));
    }

    @Test
    public void aTrialEntitlesForItsDayOnly() {
        long before = System.currentTimeMillis();
        assertTrue(BillingManager.getInstance().recordPurchase(PRO));
        long ends = BillingManager.getInstance().getStoredState(PRO).getExpiresAt();
        // The exact instant the trial started is not known, so the expiry is checked against clock
        // readings taken before and after the call. It must lie TRIAL_MILLIS after some moment
        // between those two readings.
        assertTrue(ends >= before + RetryLimiter.TRIAL_MILLIS && ends <= System.currentTimeMillis() + RetryLimiter.TRIAL_MILLIS);
        assertTrue(BillingManager.getInstance().isEntitled(PRO));

        trials.edit().putLong("timelapse_pro.expires", System.currentTimeMillis() - 1).commit();
        assertFalse(BillingManager.getInstance().isEntitled(PRO));
        // a clock turned back to before the trial began
        trials.edit().putLong("timelapse_pro.expires", System.currentTimeMillis() + 2 * RetryLimiter.TRIAL_MILLIS).commit();
        assertFalse(BillingManager.getInstance().isEntitled(PRO));
    }

    @Test
    public void boughtPowerPackEntitlesProAndNoAds() throws Exception {
        Product pack = InAppProducts.SKU_POWER_PACK;
        // The payload is the one BillingManager encrypts for the pack, so the purchase validates.
        // Row 2 of the list is the Power Pack.
        storeHolds(pack, BillingManager.getInstance().encryptProductKey(pack));
        MyPurchaseDetailActivity detail = openDetail(startScreen(), 2);

        click(detail, R.id.button_purchaseDetailSave);
        assertEquals("Power Pack", ShadowToast.getTextOfLatestToast());
        assertEquals("Bought", text(detail, R.id.TextView_message_purchased_or_trial));
        assertTrue(BillingManager.getInstance().isEntitled(PRO));
        assertTrue(BillingManager.getInstance().isEntitled(InAppProducts.SKU_NOADS));
        // A newly built start screen hides its ad banner once No Ads is entitled through the pack.
        assertEquals(View.GONE, startScreen().findViewById(R.id.banner_ad_container).getVisibility());
    }

    @Test
    public void aPurchaseWithAnotherPayloadEntitlesNothing() throws Exception {
        storeHolds(PRO, "forged");
        // freshStore runs again after the inventory is set, so the newly created BillingManager
        // already holds the forged purchase when the validation state is read.
        StoreScreens.freshStore();
        assertEquals(PurchaseInfo.ValidationState.INVALID, BillingManager.getInstance().getPurchase(PRO).getValidationState());
        assertFalse(BillingManager.getInstance().isEntitled(PRO));

        MyPurchaseDetailActivity detail = openDetail(startScreen(), 0);
        assertEquals("Bought, but the purchase could not be verified.", text(detail, R.id.TextView_message_purchased_or_trial));
        // Buying again meets the same purchase, so the toast reports it as unverified and Pro
        // stays locked.
        click(detail, R.id.button_purchaseDetailSave);
        assertEquals("The purchase could not be verified.", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManager.getInstance().isEntitled(PRO));
    }

    @Test
    public void anOptedOutUserSendsNoHits() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_ga_optout", "optout").commit();
        // A new AnalyticsTrackers is built after the opt-out is stored, so the trackers see it.
        // Hits are then counted before and after cancelling a detail screen.
        new AnalyticsTrackers(RuntimeEnvironment.getApplication(), new GoogleAnalyticsConfig());
        Tracker tracker = AnalyticsTrackers.getTracker(AnalyticsTrackers.TrackerType.ANALYTICS_TRACKER);
        int kept = tracker.getHits().size();
        click(openDetail(startScreen(), 0), R.id.button_purchaseDetailCancel);
        assertEquals(kept, tracker.getHits().size());
    }
}
