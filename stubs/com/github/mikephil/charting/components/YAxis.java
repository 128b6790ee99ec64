package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for the MPAndroidChart 2.x y axis (a chart library, not served by any registry): it
 * keeps the formatter of its labels.
 */
public class YAxis extends AxisBase {
    private YAxisValueFormatter valueFormatter;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        // Can return null here, whereas the library hands back a default formatter when none is
        // set.
        return valueFormatter;
    }
}
