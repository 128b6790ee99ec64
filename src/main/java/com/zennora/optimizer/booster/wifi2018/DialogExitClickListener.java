/*
 * Button callback for a material dialog that finishes the main activity when its button is
 * pressed; it ignores which dialog and which button fired it.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogExitClickListener implements MaterialDialog.SingleButtonCallback{
    final MainActivity activity;

    DialogExitClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.finish();
    }
}
