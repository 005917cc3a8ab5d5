/*
 * Holds one PurchaseElement per product known to BillingManager, filled with store details once an
 * asynchronous inventory query returns. initialize creates the shared instance and starts that
 * query, reporting success or failure to the LoadListener. getInstance creates an instance with no
 * query and no items, and peekInstance returns whatever exists, possibly null. Because both create
 * an instance only when none exists, whichever runs first decides whether a load is started.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.drarozo.android.fw.purchase.PurchaseElement;

public class PurchasesModel extends ItemRegistry<PurchaseElement>
{
    // ----- Static members
    private static PurchasesModel instance;
    public interface LoadListener
    {
        void onLoaded(boolean success);
    }

    // ----- Member data

    private boolean loaded = false;

    // ----- Construction

    private PurchasesModel()
    {
        // no purchase details are queried here
    }

    private PurchasesModel(Context context, @NonNull LoadListener listener)
    {
        loadPurchases(context, listener);
    }

    /**
     * Later calls return the existing instance unchanged, so a later call's listener is never
     * notified.
     */
    public static PurchasesModel initialize(@NonNull Context context, @NonNull LoadListener listener)
    {
        if (instance == null) {
            instance = new PurchasesModel(context, listener);
        }
        return instance;
    }

    public static PurchasesModel getInstance()
    {
        if (instance == null) {
            instance = new PurchasesModel();
        }
        return instance;
    }

    public static PurchasesModel peekInstance()
    {
        return instance;
    }

    private BillingManager getPurchaseManager()
    {
        return BillingManager.getInstance();
    }

    /**
     * Linear scan comparing products with equals; returns null when no element matches, for
     * example before any load has filled the list.
     */
    @Nullable
    public PurchaseElement findPurchase(@NonNull Product product)
    {
        for (PurchaseElement element: getItems()) {
            if (product.equals(element.getProduct())) {
                return element;
            }
        }
        return null;
    }

    /**
     * Rebuilds the registry from scratch: each product gets an element built from its SkuDetails
     * when the inventory has them, otherwise a bare element; a null inventory gives every product
     * a bare element.
     */
    protected void reloadPurchases(Context context, @Nullable Inventory inventory)
    {
        items.clear();
        itemsByKey.clear();

        for (Product product: getPurchaseManager().getProducts()) {
            SkuDetails details = (inventory == null)
                    ? null : inventory.getSkuDetails(product.getProductId());
            addItem(details == null
                    ? new PurchaseElement(product) : new PurchaseElement(details));
        }
    }

    public void loadPurchases(Context context, @NonNull LoadListener listener)
    {
        // The callback may run later; it reloads and reports true only for a non-null inventory,
        // and otherwise reports false without touching the items.
        try {
            getPurchaseManager().queryDetails(new BillingManager.InventoryListener() {
                @Override
                public void onInventory(@Nullable Inventory inventory) {
                    if (inventory != null) {
                        reloadPurchases(context, inventory);
                        loaded = true;
                    }
                    listener.onLoaded(inventory != null);
                }
            });
        }
        catch (Exception orig) {
            // retry once
            try {
                // Only an exception thrown by queryDetails itself triggers this single retry; a
                // null inventory in the callback does not.
                getPurchaseManager().queryDetails(new BillingManager.InventoryListener() {
                    @Override
                    public void onInventory(@Nullable Inventory inventory) {
                        if (inventory != null) {
                            reloadPurchases(context, inventory);
                            loaded = true;
                        }
                        listener.onLoaded(inventory != null);
                    }
                });
            }
            catch (Exception e) {
                // After the second failure the first exception is logged, every product gets a
                // bare element, and the listener receives false.
                Log.w("PurchasesModel", "Got exception on second try", orig);
                reloadPurchases(context, null);
                listener.onLoaded(false);
            }
        }
    }

    @Override
    protected void setupDefaults(Context context)
    {
        items.clear();
        itemsByKey.clear();
    }

    @Override
    @NonNull
    protected String getPrefsKey()
    {
        return "purchases";
    }

    @NonNull
    @Override
    protected PurchaseElement createItem()
    {
        return newPurchaseElement();
    }

    @NonNull protected PurchaseElement newPurchaseElement() {
        return new PurchaseElement();
    }

}
