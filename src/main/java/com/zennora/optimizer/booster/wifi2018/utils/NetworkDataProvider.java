/*
 * Keeps a sliding window of scan times and per-network signal points for the chart. A build must
 * call prepareEntry on every network and only then finishBuild. finishBuild resets droppedScans,
 * so a network skipped in between would keep unshifted indices. update with prune true runs that
 * whole sequence itself.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;
import com.zennora.optimizer.booster.wifi2018.util.SignalSeries;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Records the signal of every network over the last MAX_SCANS scans for the chart: one x value per
 * scan and, per network (keyed by BSSID), one point at level + 100 per scan that saw it.
 * <p>
 * Points keep the x index they had at the last build; scans that fell out of the window since then
 * are counted in droppedScans, and prepareEntry shifts a network's points by that count.
 */
public class NetworkDataProvider {
    /** the chart shows at most this many scans */
    static final int MAX_SCANS = 30;

    private final ArrayList<String> xValues = new ArrayList<>();
    private final LinkedHashMap<String, SignalSeries> series = new LinkedHashMap<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /** scans dropped from the window since the last build */
    private int droppedScans;

    /**
     * Records one scan.
     * @param prune true when no chart build follows this update: the data is then readied here, so
     *              that it stays within the window while the chart is not shown.
     */
    public void update(List<ScanResult> scanResults, boolean prune) {
        xValues.add(timeFormat.format(new Date()));
        if (xValues.size() > MAX_SCANS) {
            xValues.remove(0);
            droppedScans++;
        }

        // Example: right after a build the window is full (30 labels) and droppedScans is 0. The
        // next scan adds a label, removes the oldest and sets droppedScans to 1, so xIndex is 29 +
        // 1 = 30. prepareEntry later shifts that to 29, the last label.
        int xIndex = xValues.size() - 1 + droppedScans;
        for (ScanResult result : scanResults) {
            SignalSeries network = series.get(result.BSSID);
            if (network == null) {
                // The label is the SSID from the first sighting; later scans under the same BSSID
                // keep it.
                network = new SignalSeries(result.SSID);
                series.put(result.BSSID, network);
            }
            // Adding 100 makes typical dBm values positive; for example, -60 dBm is stored as 40.
            network.entries.add(new Entry(result.level + 100, xIndex));
        }

        if (prune) {
            for (Map.Entry<String, SignalSeries> network : series.entrySet()) {
                prepareEntry(network);
            }
            finishBuild();
        }
    }

    public List<String> getXValues() {
        return xValues;
    }

    /**
     * @return the networks in the order they were first seen.
     */
    public Set<Map.Entry<String, SignalSeries>> getEntries() {
        return series.entrySet();
    }

    public int size() {
        return series.size();
    }

    /**
     * Readies one network for a build: drops its points that fell out of the window and shifts the
     * rest onto the current x values.
     */
    public void prepareEntry(Map.Entry<String, SignalSeries> network) {
        Iterator<Entry> points = network.getValue().entries.iterator();
        while (points.hasNext()) {
            Entry point = points.next();
            // With droppedScans 1, a point at 0 becomes -1 and is removed as outside the window.
            point.setXIndex(point.getXIndex() - droppedScans);
            if (point.getXIndex() < 0) {
                points.remove();
            }
        }
    }

    /**
     * Ends a build: forgets the networks left with no point.
     */
    public void finishBuild() {
        Iterator<SignalSeries> networks = series.values().iterator();
        while (networks.hasNext()) {
            if (networks.next().entries.isEmpty()) {
                networks.remove();
            }
        }
        droppedScans = 0;
    }
}
