/*
 * Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics), which no
 * registry serves. Nothing is dispatched anywhere: each Tracker only keeps the hits it is sent,
 * unless the app has opted out.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    /** Read by Tracker.send: while true no hit is kept. */
    volatile boolean appOptOut = false;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    /** Nothing is dispatched, so a dry run changes nothing. */
    public void setDryRun(boolean dryRun) {
    }

    /** Nothing is dispatched, so there is no period to keep. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
