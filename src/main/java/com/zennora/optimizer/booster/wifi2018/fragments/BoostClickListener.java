/*
 * Forwards a click on the boost button to BoosterFragment.boost. It extends ButterKnife's
 * debouncing listener, which drops a repeat click that arrives before the main thread re-enables
 * clicks.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder viewBinder;
    final BoosterFragment fragment;

    BoostClickListener(BoosterFragment$$ViewBinder viewBinder, BoosterFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.boost(view);
    }
}
