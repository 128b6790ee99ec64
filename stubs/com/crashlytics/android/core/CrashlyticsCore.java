package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for the Crashlytics core kit (a crash reporting service): it logs the messages.
 */
public class CrashlyticsCore {
    public void log(String message) {
        // Writes to logcat; the real core keeps the message only for crash reports.
        Log.i("Crashlytics", message);
    }
}
