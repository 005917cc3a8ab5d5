package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The app's own trials. Each trial of a product counts as one attempt and blocks (entitles) the
 * product for TRIAL_MILLIS from its start; at most MAX_ATTEMPTS trials are allowed per product.
 * A clock set before the start of the trial does not extend it.
 */
public class RetryLimiter {
    public static final int MAX_ATTEMPTS = 3;
    public static final long TRIAL_MILLIS = 86400000L;

    private final SharedPreferences prefs;

    public RetryLimiter(@NonNull Context context) {
        prefs = context.getSharedPreferences("retry_limiter", Context.MODE_PRIVATE);
    }

    /**
     * The state of the last trial: how many were used and when the last ends.
     */
    public static class Lockout {
        private final int count;
        private final long expiresAt;

        Lockout(int count, long expiresAt) {
            this.count = count;
            this.expiresAt = expiresAt;
        }

        public int getCount() {
            return count;
        }

        public long getExpiresAt() {
            return expiresAt;
        }
    }

    /**
     * Null if the product was never tried.
     */
    @Nullable
    public Lockout getLockout(@NonNull Product product) {
        int count = prefs.getInt(product.getSku() + ".count", 0);
        return count == 0 ? null : new Lockout(count, prefs.getLong(product.getSku() + ".expires", 0));
    }

    public boolean isBlocked(@NonNull Product product) {
        Lockout lockout = getLockout(product);
        long now = System.currentTimeMillis();
        return lockout != null && now < lockout.getExpiresAt() && now >= lockout.getExpiresAt() - TRIAL_MILLIS;
    }

    public int getRemainingAttempts(@NonNull Product product) {
        Lockout lockout = getLockout(product);
        return MAX_ATTEMPTS - (lockout == null ? 0 : lockout.getCount());
    }

    public boolean canAttempt(@NonNull Product product) {
        return !isBlocked(product) && getRemainingAttempts(product) > 0;
    }

    /**
     * Starts a trial if one is allowed; false otherwise.
     */
    public boolean tryBlock(@NonNull Product product) {
        if (!canAttempt(product)) return false;
        prefs.edit().putInt(product.getSku() + ".count", MAX_ATTEMPTS - getRemainingAttempts(product) + 1)
                .putLong(product.getSku() + ".expires", System.currentTimeMillis() + TRIAL_MILLIS).apply();
        return true;
    }
}
