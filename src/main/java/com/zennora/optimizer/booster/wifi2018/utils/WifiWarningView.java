/*
 * Switches a screen between its content and a warning panel based on a WarningState. The
 * constructor finds the panel's views, wires the action button to a WifiEnableClickListener, and
 * starts in the networks-available state. setNoNetworks reflects whether the list is empty.
 * refreshState checks the location permission first, then whether Wi-Fi is on. updateState sets
 * visibility, and updateMessage fills in the panel text for the current state.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.optimizer.booster.wifi2018.R;

/**
 * Shows either the content view, when networks are listed, or the warning panel, never both at
 * once.
 */
public class WifiWarningView {

    /**
     * Read by WifiEnableClickListener as well. A null provider skips the Wi-Fi check in
     * refreshState and the enable request.
     */
    WifiProvider wifiProvider;

    private final View contentView;
    private final LinearLayout warningLayout;
    private final TextView warningText;

    final Button actionButton;

    public WifiWarningView(View view, View contentView, WifiProvider wifiProvider) {
        warningLayout = view.findViewById(R.id.layout_wifi_warning);
        warningText = view.findViewById(R.id.wifiWarning_text);
        actionButton = view.findViewById(R.id.wifiWarning_button);
        actionButton.setOnClickListener(new WifiEnableClickListener(this));

        this.contentView = contentView;
        this.wifiProvider = wifiProvider;

        // Starting in the networks-available state shows the content and hides the warning panel
        // until a check says otherwise.
        updateState(WarningState.NETWORKS_AVAILABLE);
    }


    private void updateState(WarningState warningState) {
        boolean hasNetworks = warningState == WarningState.NETWORKS_AVAILABLE;

        // The content view and the warning layout always take opposite visibility.
        ViewUtils.setVisible(contentView, hasNetworks);
        ViewUtils.setVisible(warningLayout, !hasNetworks);

        if (!hasNetworks) {
            updateMessage(warningState);
        }
    }

    private void updateMessage(WarningState warningState) {
        boolean wifiDisabled = warningState == WarningState.WIFI_DISABLED;

        // Only the Wi-Fi-disabled state offers the enable button. The permission and no-networks
        // states show text alone.
        ViewUtils.setVisible(actionButton, wifiDisabled);

        if (wifiDisabled) {
            actionButton.setText(R.string.wifiWarning_wifiOff_btn_enable);
            warningText.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            int textId = warningState == WarningState.PERMISSION_DENIED ?
                    R.string.wifiWarning_permission_denied_text : R.string.wifiWarning_noNetworks_text;
            warningText.setText(textId);
        }
    }

    public void setNoNetworks(boolean isEmpty) {
        updateState(isEmpty ? WarningState.NO_NETWORKS : WarningState.NETWORKS_AVAILABLE);
    }

    public void refreshState(Activity activity) {
        // Permission is checked before Wi-Fi state, so a missing permission is reported even when
        // Wi-Fi is off.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateState(WarningState.PERMISSION_DENIED);
        } else if (wifiProvider != null && !wifiProvider.getWifiManager().isWifiEnabled()) {
            updateState(WarningState.WIFI_DISABLED);
        }
    }
}
