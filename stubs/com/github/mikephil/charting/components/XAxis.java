package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart 2.x x axis (a chart library, not served by any registry).
 */
public class XAxis extends AxisBase {
}
