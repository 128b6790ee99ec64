/*
 * Lists scanned Wi-Fi networks in a RecyclerView, marking which one the device is connected to.
 * The host pushes each scan result in through showNetworks. A WifiWarningView wraps the list to
 * show a warning state on resume or when a scan is empty.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.utils.DividerDecoration;
import com.zennora.optimizer.booster.wifi2018.utils.WifiWarningView;
import com.zennora.optimizer.booster.wifi2018.adapters.NetworkAdapter;

import java.util.List;

public class NetworkListFragment extends Fragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /*
         Core dependencies are assigned in onAttach and unassigned in onDetach
         You can rely on these being non-null in the onCreate...onDestroy methods
      */
    NetworkScanListener host;
    private WifiWarningView emptyStateHelper;
    private NetworkAdapter adapter;

    /**
     * Create an instance of this fragment.
     */
    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    public NetworkListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, v);
        setupRecyclerView(v.getContext());

        // Created after the adapter is set up. It switches between the list and a warning through
        // a provider that holds this fragment.
        emptyStateHelper = new WifiWarningView(v, mRecyclerView, new NetworkListWifiProvider(this));

        return v;
    }

    private void setupRecyclerView(Context context)
    {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerDecoration(context, null));

        // The adapter gets the host, which onAttach has already set by the time onCreateView runs.
        adapter = new NetworkAdapter(context, host);
        mRecyclerView.setAdapter(adapter);
    }

    public void showNetworks(List networks)
    {
        // Uses the same connection test as BoosterFragment. Null, for example when detached, means
        // no network is marked as current.
        WifiInfo currentWifiInfo = host == null ? null : BoosterFragment.getConnectedWifiInfo(host.getWifiManager());
        adapter.setResults(networks, currentWifiInfo);
        // An empty list shows the no-networks warning, and any non-empty list hides it.
        emptyStateHelper.setNoNetworks(networks.size() == 0);
    }

    public int getAdapterItemCount() {
        // Returns -1 before onCreateView has built the adapter, which tells a missing view apart
        // from an empty list (0).
        return adapter == null ? -1 : adapter.getItemCount();
    }


    /*
        Life cycle
     */

    @Override
    public void onResume() {
        super.onResume();
        emptyStateHelper.refreshState(getActivity());
    }


    /*
    Interfaces
    */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement NetworkScanListener.
        host = (NetworkScanListener) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }


}
