/*
 * Positive-button callback for the rating dialog: it records that the user has rated the app, then
 * sends them to rate it.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennora.optimizer.booster.wifi2018.utils.AppLauncher;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;

class RatingDialogClickListener implements MaterialDialog.SingleButtonCallback{
    final MainActivity activity;

    RatingDialogClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Unlike the negative and cancel paths, this leaves the main activity open.
        RatingHelper.markAsRated(activity);
        AppLauncher.rateApp(activity);
    }
}
