/*
 * Holds one integer balance that is credited and debited, stored encrypted in default shared
 * preferences and reported to observers after each change. getInstance(Context) creates it and
 * loads the saved balance; getInstance() returns null before that.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Observable;

/**
 * the default wallet and its contents
 */
public class Wallet extends Observable {
    
    private static Wallet instance;

    @NonNull
    private Context context;

    private int balance;

    // 16-byte AES key (placeholder)
    private static final byte[] encryptionKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Nullable
    public static Wallet getInstance() {
        return instance;
    }

    /**
     * Creates the instance on the first call.
     */
    public static Wallet getInstance(@NonNull Context context) {
        if (instance == null) instance = new Wallet(context);
        return instance;
    }

    /**
     * Starts from the balance that persist() stored; with none, or one that can't be read, from 0.
     */
    private Wallet(@NonNull Context context) {
        this.context = context;
        try {
            String cyp = PreferenceManager.getDefaultSharedPreferences(context).getString("k93", null);
            if (cyp != null) balance = Integer.parseInt(Crypto.decrypt(cyp, encryptionKey, "AES"));
        } catch (Exception x) {
            Log.e("Wallet", "Can't read wallet", x);
        }
    }
    
    /**
     * Writes the balance as decimal text, AES-encrypted under this class's key, under "k93", which
     * the constructor reads back. Failures are only logged, so the in-memory balance can differ
     * from what is stored.
     */
    private void persist() {
        try {
            String cyp = Crypto.encrypt(Integer.toString(balance), encryptionKey, "AES");
            
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("k93", cyp);
            editor.apply();
        } catch (Exception x) {
            Log.e("Wallet", "Can't persist wallet", x);
        }
    }

    /**
     * add value to wallet
     *  
     * @return false if amount < 0,
     *          true  otherwise
     */
    public boolean credit(int amount) {
        if(amount < 0) {
            return false;
        }

        // A zero credit succeeds without saving or notifying.
        if(amount > 0) {
            balance += amount;
            persist();
            setChanged();
            notifyObservers();
        }
        return true;
    }
    
    public int getBalance() {
        return balance;
    }
    
    /**
     * Succeeds only when 0 <= amount <= balance. With a balance of 5, debit(3) leaves 2, saves and
     * notifies, while debit(6) or debit(-1) returns false and changes nothing; debit(0) returns
     * true without any change.
     */
    public boolean debit(int amount) {
        boolean success = false;
        if(amount <= balance && amount >= 0) {
            if(amount > 0) {
                balance -= amount;
                persist();
                setChanged();
                notifyObservers();
            }
            success = true;
        }
        return success;
    }

}
