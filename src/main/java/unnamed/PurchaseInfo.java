/*
 * Parses the store's purchase JSON once in the constructor and keeps both the raw text and four
 * fields read from it. Only the validation state changes afterwards; PurchaseManager sets it when
 * it grants or syncs purchases.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it in JSON. It stays INVALID until the app validates it.
 */
public class PurchaseInfo {
    public enum ValidationState {
        INVALID,
        VALIDATED
    }

    private final String json;
    private final String orderId;
    private final String productId;
    private final long purchaseTime;
    private final String developerPayload;
    @NonNull
    private ValidationState validationState = ValidationState.INVALID;

    public PurchaseInfo(@NonNull String json) throws JSONException {
        this.json = json;
        // Malformed JSON throws JSONException. Missing keys do not fail: optString gives an empty
        // string and optLong gives 0.
        JSONObject o = new JSONObject(json);
        orderId = o.optString("orderId");
        productId = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        developerPayload = o.optString("developerPayload");
    }

    public String getJson() {
        return json;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @NonNull
    public ValidationState getValidationState() {
        return validationState;
    }

    public void setValidationState(@NonNull ValidationState validationState) {
        this.validationState = validationState;
    }

    @Override
    public String toString() {
        // The full JSON, developer payload included, appears in this text.
        return "PurchaseInfo: " + json;
    }
}
