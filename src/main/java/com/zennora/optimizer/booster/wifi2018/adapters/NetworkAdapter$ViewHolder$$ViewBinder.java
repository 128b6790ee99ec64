/*
 * Fills a NetworkAdapter.ViewHolder's seven view fields from the inflated row by looking up their
 * resource ids. findRequiredView fails when an id is absent from the layout, and castView converts
 * each view to its field's type. unbind sets the same seven fields back to null so the holder
 * stops referencing its views.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import butterknife.ButterKnife;

import com.zennora.optimizer.booster.wifi2018.R;

public class NetworkAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<NetworkAdapter.ViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, NetworkAdapter.ViewHolder target, Object source) {
    target.mTxTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTxTitle'"),
        R.id.title, "field 'mTxTitle'");
    target.mTxText1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'mTxText1'"),
        R.id.text1, "field 'mTxText1'");
    target.mTxText2 = finder.castView(finder.findRequiredView(source, R.id.text2, "field 'mTxText2'"),
        R.id.text2, "field 'mTxText2'");
    target.mTxText3 = finder.castView(finder.findRequiredView(source, R.id.text3, "field 'mTxText3'"),
        R.id.text3, "field 'mTxText3'");
    target.mTxWifiStrength = finder.castView(finder.findRequiredView(source, R.id.wifi_strength,
        "field 'mTxWifiStrength'"), R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mDonut = finder.castView(finder.findRequiredView(source, R.id.donut_progress,
        "field 'mDonut'"), R.id.donut_progress, "field 'mDonut'");
    target.mImgConnected = finder.castView(finder.findRequiredView(source, R.id.img_connected,
        "field 'mImgConnected'"), R.id.img_connected, "field 'mImgConnected'");
  }

  /**
   * Clears exactly the fields that bind set, so the two methods must be kept in step when a field
   * is added.
   */
  @Override public void unbind(NetworkAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText1 = null;
    target.mTxText2 = null;
    target.mTxText3 = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgConnected = null;
  }
}
