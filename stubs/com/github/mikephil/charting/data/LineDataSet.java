package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for an MPAndroidChart 2.x line data set (a chart library, not served by any registry):
 * the entries of one line, its label and how it is drawn.
 */
public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int color = Color.BLACK;
    /**
     * Never read: the stub chart draws no values or circles, which the library draws by default.
     */
    private boolean drawValues = true;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals.size();
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }
}
