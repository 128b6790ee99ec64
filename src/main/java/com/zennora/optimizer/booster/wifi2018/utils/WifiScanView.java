/*
 * Receives each scan's results as a raw List, so implementers must cast the elements themselves.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import java.util.List;

/**
 * Implemented by the screens that WifiScanner hands each scan's results to.
 */
public interface WifiScanView {
    void onScanResultsUpdated(List scanResults);
}
