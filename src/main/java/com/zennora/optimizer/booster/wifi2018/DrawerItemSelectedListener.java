/*
 * Navigation drawer listener that passes the selected item id to the main activity and closes the
 * drawer only when that call returns true.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (activity.handleMenuAction(menuItem.getItemId())){
            activity.mDrawer.closeDrawers();
        }
        // Returning true marks the item as selected even when the drawer stays open.
        return true;
    }
}
