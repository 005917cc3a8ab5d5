/*
 * Stand-in for Mobfox's BannerListener (Mobfox ad SDK), which no registry serves. No ad is ever
 * served, so Banner never calls it back.
 */
package com.mobfox.sdk.bannerads;

import android.view.View;

public interface BannerListener {
    void onBannerClicked(View view);

    void onBannerClosed(View view);

    void onBannerError(View view, Exception exception);

    void onBannerFinished();

    void onBannerLoaded(View view);

    void onNoFill(View view);
}
