/*
 * Binds ChartFragment's chart and its container layout from the layout by id, and routes the
 * pick-networks button to onBtnPickNetworksClick. unbind clears only the two view fields; the
 * button's listener stays on the view.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zennora.optimizer.booster.wifi2018.R;

public class ChartFragment$$ViewBinder implements ViewBinder<ChartFragment> {

    @Override
    public void bind(final Finder finder, final ChartFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
        target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
        view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
        target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
        view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
        view.setOnClickListener(new PickNetworksClickListener(this, target));
    }

    @Override
    public void unbind(ChartFragment target) {
        target.mChart = null;
        target.mChartLayout = null;
    }
}
