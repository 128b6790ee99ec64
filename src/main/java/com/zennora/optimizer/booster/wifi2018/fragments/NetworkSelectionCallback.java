package com.zennora.optimizer.booster.wifi2018.fragments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackMultiChoice;

class NetworkSelectionCallback implements ListCallbackMultiChoice {
    final String[] items;
    final ChartFragment fragment;

    NetworkSelectionCallback(ChartFragment chartFragment, String[] strArr) {
        this.fragment = chartFragment;
        this.items = strArr;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The indices in which point into items. Returning true tells the dialog to accept this
        // selection.
        this.fragment.networkFilter.applySelection(this.items, which);
        return true;
    }
}
