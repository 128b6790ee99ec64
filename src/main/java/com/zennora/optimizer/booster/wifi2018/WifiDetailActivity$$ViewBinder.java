/*
 * Binds the six view fields of the network detail screen by id: the signal donut, its layout, the
 * info list, and the percentage, dBm and network-lost texts. It sets all six back to null on
 * unbind.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.view.View;

import butterknife.ButterKnife;

public class WifiDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<WifiDetailActivity> {
  /**
   * Each lookup needs the id to exist in the inflated layout, so binding must run after
   * setContentView, as the detail activity does.
   */
  @Override public void bind(ButterKnife.Finder finder, final WifiDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'");
    target.mTxPercentage = finder.castView(view, R.id.wifi_strength, "field 'mTxPercentage'");
    view = finder.findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    target.mTxDBm = finder.castView(view, R.id.wifi_strength_dbm, "field 'mTxDBm'");
    view = finder.findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'");
    target.mTxNetworkLost = finder.castView(view, R.id.network_lost, "field 'mTxNetworkLost'");
    view = finder.findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'");
    target.mDonutLayout = finder.castView(view, R.id.donut_layout, "field 'mDonutLayout'");
  }

  /**
   * Every field set in bind is reset here, so a field added to one method must also be added to
   * the other.
   */
  @Override public void unbind(WifiDetailActivity target) {
    target.mDonut = null;
    target.mRecyclerView = null;
    target.mTxPercentage = null;
    target.mTxDBm = null;
    target.mTxNetworkLost = null;
    target.mDonutLayout = null;
  }
}
