// Stand-in for the Google Play in-app billing client: no store is reached. It answers "unpaid":
// setup succeeds, queries return an inventory with no purchases and no prices, purchases and
// consumes fail. Every call answers its listener at once. Only tests set testInventory.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class PlayBillingHelper extends IabHelper {
    /** What the store holds; null (no purchases) unless a test fills it. */
    static Inventory testInventory = null;

    public static class BillingSetupException extends Exception {
        public BillingSetupException(String message) {
            super(message);
        }
    }

    public PlayBillingHelper(Context context, String base64PublicKey) {
    }

    @Override
    public void enableDebugLogging(boolean enable) {
    }

    @Override
    public void startSetup(OnSetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(0, "Setup successful."));
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                               OnInventoryQueryListener listener) {
        queryInventory(listener);
    }

    @Override
    public void queryInventory(OnInventoryQueryListener listener) {
        listener.onInventoryQueryFinished(new IabResult(0, "Inventory refresh successful."),
                testInventory != null ? testInventory : new Inventory());
    }

    @Override
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String developerPayload) {
        PurchaseInfo purchase = (testInventory == null) ? null : testInventory.getPurchase(sku);
        listener.onPurchaseFinished(purchase != null ? new IabResult(0, "Success")
                : new IabResult(3, "Billing service unavailable on device."), purchase);
    }

    @Override
    public void consume(PurchaseInfo purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(8, "Item not owned."));
    }

    @Override
    public void dispose() {
    }
}
