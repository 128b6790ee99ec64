/*
 * Test utilities for the screen tests. They seed Robolectric's WifiManager shadow with a
 * connection and scan results, and launch MainActivity with or without the location grant. They
 * move the main looper's clock by set amounts, and read views, list rows and dialogs back as plain
 * strings. All state lives on the one application instance and stays until changed.
 */
package com.zennora.optimizer.booster.wifi2018;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: plays the Wi-Fi radio through Robolectric's WifiManager shadow and drives the screens. */
final class Harness {
    private Harness() {
    }

    /**
     * Fetched from the application context, as WifiScanner fetches it, so shadow settings made
     * here reach the app.
     */
    static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    static ScanResult network(String ssid, String bssid, String capabilities, int mhz, int dBm) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.frequency = mhz;
        result.level = dBm;
        return result;
    }

    /** The networks the next scans find. */
    static void hold(ScanResult... networks) {
        shadowOf(wifi()).setScanResults(new ArrayList<>(Arrays.asList(networks)));
    }

    /** Connects to ssid (given without quotes) at 192.168.1.23. */
    static WifiInfo connect(String ssid, String bssid, int rssi) throws Exception {
        // The link speed of 72 Mbps and the device MAC are fixed values that tests assert in the
        // connection rows.
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID(bssid);
        shadow.setRssi(rssi);
        shadow.setLinkSpeed(72);
        shadow.setMacAddress("02:00:00:aa:bb:cc");
        shadow.setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi()).setConnectionInfo(info);
        return info;
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Launches MainActivity as the launcher does. */
    static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup takes the activity through create, start and resume and makes it visible, so
        // resume's scanning or permission request has already run.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Launches MainActivity and answers its permission request with a grant. */
    static MainActivity launchGranted() {
        MainActivity activity = launch().get();
        grantLocation();
        // 137 is WifiScanner.PERMISSION_REQUEST_CODE; the grant is recorded before the callback,
        // so a permission check inside the callback passes.
        activity.onRequestPermissionsResult(137, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then, including tasks
        // posted while idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks, then idles so that ButterKnife's debouncing listener takes clicks again. */
    static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle(1);
    }

    /** Selects the tab at position and returns its page's view. */
    static View tab(MainActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        idle(10);
        // This is the tag FragmentPagerAdapter gives its pages: the container id plus the
        // position.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView();
    }

    /** A bound view of each of the list's rows. */
    static List<View> rows(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Fresh holders are created and bound for every position, so rows outside the visible
            // area are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of the view's visible text views, joined by '|'. */
    static String texts(View view) {
        // INVISIBLE and GONE both count as hidden, and hiding a group hides all of its texts.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // The loop test includes the ViewGroup check, so a view that is neither a TextView nor a
        // group yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                // Separators go only between non-empty texts; for example, a row with the label
                // Signal and the value -60 dBm gives Signal|-60 dBm.
                text.append(text.length() > 0 ? "|" : "").append(child);
            }
        }
        return text.toString();
    }

    static boolean shows(View page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogTitle() {
        return dialog().getTitleView().getText().toString();
    }

    static Intent started() {
        // Takes the next recorded start off the queue, so a second call sees the start after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
