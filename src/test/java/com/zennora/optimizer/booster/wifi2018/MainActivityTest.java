/*
 * Drives MainActivity under Robolectric through launch, the location grant, the tabs, the
 * navigation drawer, the toolbar menu, back handling and the rating prompt. Each test builds its
 * activity with the Harness helpers and reads the outcome back through Robolectric shadows: the
 * activities started, the dialogs and toasts shown, and the InterstitialAd log lines that stand
 * for ads. Robolectric gives each test a fresh application and an empty log, so ad counts and
 * rating state start over in every test.
 */
package com.zennora.optimizer.booster.wifi2018;

import static com.zennora.optimizer.booster.wifi2018.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Start, Our apps, drawer, toolbar menu, back and rating. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Runs the drawer's slide to its end, as draw passes would. */
    private static boolean drawerOpenAfterSlide(MainActivity activity) {
        // Robolectric runs no draw passes, so DrawerLayout's settle step, which lives in
        // computeScroll, only advances when called here. Each of the three rounds idles 300 ms and
        // then steps it, which leaves time for a close started by the code under test to finish
        // and for isDrawerOpen to report the settled state.
        for (int i = 0; i < 3; i++) {
            idle(300);
            activity.mDrawer.computeScroll();
        }
        return activity.mDrawer.isDrawerOpen(GravityCompat.START);
    }

    private static int adsShown() {
        // One log line under this tag is counted per ad shown; ShadowLog starts empty in each
        // test, so the count is per test.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void startShowsFourTabsAsksForLocationAndListsScansOnceGranted() {
        // A single open network is held before launch, so the list has exactly one row once
        // scanning is allowed.
        hold(network("Home", "14:cc:20:00:00:01", "[ESS]", 2412, -50));
        MainActivity activity = launch().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        int[] titles = {R.string.tab_title_booster, R.string.tab_title_list, R.string.tab_title_signals,
                R.string.tab_title_our_apps};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), tabs.getTabAt(i).getText());
        }
        // The activity asks for location at start and must answer with code 137. Robolectric never
        // answers a permission request itself, so the result is delivered by hand below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(137, request.requestCode);
        idle(2000);
        // Two seconds of idling without a grant still leave the list empty, so scanning waits for
        // the permission.
        assertEquals("no scan before the grant", 0, rows(tab(activity, 1)).size());

        // The shadow grants the permission first, so any check made inside the callback already
        // sees it.
        grantLocation();
        activity.onRequestPermissionsResult(137, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);
        assertEquals(1, rows(tab(activity, 1)).size());
    }

    @Test
    public void ourAppsRowsOpenTheirAppsStorePages() {
        View page = tab(launchGranted(), 3);
        assertEquals("Cleaner|Frees space on the device|Scanner|Finds the devices on a network|Password tester"
                + "|Tests the strength of a Wi-Fi password", texts(page));
        page.findViewById(R.id.our_app_scanner_layout).performClick();
        // A tapped row starts an activity whose data is the store page of the app that row lists.
        assertEquals("market://details?id=com.example.scanner", started().getDataString());
    }

    @Test
    public void drawerItemsStartMailStoreAdAndDialogs() {
        MainActivity activity = launchGranted();
        // Opened without animation, so the drawer counts as open at once.
        activity.mDrawer.openDrawer(GravityCompat.START, false);
        // performIdentifierAction goes through the menu's item handling, so each drawer item is
        // checked without touching its view.
        activity.mNavView.getMenu().performIdentifierAction(R.id.action_feedback, 0);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // With a SENDTO intent, the address is the scheme-specific part of the mailto data.
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_rating, 0);
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_ads, 0);
        // The ads item shows exactly one interstitial and then closes the drawer.
        assertEquals(1, adsShown());
        assertFalse(drawerOpenAfterSlide(activity));

        activity.mNavView.getMenu().performIdentifierAction(R.id.action_license, 0);
        assertEquals("Licenses", dialogTitle());
        assertTrue(dialog().getContentView().getText().toString().contains("Material Dialogs"));
        activity.mNavView.getMenu().performIdentifierAction(R.id.action_about, 0);
        assertEquals("WiFi Booster, version 1.0", dialog().getContentView().getText().toString());
    }

    @Test
    public void toolbarRecommendedAppsShowsTheInterstitialEachTime() {
        MainActivity activity = launchGranted();
        // Two taps with no time between them both show an ad. In
        // interstitialIsAllowedOnceInTheInterval, by contrast, a second request within the
        // interval is refused.
        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);
        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);
        assertEquals("forced, so the interval does not apply", 2, adsShown());
    }

    @Test
    public void backClosesDrawerThenGoesToPreviousTab() {
        MainActivity activity = launchGranted();
        activity.mDrawer.openDrawer(GravityCompat.START, false);
        // Tab 2 is selected while the drawer is still open.
        tab(activity, 2);
        // The first back only closes the drawer; the selected tab is still 2 after the slide.
        activity.onBackPressed();
        assertFalse(drawerOpenAfterSlide(activity));
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        // The app starts on tab 0, so landing on 1 shows that back steps one tab to the left
        // rather than returning to the tab visited before.
        activity.onBackPressed();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void backOnFirstTabAsksForRatingUntilRated() {
        MainActivity activity = launchGranted();
        // On the first tab, back shows the rating dialog instead of leaving.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.dlg_rating_title), dialogTitle());
        // Accepting records the app as rated, opens its store page and keeps the activity running.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(RatingHelper.shouldAskForRating(activity));
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
        assertFalse(activity.isFinishing());

        // Once the app is rated, back shows a toast asking for a second press, and only that
        // second press finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingDialogNegativeExits() {
        MainActivity activity = launchGranted();
        activity.onBackPressed();
        // Declining exits at once but leaves the rating unrecorded, so the prompt returns next
        // time.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(RatingHelper.shouldAskForRating(activity));
    }

    @Test
    public void interstitialIsAllowedOnceInTheInterval() {
        // The first check both allows the ad and uses up the interval, so an immediate second
        // check is refused.
        assertTrue(RatingHelper.canShowInterstitial(RuntimeEnvironment.getApplication()));
        assertFalse(RatingHelper.canShowInterstitial(RuntimeEnvironment.getApplication()));
    }
}
