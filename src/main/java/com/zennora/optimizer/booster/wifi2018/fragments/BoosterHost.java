/*
 * Lists what both fragments' host activity must supply: the WifiManager, receiver registration, a
 * connection refresh, ad display and an activity Context.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface BoosterHost {
	WifiManager getWifiManager();
	void registerWifiReceiver(BroadcastReceiver receiver, IntentFilter filter);
	void unregisterWifiReceiver(BroadcastReceiver receiver);

	void refreshConnection();
	void showAd();
	Context getActivityContext();
}
