package com.github.mikephil.charting.data;

/**
 * Stand-in for an MPAndroidChart 2.x entry (a chart library, not served by any registry): a value
 * at the index of its x value.
 */
public class Entry {
    /**
     * Final here, with no setVal as the library's entry has.
     */
    private final float val;
    private int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    public void setXIndex(int xIndex) {
        this.xIndex = xIndex;
    }
}
