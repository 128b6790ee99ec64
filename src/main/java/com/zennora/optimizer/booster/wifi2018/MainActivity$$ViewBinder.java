/*
 * Binds the main activity's drawer layout and navigation view fields to views found by id, and
 * clears both fields on unbind.
 */
package com.zennora.optimizer.booster.wifi2018;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder implements ButterKnife.ViewBinder<MainActivity> {
  @Override public void bind(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavView'");
    target.mNavView = finder.castView(view, R.id.navigation_view, "field 'mNavView'");
  }

  @Override public void unbind(MainActivity target) {
    target.mDrawer = null;
    target.mNavView = null;
  }
}
