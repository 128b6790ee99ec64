/*
 * Shows three promoted-app rows, cleaner, scanner and hacker, and makes each one clickable.
 * onCreateView inflates the layout and passes each row to bindAppItem, which builds an OurAppItem
 * from the row's own id, fills in icon, name and description, and attaches a listener that opens
 * the app.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.optimizer.booster.wifi2018.R;

public class OurAppsFragment extends Fragment {
    public static OurAppsFragment newInstance() {
        return new OurAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_our_apps, container, false);
        // The row's view id is what selects its data in OurAppItem, so an id that the switch there
        // lacks shows cleaner data.
        bindAppItem(view.findViewById(R.id.our_app_cleaner_layout));
        bindAppItem(view.findViewById(R.id.our_app_scanner_layout));
        bindAppItem(view.findViewById(R.id.our_app_hacker_layout));
        return view;
    }

    /**
     * The children are looked up inside the given row, so each row layout needs its own icon, name
     * and description views.
     */
    private void bindAppItem(View view) {
        OurAppItem item = new OurAppItem(this, view.getId());
        ((ImageView) view.findViewById(R.id.our_app_icon)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.our_app_name)).setText(item.nameRes);
        ((TextView) view.findViewById(R.id.our_app_desc)).setText(item.descRes);
        view.setOnClickListener(new OurAppClickListener(this, item));
    }
}
