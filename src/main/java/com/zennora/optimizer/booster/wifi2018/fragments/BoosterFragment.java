/*
 * Shows the current Wi-Fi connection and its signal, and runs a timed "boost" that re-associates
 * with the access point. onResume fills the UI, registers a network-state receiver and starts a
 * 1.5 s signal poll on a main-thread Handler. onStop and onPause undo these steps. boost opens a
 * progress dialog and posts both a timeout and a connection check to the same Handler. finishBoost
 * closes that dialog exactly once, whether the user cancelled or the timeout ran. The host
 * activity, set in onAttach, supplies the WifiManager, receiver registration and a fallback
 * Context.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.utils.DividerDecoration;
import com.zennora.optimizer.booster.wifi2018.utils.ViewUtils;
import com.zennora.optimizer.booster.wifi2018.utils.WifiHelper;
import com.zennora.optimizer.booster.wifi2018.adapters.NetworkInfoAdapter;

public class BoosterFragment extends Fragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.current_network)
    TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength)
    TextView mTxWifiStrength;
    @Bind(R.id.donut_progress)
    DonutProgress mDonut;
    @Bind(R.id.img_no_wifi)
    ImageView mImgNoWifi;
    @Bind(R.id.layout_connected)
    LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected)
    LinearLayout mLayoutNotConnected;

    private NetworkInfoAdapter adapter;

    /*
        Core dependencies are assigned in onAttach and unassigned in onDetach
        You can rely on these being non-null in the onCreate...onDestroy methods
     */
    BoosterHost host;

    /**
     * Create an instance of this fragment.
     */
    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    public BoosterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_booster, container, false);
        ButterKnife.bind(this, v);
        setupRecyclerView();
        return v;
    }


    /*
        Recycler view
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerView.addItemDecoration(new DividerDecoration(getSafeContext(), null));

        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /*
        Connection
     */
    /**
     * Refreshes the UI to show connection info
     * @return true if connection succeeded, false if failed
     */
    final boolean refreshConnection() {
        // A null value, meaning no usable connection, hides the connected views and shows the "not
        // connected" layout instead.
        WifiInfo currentWifiInfo = getCurrentWifiInfo();
        boolean success = currentWifiInfo != null;
        setConnectedVisible(success);

        if (success) {
            adapter.setWifiInfo(getSafeContext(), currentWifiInfo);
            mTxCurrentNetwork.setText(currentWifiInfo.getSSID());
            // The first display jumps straight to the value. Only the later polled updates
            // animate.
            showSignal(currentWifiInfo.getRssi(), false);
        }

        return success;
    }

    /**
     * Updates the signal strength display
     */
    final void updateSignal() {
        WifiInfo wifiInfo = getCurrentWifiInfo();
        // With no connection, -100 is passed on, so both the donut and the adapter still get a
        // value.
        int currentRssi = wifiInfo == null ? -100 : wifiInfo.getRssi();
        showSignal(currentRssi, true);
        adapter.updateSignal(currentRssi);
    }

    private void showSignal(int currentRssi, boolean smooth) {
        // The text is set at once below, while the donut reaches the same percent over 300 ms. For
        // example, it could move from 40 to 65, starting from whatever progress it shows now.
        final int percent = WifiHelper.getSignalPercent(currentRssi);

        if(smooth) {
            ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), percent);
            animator.setDuration(300);
            animator.addUpdateListener(new DonutProgressUpdateListener(this));

            animator.start();
        } else {
            mDonut.setProgress(percent);
        }
        mTxWifiStrength.setText(String.valueOf(percent));
    }

    final WifiInfo getCurrentWifiInfo() {
        // Returns null while detached, so callers get the "not connected" path instead of a
        // failure.
        return host == null ? null : getConnectedWifiInfo(host.getWifiManager());
    }

    public static WifiInfo getConnectedWifiInfo(WifiManager wifiManager) {
        if (wifiManager == null) return null;

        WifiInfo info = wifiManager.getConnectionInfo();
        // A connection counts only when the SSID is non-empty and an IP address is assigned. An IP
        // of 0 is treated as not connected.
        boolean success = info != null
                && info.getSSID() != null
                && !info.getSSID().isEmpty()
                && info.getIpAddress() != 0;

        return success ? info : null;
    }

    private void setConnectedVisible(boolean isConnected) {
        ViewUtils.setVisible(mLayoutConnected, isConnected);
        ViewUtils.setVisible(mRecyclerView, isConnected);
        ViewUtils.setVisible(mLayoutNotConnected, !isConnected);
        ViewUtils.setVisible(mImgNoWifi, !isConnected);
    }

    /*
        Max boost!
     */
    @OnClick(R.id.btn_boost)
    public void boost(View v) {
        showBoostDialog();
        // After 19.5 s the boost ends as a success unless finishBoost has already removed this
        // runnable.
        handler.postDelayed(timeoutRunnable, 19500);
        host.getWifiManager().reassociate();

        if (host != null) {
            // After 1.5 s, asks the host to refresh the connection.
            handler.postDelayed(new ConnectionCheckRunnable(this), 1500);
        }
    }

    @OnClick(R.id.btn_connect)
    public void connectToWifi(View v) {
        WifiManager wm = host.getWifiManager();

        if (wm != null) {
            // Enabling Wi-Fi is skipped when there is no manager, but the settings screen still
            // opens.
            wm.setWifiEnabled(true);
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Non-null only while the boost progress dialog is open; onResume checks it.
     */
    MaterialDialog dialog;
    private void showBoostDialog() {
        // cancelable(false) means the dialog can only close through the cancel button or
        // finishBoost.
        dialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new NegativeCancelCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Handler() binds to the looper of the thread that creates the fragment. Every delayed step
     * here runs on that thread.
     */
    final Handler handler = new Handler();
    /**
     * A single instance is kept so that removeCallbacks in finishBoost can find and drop the
     * pending timeout.
     */
    private final Runnable timeoutRunnable = new BoostTimeoutRunnable(this);

    final void finishBoost(boolean success) {
        // The dialog check makes repeat calls do nothing. If the user cancels, the later timeout
        // finds the dialog already null and shows no second result.
        if(dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even when dismiss throws, so onResume still refreshes and finishBoost
                // stays one-shot.
                dialog = null;
            }

            handler.removeCallbacks(timeoutRunnable);
            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(success ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(success ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(success ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }



    /*
        Broadcast receiver
     */
    private final BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);


    private Context getSafeContext() {
        Context context = getContext();
        // Falls back to the host activity when the fragment has no Context of its own.
        if (context == null) context = host.getActivityContext();
        return context;
    }

    /**
     * RssiPollRunnable checks this flag before each run and each repost. Clearing it stops the
     * chain even if a run is already under way.
     */
    boolean polling;
    private final Runnable pollRunnable = new RssiPollRunnable(this);


    /*
        Life cycle
     */

    @Override
    public void onResume() {
        super.onResume();
        // While the boost dialog is open, resuming skips only the refresh; the receiver and the
        // polling start either way, as onPause and onStop end them either way.
        if (dialog == null) {
            refreshConnection();
        }

        host.registerWifiReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        polling = true;
        // The first signal poll runs 1.5 s after resume, and each run then reposts itself.
        handler.postDelayed(pollRunnable, 1500);
    }

    @Override
    public void onPause() {
        // Mirrors onResume, which registers the receiver whether or not a dialog is shown.
        host.unregisterWifiReceiver(wifiReceiver);

        super.onPause();
    }

    @Override
    public void onStop() {
        // Both steps are needed: the flag stops a run already executing from reposting, and
        // removeCallbacks drops the one still queued.
        polling = false;
        handler.removeCallbacks(pollRunnable);
        super.onStop();
    }

    /*
        Interfaces
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement BoosterHost.
        host = (BoosterHost) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        // Drops the pending refresh and boost timeout, which need the host and a context.
        handler.removeCallbacksAndMessages(null);
    }


}
