/*
 * Builds the main screen's four pager pages and lets callers reach two of them once they exist.
 * getItem creates a new fragment for each position and getPageTitle supplies the matching tab
 * title, with getCount fixing the range at 0 to 3. The two getters do not create anything. They
 * look up fragments that FragmentPagerAdapter has already added to the activity's support
 * FragmentManager, using the tag it gives each page.
 */
package com.zennora.optimizer.booster.wifi2018.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.fragments.BoosterFragment;
import com.zennora.optimizer.booster.wifi2018.fragments.ChartFragment;
import com.zennora.optimizer.booster.wifi2018.fragments.NetworkListFragment;
import com.zennora.optimizer.booster.wifi2018.fragments.OurAppsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private final Context context;
    private final int containerId;

    public MainPagerAdapter(AppCompatActivity activity, int containerId) {
        super(activity.getSupportFragmentManager());

        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    /**
     * Returns null until the pager has added the page at position 1. The cast relies on getItem
     * putting a NetworkListFragment at that position.
     */
    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) findFragment(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) findFragment(2);
    }

    // FragmentPagerAdapter tags its fragments as "android:switcher:<containerId>:<position>".
    private Fragment findFragment(int position) {
        // With containerId 7 and position 2 the tag is "android:switcher:7:2". containerId
        // therefore has to be the id of the pager view that hosts this adapter, or every lookup
        // returns null.
        String fragmentTag = String.format("android:switcher:%d:%d", containerId, position);
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment. Any position outside 0 to 3 yields null.
        switch (position) {
            case 0:
                return BoosterFragment.newInstance();

            case 1:
                return NetworkListFragment.newInstance();

            case 2:
                return ChartFragment.newInstance();

            case 3:
                return OurAppsFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 return null before titleId is used, so getString never receives
        // the initial 0.
        int titleId = 0;
        switch (position) {
            case 0:
                titleId = R.string.tab_title_booster;
                break;

            case 1:
                titleId = R.string.tab_title_list;
                break;

            case 2:
                titleId = R.string.tab_title_signals;
                break;

            case 3:
                titleId = R.string.tab_title_our_apps;
                break;

            default:
                return null;
        }

        return context.getString(titleId);
    }
}
