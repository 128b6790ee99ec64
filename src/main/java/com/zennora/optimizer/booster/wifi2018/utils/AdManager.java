/*
 * Owns one interstitial ad for an activity. The constructor requests the first ad at once, and
 * showAd shows it only after it has loaded. Closing the ad requests a new one through
 * AdReloadListener, so one is normally loading or ready. A show that is not forced also waits on
 * RatingHelper's interval.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.optimizer.booster.wifi2018.R;

/**
 * Loads the interstitial ad and shows it when it is forced or RatingHelper allows it; each closing
 * loads the next one.
 */
public class AdManager {
    private final InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_unit_id));
        loadAd();
    }

    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdReady(Context context) {
        return interstitialAd.isLoaded();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Shows the loaded interstitial when force is true or an interstitial may be shown now.
     */
    public void showAd(Activity activity, boolean force) {
        // The interval is checked only when the ad is loaded and force is false, so
        // canShowInterstitial records a show only when one follows; a forced show leaves the
        // interval untouched.
        if (interstitialAd.isLoaded() && (force || RatingHelper.canShowInterstitial(activity))) {
            interstitialAd.setAdListener(new AdReloadListener(this));
            interstitialAd.show();
        }
    }

    /**
     * Called when the interstitial has closed: loads the next one.
     */
    public void onInterstitialClosed() {
        loadAd();
    }
}
