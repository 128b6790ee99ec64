/*
 * Host contract that adds a network data provider for charts to BoosterHost.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import com.zennora.optimizer.booster.wifi2018.utils.NetworkDataProvider;

public interface ChartDataSource extends BoosterHost {
    NetworkDataProvider getDataProvider();
}
