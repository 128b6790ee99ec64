/*
 * Runs periodic scans through a Handler on the constructing thread's looper. scan starts a system
 * scan and posts ScanRunnable, which calls scan again, forming a chain that only stop breaks.
 * Results arrive separately through ScanResultsReceiver. That receiver is registered in resume and
 * unregistered in pause, so these two calls must come in pairs.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

/**
 * Scans for networks every interval while its activity is resumed and hands each scan's results to
 * the activity, which is its WifiScanView.
 */
public class WifiScanner {
    /** request code of the location permission, handled in MainActivity.onRequestPermissionsResult */
    public static final int PERMISSION_REQUEST_CODE = 137;

    final long intervalMs;
    final WifiScanView view;
    private final WifiManager wifiManager;
    final Handler handler = new Handler();
    private final Runnable scanRunnable = new ScanRunnable(this);
    private final ScanResultsReceiver receiver = new ScanResultsReceiver(this);

    public <A extends Activity & WifiScanView> WifiScanner(long intervalMs, A activity) {
        this.intervalMs = intervalMs;
        this.view = activity;
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Listens for scan results, then scans when the location permission is granted, else asks for
     * it; the activity starts scanning once the permission is granted.
     */
    public void resume(Activity activity) {
        activity.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Without the permission no scan starts here; the answer to the request comes back with
        // PERMISSION_REQUEST_CODE.
        if (PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startScanning(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Scans now and again every interval until pause or stop.
     */
    public void startScanning(Activity activity) {
        // Removing any pending run first keeps a single chain even when startScanning is called
        // again while scanning, for example once from resume and once after a grant.
        stop();
        scan();
    }

    final void scan() {
        wifiManager.startScan();
        // The next run is scheduled whether or not startScan succeeded, so the chain keeps a fixed
        // interval.
        handler.postDelayed(scanRunnable, intervalMs);
    }

    public void pause(Activity activity) {
        activity.unregisterReceiver(receiver);
        stop();
    }

    public void stop() {
        handler.removeCallbacks(scanRunnable);
    }
}
