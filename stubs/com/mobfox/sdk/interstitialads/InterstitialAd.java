/*
 * Stand-in for Mobfox's InterstitialAd (Mobfox ad SDK), which no registry serves. There is no ad
 * server: load() never brings an ad, so the caller never sees one loaded and show() has nothing
 * to show.
 */
package com.mobfox.sdk.interstitialads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Whether the ad request may carry the device location; nothing is requested here. */
    public static void setLocationEnabled(boolean allowed) {
    }

    public void setInventoryHash(String inventoryHash) {
    }

    public void setListener(InterstitialAdListener listener) {
    }

    public void load() {
    }

    public void show() {
    }
}
