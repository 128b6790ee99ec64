/*
 * Supplies the WifiManager that the warning view uses.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.net.wifi.WifiManager;

public interface WifiProvider {
    WifiManager getWifiManager();
}
