/*
 * Passes the ad's closed callback on to its AdManager, which then requests the next interstitial;
 * other ad events are not overridden.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import com.google.android.gms.ads.AdListener;

class AdReloadListener extends AdListener {
    final AdManager adManager;

    AdReloadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed() {
        adManager.onInterstitialClosed();
    }
}
