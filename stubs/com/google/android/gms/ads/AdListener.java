package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener (an ad service, not served by any registry).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
