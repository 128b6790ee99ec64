/*
 * Stateless static helpers that wrap small, repeated view and resource calls; nothing is kept
 * between calls.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Small view helpers shared by the activities, fragments and adapters.
 */
public class ViewUtils {

    /**
     * Shows the view, or removes it from the layout (GONE) when visible is false.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int clamp(int value, int min, int max) {
        // Example: clamp(150, 0, 100) gives 100 and clamp(-5, 0, 100) gives 0. When min exceeds
        // max the result is always min, because max is applied last.
        return Math.max(min, Math.min(max, value));
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Sets the layout's toolbar as the support action bar, with the up arrow when showUp is true and
     * the given subtitle.
     */
    public static void setupToolbar(AppCompatActivity activity, int toolbarId, boolean showUp, int subtitleRes) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null; the toolbar is then set, but no up arrow or
        // subtitle is applied.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
            actionBar.setSubtitle(subtitleRes);
        }
    }
}
