package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drarozo.android.fw.ad.AdSupportFragmentActivity;
import com.drarozo.android.fw.purchase.PurchaseListActivity;
import com.drarozo.timelapse.help.MyHelpTabSliderActivity;
import com.drarozo.timelapse.notification.MyNotificationsActivity;
import com.drarozo.timelapse.purchase.MyPurchaseDetailActivity;
import com.drarozo.timelapse.purchase.MyPurchaseListActivity;
import com.drarozo.timelapse.rewards.MyRewardEarnActivity;
import com.drarozo.timelapse.startup.TimelapseStartupActivity;

/**
 * The time-lapse app's configuration: screens, products, help pages and ad settings.
 */
public class TimelapseConfig extends AppInfo {

    /**
     * Pages given to openUrl() that start with this name open in the local help tab.
     */
    private static final String LOCAL_HELP_PAGE = "help.htm";

    private TimelapseConfig(@NonNull Context appContext) {
        super(appContext, appContext.getString(R.string.app_name), R.drawable.ic_launcher);
    }

    /**
     * Creates the configuration on the first call; later calls return the same one.
     */
    public static synchronized AppInfo getInstance(@NonNull Context context) {
        if (instance == null) {
            new TimelapseConfig(context);
        }
        return instance;
    }

    public static AppInfo getConfig() {
        return instance;
    }

    @Nullable
    @Override
    public Intent getIntentForMenuItem(Activity activity, int itemId) {
        if (itemId == R.id.action_purchases) {
            return new Intent(activity, MyPurchaseListActivity.class);
        }
        return null;
    }

    @NonNull
    @Override
    public Intent getWalletIntent(Context context) {
        return new Intent(context, MyRewardEarnActivity.class);
    }

    /**
     * The no-ads button leads to the no-ads product.
     */
    @Override
    public void showNoAdsProduct(Activity activity) {
        PurchaseListActivity.launchDetail(activity, getNoAdsProduct());
    }

    /**
     * Help pages open in the help tab at their anchor; other addresses open in a browser.
     */
    @Override
    public void openUrl(@NonNull Context context, @Nullable String url) {
        if (url == null) {
            return;
        }
        Intent intent;
        if (url.startsWith(LOCAL_HELP_PAGE)) {
            intent = new Intent(context, MyHelpTabSliderActivity.class);
            intent.putExtra("ITab", 0);
            intent.putExtra("Anchor", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logException(e);
        }
    }

    @NonNull
    @Override
    public Intent getNotificationsIntent(Context context) {
        return new Intent(context, MyNotificationsActivity.class);
    }

    @NonNull
    @Override
    public Intent getPurchaseDetailIntent(Context context) {
        return new Intent(context, MyPurchaseDetailActivity.class);
    }

    @NonNull
    @Override
    public Intent getLaunchIntent(Context context) {
        return new Intent(context, TimelapseStartupActivity.class);
    }

    @NonNull
    @Override
    public String getTitle() {
        return appName;
    }

    /**
     * The blog's address.
     */
    @NonNull
    @Override
    public String getBlogUrl() {
        return appContext.getString(R.string.url_blog);
    }

    @NonNull
    @Override
    public String getButtonText() {
        return "";
    }

    /**
     * Base address of the bundled help pages; the language folder follows.
     */
    @NonNull
    @Override
    public String getLocalHelpBaseUrl() {
        return "file:///android_asset/";
    }

    /**
     * Launches before the app asks for a rating.
     */
    @Override
    public int getLaunchesBeforeRating() {
        return 10;
    }

    /**
     * Days before the app asks for a rating.
     */
    @Override
    public int getDaysBeforeRating() {
        return 5;
    }

    @Override
    public int getPreferencesRes() {
        return R.xml.settings;
    }

    @NonNull
    @Override
    public Product getPowerPackProduct() {
        return InAppProducts.SKU_POWER_PACK;
    }

    @NonNull
    @Override
    public Product getProProduct() {
        return InAppProducts.SKU_TIMELAPSE_PRO;
    }

    @Nullable
    @Override
    public Product getNoAdsProduct() {
        return InAppProducts.SKU_NOADS;
    }

    @NonNull
    @Override
    public AdSupportFragmentActivity.AdNetwork getAdNetwork() {
        return AdSupportFragmentActivity.AdNetwork.MOBFOX;
    }

    /**
     * Keywords for the banner ads.
     */
    @NonNull
    @Override
    public String[] getAdKeywords() {
        return new String[] {"photography", "timelapse"};
    }

    /**
     * The survey kit's key: none is shipped.
     */
    @NonNull
    @Override
    public String getPollfishApiKey() {
        return "";
    }

    /**
     * The banner inventory: none is shipped.
     */
    @NonNull
    @Override
    public String getMobfoxInventoryHash() {
        return "";
    }

    /**
     * The video ad account: none is shipped.
     */
    @NonNull
    @Override
    public String getRevmobAppId() {
        return "";
    }

    /**
     * Ads show unless they are switched off or the no-ads product is owned.
     */
    @Override
    public boolean showsAds() {
        return AppConfig.showAds && !AppConfig.forceAdsOff
                && !PurchaseManager.getInstance().isEntitled(getNoAdsProduct());
    }

    @NonNull
    @Override
    public Class<?> getRootActivityClass() {
        return TimelapseStartupActivity.class;
    }

    @Override
    public int getWalletMenuItemId() {
        return R.id.action_wallet;
    }

    @Override
    public int getNotificationsMenuItemId() {
        return R.id.action_notifications;
    }

    /**
     * False lets the tab screens ask for a rating.
     */
    @Override
    public boolean skipsRatingPrompt() {
        return false;
    }

    @NonNull
    @Override
    public Class<?> getNotificationActivityClass() {
        return MyNotificationsActivity.class;
    }

    @NonNull
    @Override
    public IconProvider getDisplayHelper() {
        return new IconProvider(appContext);
    }
}
