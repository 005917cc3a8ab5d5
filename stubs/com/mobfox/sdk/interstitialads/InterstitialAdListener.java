/*
 * Stand-in for Mobfox's InterstitialAdListener (Mobfox ad SDK), which no registry serves. No ad
 * is ever served, so InterstitialAd never calls it back.
 */
package com.mobfox.sdk.interstitialads;

public interface InterstitialAdListener {
    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailed(InterstitialAd ad, Exception exception);

    void onInterstitialFinished();

    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialShown(InterstitialAd ad);
}
