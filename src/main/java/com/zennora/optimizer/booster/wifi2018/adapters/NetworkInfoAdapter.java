/*
 * Lists name–value rows in a RecyclerView for either a scanned network or the current Wi-Fi
 * connection. Each row is a two-element string array holding a localized title and its value. The
 * ScanResult constructor fills the rows once. setWifiInfo replaces them with connection details
 * and rebinds, with the signal row first so that updateSignal can later rewrite it in place.
 * Holders only copy the two strings into their text views.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;
import com.zennora.optimizer.booster.wifi2018.utils.WifiHelper;

import java.util.ArrayList;
import java.util.Locale;

public class NetworkInfoAdapter extends RecyclerView.Adapter<NetworkInfoAdapter.ViewHolder> {

    /**
     * Element 0 of each row is the title and element 1 is the value. The row order is the display
     * order.
     */
    private final ArrayList<String[]> rows = new ArrayList<>();

    public NetworkInfoAdapter() {
    }

    /**
     * Builds rows for one scan result: MAC, vendor if known, security, capabilities, frequency,
     * and a channel when one is mapped. Nothing is notified here, because the adapter is not yet
     * attached.
     */
    public NetworkInfoAdapter(Context context, ScanResult scanResult) {
        this();

        addRow(context, R.string.networkInfo_mac, scanResult.BSSID);

        final RatingHelper vendorLookup = new RatingHelper(context);

        String vendorName = vendorLookup.lookupVendor(scanResult.BSSID);

        if (vendorName != null) {
            addRow(context, R.string.networkInfo_maker, vendorName);
        }

        addRow(context, R.string.networkInfo_security, WifiHelper.getSecurityType(scanResult.capabilities));
        addRow(context, R.string.networkInfo_cap, scanResult.capabilities);
        // For example, 5180 MHz is shown as "5.180 GHz".
        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz", scanResult.frequency / 1000f));

        int channel = WifiHelper.getChannelFromFrequency(scanResult.frequency);

        if (channel > 0) {
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
        }
    }

    public void setWifiInfo(Context context, WifiInfo wifiInfo) {
        // Clears the old rows so repeated calls replace the list instead of appending to it.
        rows.clear();

        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm", wifiInfo.getRssi()));

        String ipText = formatIp(wifiInfo.getIpAddress());

        if (ipText != null) {
            addRow(context, R.string.wifiInfo_ip, ipText);
        }

        addRow(context, R.string.wifiInfo_mac_device, wifiInfo.getMacAddress());
        addRow(context, R.string.wifiInfo_linkSpeed, wifiInfo.getLinkSpeed() + " Mbps");
        addRow(context, R.string.wifiInfo_mac_router, wifiInfo.getBSSID());
        notifyDataSetChanged();
    }

    // The signal row is always the first one.
    public void updateSignal(int rssi) {
        // Does nothing until setWifiInfo has added rows. Row 0 is assumed to be the signal row
        // that setWifiInfo adds first.
        if (rows == null || rows.size() == 0) {
            return;
        }
        rows.get(0)[1] = String.format("%d dBm", rssi);
        notifyItemChanged(0);
    }

    private String formatIp(int ipAddress) {
        String ip = null;

        try {
            ip =
                    String.format(
                            Locale.getDefault(), "%d.%d.%d.%d",
                            (ipAddress & 0xff),
                            (ipAddress >> 8 & 0xff),
                            (ipAddress >> 16 & 0xff),
                            (ipAddress >> 24 & 0xff)
                    );
        } catch (Exception e) {
            e.printStackTrace();

            Crashlytics.getInstance().core.log("error1 " + String.valueOf(ipAddress));
            Crashlytics.logException(e);
        }

        // Stays null if formatting threw. setWifiInfo then leaves out the IP row.
        return ip;
    }

    private void addRow(Context context, int title, String text) {
        String titleText = context.getString(title);
        rows.add(new String[]{titleText, text});
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_info_item, parent, false);
        return new ViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text)
        TextView mTxText;
        final NetworkInfoAdapter adapter;

        public ViewHolder(NetworkInfoAdapter adapter, View view) {
            super(view);

            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }

        public void bind(String[] nameAndValue) {
            mTxTitle.setText(nameAndValue[0]);
            mTxText.setText(nameAndValue[1]);
        }
    }
}
