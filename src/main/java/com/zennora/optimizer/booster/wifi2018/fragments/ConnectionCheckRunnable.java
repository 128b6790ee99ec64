/*
 * Asks the host to refresh its connection state; boost posts this 1.5 s after re-associating.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

class ConnectionCheckRunnable implements Runnable {
    final BoosterFragment fragment;

    ConnectionCheckRunnable(BoosterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.host.refreshConnection();
    }
}
