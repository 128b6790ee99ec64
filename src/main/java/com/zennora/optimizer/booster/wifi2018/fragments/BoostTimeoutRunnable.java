/*
 * Ends a pending boost as a success when the handler runs this after the boost timeout.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

class BoostTimeoutRunnable implements Runnable {
    final BoosterFragment fragment;

    BoostTimeoutRunnable(BoosterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.finishBoost(true);
    }
}
