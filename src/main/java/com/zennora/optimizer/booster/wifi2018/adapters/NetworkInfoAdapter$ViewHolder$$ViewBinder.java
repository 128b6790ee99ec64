/*
 * Assigns the title and text views of a NetworkInfoAdapter.ViewHolder from the row by resource id.
 * unbind nulls both fields again.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import butterknife.ButterKnife;

import com.zennora.optimizer.booster.wifi2018.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<NetworkInfoAdapter.ViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, NetworkInfoAdapter.ViewHolder target, Object source) {
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"),
        R.id.title, "field 'mTxTitle'");
    target.mTxText = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mTxText'"),
        R.id.text, "field 'mTxText'");
  }

  @Override public void unbind(NetworkInfoAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
