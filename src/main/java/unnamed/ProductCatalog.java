/*
 * Lookup of sellable products: one by id, related products, the full list, and all ids.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public interface ProductCatalog {
    Product findProduct(String product);

    @Nullable
    List<Product> findRelated(@NonNull Product product);

    Product[] getAllProducts();

    List<String> getProductIds();
}
