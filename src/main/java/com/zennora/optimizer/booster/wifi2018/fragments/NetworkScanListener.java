/*
 * Host contract that receives single Wi-Fi scan results, on top of BoosterHost.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.net.wifi.ScanResult;

public interface NetworkScanListener extends BoosterHost {
    void onScanResult(ScanResult scanResult);
}
