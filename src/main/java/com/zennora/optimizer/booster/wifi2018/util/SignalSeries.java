/*
 * Holds one network's chart line: a label fixed at construction and a growable point list that
 * callers fill and trim directly.
 */
package com.zennora.optimizer.booster.wifi2018.util;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * The chart points of one network: its name and one entry per scan that saw it.
 */
public class SignalSeries {
    public final String label;
    public final ArrayList<Entry> entries = new ArrayList<>();

    public SignalSeries(String label) {
        this.label = label;
    }
}
