/*
 * Keeps reward redemptions per product, pays for them from the Wallet and notifies observers when
 * a redemption changes. getInstance(Context) must run first and also creates the Wallet; until
 * then getInstance() returns null and the static helpers do nothing. redeem either resumes a
 * stopped redemption, pays for another day or suspends it when payment fails, and then saves all
 * redemptions encrypted in default shared preferences. isElementActive applies expiry and, unless
 * told not to, retries payment for a suspended element.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.drarozo.android.fw.rewards.RewardElement;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * manages app rewards
 */
public class RewardsManager extends Observable {
    
    private static RewardsManager instance = null;
    
    @NonNull
    private Context context;
    
    @NonNull
    private Map<Product, RewardElement> rewardElements;
    
    @NonNull
    private Map<Product, Redemption> redemptions;
    // 16-byte AES key (placeholder)
    private static final byte[] encryptionKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    
    
    public static RewardsManager getInstance() {
        return instance;
    }

    /**
     * Creates the instance, and the wallet, on the first call.
     */
    public static RewardsManager getInstance(@NonNull Context context) {
        if (instance == null) instance = new RewardsManager(context);
        return instance;
    }

    private RewardsManager(@NonNull Context context) {
        this.context = context;
        rewardElements = new HashMap<>();
        redemptions = new HashMap<>();
        Wallet.getInstance(context);
    }
    
    /**
     * Credits only when a wallet exists and the amount is positive, so sources worth 0, such as
     * BANNER_AD_CLOSED, change nothing. For example, SUBMIT_REVIEW adds 1 and, given a context,
     * toasts the amount and the new balance.
     */
    public static void submitReward(@Nullable Context context, @NonNull RewardSource award) {

        Wallet wallet = Wallet.getInstance();
        if(wallet != null) {
            int amount = award.getAmount();
            if(amount > 0) {
                if(wallet.credit(amount)) {
                    if(context != null) {
                        Resources resources = context.getResources();
                        int bal = wallet.getBalance();
                        UiUtils.showToast(context,
                                resources.getQuantityString(R.plurals.msg_rewards_add_value_plurals, amount, amount, bal));
                    }
                } else {
                    Log.e("RewardsManager", "submit: can't add value to wallet");
                }
            }
        }
  }

    /**
     * stop redemption if active.
     */
    public static void stopRedeeming(@NonNull Product product) {
        
        RewardsManager manager = RewardsManager.getInstance();
        if(manager != null) {
            manager.stopRedemption(product);
        }
    }

    /**
     * Serializes every redemption with toJson, encrypts the text with AES under this class's key
     * and stores it under "c8d". Failures are only logged and leave the previously stored value.
     */
    private void persist() {
        try {
            JSONObject obj = toJson(redemptions);
            String cyp = Crypto.encrypt(obj.toString(), encryptionKey, "AES");
            
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("c8d", cyp);
            editor.apply();
        } catch (Exception x) {
            Log.e("RewardsManager", "Can't persist redemptions", x);
        }
    }

    /**
     * Products without a redemption are ignored; this changes only the in-memory record and
     * neither saves nor notifies.
     */
    private void stopRedemption(@NonNull Product product) {
        Map<Product, Redemption> redemptions = this.redemptions;
        Redemption redemption = redemptions.get(product);
        if(redemption != null) {
            redemption.stop();
        }
    }
    
    public enum RewardSource {
        BANNER_AD_CLOSED(0),
        INTERSTITIAL_AD_CLOSED(0),
        SUBMIT_REVIEW(1),
        SHARE_APP(1),
        POLLFISH_SURVEY(3),
        REVMOB_FULLSCREEN(1),
        REVMOB_REWARD_VIDEO(3),
        MOBFOX_FULLSCREEN(1);
        
        private int amount;
        
        private RewardSource(int amount) {
            this.amount = amount;
        }
        
        public int getAmount() {
            return amount;
        }
    }
    
    private RewardElement getReward(Product product) {
        return rewardElements.get(product);
    }
    
    /**
     * The output carries the app version code next to the array of redemptions; the map's
     * iteration order decides the array order.
     */
    @NonNull
    public JSONObject toJson(@NonNull Map<Product, Redemption> redemptions) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("version", UiUtils.getVersionCode(context));

        JSONArray redemptionArray = new JSONArray();
        
        Collection<Redemption> reds = redemptions.values();
        for (Redemption redemption : reds) {
            redemptionArray.put(redemption.toJson());
        }
        
        json.put("redemptions", redemptionArray);
        return json;
    }

    public void redeem(@NonNull RewardElement element) {

        Product product = element.getReward();
        
        Redemption redemption = redemptions.get(product);
        if(redemption == null) {
            redemption = new Redemption(element.getReward());
            redemptions.put(product, redemption);
        }

        if(redemption.isActive()) {
            // only refreshes the status
        }
        
        // isStopped refreshes first, so only a stopped redemption still before its expiry is
        // resumed here, free and with its old expiry; an expired one has turned INACTIVE and goes
        // on to the debit. An ACTIVE one also takes the debit branch, so each call charges again
        // and restarts the one-day window.
        if(redemption.isStopped()) {

            // reactivate redemption without extending it
            redemption.activate(false);
            setChanged();
            
        } else {

            Wallet wallet = Wallet.getInstance();
            // With no wallet or too small a balance the redemption is suspended instead. Every
            // path calls setChanged, so the record is saved and observers are notified each time.
            if(wallet != null && wallet.debit(element.getCount())) {
               
                // 1 day redemption time
                redemption.activate(true); 
                setChanged();
            } else {

                // debit failed: suspend the reward
                redemption.suspend();
                setChanged();
            }
        }
        
        // changing the redemption status: persist new redemption record
        persist();
        notifyObservers(element);
    }

    public boolean isActive(Product product, boolean noRedeem) {
        RewardElement reward = getReward(product);
        return isElementActive(reward, noRedeem);
    }
    
    public boolean isElementActive(@Nullable RewardElement element, boolean noRedeem) {
        if(element == null) {
            return false;
        }

        Redemption redemption = redemptions.get(element.getReward());
        if(redemption == null) {
            return false;
        }
        
        // update expiry, etc.
        if(redemption.refreshStatus()) {
            // status changed
            setChanged();
        }
        
        // With noRedeem false, a suspended element is charged again right away, which may turn it
        // ACTIVE before the status is read below.
        if(!noRedeem && redemption.isSuspended()) {
            redeem(element);
        }
        
        // STOPPED counts as active because the refresh above has just turned any expired STOPPED
        // into INACTIVE.
        switch(redemption.getStatus()) {
            case ACTIVE:
            case STOPPED: return true;
            case INACTIVE:
            case SUSPENDED: return false;
        }

        return false;
    }
    
}
