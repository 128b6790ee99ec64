/*
 * Reads and writes one private SharedPreferences file. Static helpers handle the rating and
 * interstitial flags, and an instance bound to a context handles network selection and vendor
 * lookup. The vendor table is a static map shared by all instances; it is filled once, under a
 * lock, on the first lookup and kept for the life of the process.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.zennora.optimizer.booster.wifi2018.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps what the app remembers in SharedPreferences (whether it was rated, when an interstitial was
 * last shown, which networks the chart shows) and looks up the maker of a network's router.
 */
public class RatingHelper {
    private static final String PREFS_NAME = "rating_helper";
    private static final String KEY_RATED = "rated";
    private static final String KEY_LAST_INTERSTITIAL = "last_interstitial";
    private static final String KEY_SELECTED_NETWORKS = "selected_networks";
    /** an interstitial that is not forced shows at most once in this time */
    private static final long INTERSTITIAL_INTERVAL_MS = 3 * 60 * 1000L;

    /** maker names keyed by the first three bytes of a BSSID, read once from R.raw.vendors */
    private static Map<String, String> vendors;

    private final Context context;

    public RatingHelper(Context context) {
        this.context = context;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean shouldAskForRating(Context context) {
        return !getPrefs(context).getBoolean(KEY_RATED, false);
    }

    public static void markAsRated(Context context) {
        getPrefs(context).edit().putBoolean(KEY_RATED, true).apply();
    }

    /**
     * True at most once in INTERSTITIAL_INTERVAL_MS; a true answer is remembered as the last show.
     */
    public static boolean canShowInterstitial(Context context) {
        SharedPreferences prefs = getPrefs(context);
        long now = System.currentTimeMillis();
        // A missing timestamp reads as 0, so the first call passes. A call 120000 ms after the
        // last show fails because 120000 < 180000, and a call at 180000 ms passes.
        if (now - prefs.getLong(KEY_LAST_INTERSTITIAL, 0) < INTERSTITIAL_INTERVAL_MS) {
            return false;
        }
        // The timestamp is written before the caller shows anything, so a true answer itself
        // starts the next interval.
        prefs.edit().putLong(KEY_LAST_INTERSTITIAL, now).apply();
        return true;
    }

    /**
     * Every network is selected until the user first picks networks.
     */
    public boolean isSelected(String key) {
        Set<String> selected = getPrefs(context).getStringSet(KEY_SELECTED_NETWORKS, null);
        // A null set means nothing was ever saved. After any pick, even an empty one, only the
        // saved keys count as selected.
        return selected == null || selected.contains(key);
    }

    /**
     * Keeps the keys at the picked positions as the selected networks.
     */
    public void applySelection(String[] keys, Integer[] which) {
        Set<String> selected = new HashSet<>();
        for (Integer i : which) {
            // Each value in which must be a valid index into keys, or the array access throws.
            selected.add(keys[i]);
        }
        getPrefs(context).edit().putStringSet(KEY_SELECTED_NETWORKS, selected).apply();
    }

    /**
     * @return the maker's name for the BSSID's first three bytes, or null when it is unknown.
     */
    public String lookupVendor(String bssid) {
        if (bssid == null || bssid.length() < 8) {
            return null;
        }
        // Example: "14:cc:20:00:00:01" gives the first eight characters "14:cc:20", then "14cc20",
        // then the key "14CC20". Shorter strings return null early, so the substring cannot fail.
        return getVendors(context).get(bssid.substring(0, 8).replace(":", "").toUpperCase());
    }

    private static synchronized Map<String, String> getVendors(Context context) {
        if (vendors == null) {
            vendors = new HashMap<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context.getResources().openRawResource(R.raw.vendors), "UTF-8"));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] fields = line.split("\t");
                    // Each line is a tab-separated pair: the first field is the key and the second
                    // the name. A later line with the same key replaces the earlier one.
                    vendors.put(fields[0], fields[1]);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        return vendors;
    }
}
