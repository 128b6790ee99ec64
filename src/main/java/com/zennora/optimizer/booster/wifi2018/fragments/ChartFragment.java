/*
 * Draws one line per selected Wi-Fi network on a line chart. The data comes from a
 * NetworkDataProvider, which the host passes in through showData or hands over on request. A
 * RatingHelper decides which network keys are selected, both when building lines and when
 * preselecting items in the multi-choice picker dialog. A WifiWarningView swaps the chart layout
 * for a warning state on resume and when there are no networks. Line colors come from a fixed
 * palette of twelve, in the order of the selected networks.
 */
package com.zennora.optimizer.booster.wifi2018.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.optimizer.booster.wifi2018.R;
import com.zennora.optimizer.booster.wifi2018.utils.NetworkDataProvider;
import com.zennora.optimizer.booster.wifi2018.utils.RatingHelper;
import com.zennora.optimizer.booster.wifi2018.util.SignalSeries;
import com.zennora.optimizer.booster.wifi2018.utils.ViewUtils;
import com.zennora.optimizer.booster.wifi2018.utils.WifiWarningView;

import java.util.ArrayList;
import java.util.Map;

public class ChartFragment extends Fragment {

    @Bind(R.id.chart)
    LineChart mChart;
    @Bind(R.id.chart_connected_layout)
    RelativeLayout mChartLayout;

    /**
     * Holds which network keys are shown. Both buildDataSets and the picker read it with
     * isSelected.
     */
    RatingHelper networkFilter;

    private final int[] chartColors = {
            Color.parseColor("#6639b6"),
            Color.parseColor("#8ac249"),
            Color.parseColor("#f34235"),
            Color.parseColor("#2095f2"),
            Color.parseColor("#feea3a"),
            Color.parseColor("#00bbd3"),
            Color.parseColor("#785447"),
            Color.parseColor("#ccdb38"),
            Color.parseColor("#3e50b4"),
            Color.parseColor("#fec006"),
            Color.parseColor("#e81d62"),
            Color.parseColor("#fe9700")
    };

    /*
        Core dependencies are assigned in onAttach and unassigned in onDetach
        You can rely on these being non-null in the onCreate...onDestroy methods
     */
    ChartDataSource host;
    private WifiWarningView emptyStateHelper;

    /**
     * Create an instance of this fragment.
     */
    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    public ChartFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, v);
        networkFilter = new RatingHelper(getContext());

        // The warning view wraps mChartLayout and gets Wi-Fi access through a provider that holds
        // this fragment.
        emptyStateHelper = new WifiWarningView(v, mChartLayout, new ChartWifiManagerProvider(this));

        configureChart();
        return v;
    }

    /**
     * Configures the MPAndroidChart object
     */
    private void configureChart() {
        mChart.getLegend().setWordWrapEnabled(true);
        mChart.setDescription("");
        // Tapping or dragging on the chart highlights no values.
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        final int textColor = ViewUtils.getColor(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(textColor);
        mChart.getXAxis().setTextColor(textColor);

        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        // Only the left axis shows labels, formatted by ChartYAxisFormatter.
        mChart.getAxisRight().setDrawLabels(false);

        mChart.getAxisLeft().setValueFormatter(new ChartYAxisFormatter(this));
    }

    /**
     * Shows the given network data in the chart
     * @param data the data to show in the chart
     */
    public void showData(NetworkDataProvider data)
    {
        // The no-networks state is cleared before the build, so a failed build still leaves the
        // warning hidden.
        emptyStateHelper.setNoNetworks(false);

        try {
            LineData lineData = new LineData(data.getXValues(), buildDataSets(data));
            mChart.setData(lineData);

            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(e);
        }
    }

    private ArrayList buildDataSets(NetworkDataProvider data) {
        ArrayList sets = new ArrayList<>();

        int i = 0;
        for (Map.Entry<String, SignalSeries> network : data.getEntries()) {
            // prepareEntry is called on every entry, including ones the filter leaves out.
            // finishBuild then runs once after the loop.
            data.prepareEntry(network);
            if (networkFilter.isSelected(network.getKey())) {
                sets.add(createDataSet(network.getValue(), i));
                // i counts only the networks that are drawn, so colors are consecutive among
                // visible lines. If the 2nd and 5th networks are selected, they get palette colors
                // 0 and 1.
                i++;
            }
        }

        data.finishBuild();

        return sets;
    }

    private LineDataSet createDataSet(SignalSeries series, int i) {
        LineDataSet lineDataSet = new LineDataSet(series.entries, series.label);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(pickColor(i));

        return lineDataSet;
    }

    private int pickColor(int i) {
        // Wraps the index around the palette. For example, index 13 becomes 13 - 12 = 1.
        while (i >= chartColors.length) {
            i -= chartColors.length;
        }
        return chartColors[i];
    }



    /*
        Network selection
     */

    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View v) {
        NetworkDataProvider data = host.getDataProvider();
        ArrayList<Integer> idxList = new ArrayList<>();
        // The arrays are sized by size(), so getEntries must yield exactly that many entries.
        String[] names = new String[data.size()];
        String[] keys = new String[data.size()];

        int i = 0;
        for (Map.Entry<String, SignalSeries> entry : data.getEntries()) {
            names[i] = entry.getValue().label;
            keys[i] = entry.getKey();

            if (networkFilter.isSelected(entry.getKey())) {
                // Stores the position of each selected network so the dialog can open with those
                // items already checked. For example, if the first and third are selected, the
                // list is [0, 2].
                idxList.add(i);
            }

            i++;
        }

        showNetworkPicker(names, keys, idxList);
    }

    private void showNetworkPicker(String[] names, final String[] keys, ArrayList<Integer> selected)
    {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(names)
                .itemsCallbackMultiChoice(selected.toArray(new Integer[selected.size()]),
                        new NetworkSelectionCallback(this, keys))
                .positiveText(R.string.dlg_ok)
                .show();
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
        // Throws ClassCastException when the activity does not implement ChartDataSource.
        host = (ChartDataSource) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }



}
