package com.zennora.optimizer.booster.wifi2018;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.wifi2018.adapters.NetworkInfoAdapter;
import com.zennora.optimizer.booster.wifi2018.utils.DividerDecoration;
import com.zennora.optimizer.booster.wifi2018.utils.ViewUtils;
import com.zennora.optimizer.booster.wifi2018.utils.WifiHelper;
import com.zennora.optimizer.booster.wifi2018.utils.WifiScanView;
import com.zennora.optimizer.booster.wifi2018.utils.WifiScanner;

import java.util.List;

/**
 * Shows detailed information about a network.
 */
public class WifiDetailActivity extends AppCompatActivity implements WifiScanView {
    /** network scan results */
    private ScanResult scanResult;
    /** object for network control and scan start/stop */
    private WifiScanner wifiScanner;
    @Bind(R.id.wifi_strength)
    TextView mTxPercentage;
    @Bind(R.id.wifi_strength_dbm)
    TextView mTxDBm;
    @Bind(R.id.donut_progress)
    DonutProgress mDonut;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.network_lost)
    TextView mTxNetworkLost;
    @Bind(R.id.donut_layout)
    RelativeLayout mDonutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);

        Intent intent = getIntent();
        scanResult = intent.getParcelableExtra("wifi_detail_scan_result");
        if (scanResult == null){
            scanResult = savedInstanceState == null ? null
                    : savedInstanceState.getParcelable("wifi_detail_scan_result");

            if (scanResult == null){
                // something went wrong, the activity was not launched properly
                finish();
                return;
            }
        }

        // Binding must follow setContentView, because the views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        ViewUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(scanResult.SSID);
        }

        // The main screen passes 700L here instead of 400L.
        wifiScanner = new WifiScanner(400L, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, null));
        mRecyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));

        showSignalStrength(scanResult);
    }

    /**
     * Shows signal strength as percentage and dBm value.
     * @param scanResult    previously updated scan.
     */
    private void showSignalStrength(ScanResult scanResult){
        // For example, a level of -60 gives "-60 dBm".
        mTxDBm.setText(String.format("%d dBm", scanResult.level));
        int percentage = WifiHelper.getSignalPercent(scanResult.level);
        mTxPercentage.setText(String.valueOf(percentage));
        ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), percentage);
        animator.setDuration(200);
        animator.addUpdateListener(new DonutProgressUpdateListener(this));
        animator.start();
    }

    /**
     * Updates scan results to show whether the network is still available or lost.
     * @param scanResults   results reported by a just completed network scan.
     */
    @Override
    public void onScanResultsUpdated(List scanResults) {
        for(ScanResult s : (List<ScanResult>) scanResults){
            if(s.BSSID.equals(scanResult.BSSID) && s.SSID.equals(scanResult.SSID)){
                showConnectionState(true);
                showSignalStrength(s);
                return;
            }
        }

        showConnectionState(false);
    }

    /**
     * Shows network status, depending on whether the network is still available or has been lost
     * @param connected tells whether the network is still available.
     */
    private void showConnectionState(boolean connected){
        ViewUtils.setVisible(mDonutLayout, connected);
        ViewUtils.setVisible(mTxNetworkLost, !connected);
    }

    /**
     * Called when activity goes to focus and back.
     * Starts/stops periodical scanning for networks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.resume(this);
        // Until the first scan completes, availability is assumed from whether Wi-Fi is enabled.
        showConnectionState(wifiScanner.getWifiManager().isWifiEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.pause(this);
    }

    @Override
    protected void onStop() {
        wifiScanner.stop();
        super.onStop();
    }

    /* Saves network details for when the activity is restored */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads, so the shown network survives activity
        // recreation.
        outState.putParcelable("wifi_detail_scan_result", scanResult);
        super.onSaveInstanceState(outState);
    }
}
