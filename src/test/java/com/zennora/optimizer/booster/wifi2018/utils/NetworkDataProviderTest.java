/*
 * Checks the sliding window of NetworkDataProvider. The window keeps the last MAX_SCANS scans,
 * drops a network once none of its values remain, and renumbers each series' x indices so that the
 * oldest kept scan is index 0.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import static org.junit.Assert.*;

import android.net.wifi.ScanResult;

import com.zennora.optimizer.booster.wifi2018.util.SignalSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkDataProviderTest {

    /**
     * SSID and BSSID get the same text, so the entry key is the given name either way.
     */
    private static ScanResult network(String bssid, int dBm) {
        ScanResult result = new ScanResult();
        result.SSID = bssid;
        result.BSSID = bssid;
        result.level = dBm;
        return result;
    }

    @Test
    public void windowDropsTheOldestScanAndForgetsEmptyNetworks() {
        NetworkDataProvider data = new NetworkDataProvider();
        // With MAX_SCANS = N, this first scan plus N − 1 more fill the window with N scans. "old"
        // still has its value from scan 1, so two networks remain.
        data.update(Arrays.asList(network("old", -80), network("kept", -50)), false);
        for (int i = 1; i < NetworkDataProvider.MAX_SCANS; i++) {
            data.update(Collections.singletonList(network("kept", -60)), false);
        }
        assertEquals(2, data.size());
        // Scan N + 1 pushes out scan 1 and with it old's only value, so "old" is dropped. "kept"
        // still has N values; the first is the -60 dBm of scan 2, stored as 40 and now at index 0.
        data.update(Collections.singletonList(network("kept", -70)), true);

        assertEquals(NetworkDataProvider.MAX_SCANS, data.getXValues().size());
        assertEquals(1, data.size());
        Map.Entry<String, SignalSeries> kept = data.getEntries().iterator().next();
        assertEquals("kept", kept.getKey());
        assertEquals(NetworkDataProvider.MAX_SCANS, kept.getValue().entries.size());
        assertEquals(0, kept.getValue().entries.get(0).getXIndex());
        assertEquals(40f, kept.getValue().entries.get(0).getVal(), 0);
        assertEquals(NetworkDataProvider.MAX_SCANS - 1, kept.getValue().entries.get(NetworkDataProvider.MAX_SCANS - 1).getXIndex());
    }
}
