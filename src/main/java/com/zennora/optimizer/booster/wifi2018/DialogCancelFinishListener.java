/*
 * Dialog cancel listener that finishes the main activity, so leaving the dialog without pressing a
 * button also exits the screen.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.content.DialogInterface;

class DialogCancelFinishListener implements DialogInterface.OnCancelListener{
    final MainActivity activity;

    DialogCancelFinishListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
