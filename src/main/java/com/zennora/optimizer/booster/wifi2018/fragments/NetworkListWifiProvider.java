/*
 * Adapts a network list fragment to WifiProvider, handing back the WifiManager that the fragment's
 * host supplies.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.net.wifi.WifiManager;

import com.zennora.optimizer.booster.wifi2018.utils.WifiProvider;

class NetworkListWifiProvider implements WifiProvider {
    final NetworkListFragment fragment;

    NetworkListWifiProvider(NetworkListFragment networkListFragment) {
        this.fragment = networkListFragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // The host field is read on each call, so it must be set before the provider is used.
        return this.fragment.host.getWifiManager();
    }
}
