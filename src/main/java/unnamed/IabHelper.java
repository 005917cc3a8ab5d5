package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * The app's view of an in-app billing store. Every call reports its outcome through its listener,
 * on success and on failure alike.
 */
public abstract class IabHelper {

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnInventoryQueryListener {
        void onInventoryQueryFinished(IabResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, PurchaseInfo purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(PurchaseInfo purchase, IabResult result);
    }

    public abstract void enableDebugLogging(boolean enable);

    public abstract void startSetup(OnSetupFinishedListener listener);

    /**
     * True when the result belonged to a purchase flow of this helper.
     */
    public abstract boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    public abstract void queryInventory(boolean querySkuDetails, @Nullable List<String> moreItemSkus,
                                        @Nullable List<String> moreSubsSkus, OnInventoryQueryListener listener);

    public abstract void queryInventory(OnInventoryQueryListener listener);

    public abstract void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                            OnPurchaseFinishedListener listener, String developerPayload);

    public abstract void consume(PurchaseInfo purchase, OnConsumeFinishedListener listener);

    public abstract void dispose();
}
