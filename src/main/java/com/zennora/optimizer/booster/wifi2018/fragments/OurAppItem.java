/*
 * Maps a row's layout id to one promoted app's package name and its name, description and icon
 * resources. The constructor fetches a four-element id array in that fixed order, turns only the
 * package name into text through the fragment, and keeps the other three as resource ids for the
 * view to load.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import com.zennora.optimizer.booster.wifi2018.R;

class OurAppItem {
    public final int descRes;
    public final int iconRes;
    public final String packageName;
    final OurAppsFragment owner;
    public final int nameRes;

    public OurAppItem(OurAppsFragment ourAppsFragment, int viewId) {
        this.owner = ourAppsFragment;
        int[] ids = resourceIdsFor(viewId);
        // The package string resolves through the fragment's resources, so items must be built
        // while the fragment can reach them, as onCreateView does.
        this.packageName = ourAppsFragment.getString(ids[0]);
        this.nameRes = ids[1];
        this.descRes = ids[2];
        this.iconRes = ids[3];
    }

    // Returns {package string, name string, description string, icon drawable} for the given layout id.
    private int[] resourceIdsFor(int id) {
        switch (id) {
            case R.id.our_app_hacker_layout:
                return new int[]{R.string.our_apps_hacker_pcg, R.string.our_apps_hacker_name, R.string.our_apps_hacker_desc, R.drawable.ic_our_apps_hacker};
            case R.id.our_app_scanner_layout:
                return new int[]{R.string.our_apps_scanner_pcg, R.string.our_apps_scanner_name, R.string.our_apps_scanner_desc, R.drawable.ic_our_apps_scanner};
            // Any id other than the hacker or scanner layout, unknown ones included, falls back to
            // the cleaner entries.
            default:
                return new int[]{R.string.our_apps_cleaner_pcg, R.string.our_apps_cleaner_name, R.string.our_apps_cleaner_desc, R.drawable.ic_our_apps_cleaner};
        }
    }
}
