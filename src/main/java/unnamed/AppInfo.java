/*
 * Defines the per-app provider that shared screens query for intents, store products, help and
 * blog URLs, rating thresholds and ad network settings. Subclasses supply the abstract values,
 * while the base class keeps the app name, icon and ad strategy. Constructing any subclass
 * publishes it as the static instance returned by getInstance, so the most recent construction
 * wins and getInstance returns null until one has been built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drarozo.android.fw.ad.AdSupportFragmentActivity;

/**
 * The app's screens, products, help pages and ad settings. Each subclass constructor replaces the
 * shared instance, so there is only one current instance at a time.
 */
public abstract class AppInfo {
    /**
     * The most recently created provider.
     */
    protected static AppInfo instance;
    protected static final Object lock = new Object();

    /**
     * Starts as NoAdStrategy; because it is protected and not final, subclasses may replace it,
     * and getAdStrategy returns whatever is current.
     */
    @NonNull
    protected AdStrategy adStrategy = new NoAdStrategy();

    @NonNull
    protected final Context appContext;

    @NonNull
    protected final String appName;

    @DrawableRes
    protected final int iconRes;

    public AppInfo(@NonNull Context appContext, @NonNull String appName, @DrawableRes int iconRes) {
        // Keeps the application context rather than the one passed in, so the static instance does
        // not keep an Activity alive.
        this.appContext = appContext.getApplicationContext();
        this.appName = appName;
        this.iconRes = iconRes;
        // Runs before the subclass constructor body, so getInstance can return this object before
        // its subclass fields are set.
        instance = this;
    }

    public static AppInfo getInstance() {
        return instance;
    }

    /**
     * May return null for a menu item with no intent.
     */
    @Nullable
    public abstract Intent getIntentForMenuItem(Activity activity, int itemId);


    @NonNull
    public abstract Intent getWalletIntent(Context context);


    public abstract void showNoAdsProduct(Activity activity);


    /**
     * url is nullable, so implementations must handle a missing link.
     */
    public abstract void openUrl(@NonNull Context context, @Nullable String url);


    @NonNull
    public abstract Intent getNotificationsIntent(Context context);

    @NonNull
    public abstract Intent getPurchaseDetailIntent(Context context);

    @NonNull
    public String getAppName() {
        return appName;
    }

    @DrawableRes
    public int getIconRes() { return iconRes; }


    @NonNull
    public abstract Intent getLaunchIntent(Context context);


    @NonNull
    public abstract String getTitle();


    @NonNull
    public abstract String getBlogUrl();

    @NonNull
    public abstract String getButtonText();

    @NonNull
    public abstract String getLocalHelpBaseUrl();

    /**
     * Launch and day counts used as rating thresholds; nothing here limits their range.
     */
    public abstract int getLaunchesBeforeRating();

    public abstract int getDaysBeforeRating();

    public abstract int getPreferencesRes();

    @NonNull
    public abstract Product getPowerPackProduct();

    @NonNull
    public abstract Product getProProduct();

    /**
     * Unlike the power pack and Pro products, this one may be null.
     */
    @Nullable
    public abstract Product getNoAdsProduct();

    @NonNull
    public abstract AdSupportFragmentActivity.AdNetwork getAdNetwork();

    @NonNull
    public abstract String[] getAdKeywords();

    @NonNull
    public abstract String getPollfishApiKey();

    @NonNull
    public abstract String getMobfoxInventoryHash();

    @NonNull
    public abstract String getRevmobAppId();


    @NonNull
    public AdStrategy getAdStrategy() {
        return adStrategy;
    }

    public abstract boolean showsAds();

    @NonNull
    public abstract Class<?> getRootActivityClass();

    public abstract int getWalletMenuItemId();

    public abstract int getNotificationsMenuItemId();

    public abstract boolean skipsRatingPrompt();

    @NonNull
    public abstract Class<?> getNotificationActivityClass();


    @NonNull
    public abstract IconProvider getDisplayHelper();

}
