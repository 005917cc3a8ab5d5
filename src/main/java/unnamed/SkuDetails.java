/*
 * Parses one store listing from a JSON string, once in the constructor, into four final fields
 * that the getters return unchanged.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's listing as the store reports it in JSON: title and price.
 */
public class SkuDetails {
    private final String productId;
    private final String title;
    private final String price;
    private final String priceCurrencyCode;

    /**
     * A malformed string throws JSONException, but a missing key does not: optString gives an
     * empty string instead of null.
     */
    public SkuDetails(@NonNull String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId");
        title = o.optString("title");
        price = o.optString("price");
        priceCurrencyCode = o.optString("price_currency_code");
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
