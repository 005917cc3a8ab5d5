/*
 * Stand-in for Mobfox's Banner (Mobfox ad SDK), which no registry serves. It is an empty view
 * (inflated from a layout, so it has the (Context, AttributeSet) constructor): there is no ad
 * server, so load() fetches nothing and shows no ad.
 */
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(BannerListener listener) {
    }

    public void setInventoryHash(String inventoryHash) {
    }

    public void setRefresh(int seconds) {
    }

    public void setDemo_keywords(String keywords) {
    }

    public void load() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
