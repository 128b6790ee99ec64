/*
 * Refreshes the booster's signal display and reposts itself every 1.5 s, stopping once polling is
 * cleared.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

class RssiPollRunnable implements Runnable {
    final BoosterFragment fragment;

    RssiPollRunnable(BoosterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        if (fragment.polling) {
            fragment.updateSignal();
            fragment.handler.postDelayed(this, 1500);
        }
    }
}
