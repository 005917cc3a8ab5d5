/*
 * Keeps three fixed products in one static array, which backs lookup by id, the full list and the
 * id list, all in array order. findRelated makes the power pack the granting product of every
 * other product, and PurchaseManager.getGrantingProduct uses that to entitle a product bought
 * through the pack.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's products: Timelapse Pro and no-ads, and the power pack, which grants both.
 */
public class InAppProducts implements ProductCatalog {
    public static final Product SKU_TIMELAPSE_PRO = new Product("timelapse_pro", "Timelapse Pro", false,
            R.string.purchaseDetails_SKU_TIMELAPSE_PRO_title, R.string.purchaseDetails_SKU_TIMELAPSE_PRO_description,
            R.string.purchaseDetails_SKU_TIMELAPSE_PRO_subtitle);
    public static final Product SKU_NOADS = new Product("noads", "No Ads", false,
            R.string.purchaseDetails_SKU_NOADS_title, R.string.purchaseDetails_SKU_NOADS_description,
            R.string.purchaseDetails_SKU_NOADS_subtitle);
    public static final Product SKU_POWER_PACK = new Product("power_pack", "Power Pack", false,
            R.string.purchaseDetails_SKU_POWER_PACK_title, R.string.purchaseDetails_SKU_POWER_PACK_description,
            R.string.purchaseDetails_SKU_POWER_PACK_subtitle);

    private static final Product[] products = {SKU_TIMELAPSE_PRO, SKU_NOADS, SKU_POWER_PACK};

    @Override
    @Nullable
    public Product findProduct(String product) {
        // Linear search by exact id. An unknown or null id matches nothing and yields null.
        for (Product p : products) {
            if (p.getId().equals(product)) return p;
        }
        return null;
    }

    /**
     * The power packs holding this product, or null for the power pack itself.
     */
    @Override
    @Nullable
    public List<Product> findRelated(@NonNull Product product) {
        // Example: findRelated(SKU_NOADS) is an immutable one-element list holding SKU_POWER_PACK.
        // Equality is by id, so any Product whose id is power_pack gets null.
        return SKU_POWER_PACK.equals(product) ? null : Collections.singletonList(SKU_POWER_PACK);
    }

    @Override
    public Product[] getAllProducts() {
        // Returns a copy, so callers cannot replace entries of the static array.
        return products.clone();
    }

    @Override
    public List<String> getProductIds() {
        List<String> ids = new ArrayList<>();
        for (Product p : products) ids.add(p.getId());
        return ids;
    }
}
