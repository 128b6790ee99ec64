/*
 * Connects BoosterFragment to the views in its inflated layout. bind looks up each view by its id
 * and casts it into the matching fragment field. It also attaches click listeners that call boost
 * and connectToWifi. unbind clears the same fields, so the fragment keeps no views after its
 * layout is gone.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zennora.optimizer.booster.wifi2018.R;

public class BoosterFragment$$ViewBinder implements ViewBinder<BoosterFragment> {

    @Override
    public void bind(final Finder finder, final BoosterFragment target, Object source) {
        // findRequiredView fails with the quoted field or method name when the layout lacks the
        // id. castView converts the view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.current_network, "field 'mTxCurrentNetwork'");
        target.mTxCurrentNetwork = finder.castView(view, R.id.current_network, "field 'mTxCurrentNetwork'");
        view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
        target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
        view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
        target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
        view = finder.findRequiredView(source, R.id.img_no_wifi, "field 'mImgNoWifi'");
        target.mImgNoWifi = finder.castView(view, R.id.img_no_wifi, "field 'mImgNoWifi'");
        view = finder.findRequiredView(source, R.id.layout_connected, "field 'mLayoutConnected'");
        target.mLayoutConnected = finder.castView(view, R.id.layout_connected, "field 'mLayoutConnected'");
        view = finder.findRequiredView(source, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
        target.mLayoutNotConnected = finder.castView(view, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
        // The two buttons are not stored as fields. Their only role here is to forward clicks, and
        // each listener keeps both this binder and the target fragment.
        view = finder.findRequiredView(source, R.id.btn_boost, "method 'boost'");
        view.setOnClickListener(new BoostClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_connect, "method 'connectToWifi'");
        view.setOnClickListener(new WifiSettingsClickListener(this, target));
    }

    @Override
    public void unbind(BoosterFragment target) {
        target.mRecyclerView = null;
        target.mTxCurrentNetwork = null;
        target.mTxWifiStrength = null;
        target.mDonut = null;
        target.mImgNoWifi = null;
        target.mLayoutConnected = null;
        target.mLayoutNotConnected = null;
    }
}
