/*
 * Holds process-wide static flags and user credentials that other classes read directly, such as
 * dryRun in analytics setup and ad timing, and analyticsEnabled in the Play services checks. Most
 * setters are protected, so only subclasses or this package can change values; setAdFree is
 * public.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Global configuration flags and their setters.
 */
public abstract class AppConfig {
    public static boolean sandbox = false;
    public static boolean dryRun = false;
    public static boolean forceAdsOff = false;
    @NonNull
    public static String secretKey = "SECRET_KEY_PLACEHOLDER";
    public static boolean analyticsEnabled = true;
    public static boolean adFree = false;
    public static boolean showAds = true;
    public static boolean showInterstitials = true;
    public static boolean debugLogging = false;
    /**
     * userId and userToken stay null until their setters run, so readers must allow for null.
     */
    @Nullable
    public static String userId = null;
    @Nullable
    public static String userToken = null;
    public static boolean kidsMode = false;

    protected static void setUserId(String v) {
        userId = v;
    }

    protected static void setSandbox(boolean v) {
        sandbox = v;
    }

    /**
     * Sets the ad override and the key together; the key keeps its non-null annotation only if
     * callers pass a non-null string.
     */
    protected static void configure(boolean forceAdsOff1, @NonNull String secretKey1) {
        forceAdsOff = forceAdsOff1;
        secretKey = secretKey1;
    }

    protected static void setUserToken(String v) {
        userToken = v;
    }

    protected static void setDryRun(boolean v) {
        dryRun = v;
    }

    protected static void setAnalyticsEnabled(boolean v) {
        analyticsEnabled = v;
    }

    public static void setAdFree(boolean v) { adFree = v; }

    protected static void setShowAds(boolean v) {
        showAds = v;
    }

    protected static void setShowInterstitials(boolean v) {
        showInterstitials = v;
    }

    protected static void setDebugLogging(boolean v) {
        debugLogging = v;
    }

    protected static void setKidsMode(boolean v) { kidsMode = v; }
}
