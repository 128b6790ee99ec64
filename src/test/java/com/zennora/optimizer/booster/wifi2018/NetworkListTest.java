/*
 * Checks how scan results become rows in the network list and how the list reacts to Wi-Fi being
 * off, an empty scan and a missing permission. It also covers how a tapped row leads to the
 * interstitial and the detail screen, and how that screen follows later scans. The lower tests
 * call WifiHelper, NetworkInfoAdapter and NetworkAdapter directly for the labels, percents,
 * channels, detail rows and sort order behind those screens. The three networks below differ in
 * security, band and strength, so each label path is taken.
 */
package com.zennora.optimizer.booster.wifi2018;

import static com.zennora.optimizer.booster.wifi2018.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import com.zennora.optimizer.booster.wifi2018.adapters.NetworkAdapter;
import com.zennora.optimizer.booster.wifi2018.adapters.NetworkInfoAdapter;
import com.zennora.optimizer.booster.wifi2018.utils.WifiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Network list, opening a network, detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkListTest {
    /**
     * JUnit builds a new instance for each test, so these fields are fresh every time, and the
     * change to cafe.level in the last test cannot leak into the others.
     */
    private final ScanResult home = network("Home", "14:cc:20:00:00:01", "[WPA2-PSK-CCMP][ESS]", 2437, -60);
    private final ScanResult cafe = network("Cafe", "02:00:00:00:00:02", "[ESS]", 5955, -70);
    private final ScanResult lab = network("Lab", "00:0b:86:00:00:03", "[WPA2-EAP-CCMP]", 5180, -50);

    @Test
    public void listShowsNetworksStrongestFirstAndMarksTheConnectedOne() throws Exception {
        hold(cafe, home, lab);
        connect("Home", home.BSSID, -60);
        // Held in the order cafe, home, lab but listed as lab (-50 dBm), home (-60), cafe (-70):
        // strongest first, with percents 83, 66 and 50.
        List<View> rows = rows(tab(launchGranted(), 1));
        assertEquals("83|Lab  [Enterprise(802.1x)]|00:0b:86:00:00:03|Aruba Networks|5.180 GHz, channel 36",
                texts(rows.get(0)));
        assertEquals("66|Home  [WPA/WPA2 PSK]|14:cc:20:00:00:01|TP-Link|2.437 GHz, channel 6", texts(rows.get(1)));
        // Cafe's row has no maker text and no channel, because 5955 MHz gives channel 0 (see
        // securityLabelsPercentAndChannel), so it has four texts where the others have five.
        assertEquals("50|Cafe  [Open]|02:00:00:00:00:02|5.955 GHz", texts(rows.get(2)));
        // The row's text2 view is still there but empty.
        assertEquals("", texts(rows.get(2).findViewById(R.id.text2)));
        assertFalse(shows(rows.get(0), R.id.img_connected));
        // Only the row whose BSSID matches the connected network shows the connected mark.
        assertTrue(shows(rows.get(1), R.id.img_connected));
        assertFalse(shows(rows.get(2), R.id.img_connected));
    }

    @Test
    public void warningPanelForWifiOffEmptyScanAndNoPermission() {
        // Wi-Fi is off before launch while location is granted, so the panel shows the Wi-Fi
        // message rather than the permission one.
        wifi().setWifiEnabled(false);
        grantLocation();
        MainActivity activity = launch().get();
        View page = tab(activity, 1);
        assertEquals("Wi-Fi is off|Enable", texts(page.findViewById(R.id.layout_wifi_warning)));
        click(page, R.id.wifiWarning_button);
        assertTrue(wifi().isWifiEnabled());
        assertEquals("Enabling…", texts(page.findViewById(R.id.wifiWarning_button)));

        hold();
        // The stand-in posts no broadcast for an empty scan; the system does.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(10);
        // An empty scan replaces the list with the panel and hides the recycler view.
        assertEquals("No networks found", texts(page.findViewById(R.id.layout_wifi_warning)));
        assertFalse(shows(page, R.id.recycler_view));

        // The denial applies to the whole application, so a new activity is launched. The
        // permission text is checked on tab 2, which shows that the signals page carries the same
        // panel.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        View denied = tab(launch().get(), 2);
        assertEquals("The location permission is needed to scan for networks",
                texts(denied.findViewById(R.id.layout_wifi_warning)));
    }

    @Test
    public void tapShowsTheInterstitialThenTheDetailOrTheDetailAtOnce() {
        hold(home);
        List<View> rows = rows(tab(launchGranted(), 1));
        // The first tap within the interval shows one interstitial and then starts the detail
        // activity with the scan result as an extra.
        rows.get(0).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        Intent detail = started();
        assertEquals(WifiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Home", ((ScanResult) detail.getParcelableExtra("wifi_detail_scan_result")).SSID);

        // A second tap right away skips the ad and opens the detail at once.
        rows.get(0).performClick();
        assertEquals("not again within the interval", 1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(WifiDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheNetworkAndFollowsItsScans() {
        grantLocation();
        hold(home);
        // The detail screen is started directly, using the same extra key that the list passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDetailActivity.class)
                .putExtra("wifi_detail_scan_result", home);
        ActivityController<WifiDetailActivity> controller = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
        WifiDetailActivity activity = controller.get();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertEquals("Network details", activity.getSupportActionBar().getSubtitle());
        // -60 dBm shows as 66 percent, the same as the Home row in the list.
        assertEquals("66|-60 dBm", texts(activity.mDonutLayout));
        View screen = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        // Each detail row reads as label|value, and the rows are joined with semicolons.
        for (View row : rows(screen)) {
            text.append(texts(row)).append(';');
        }
        assertEquals("MAC|14:cc:20:00:00:01;Maker|TP-Link;Security|WPA/WPA2 PSK;Capabilities|[WPA2-PSK-CCMP][ESS];"
                + "Frequency|2.437 GHz;Channel|6;", text.toString());

        // Once the scan no longer holds Home's BSSID, the screen shows the lost notice and hides
        // the donut.
        hold(cafe);
        idle(400);
        assertTrue(shows(screen, R.id.network_lost));
        assertFalse(shows(screen, R.id.donut_layout));
        // A later scan with the same BSSID at -75 dBm brings the donut back with the new level.
        hold(network("Home", home.BSSID, home.capabilities, 2437, -75));
        idle(400);
        assertFalse(shows(screen, R.id.network_lost));
        assertEquals("-75 dBm", texts(activity.mTxDBm));

        // recreate builds the activity again from the same intent, so the title still comes from
        // the extra.
        controller.recreate();
        assertEquals("Home", controller.get().getSupportActionBar().getTitle());
    }

    @Test
    public void detailRowsLeaveOutUnknownMakerAndChannel() {
        // Home gets six rows (MAC, Maker, Security, Capabilities, Frequency, Channel); Cafe has no
        // maker and channel 0, which leaves four.
        assertEquals(4, new NetworkInfoAdapter(RuntimeEnvironment.getApplication(), cafe).getItemCount());
    }

    @Test
    public void securityLabelsPercentAndChannel() {
        // The labels follow a precedence: EAP wins over PSK, PSK wins over WEP, and null
        // capabilities count as open.
        assertEquals("Enterprise(802.1x)", WifiHelper.getSecurityType("[WEP][WPA-PSK][WPA2-EAP]"));
        assertEquals("WPA/WPA2 PSK", WifiHelper.getSecurityType("[WEP][WPA2-PSK]"));
        assertEquals("WEP", WifiHelper.getSecurityType("[WEP]"));
        assertEquals("Open", WifiHelper.getSecurityType(null));
        // Levels beyond either end of the scale clamp to 100 and 0.
        assertEquals(100, WifiHelper.getSignalPercent(-30));
        assertEquals(0, WifiHelper.getSignalPercent(-110));
        // The expected channels follow standard 802.11 numbering: (5825 − 5000) / 5 = 165 and
        // (2437 − 2407) / 5 = 6. 5955 MHz falls outside the 2.4 and 5 GHz bands and yields 0.
        assertEquals(165, WifiHelper.getChannelFromFrequency(5825));
        assertEquals(0, WifiHelper.getChannelFromFrequency(5955));
    }

    @Test
    public void networksKeepTheOrderOfTheirFirstLevel() {
        NetworkAdapter adapter = new NetworkAdapter(RuntimeEnvironment.getApplication(), null);
        List<ScanResult> scan = new ArrayList<>(Arrays.asList(cafe, home, lab));
        // setResults sorts the given list in place, strongest first.
        adapter.setResults(scan, null);
        assertEquals(Arrays.asList(lab, home, cafe), scan);
        // Cafe now reads -40 dBm, the strongest, yet keeps its place, because the order comes from
        // the level each network had when first seen.
        cafe.level = -40;
        adapter.setResults(scan, null);
        assertEquals(Arrays.asList(lab, home, cafe), scan);
    }
}
