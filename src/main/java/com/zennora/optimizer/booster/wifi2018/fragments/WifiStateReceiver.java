/*
 * Forwards every broadcast it is registered for to the fragment's refreshConnection; the intent's
 * action and extras are never read, so each delivery causes exactly one refresh.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the booster's connection info on each network state change.
 */
class WifiStateReceiver extends BroadcastReceiver {
    final BoosterFragment fragment;

    WifiStateReceiver(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshConnection();
    }
}
