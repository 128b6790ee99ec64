/*
 * Prints a text dump of every tab and asserts nothing. It loads networks from a tab-separated
 * file, holds them as the scan, marks the first one as connected, launches with location granted
 * and then walks each tab's view tree. The tall screen qualifier gives long pages room to lay out
 * more rows.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.net.wifi.ScanResult;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does, with the networks of stubs/networks.txt on the radio, and
 * prints what each tab shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        List<ScanResult> networks = new ArrayList<>();
        for (String line : Files.readAllLines(new File("stubs/networks.txt").toPath(), StandardCharsets.UTF_8)) {
            // Each line needs five tab-separated fields: SSID, BSSID, capabilities, frequency in
            // MHz and level in dBm. A blank or short line throws ArrayIndexOutOfBoundsException,
            // and a field that is not a number throws NumberFormatException.
            String[] f = line.split("\t");
            networks.add(Harness.network(f[0], f[1], f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4])));
        }
        Harness.hold(networks.toArray(new ScanResult[0]));
        // An empty file makes get(0) throw, so the file must hold at least one network.
        ScanResult first = networks.get(0);
        Harness.connect(first.SSID, first.BSSID, first.level);

        // Launched as the launcher launches it; the user then grants the location permission.
        MainActivity activity = Harness.launchGranted();
        Harness.idle(3000);

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View page = Harness.tab(activity, i);
            // Idling after each tab switch lets the page fill before it is printed.
            Harness.idle(1000);
            System.out.println("== Tab " + tabs.getTabAt(i).getText());
            print(page);
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden panels and
        // everything inside them are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so their text prints too; a TextView with empty text prints
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof LineChart && ((LineChart) view).getData() != null) {
            for (LineDataSet set : ((LineChart) view).getData().getDataSets()) {
                System.out.println("  line " + set.getLabel() + ": " + set.getEntryCount() + " points");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
