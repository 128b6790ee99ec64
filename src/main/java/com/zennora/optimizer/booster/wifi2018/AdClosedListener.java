/*
 * Interstitial-ad listener: when the user dismisses the ad, it tells the main activity's ad
 * manager and then opens the detail screen for the network that was clicked before the ad
 * appeared.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener{

    final MainActivity activity;
    final ScanResult scanResult;

    AdClosedListener(MainActivity activity, ScanResult scanResult) {
        this.activity = activity;
        this.scanResult = scanResult;
    }

    @Override
    public void onAdClosed() {
        activity.adManager.onInterstitialClosed();
        activity.openWifiDetail(this.scanResult);
    }
}
