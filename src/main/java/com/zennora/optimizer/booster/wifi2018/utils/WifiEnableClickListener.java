/*
 * Handles the warning panel's action button. It asks the provider's WifiManager to turn Wi-Fi on,
 * when a provider is set, and relabels the button to show that enabling is under way.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.view.View;

import com.zennora.optimizer.booster.wifi2018.R;

class WifiEnableClickListener implements View.OnClickListener {
    final WifiWarningView warningView;

    WifiEnableClickListener(WifiWarningView warningView) {
        this.warningView = warningView;
    }

    @Override
    public void onClick(View view) {
        if (warningView.wifiProvider != null) {
            warningView.wifiProvider.getWifiManager().setWifiEnabled(true);
        }

        // The label changes even when no provider is set and no request is made.
        warningView.actionButton.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }
}
