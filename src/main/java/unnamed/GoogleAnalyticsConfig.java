package unnamed;

import android.support.annotation.NonNull;

/**
 * The app's analytics trackers: the app tracker by its property id, the others by their XML
 * configuration.
 */
public class GoogleAnalyticsConfig implements TrackerIdProvider {

    @NonNull
    @Override
    public String getAppTrackerId() {
        return "timelapse-app";
    }

    @Override
    public int getAnalyticsTrackerId() {
        return R.xml.analytics_tracker;
    }

    @Override
    public int getEcommerceTrackerId() {
        return R.xml.ecommerce_tracker;
    }
}
