/*
 * Time-limited state of one redeemed product, kept as a status and an expiry timestamp and stored
 * as JSON with the product's key. activate makes it ACTIVE. Once the expiry passes, refreshStatus
 * turns ACTIVE into SUSPENDED and STOPPED into INACTIVE. Each is-check calls refreshStatus first,
 * so those checks see expiry applied, while getStatus does not.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class Redemption implements JsonSerializable {

    private Product product;
    private Status status;
    private long expiryTime;


    
    public Redemption(Product product) {
        this.product = product;
        status = Status.INACTIVE;
        expiryTime = 0;
    }

    
    /**
     * JsonSerializable implementation for Redemption
     */
    @Override
    public void fromJson(@NonNull JSONObject jsonObject) throws JSONException {
        // The product is looked up by its stored key through BillingManager; a status name that is
        // not among the enum values leaves the current status unchanged.
        expiryTime = jsonObject.getLong("expiryTime");
        product = BillingManager.getInstance().getProductById(jsonObject.getString("sku"));
        String statusStr = jsonObject.getString("status");
        for (Status status : Status.values()) {
            if (status.name().equals(statusStr)) {
                this.status = status;
                break;
            }
        }
    }

    @Override
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("expiryTime", expiryTime);
        json.put("sku", PurchaseManager.getProductKey(product));
        json.put("status", status.name());
        return json;
    }
    
    /**
     * A stopped redemption keeps its expiry time, so stopping one whose expiry has already passed
     * turns it INACTIVE at once through refreshStatus.
     */
    public void stop() {
        if(status != Status.INACTIVE) {
            status = Status.STOPPED;
        }
        refreshStatus();
    }
    
    public void activate(boolean extend) {
        status = Status.ACTIVE;
        // 86400000 ms is 24 × 60 × 60 × 1000, one day from now. With extend false the previous
        // expiry is kept, and it may already lie in the past.
        if(extend) {
            // one day
            expiryTime =  System.currentTimeMillis() + 86400000L;
        }
    }
    
    /**
     * Anything not ACTIVE after the refresh becomes SUSPENDED, including INACTIVE and STOPPED; an
     * unexpired ACTIVE stays as it is.
     */
    public void suspend() {
        refreshStatus();
        if (status != Status.ACTIVE) {
            status = Status.SUSPENDED;
        } 
    }
    
    public boolean refreshStatus() {
        boolean changed = false;
        if(status == Status.ACTIVE) {
            long now = System.currentTimeMillis();
            if(expiryTime < now) {
                status = Status.SUSPENDED;
                changed = true;
            }
        } else if(status == Status.STOPPED) {
            long now = System.currentTimeMillis();
            if(expiryTime < now) {
                status = Status.INACTIVE;
                changed = true;
            }
        }
        
        return changed;
    }
    
    public boolean isActive() {
        refreshStatus();
        return status == Status.ACTIVE;
    }
    
    public boolean isStopped() {
        refreshStatus();
        return status == Status.STOPPED;
    }
    
    public boolean isSuspended() {
        refreshStatus();
        return status == Status.SUSPENDED;
    }
    
    public enum Status {
        INACTIVE,
        ACTIVE,
        SUSPENDED,
        STOPPED
    }
    
    public Status getStatus() {
        return status;
    }
    
}
