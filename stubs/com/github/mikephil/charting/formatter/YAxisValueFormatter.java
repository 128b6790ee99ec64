package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for the MPAndroidChart 2.x y-axis label formatter (a chart library, not served by any
 * registry).
 */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
