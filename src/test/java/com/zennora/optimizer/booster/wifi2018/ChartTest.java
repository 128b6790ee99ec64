/*
 * Robolectric test of the signals tab. Two held networks are scanned every 700 ms, and the chart's
 * data sets, labels and y values are checked. A network pick is then made, and it must survive
 * recreating the activity.
 */
package com.zennora.optimizer.booster.wifi2018;

import static com.zennora.optimizer.booster.wifi2018.Harness.*;
import static org.junit.Assert.*;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Signals tab. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private static LineData chart(View page) {
        return ((LineChart) page.findViewById(R.id.chart)).getData();
    }

    @Test
    public void chartsEachScanAndKeepsThePick() {
        hold(network("Home", "14:cc:20:00:00:01", "[ESS]", 2437, -60),
                network("Cafe", "02:00:00:00:00:02", "[ESS]", 5180, -75));
        grantLocation();
        ActivityController<MainActivity> controller = launch();
        View page = tab(controller.get(), 2);
        idle(1400); // the scans at 700 and 1400 ms follow the first
        LineData data = chart(page);
        // Hence two data sets, three x labels and three points for each network.
        assertEquals(Arrays.asList(2, 3, 3, 3), Arrays.asList(data.getDataSetCount(), data.getXVals().size(),
                data.getDataSets().get(0).getEntryCount(), data.getDataSets().get(1).getEntryCount()));
        // Home's -60 dBm is stored as -60 + 100 = 40, and Cafe's -75 becomes 25.
        assertEquals(40f, data.getDataSets().get(0).getYVals().get(2).getVal(), 0);
        assertEquals(25f, data.getDataSets().get(1).getYVals().get(0).getVal(), 0);
        LineChart chart = (LineChart) page.findViewById(R.id.chart);
        // The left axis formats a stored 40 back into the dBm value -60.
        assertEquals("-60", chart.getAxisLeft().getValueFormatter().getFormattedValue(40f, chart.getAxisLeft()));

        click(page, R.id.btn_pick_networks);
        MaterialDialog picker = dialog();
        // Items list the SSIDs in first-seen order, and with no saved pick every index starts
        // selected.
        assertEquals("[Home, Cafe]", picker.getItems().toString());
        assertEquals("[0, 1]", Arrays.toString(picker.getSelectedIndices()));
        picker.setSelectedIndices(new Integer[]{1});
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        idle(700);
        // The pick takes effect from the next scan, 700 ms later.
        assertEquals(1, chart(page).getDataSetCount());
        assertEquals("Cafe", chart(page).getDataSets().get(0).getLabel());

        // After recreation the pick is read back from preferences, so only Cafe is charted.
        controller.recreate();
        page = tab(controller.get(), 2);
        idle(700);
        LineDataSet only = chart(page).getDataSets().get(0);
        assertEquals(Arrays.asList(1, "Cafe"), Arrays.asList(chart(page).getDataSetCount(), only.getLabel()));
    }
}
