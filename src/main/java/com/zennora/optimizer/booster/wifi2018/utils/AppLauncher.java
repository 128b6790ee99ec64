/*
 * Static helpers that start other apps through intents, or show simple one-button dialogs from the
 * given activity. Feedback goes to a mail app addressed from a string resource. Rating, and
 * opening an app that is not installed, both lead to the store details page that storeIntent
 * builds. The about dialog fills the app name and version into a format string.
 */
package com.zennora.optimizer.booster.wifi2018.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.zennora.optimizer.booster.wifi2018.R;

/**
 * Starts the mail, store and other apps, and shows the licences and about dialogs.
 */
public class AppLauncher {

    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mail addresses;
        // the subject is the app's name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.feedback_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(storeIntent(activity.getPackageName()));
    }

    /**
     * Opens the installed app, or its store page when it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and both cases fall back to the store page.
        activity.startActivity(intent != null ? intent : storeIntent(packageName));
    }

    private static Intent storeIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    public static void showLicenses(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.dlg_licenses_title)
                .content(R.string.dlg_licenses_text)
                .positiveText(R.string.dlg_ok)
                .show();
    }

    public static void showAbout(Activity activity) {
        // Stays empty when the package lookup fails, so the dialog still opens, just with a blank
        // version.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .content(activity.getString(R.string.dlg_about_text, activity.getString(R.string.app_name), version))
                .positiveText(R.string.dlg_ok)
                .show();
    }
}
