/*
 * Manages in-app billing for a single app-wide instance. It builds a billing helper, starts its
 * asynchronous setup, and once setup succeeds queries purchases into the inherited store. It
 * answers entitlement and purchase-eligibility questions by combining that store with a
 * per-product RetryLimiter and RewardsManager. PurchasesReceiver re-runs the purchases query when
 * a purchases broadcast arrives while registered, so registerPurchaseReceiver and
 * unregisterPurchaseReceiver should be paired per activity. After dispose the helper is null, and
 * queries, purchases and consumes do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.drarozo.android.fw.purchase.PurchaseElement;

import java.util.List;

public class BillingManager extends PurchaseManager {
    private static final boolean debug = AppConfig.sandbox;
    /**
     * Set only by create; getInstance returns null until create has run.
     */
    private static BillingManager instance = null;
    @NonNull
    IntentFilter purchaseFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

    public interface InventoryListener {
        void onInventory(Inventory inventory);
    }

    @NonNull
    private String tag = "BillingManager";
    @Nullable
    private IabHelper helper = null;
    @Nullable
    private String setupError = null;
    /**
     * Set after any purchases query completes, including a failed one.
     */
    private boolean inventoryLoaded = false;
    private PurchasesReceiver purchaseReceiver = new PurchasesReceiver();
    /**
     * Per-product record consulted for entitlement, purchase attempts and remaining count.
     */
    private RetryLimiter purchaseState;
    @Nullable
    private RewardsManager analytics;

    private BillingManager(@NonNull Context context, ProductCatalog catalog, @NonNull StringSupplier key) {
        super(context, catalog);
        purchaseState = new RetryLimiter(context);
        analytics = RewardsManager.getInstance(context);
        setupHelper(context, key);
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    static public BillingManager create(@NonNull Context context, ProductCatalog catalog, @NonNull StringSupplier key) {
        if (instance == null) instance = new BillingManager(context, catalog, key);
        return instance;
    }

    private void setupHelper(@NonNull Context context, @NonNull StringSupplier key) {
        // Create the helper, passing it our context and the public key to verify signatures with
        if (helper == null) {
            // dryRun picks which helper implementation is built, and the key supplier is read once
            // here.
            if (AppConfig.dryRun) {
                helper = new AmazonBillingHelper(context, key.getValue(), catalog);
            } else {
                helper = new PlayBillingHelper(context, key.getValue());
            }
            // enable debug logging
            if (AppConfig.sandbox) helper.enableDebugLogging(AppConfig.sandbox);

            // Start setup; the listener is called once setup completes.
            helper.startSetup(new IabHelper.OnSetupFinishedListener() {
                // Runs after asynchronous setup. On success it starts a purchases query so store
                // gets filled; on failure it only records the message in setupError through
                // logError.
                public void onSetupFinished(@NonNull IabResult result) {
                    if (AppConfig.sandbox) Log.d(tag, "Setup finished.");

                    if (!result.isSuccess()) {
                        logError("Problem setting up in-app billing: " + result);
                    } else if (helper != null) {
                        if (AppConfig.sandbox) {
                            Log.d(tag, "Setup successful. Querying inventory.");
                        }
                        try {
                            queryPurchases(null);
                        } catch (Exception e) {
                            // A query that cannot even start is recorded here rather than thrown
                            // out of the callback.
                            setupError = "Can't initialise billing: " + e.getLocalizedMessage();
                        }
                    }
                }
            });
        }
    }

    @Nullable
    public List<Product> getPowerPacks(PurchaseElement element) {
        // Subscriptions get null; other products get whatever the catalog lists as related to the
        // element's product.
        if (isSubscription(element.getProduct())) return null;
        return catalog.findRelated(element.getProduct());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (debug) Log.d(tag, "callbackOnActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Results go to the helper first; any it does not claim are ignored here.
        if ((helper != null) && (helper.handleActivityResult(requestCode, resultCode, data))) {
            if (debug) Log.d(tag, "onActivityResult handled by IABUtil.");
        }
    }

    public void registerPurchaseReceiver(@NonNull Activity activity) {
        activity.registerReceiver(purchaseReceiver, purchaseFilter);
    }

    /**
     * Unlike queryPurchases, this asks for details of every catalog id and hands the inventory to
     * the callback without storing it. With no helper the callback never runs.
     */
    public void queryDetails(@Nullable final InventoryListener callback) throws PlayBillingHelper.BillingSetupException {
        IabHelper.OnInventoryQueryListener queryDetailsFinishedListener =
                new IabHelper.OnInventoryQueryListener() {
                    public void onInventoryQueryFinished(@NonNull IabResult result,
                                  Inventory inventory) {
                        // A disposed helper or a failed result both deliver null, so callbacks
                        // must accept a null inventory.
                        if (helper == null) {
                            logError("Problem retrieving all SKU details (mHelper destroyed)");
                            inventory = null;
                        }

                        // A failed query reports no inventory
                        if (result.isFailure()) {
                            logError("Problem retrieving all SKU details: " + result);
                            inventory = null;
                        }

                        if (callback != null) callback.onInventory(inventory);
                    }
                };
        if (helper != null) {
            helper.queryInventory(true, getProductIds(), null, queryDetailsFinishedListener);
        }
    }

    protected void logError(String error) {
        Log.e(tag, "**** Error: " + error);
        // Each error overwrites setupError, so it holds only the latest message.
        setupError = error;
    }

    @Override
    public boolean isEntitled(@Nullable Product product) {
        return (product != null)
                && (super.isEntitled(product)
                || purchaseState.isBlocked(product)
                || ((analytics != null) && (analytics.isActive(product, false))));
    }

    /**
     * Returns true only once the flow has been launched. A missing helper, a payload that fails in
     * encryptProductKey, or a launch exception each give false.
     */
    public boolean launchPurchase(@NonNull Product product, Activity activity, @NonNull IabHelper.OnPurchaseFinishedListener listener) {
        boolean result = false;
        String payload;
        if (helper == null) {
            return result;
        }
        try {
            payload = encryptProductKey(product);
        } catch (Exception e) {
            Log.e(tag, "Error generating payload", e);
            return false;
        }
        try {
            helper.launchPurchaseFlow(activity, product.getSku(), 10001, listener, payload);
            result = true;
        } catch (Exception e) {
            Log.e(tag, "Error in purchase flow", e);
        }
        return result;
    }

    public boolean consume(@NonNull Product product, @NonNull IabHelper.OnConsumeFinishedListener listener) {
        boolean result = false;
        // Needs a stored purchase for the product; before any successful purchases query
        // getPurchase returns null and nothing is consumed.
        PurchaseInfo details = getPurchase(product);
        if ((helper != null) && (details != null)) {
            try {
                helper.consume(details, listener);
                result = true;
            } catch (Exception e) {
                Log.e(tag, "Error in consume", e);
            }
        }
        return result;
    }

    /**
     * The helper is nulled even if dispose throws, so later calls see no helper and return early.
     */
    public void dispose() {
        if (helper != null) {
            try {
                helper.dispose();
            } catch (Exception e) {
                ErrorReporter.logException(e);
            } finally {
                helper = null;
            }
        }
    }

    public void unregisterPurchaseReceiver(@NonNull Activity activity) {
        // Unregistering a receiver that was never registered throws; that is logged rather than
        // propagated.
        try {
            activity.unregisterReceiver(purchaseReceiver);
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }

    class PurchasesReceiver extends BroadcastReceiver {

        private PurchasesReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                queryPurchases(null);
            } catch (Exception e) {
                ErrorReporter.log("Can't retrieve purchases: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Applies the same guards as queryDetails, but also runs syncWithStore and replaces store with
     * the result.
     */
    public void queryPurchases(@Nullable final InventoryListener callback) throws PlayBillingHelper.BillingSetupException {
        IabHelper.OnInventoryQueryListener queryPurchasesFinishedListener =
                new IabHelper.OnInventoryQueryListener() {
                    public void onInventoryQueryFinished(@NonNull IabResult result, Inventory inventory) {
                        if (helper == null) {
                            logError("Problem retrieving all SKU details (mHelper destroyed)");
                            inventory = null;
                        }

                        // A failed query reports no inventory
                        if (result.isFailure()) {
                            logError("Problem retrieving purchases: " + result);
                            inventory = null;
                        }

                        // syncWithStore runs before store is replaced. On failure both receive
                        // null, so a failed query clears the cached purchases.
                        syncWithStore(inventory);

                        store = inventory;
                        inventoryLoaded = true;
                        if (callback != null) callback.onInventory(inventory);
                    }
                };

        if (helper != null) {
            helper.queryInventory(queryPurchasesFinishedListener);
        }
    }

    public boolean refreshEntitlement(@Nullable Product product) {
        // Skips the purchaseState and RewardsManager checks that isEntitled adds.
        if (product == null) return false;
        return super.isEntitled(product);
    }

    public boolean clearEntitlement(@NonNull Product product) {
        // True when the cached inventory holds a purchase under the product's key; false while
        // store is null.
        return ((store != null) && (store.getPurchase(getProductKey(product)) != null));
    }

    public boolean isSubscription(@NonNull Product product) {
        return product.isSubscription();
    }

    @Nullable
    public PurchaseInfo getPurchase(@NonNull Product product) {
        return (store != null) ? store.getPurchase(product.getSku()) : null;
    }

    /**
     * Acts only when no purchase is stored, and notifies observers with the product if
     * purchaseState accepts the block. Example: a product already in store returns false without
     * touching purchaseState.
     */
    public boolean recordPurchase(@NonNull Product product) {
        boolean result = false;
        if (!clearEntitlement(product)) {
            result = purchaseState.tryBlock(product);
            if (result) {
                setChanged();
                notifyObservers(product);
            }
        }
        return result;
    }

    public boolean isStored(Product product) {
        return purchaseState.isBlocked(product);
    }

    public RetryLimiter.Lockout getStoredState(Product product) {
        return purchaseState.getLockout(product);
    }

    public boolean canPurchase(@NonNull Product product) {
        // Requires no stored purchase, a non-subscription product, and an attempt allowed by
        // purchaseState.
        return !clearEntitlement(product) && !isSubscription(product) && purchaseState.canAttempt(product);
    }

    public int getStoredCount(@NonNull Product product) {
        return purchaseState.getRemainingAttempts(product);
    }
}
