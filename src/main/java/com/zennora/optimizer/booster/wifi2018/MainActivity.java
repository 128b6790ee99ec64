package com.zennora.optimizer.booster.wifi2018;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.optimizer.booster.wifi2018.adapters.MainPagerAdapter;
import com.zennora.optimizer.booster.wifi2018.fragments.ChartDataSource;
import com.zennora.optimizer.booster.wifi2018.fragments.NetworkListFragment;
import com.zennora.optimizer.booster.wifi2018.fragments.NetworkScanListener;
import com.zennora.optimizer.booster.wifi2018.utils.AdManager;
import com.zennora.optimizer.booster.wifi2018.utils.AppLauncher;
import com.zennora.optimizer.booster.wifi2018.utils.NetworkDataProvider;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;
import com.zennora.optimizer.booster.wifi2018.utils.WifiScanView;
import com.zennora.optimizer.booster.wifi2018.utils.WifiScanner;

import io.fabric.sdk.android.Fabric;

import java.util.List;

/**
 * Main activity with tab view.
 */
public class MainActivity extends AppCompatActivity implements WifiScanView, ChartDataSource, NetworkScanListener {
    /** utility class for scanning wifi networks */
    private WifiScanner wifiScanner;
    /** handles ad visibility */
    AdManager adManager;
    /** stores the time of the last back press */
    private long lastBackPressTime = 0;
    /** pager adapter */
    private MainPagerAdapter tabsAdapter;
    /** view pager */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /** used to process data shown on charts */
    private NetworkDataProvider dataProvider;
    /** flag that stores whether the network detail snackbar was shown */
    private boolean snackbarShown;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @Bind(R.id.navigation_view)
    NavigationView mNavView;

    /**
     * Builds the screen and its helpers. The content view must be set before ButterKnife binds,
     * and the scanner must exist before onResume resumes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        dataProvider = new NetworkDataProvider();
        // The detail screen passes 400L here instead of 700L.
        wifiScanner = new WifiScanner(700L, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupDrawer(toolbar);
        setupViewPager();
        snackbarShown = false;
        adManager = new AdManager(this);
    }

    /**
     * Initializes navigation drawer.
     */
    private void setupDrawer(Toolbar toolbar){
        mDrawer = findViewById(R.id.drawer_layout);

        mNavView = findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);
        mNavView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Makes the toolbar's drawer indicator follow the drawer as it opens and closes, and match
        // its current state.
        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Handles item selection in the NavigationView.
     *
     * @return true if the menu item was handled, false otherwise.
     */
    boolean handleMenuAction(int menuItemId) {
        switch (menuItemId) {
            case R.id.action_feedback:{
                AppLauncher.sendFeedback(this);
                return false;
            }
            case R.id.action_rating: {
                AppLauncher.rateApp(this);
                return false;
            }
            case R.id.action_ads: {
                adManager.showAd(this, true);
                return true;
            }
            case R.id.action_license: {
                AppLauncher.showLicenses(this);
                return true;
            }
            case R.id.action_about: {
                AppLauncher.showAbout(this);
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Initializes tab pager.
     */
    private void setupViewPager(){
        viewPager = findViewById(R.id.container);
        // Keeps up to four pages on each side alive, so the list and chart fragments can still
        // receive scan results while another tab is showing.
        viewPager.setOffscreenPageLimit(4);
        tabsAdapter = new MainPagerAdapter(this, viewPager.getId());
        viewPager.setAdapter(tabsAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if(item.getItemId() == R.id.action_recommended_apps){
            adManager.showAd(this, true);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Called whenever a new set of scan results has been found.
     * @param scanResults a list of available networks.
     */
    @Override
    public void onScanResultsUpdated(List scanResults) {
        int tabPosition = tabLayout.getSelectedTabPosition();
        updateNetworkList(scanResults, tabPosition == 1);
        updateChart(scanResults, tabPosition == 2);
    }

    /**
     * Updates the network list.
     * @param processData   tells whether the data source should be updated with the scan results.
     */
    private void updateNetworkList(List<ScanResult> scanResults, boolean processData){
        NetworkListFragment frag = tabsAdapter.getNetworkListFragment();
        // The fragment getter can return null before its page is created. An empty list is filled
        // even when its tab is hidden, so the first scan populates it.
        if(frag != null && (processData || frag.getAdapterItemCount() == 0)){
            tabsAdapter.getNetworkListFragment().showNetworks(scanResults);
            // The hint is shown at most once per activity instance, and only while the list tab is
            // visible. The flag is reset in onCreate.
            if(!snackbarShown && processData){
                snackbarShown = true;
                Snackbar.make(viewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Updates charts.
     * @param processData   tells whether the data source should be updated with the scan results.
     */
    private void updateChart(List<ScanResult> scanResults, boolean processData){
        // The data provider gets every scan result, but the chart is redrawn only when its tab is
        // selected and its fragment exists.
        boolean forceUpdate = tabsAdapter.getChartFragment() != null && processData;
        dataProvider.update(scanResults, !forceUpdate);
        if(forceUpdate){
            tabsAdapter.getChartFragment().showData(dataProvider);
        }
    }

    /**
     * Closes the drawer or goes back to the previous tab before exiting the app.
     */
    @Override
    public void onBackPressed() {
        if(mDrawer.isDrawerVisible(mNavView)){
            mDrawer.closeDrawers();
        } else {
            int currentTab = tabLayout.getSelectedTabPosition();
            if(currentTab > 0){
                TabLayout.Tab tabAt = tabLayout.getTabAt(currentTab - 1);
                if(tabAt != null){
                    tabAt.select();
                }
            } else {
                exitOnBackPress();
            }
        }
    }

    /**
     * Exit the app on back click:
     * <li>Shows toast asking for another back click to exit.
     * <li>Shows rating dialog if necessary and lets the user exit with a negative click.
     */
    private void exitOnBackPress(){
        long time = System.currentTimeMillis();
        if(time - lastBackPressTime <= 2500){
            super.onBackPressed();
        } else {
            // When the rating dialog is shown, lastBackPressTime is not updated, so the dialog
            // replaces the toast and its buttons decide whether to exit.
            if(RatingHelper.shouldAskForRating(this)){
                showRatingDialog();
            } else {
                Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = time;
            }
        }
    }

    /**
     * Shows a dialog to let the user decide whether he want to rate the app.
     */
    private void showRatingDialog(){
        // Positive opens rating, negative finishes the activity, and cancelling the dialog also
        // finishes it.
        new MaterialDialog.Builder(this)
            .iconRes(R.drawable.ic_star_48dp)
            .title(R.string.dlg_rating_title)
            .content(R.string.dlg_rating_text)
            .positiveText(R.string.dlg_ration_btn_pos)
            .negativeText(R.string.dlg_ration_btn_neg)
            .onPositive(new RatingDialogClickListener(this))
            .onNegative(new DialogExitClickListener(this))
            .cancelListener(new DialogCancelFinishListener(this))
            .show();
    }

    /**
     * Called when activity goes to focus and back.
     * Starts/stops periodical scanning for networks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.pause(this);
    }

    @Override
    protected void onStop() {
        // Stops the scanner before the superclass stops the activity.
        wifiScanner.stop();
        super.onStop();
    }

    /**
     * Handles permission request result.
     * @param requestCode   must match the code of the permission request.
     * @param permissions   not used.
     * @param grantResults  the first value must be PERMISSION_GRANTED to proceed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for request code 137 are handled. A denied or empty result leaves the
        // scanner not started.
        if(requestCode == WifiScanner.PERMISSION_REQUEST_CODE){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // permission was granted, start the scanner
                wifiScanner.startScanning(this);
            }
        }
    }

    /**
     * Handles clicks on an item of the network list.
     * @param result    the selected network.
     */
    @Override
    public void onScanResult(ScanResult result) {
        // When an interstitial is shown, the detail screen opens only after the ad closes, through
        // AdClosedListener. Otherwise it opens at once.
        if (adManager.isAdReady(this) && RatingHelper.canShowInterstitial(this)){
            InterstitialAd ad = adManager.getInterstitialAd();
            ad.setAdListener(new AdClosedListener(this, result));
            ad.show();
        } else {
            openWifiDetail(result);
        }
    }

    /**
     * Opens a new activity showing source data about the selected scan result.
     * @param result    the selected scan result.
     */
    final void openWifiDetail(ScanResult result){
        Intent intent = new Intent(this, WifiDetailActivity.class);
        intent.putExtra("wifi_detail_scan_result", result);
        startActivity(intent);
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiScanner.getWifiManager();
    }

    @Override
    public NetworkDataProvider getDataProvider() {
        return dataProvider;
    }

    @Override
    public void showAd() {
        adManager.showAd(this, false);
    }

    @Override
    public void registerWifiReceiver(BroadcastReceiver receiver, IntentFilter filter){
        try {
            registerReceiver(receiver, filter);
        } catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void unregisterWifiReceiver(BroadcastReceiver receiver){
        try {
            unregisterReceiver(receiver);
        } catch (Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void refreshConnection() {
        getWifiManager().reconnect();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
