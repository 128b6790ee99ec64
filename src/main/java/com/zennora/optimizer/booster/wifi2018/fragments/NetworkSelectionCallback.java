package com.zennora.optimizer.booster.wifi2018.fragments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackMultiChoice;

class NetworkSelectionCallback implements ListCallbackMultiChoice {
    final String[] keys;
    final ChartFragment fragment;

    NetworkSelectionCallback(ChartFragment chartFragment, String[] keys) {
        this.fragment = chartFragment;
        this.keys = keys;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The indices in which point into keys. Returning true tells the dialog to accept this
        // selection.
        this.fragment.networkFilter.applySelection(this.keys, which);
        return true;
    }
}
