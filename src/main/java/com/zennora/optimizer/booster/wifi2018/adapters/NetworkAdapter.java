/*
 * Shows one row per Wi-Fi scan result in a RecyclerView, strongest networks first. setResults
 * stores the scan list and the current connection, sorts the list with a ScanResultComparator, and
 * triggers a full rebind. Each ViewHolder reads the adapter's context, connection info and vendor
 * lookup while it fills a row, and reports clicks to the listener. The comparator writes into the
 * adapter's signalCache, so a network's first-seen level decides its sort position from then on.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.fragments.NetworkScanListener;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;
import com.zennora.optimizer.booster.wifi2018.utils.ViewUtils;
import com.zennora.optimizer.booster.wifi2018.utils.WifiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.ViewHolder> {

    final Context context;
    final NetworkScanListener listener;
    /**
     * Holds a reference back to this adapter so that it can read and fill signalCache while
     * sorting.
     */
    private final Comparator comparator = new ScanResultComparator(this);

    /**
     * Starts empty, so getItemCount is 0 before the first setResults.
     */
    private List<ScanResult> results;

    /**
     * May be null, in which case no row shows the connected icon.
     */
    WifiInfo connectionInfo;

    // Signal level per network, keyed by SSID, BSSID and frequency.
    final HashMap<String, Integer> signalCache;
    final RatingHelper vendorLookup;


    public NetworkAdapter(Context context, NetworkScanListener listener) {
        this.context = context;
        this.listener = listener;

        results = new ArrayList<>();
        signalCache = new HashMap<>();
        vendorLookup = new RatingHelper(this.context);
    }

    public void setResults(List<ScanResult> scanResults, WifiInfo connectionInfo) {
        // Keeps the caller's list rather than copying it, so the sort on the next line also
        // reorders the caller's list.
        results = scanResults;
        this.connectionInfo = connectionInfo;

        Collections.sort(results, comparator);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);

        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(results.get(position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text1)
        TextView mTxText1;
        @Bind(R.id.text2)
        TextView mTxText2;
        @Bind(R.id.text3)
        TextView mTxText3;
        @Bind(R.id.wifi_strength)
        TextView mTxWifiStrength;
        @Bind(R.id.donut_progress)
        DonutProgress mDonut;
        @Bind(R.id.img_connected)
        ImageView mImgConnected;
        final NetworkAdapter adapter;
        /**
         * The last result bound to this holder. onClick reports this result, so a recycled holder
         * reports whatever it shows now.
         */
        private ScanResult result;

        public ViewHolder(NetworkAdapter adapter, View itemView) {
            super(itemView);

            this.adapter = adapter;

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind(ScanResult result) {
            this.result = result;

            mTxTitle.setText(getTitle(result));
            mTxText1.setText(result.BSSID);
            mTxText2.setText(getVendorName(result));
            mTxText3.setText(getFrequencyText(result));

            ViewUtils.setVisible(mImgConnected, isConnected(result));

            updateStrength(result);
        }

        private boolean isConnected(ScanResult result) {
            // WifiInfo gives the SSID wrapped in double quotes, so the scan SSID is quoted before
            // comparing. The BSSID must match as well.
            return adapter.connectionInfo != null &&
                    adapter.connectionInfo.getSSID().equals("\"" + result.SSID + "\"") &&
                    adapter.connectionInfo.getBSSID().equals(result.BSSID);
        }

        private String getTitle(ScanResult result) {
            String secureType = WifiHelper.getSecurityType(result.capabilities);
            // For example, SSID "Home" with "[WPA2-PSK-CCMP]" capabilities gives "Home  [WPA/WPA2
            // PSK]".
            return String.format("%s  [%s]", result.SSID, secureType);
        }

        private String getVendorName(ScanResult result) {
            String vendorName = adapter.vendorLookup.lookupVendor(result.BSSID);
            // Shows an empty line when the vendor is unknown.
            return vendorName == null ? "" : vendorName;
        }

        private String getFrequencyText(ScanResult result) {
            // For example, 2437 MHz gives 2.437 GHz and channel 6. An unmapped frequency gives
            // channel 0 and falls back to the string without a channel.
            float ghz = result.frequency / 1000f;
            int channel = WifiHelper.getChannelFromFrequency(result.frequency);

            return channel > 0 ?
                    String.format(adapter.context.getString(R.string.network_freq_with_channel), ghz, channel) :
                    String.format(adapter.context.getString(R.string.network_freq), ghz);
        }

        private void updateStrength(ScanResult result) {
            // Uses the result's current level, not the cached level the comparator sorts by.
            int strength = WifiHelper.getSignalPercent(result.level);
            mTxWifiStrength.setText(String.valueOf(strength));
            mDonut.setProgress(strength);
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onScanResult(result);
        }
    }
}
