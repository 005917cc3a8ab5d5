/*
 * Keeps SKU details and purchases in two maps keyed by product id. Adding an entry whose id is
 * already present replaces the old one, and lookups of unknown ids return null. PurchaseManager
 * reads single purchases from here and iterates getAllPurchases when syncing.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchases and SKU details answered by the store, by product id.
 */
public class Inventory {
    private final Map<String, SkuDetails> skuMap = new HashMap<>();
    private final Map<String, PurchaseInfo> purchaseMap = new HashMap<>();

    @Nullable
    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    @Nullable
    public PurchaseInfo getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public List<PurchaseInfo> getAllPurchases() {
        // A new list, so later adds or erasures do not change a list already returned. Its order
        // is the HashMap's, not insertion order.
        return new ArrayList<>(purchaseMap.values());
    }

    public void addSkuDetails(SkuDetails details) {
        skuMap.put(details.getProductId(), details);
    }

    public void addPurchase(PurchaseInfo purchase) {
        purchaseMap.put(purchase.getProductId(), purchase);
    }

    public void erasePurchase(String sku) {
        purchaseMap.remove(sku);
    }
}
