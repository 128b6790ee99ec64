/*
 * On each scan-results broadcast, reads the latest results from the scanner's WifiManager and
 * hands them to its view; the intent's contents are not used.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScanResultsReceiver extends BroadcastReceiver {
    final WifiScanner scanner;

    ScanResultsReceiver(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        scanner.view.onScanResultsUpdated(scanner.getWifiManager().getScanResults());
    }
}
