package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * Products of the catalog and their purchases in the store inventory. A product is entitled by
 * its own validated purchase or by a validated purchase of a related product that grants it.
 * Observers are told when purchases are granted, revoked or synced.
 */
public class PurchaseManager extends Observable {
    // 16-byte AES key (placeholder)
    private static final byte[] payloadKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    protected ProductCatalog catalog;
    @Nullable
    protected Inventory store;

    protected PurchaseManager(@NonNull Context context, ProductCatalog catalog) {
        this.catalog = catalog;
    }

    /**
     * Returns the BillingManager, or null before BillingManager.create() has run.
     */
    public static BillingManager getInstance() {
        return BillingManager.getInstance();
    }

    public static String getProductKey(@NonNull Product product) {
        return product.getSku();
    }

    @Nullable
    public Product getProductById(String id) {
        return catalog.findProduct(id);
    }

    @NonNull
    public Iterable<Product> getProducts() {
        return Arrays.asList(catalog.getAllProducts());
    }

    public List<String> getProductIds() {
        return catalog.getProductIds();
    }

    public boolean isEntitled(@NonNull Product product) {
        return isValidated(product) || getGrantingProduct(product) != null;
    }

    /**
     * A validated purchase of a related product, which grants this one; null if there is none.
     */
    @Nullable
    public Product getGrantingProduct(@NonNull Product product) {
        List<Product> related = catalog.findRelated(product);
        if (related != null) {
            for (Product granting : related) {
                if (isValidated(granting)) return granting;
            }
        }
        return null;
    }

    private boolean isValidated(@NonNull Product product) {
        PurchaseInfo purchase = (store == null) ? null : store.getPurchase(getProductKey(product));
        return purchase != null && purchase.getValidationState() == PurchaseInfo.ValidationState.VALIDATED;
    }

    /**
     * The developer payload sent with a purchase of this product.
     */
    public String encryptProductKey(@NonNull Product product) throws Exception {
        return Crypto.encrypt(getProductKey(product), payloadKey, "AES");
    }

    /**
     * True when the purchase is of a known product and carries the payload made for it.
     */
    public boolean verifyPurchase(@Nullable PurchaseInfo purchase) {
        try {
            Product product = (purchase == null) ? null : getProductById(purchase.getProductId());
            return product != null && encryptProductKey(product).equals(purchase.getDeveloperPayload());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks every purchase of the inventory validated or invalid. A null inventory changes nothing.
     */
    public void syncWithStore(@Nullable Inventory inventory) {
        if (inventory == null) return;
        for (PurchaseInfo purchase : inventory.getAllPurchases()) {
            purchase.setValidationState(verifyPurchase(purchase)
                    ? PurchaseInfo.ValidationState.VALIDATED : PurchaseInfo.ValidationState.INVALID);
        }
        setChanged();
        notifyObservers();
    }

    public void grantPurchase(@NonNull PurchaseInfo purchase) {
        if (store == null) store = new Inventory();
        purchase.setValidationState(PurchaseInfo.ValidationState.VALIDATED);
        store.addPurchase(purchase);
        setChanged();
        notifyObservers(purchase);
    }

    public void revokePurchase(@NonNull PurchaseInfo purchase) {
        if (store != null) store.erasePurchase(purchase.getProductId());
        setChanged();
        notifyObservers(purchase);
    }
}
