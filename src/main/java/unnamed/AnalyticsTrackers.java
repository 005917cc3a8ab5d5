/*
 * Sets up the shared Google Analytics instance and hands out one lazily built Tracker per
 * TrackerType. The constructor stores the application and id provider in static fields, sets the
 * dispatch period and dry-run mode, then applies the saved opt-out preference. getTracker and
 * setAppOptOut read that static state, so an AnalyticsTrackers must be constructed before either
 * is called. Built trackers are cached in a map, so later calls for the same type return the same
 * object.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Provides access to google analytics tracking.
 */
public class AnalyticsTrackers {

    public enum TrackerType {
        APP_TRACKER,
        ANALYTICS_TRACKER,
        ECOMMERCE_TRACKER
    }

    public static int sessionCount = 0;

    @NonNull
    private static HashMap<TrackerType, Tracker> trackers = new HashMap<>();
    private static GoogleAnalytics analytics;

    @Nullable private static Application context = null;
    @Nullable private static TrackerIdProvider trackerIds = null;

    public AnalyticsTrackers(@NonNull Application application, TrackerIdProvider ids) {
        context = application;
        trackerIds = ids;
        analytics = GoogleAnalytics.getInstance(application);
        analytics.setLocalDispatchPeriod(1800); // 30 min

        // Dry-run is only ever switched on here, and only from the flag's value at construction
        // time; setting AppConfig.dryRun afterwards does not affect this instance.
        if (AppConfig.dryRun) {
            analytics.setDryRun(true);
        }

        // Must run after analytics is assigned, since setAppOptOut calls through that field.
        loadOptOutPreference();
    }

    /**
     * Synchronized so two threads asking for the same type at once cannot both build a tracker.
     * Any type other than APP_TRACKER and ANALYTICS_TRACKER falls to the ecommerce id.
     */
    public static synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            Tracker t;
            if (trackerType == TrackerType.APP_TRACKER) {
                t = analytics.newTracker(trackerIds.getAppTrackerId());
            } else if (trackerType == TrackerType.ANALYTICS_TRACKER) {
                t = analytics.newTracker(trackerIds.getAnalyticsTrackerId());
            } else {
                t = analytics.newTracker(trackerIds.getEcommerceTrackerId());
            }
            t.enableExceptionReporting(true);
            t.enableAdvertisingIdCollection(true);
            t.enableAutoActivityTracking(true);
            trackers.put(trackerType, t);
        }
        return trackers.get(trackerType);
    }

    public static void setAppOptOut(boolean goOut) {
        analytics.setAppOptOut(goOut);
    }

    protected void loadOptOutPreference() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "use", which gives goOut false, so tracking stays on unless the
        // stored value is exactly "optout".
        String optOutPref = sp.getString("pref_key_ga_optout", "use");
        boolean goOut = "optout".equals(optOutPref); // the value "optout" means tracking is turned off
        setAppOptOut(goOut);
    }
}
