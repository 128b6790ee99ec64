/*
 * Orders scan results by descending signal level, using the level first seen for each network
 * rather than its current one. The first-seen levels are stored in the owning NetworkAdapter's
 * signalCache, which outlives each sort.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanResultComparator implements Comparator<ScanResult> {
    final NetworkAdapter adapter;

    ScanResultComparator(NetworkAdapter networkAdapter) {
        adapter = networkAdapter;
    }

    @Override
    public int compare(ScanResult scanResult1, ScanResult scanResult2) {
        return compareBySignal(scanResult1, scanResult2);
    }

    // Strongest signal first.
    public int compareBySignal(ScanResult scanResult1, ScanResult scanResult2) {
        // Negating the ascending comparison puts the larger level first. For example, -50 dBm
        // sorts before -70 dBm.
        return Integer.valueOf(getCachedLevel(scanResult1)).compareTo(getCachedLevel(scanResult2)) * -1;
    }

    // Uses the level first seen for a network and caches it in the adapter.
    private int getCachedLevel(ScanResult scanResult) {
        // Networks that share SSID and BSSID but differ in frequency get separate keys, for
        // example "Home@aa:bb:cc:dd:ee:ff-2437".
        String key = buildKey(scanResult);

        Integer value = adapter.signalCache.get(key);

        // Only a missing key stores a level. Later scans of the same network keep sorting by the
        // stored value.
        if (value == null) {
            adapter.signalCache.put(key, scanResult.level);
            value = scanResult.level;
        }

        return value;
    }

    private String buildKey(ScanResult scanResult) {
        return String.format("%s@%s-%d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
    }
}
