/*
 * Copies each animated integer from the signal animator into the donut. The cast is valid because
 * showSignal builds the animator with ofInt.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.animation.ValueAnimator;

class DonutProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BoosterFragment fragment;

    DonutProgressUpdateListener(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        fragment.mDonut.setProgress((Integer)valueAnimator.getAnimatedValue());
    }
}
