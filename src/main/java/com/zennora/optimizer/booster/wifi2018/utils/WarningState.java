/*
 * The four states the Wi-Fi warning panel can show.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

enum WarningState {
    NETWORKS_AVAILABLE, NO_NETWORKS, WIFI_DISABLED, PERMISSION_DENIED
}
