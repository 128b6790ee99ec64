/*
 * The one task object that the scanner's handler schedules; because there is a single instance,
 * stop can remove every pending run with one removeCallbacks.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

class ScanRunnable implements Runnable {
    final WifiScanner scanner;

    ScanRunnable(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // Scans and posts itself again after the scanner's interval.
        scanner.scan();
    }
}
