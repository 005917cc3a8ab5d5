/*
 * Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics), which no registry
 * serves. It sends nothing anywhere: it keeps each hit it is sent, in order, unless the app has
 * opted out (GoogleAnalytics.setAppOptOut), and the kept hits can be read with getHits().
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public synchronized void send(Map<String, String> hit) {
        if (!analytics.appOptOut) {
            hits.add(hit);
        }
    }

    /** A copy of the hits kept so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }
}
