/*
 * Debounced click handler built by the generated view binder that passes the pick-networks click
 * on to the chart fragment.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment$$ViewBinder viewBinder;
    final ChartFragment fragment;

    PickNetworksClickListener(ChartFragment$$ViewBinder binder, ChartFragment chartFragment) {
        this.viewBinder = binder;
        this.fragment = chartFragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeat
        // taps are not forwarded.
        this.fragment.onBtnPickNetworksClick(view);
    }
}
