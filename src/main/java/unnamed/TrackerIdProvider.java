/*
 * Supplies the per-type ids AnalyticsTrackers.getTracker passes to newTracker.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface TrackerIdProvider {
    @NonNull
    String getAppTrackerId();

    int getAnalyticsTrackerId();

    int getEcommerceTrackerId();
}
