/*
 * Click handler for one promoted-app row: it opens that app by package name, then records an
 * Answers custom event.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zennora.optimizer.booster.wifi2018.utils.AppLauncher;

class OurAppClickListener implements View.OnClickListener {
    final OurAppItem app;
    final OurAppsFragment fragment;

    OurAppClickListener(OurAppsFragment ourAppsFragment, OurAppItem app) {
        this.fragment = ourAppsFragment;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        AppLauncher.openApp(this.fragment.getActivity(), this.app.packageName);
        // The event is sent after the open call returns, with the package name under the "pcg"
        // attribute.
        Answers.getInstance().logCustom(new CustomEvent("App opened").putCustomAttribute("pcg", this.app.packageName));
    }
}
