/*
 * Robolectric tests of the booster tab. They drive a shadowed WifiManager through Harness and
 * advance the main looper's clock. They check the connection panel, the timed boost dialogs,
 * cancelling, teardown during a boost and the connect button. Each test sets the fake connection
 * before launching, so the first screen already reflects it.
 */
package com.zennora.optimizer.booster.wifi2018;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.zennora.optimizer.booster.wifi2018.fragments.BoosterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Booster tab: current connection, Boost, Connect. */
@RunWith(RobolectricTestRunner.class)
public class BoosterFragmentTest {

    /**
     * Flattens the list into one "label|value;" string per row, so a single assertion checks both
     * order and content.
     */
    private static String rows(View page) {
        StringBuilder rows = new StringBuilder();
        for (View row : Harness.rows(page)) {
            rows.append(Harness.texts(row)).append(';');
        }
        return rows.toString();
    }

    @Test
    public void showsTheConnectionAndRefreshesIt() throws Exception {
        WifiInfo info = Harness.connect("Home", "14:cc:20:00:00:01", -60);
        MainActivity activity = Harness.launchGranted();
        View page = Harness.tab(activity, 0);
        // The expected text carries quotes, although connect was given the bare name.
        assertEquals("\"Home\"", Harness.texts(page.findViewById(R.id.current_network)));
        assertEquals("66", Harness.texts(page.findViewById(R.id.wifi_strength)));
        // Rows in order: signal, IP address, device MAC, link speed and router MAC, each showing
        // the values set by Harness.connect.
        assertEquals("Signal|-60 dBm;IP address|192.168.1.23;Device MAC|02:00:00:aa:bb:cc;"
                + "Link speed|72 Mbps;Router MAC|14:cc:20:00:00:01;", rows(page));
        assertFalse(Harness.shows(page, R.id.layout_not_connected));

        shadowOf(info).setRssi(-70);
        // 1600 ms lets at least one periodic refresh run and pick up the new RSSI without any
        // broadcast.
        Harness.idle(1600);
        assertTrue("the poll rewrites the signal row", rows(page).startsWith("Signal|-70 dBm;IP address|"));

        shadowOf(info).setInetAddress(null);
        // With no address the connection counts as lost; the broadcast makes the fragment refresh
        // at once instead of waiting for the poll.
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        Harness.idle(10);
        assertTrue(Harness.shows(page, R.id.layout_not_connected));
        assertTrue(Harness.shows(page, R.id.img_no_wifi));
        assertFalse(Harness.shows(page, R.id.layout_connected));
        assertFalse(Harness.shows(page, R.id.recycler_view));
    }

    @Test
    public void connectionNeedsAnInfoAndAnAddress() throws Exception {
        WifiManager wifi = Harness.wifi();
        WifiInfo info = Harness.connect("Home", "14:cc:20:00:00:01", -60);
        // getConnectedWifiInfo returns the info only while it has an address; a null info or a
        // null manager also gives null.
        assertSame(info, BoosterFragment.getConnectedWifiInfo(wifi));
        shadowOf(info).setInetAddress(null);
        assertNull(BoosterFragment.getConnectedWifiInfo(wifi));
        shadowOf(wifi).setConnectionInfo(null);
        assertNull(BoosterFragment.getConnectedWifiInfo(wifi));
        assertNull(BoosterFragment.getConnectedWifiInfo(null));
    }

    @Test
    public void boostReconnectsThenShowsBoosted() throws Exception {
        Harness.connect("Home", "14:cc:20:00:00:01", -60);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home\"";
        int id = Harness.wifi().addNetwork(config);
        Harness.wifi().enableNetwork(id, true);
        View page = Harness.tab(Harness.launchGranted(), 0);

        // Animation frames then wait for the clock instead of moving it.
        ShadowChoreographer.setPaused(true);
        Harness.click(page, R.id.btn_boost);
        assertEquals("Boosting", Harness.dialogTitle());
        // Timeline after the click: by 1400 ms the boost has dropped the connection, and by 1600
        // ms it is back on the same network id. The Boosted title appears between 19400 and 19600
        // ms.
        Harness.idle(1400);
        assertNotEquals(id, Harness.wifi().getConnectionInfo().getNetworkId());
        Harness.idle(200);
        assertEquals("reconnected", id, Harness.wifi().getConnectionInfo().getNetworkId());
        Harness.idle(17800);
        assertEquals("Boosting", Harness.dialogTitle());
        Harness.idle(200);
        assertEquals("Boosted", Harness.dialogTitle());
    }

    @Test
    public void cancelShowsNotBoostedAndNothingAfter() throws Exception {
        Harness.connect("Home", "14:cc:20:00:00:01", -60);
        View page = Harness.tab(Harness.launchGranted(), 0);
        Harness.click(page, R.id.btn_boost);
        Harness.dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("Not boosted", Harness.dialogTitle());
        // Counts the dialogs shown so far; after 20 s of idling the count must be unchanged,
        // proving that cancelling stops every later dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Harness.idle(20000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void leavingDuringBoostUnregistersAndEndsTheTimers() throws Exception {
        Harness.connect("Home", "14:cc:20:00:00:01", -60);
        ActivityController<MainActivity> controller = Harness.launch();
        Harness.click(Harness.tab(controller.get(), 0), R.id.btn_boost);
        // Pausing must unregister the network-state receiver even in the middle of a boost.
        controller.pause();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)));
        controller.stop().destroy();
        // The refresh at 1.5 s and the timeout at 19.5 s must not reach the detached fragment.
        Harness.idle(20000);
    }

    @Test
    public void connectSwitchesWifiOnAndOpensSettings() {
        // With Wi-Fi off, the page starts on the not-connected layout; Connect must turn Wi-Fi on
        // and start the Wi-Fi settings screen.
        Harness.wifi().setWifiEnabled(false);
        View page = Harness.tab(Harness.launchGranted(), 0);
        assertTrue(Harness.shows(page, R.id.layout_not_connected));
        Harness.click(page, R.id.btn_connect);
        assertTrue(Harness.wifi().isWifiEnabled());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Harness.started().getAction());
    }
}
