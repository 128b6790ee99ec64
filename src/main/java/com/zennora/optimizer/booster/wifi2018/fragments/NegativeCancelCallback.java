/*
 * Runs when the boost dialog's cancel button is pressed, and ends the boost as a failure.
 * finishBoost then clears the dialog, so the pending timeout later does nothing.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NegativeCancelCallback implements MaterialDialog.SingleButtonCallback {
    final BoosterFragment fragment;

    NegativeCancelCallback(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.finishBoost(false);
    }
}
