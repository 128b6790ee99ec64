/*
 * Looks up the network list's RecyclerView by id and stores it in the fragment; unbind sets it
 * back to null.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zennora.optimizer.booster.wifi2018.R;

public class NetworkListFragment$$ViewBinder implements ViewBinder<NetworkListFragment> {

    @Override
    public void bind(final Finder finder, final NetworkListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(NetworkListFragment target) {
        target.mRecyclerView = null;
    }
}
