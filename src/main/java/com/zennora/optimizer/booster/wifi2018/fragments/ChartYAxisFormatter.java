/*
 * Formats chart Y-axis labels as whole numbers shifted down by 100 from the plotted value.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class ChartYAxisFormatter implements YAxisValueFormatter {
    final ChartFragment fragment;

    ChartYAxisFormatter(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    // Shifts the plotted value down by 100 for the axis label.
    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        // The cast truncates before the shift: a plotted 65.7 becomes 65 and is labelled "-35",
        // and 100 is labelled "0".
        return String.valueOf((int) value - 100);
    }
}
