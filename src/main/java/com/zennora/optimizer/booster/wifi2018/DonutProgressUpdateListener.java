/*
 * Animator update listener that copies each animated value into the detail screen's donut progress
 * view, so the signal gauge moves smoothly between readings.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.animation.ValueAnimator;

class DonutProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WifiDetailActivity activity;

    DonutProgressUpdateListener(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.mDonut.setProgress((Integer) valueAnimator.getAnimatedValue());
    }
}
