/*
 * Builds a vehicle history dashboard: a donut pie of the total moving, idle and stopped values,
 * plus four Highcharts views that plot distance, journey, idle and stop values for each vehicle.
 * onCreateView reads the user id and privilege from SharedPreferences, enqueues the request, binds
 * the chart views, and loads or creates the map of chart-visibility flags. The Retrofit callback
 * then reads the fields set there (pieChart, the HIChartView fields, height, step,
 * dashboardCharts) to draw each chart. Every fetch shows a blocking progress dialog, which the
 * response, failure and exception paths each dismiss.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.Historygraph.Dist;
import com.galvevel.acon.entities.Historygraph.HistoryGraphRequest;
import com.galvevel.acon.entities.Historygraph.HistoryGraphResponse;
import com.galvevel.acon.entities.Historygraph.Idle;
import com.galvevel.acon.entities.Historygraph.JourneyHr;
import com.galvevel.acon.entities.Historygraph.Stop;
import com.galvevel.acon.graphs.ChartsManager;
import com.galvevel.acon.graphs.OptionsProvider;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.MyPercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.HIGradient;
import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIButtonOptions;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HINavigation;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITheme;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the pie chart's selection listener, so onValueSelected and onNothingSelected
 * receive slice taps. The request-building fields (sessionSettings, userId, privilege) and the
 * drawing fields (views, height, dashboardCharts) are all filled in onCreateView, and the
 * asynchronous response handler depends on them.
 */
public class HistoryDashboardFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Private preferences file "SharedPrefs". It supplies "UserID" and "Privilege" in onCreateView
     * and the base URL "AppUrl" at fetch time, so it must be assigned before
     * getHistoryVehicleDetailsGraph reads it.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    View view;
    PieChart pieChart;
    /**
     * Holds the slice values of the pie. A new list is created on every successful response, and
     * each entry's x-index points to its label in xVals.
     */
    ArrayList<Entry> yvalues;
    /**
     * Holds the slice labels in the same order as yvalues. Only the labels of non-zero totals are
     * added, so its size ranges from 0 to 3.
     */
    ArrayList<String> xVals;
    String userId, privilege;
    /**
     * Keeps a reference to at most one dialog. A new fetch dismisses the previous dialog before
     * replacing it, so an earlier dialog never stays on screen without a reference that can close
     * it.
     */
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    /**
     * Holds the body of the last HTTP 200 response. Each later 200 response overwrites it.
     */
    private HistoryGraphResponse historyGraphResponse;
    /**
     * Four of these views are bound in onCreateView: distanceGraphView, columnView, idleGraphView
     * and stopGraphViews. Each starts with setWillNotDraw(true) and is switched to drawing only
     * when its flag allows a chart.
     */
    HIChartView distanceGraphView, splineView, columnView, stopGraphViews, areaView, areaViews, idleGraphView;
    /**
     * Maps chart-visibility flags under the keys "area", "spline", "column" and "pie".
     * onCreateView reads it from dashboardHistoryCharts.txt or writes it there. The response
     * handler unboxes get("area") and get("column") to boolean, so those keys must be present for
     * any chart to be built.
     */
    private Map<String, Boolean> dashboardCharts;
    Map<String, String> options;
    /**
     * Becomes the string "true" or "false" under the "export" key of the options map built in
     * onCreateView.
     */
    boolean enableExport = false;
    /**
     * Sets the label step on every x-axis built in the callback. A step of 1 means no category
     * label is skipped, so every vehicle number is shown.
     */
    Double step = 1d;
    ChartsManager manager;
    /**
     * Screen height in pixels, set in onCreateView. Each chart view is given two fifths of it; for
     * example, 1920 gives Math.round(768.0f), which is 768 pixels.
     */
    float height;
    Handler handler = null;

    /**
     * Creates the fragment without an arguments bundle. All its inputs come from SharedPreferences
     * and the app files directory once the view is created.
     */
    public static HistoryDashboardFragment newInstance() {

        HistoryDashboardFragment fragment = new HistoryDashboardFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks from its host activity.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_charts_dashboard, container, false);

            // getActivity() is attached during onCreateView, so the preferences and files
            // directory used here are reachable.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            // If a key is missing, its empty-string default is passed to the request unchanged.
            userId = sessionSettings.getString("UserID", "");
            privilege = sessionSettings.getString("Privilege", "");
            Log.e("historyDashboard", "getHistoryVehicleDetailsGraph " + userId + "  " + privilege);
            // The request is enqueued before pieChart and the chart views are looked up. The
            // callback can still use them, because Retrofit on Android delivers callbacks on the
            // main thread by default, which happens only after this method has returned.
            getHistoryVehicleDetailsGraph(userId, privilege);

            pieChart = view.findViewById(R.id.pieHistoryChart);
            // Percent mode is turned on here, but the response handler turns it off again before
            // the data is styled.
            pieChart.setUsePercentValues(true);
            pieChart.setOnChartValueSelectedListener(this);

            columnView = view.findViewById(R.id.column);
            distanceGraphView = view.findViewById(R.id.areas);
            idleGraphView = view.findViewById(R.id.idleGraph);
            stopGraphViews = view.findViewById(R.id.stopGraph);

            ArrayList<Integer> colors = new ArrayList<>();
            Legend legend = pieChart.getLegend();
            legend.setComputedColors(colors);

            // Hidden charts keep their layout views but skip drawing. The response handler calls
            // setWillNotDraw(false) only on the views whose flag is true.
            distanceGraphView.setWillNotDraw(true);
            columnView.setWillNotDraw(true);
            idleGraphView.setWillNotDraw(true);
            stopGraphViews.setWillNotDraw(true);

            options = new HashMap<>();
            options.put("chartType", "area");
            options.put("title", "area");
            options.put("subtitle", "LiveData");
            if (enableExport)
                options.put("export", String.valueOf("true"));
            else
                options.put("export", String.valueOf("false"));

            // The flags persist across launches as a Java-serialized HashMap at this fixed path
            // inside the app's private files directory.
            String path = getActivity().getFilesDir().getAbsolutePath() + "/dashboardHistoryCharts.txt";
            File f = new File(path);
            if (f.exists()) {
                try {
                    // ObjectInputStream reads back the map written in the else branch, and the
                    // unchecked cast assumes the file holds a Map<String, Boolean>. On IOException
                    // or ClassNotFoundException the stack trace is printed and dashboardCharts is
                    // not assigned.
                    FileInputStream fin = new FileInputStream(getActivity().getFilesDir().getAbsolutePath() + "/dashboardHistoryCharts.txt");
                    ObjectInputStream ois = new ObjectInputStream(fin);
                    dashboardCharts = (Map<String, Boolean>) ois.readObject();
                    fin.close();

                } catch (IOException | ClassNotFoundException e) {

                    e.printStackTrace();
                }
            } else {
                // On first run all four flags default to true. They are written out straight away,
                // so later creations take the read branch above.
                dashboardCharts = new HashMap<>();
                dashboardCharts.put("area", true);
                dashboardCharts.put("spline", true);
                dashboardCharts.put("column", true);
                dashboardCharts.put("pie", true);
                try {
                    // openFileOutput with MODE_PRIVATE writes into the same getFilesDir()
                    // directory as the path tested by exists() above, so the next creation finds
                    // the file.
                    FileOutputStream fout = getActivity().openFileOutput("dashboardHistoryCharts.txt", Context.MODE_PRIVATE);
                    ObjectOutputStream oos = new ObjectOutputStream(fout);
                    oos.writeObject(dashboardCharts);
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (view != null) {
                // The full display height is captured here, and the response handler uses it to
                // size each chart.
                height = getResources().getDisplayMetrics().heightPixels;
                Context context = view.getContext();
                manager = new ChartsManager();

                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().addToBackStack(null);
            }
        } catch (Exception ex) {
            return view;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getHistoryVehicleDetailsGraph(userId, privilege);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

            }
        }, 10000);
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.removeCallbacks(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(null);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        if (e == null)
            return;

        Log.e("VAL SELECTED", "Value: " + e.getVal() + ", xIndex: " + e.getXIndex() + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {
        Log.e("PieChart", "nothing selected");
    }

    /**
     * Shows the progress dialog, builds a HistoryGraphRequest from uId and pId, and enqueues it
     * against the base URL stored under "AppUrl". All chart building happens in onResponse. Any
     * exception while setting up the call is swallowed after the dialog is dismissed.
     */
    public void getHistoryVehicleDetailsGraph(String uId, String pId) {
        Log.e("History Graph Data", "getHistoryVehicleDetailsGraph " + uId + "  " + pId);
        try {
            // Dismisses a dialog still showing from an earlier call, so back-to-back calls from
            // onCreateView and setUserVisibleHint never stack two dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getContext(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            // The dialog cannot be cancelled, so it stays until onResponse, onFailure or one of
            // the catch blocks dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            HistoryGraphRequest liveMapRequest = new HistoryGraphRequest(uId, pId);

            String ConnectUrl = sessionSettings.getString("AppUrl", "");
            // A new API interface is created on every fetch, so a changed "AppUrl" takes effect on
            // the next call.
            apiInterface = APIClient.getClient(ConnectUrl).create(APIInterface.class);
            Call<HistoryGraphResponse> call = apiInterface.getHistoryGraphDetails(liveMapRequest);
            Log.e("@@@@@@@@@", "getHistoryGraphDetails call1 " + call);
            // enqueue returns immediately and runs the request in the background. The result
            // arrives in exactly one of onResponse or onFailure.
            call.enqueue(new Callback<HistoryGraphResponse>() {

                @Override
                public void onResponse(Call<HistoryGraphResponse> call, Response<HistoryGraphResponse> response) {

                    try {

                        // The dialog is dismissed before any parsing, so it closes even when the
                        // body is rejected below.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Log.e("", "historyGraphResponse response " + String.valueOf(response.body()));

                        if (response == null)
                            return;

                        // The HTTP code and the body's own status string are checked separately,
                        // and both must be "200" for the charts to be drawn.
                        if (response.code() == 200) {
                            historyGraphResponse = response.body();
                            Log.e("", "historyGraphResponse call1 " + String.valueOf(historyGraphResponse));

                            if (historyGraphResponse != null && historyGraphResponse.getStatus().equalsIgnoreCase("200")) {
                                Log.e("status", "historyGraphResponse  " + historyGraphResponse.getTotalMvg() + " " + historyGraphResponse.getStatus());
                                // The totals arrive as strings, for example "12.5", which gives
                                // 12.5f. A non-numeric value makes Float.parseFloat throw
                                // NumberFormatException, which ends the handler in the outer catch
                                // before any chart is built.
                                Float moving = Float.parseFloat(historyGraphResponse.getTotalMvg());
                                Float idles = Float.parseFloat(historyGraphResponse.getTotalIdle());
                                Float stops = Float.parseFloat(historyGraphResponse.getTotalStop());
                                Log.e("status", "historyGraphResponse  " + moving);
                                Log.e("status", "historyGraphResponse  " + idles);
                                Log.e("status", "historyGraphResponse  " + stops);

                                Log.e("LiveGraphRespons@123", "LiveGraphResponse call1 " + String.valueOf(historyGraphResponse));
                                if (historyGraphResponse == null || !historyGraphResponse.getStatus().equalsIgnoreCase("200"))
                                    return;

                                // Each of the four lists pairs a numeric value with a vehicle
                                // number from getVNo, one element per vehicle. These pairs become
                                // the category labels and series values of the bar and area
                                // charts.
                                List<JourneyHr> journeyHr = historyGraphResponse.getJourneyHrs();
                                List<Dist> dist = historyGraphResponse.getDist();
                                List<Idle> idle = historyGraphResponse.getIdle();
                                List<Stop> stop = historyGraphResponse.getStop();

                                // The copies keep only the value and vehicle number of each
                                // element. The journey, idle and stop series are read from these
                                // copies, while the distance chart reads dist directly.
                                List<Dist> historyDistList = new ArrayList<>();
                                List<JourneyHr> historyJourneyHrList = new ArrayList<>();
                                List<Idle> HistoryIdleList = new ArrayList<>();
                                List<Stop> HistoryStopList = new ArrayList<>();

                                // The legend shows circles with 7-unit spacing between entries,
                                // and word wrap lets the labels break onto more lines instead of
                                // running off a narrow screen.
                                pieChart.getLegend().setEnabled(true);
                                Legend legend = pieChart.getLegend();

                                legend.setForm(Legend.LegendForm.CIRCLE);
                                legend.setXEntrySpace(7);
                                legend.setYEntrySpace(7);
                                legend.setYOffset(2);
                                legend.setWordWrapEnabled(true);
                                legend.getCalculatedLineSizes();

                                yvalues = new ArrayList<>();
                                xVals = new ArrayList<>();
                                PieData data;
                                // Colours are added in step with xVals, so the nth colour always
                                // belongs to the nth slice actually added.
                                ArrayList<Integer> colors = new ArrayList<>();

                                // A total becomes a slice only if its Float text is not "0.0". For
                                // example, with moving 5, idle 0 and stops 3, idle parses to 0.0
                                // and is skipped, giving the green Moving slice at x-index 0 and
                                // the red Stopped slice at x-index 1.
                                if (!String.valueOf(moving).equalsIgnoreCase("") && !String.valueOf(moving).equalsIgnoreCase("0.0")) {
                                    // The x-index is the position of the slice's label in xVals,
                                    // so it follows which slices were actually added.
                                    yvalues.add(new Entry(moving, xVals.size()));
                                    xVals.add("Moving");
                                    colors.add(Color.rgb(70, 166, 0));
                                }
                                if (!String.valueOf(idles).equalsIgnoreCase("") && !String.valueOf(idles).equalsIgnoreCase("0.0")) {
                                    // Uses xVals.size() before the add as the x-index, so the Idle
                                    // slice is index 1 after Moving, or 0 if Moving was skipped.
                                    yvalues.add(new Entry(idles, xVals.size()));
                                    xVals.add("Idle");
                                    colors.add(Color.rgb(255, 191, 0));
                                }
                                if (!String.valueOf(stops).equalsIgnoreCase("") && !String.valueOf(stops).equalsIgnoreCase("0.0")) {
                                    // The Stopped slice's index likewise depends on how many
                                    // slices came before it, from 0 to 2.
                                    yvalues.add(new Entry(stops, xVals.size()));
                                    xVals.add("Stopped");
                                    colors.add(Color.rgb(224, 31, 38));
                                }

                                PieDataSet pieSet = new PieDataSet(yvalues, "");
                                pieSet.setColors(colors);

                                pieSet.setColors(colors);
                                // PieData pairs each label in xVals with the pieSet entry whose
                                // x-index matches its position. This follows the MPAndroidChart
                                // 2.x API, where labels are passed separately from entries.
                                data = new PieData(xVals, pieSet);
                                data.setValueFormatter(new MyPercentFormatter());
                                pieChart.setData(data);

                                pieChart.setDescription("");
                                pieChart.setDrawHoleEnabled(true);
                                pieChart.setTransparentCircleRadius(25f);
                                pieChart.setHoleRadius(25f);
                                pieSet.setColors(colors);
                                data.setValueTextSize(13f);
                                data.setValueTextColor(Color.WHITE);
                                // Turning percent mode off passes the raw totals, not percentages,
                                // to the MyPercentFormatter set on the data above.
                                pieChart.setUsePercentValues(false);
                                // Animates both axes over 1400 ms each, which also triggers the
                                // first draw of the new data.
                                pieChart.animateXY(1400, 1400);

                                // Each element is copied inside its own try, so one element that
                                // throws is logged and left out while the remaining elements are
                                // still copied.
                                if (!dist.isEmpty() && dist.size() > 0) {
                                    for (int i = 0; i < dist.size(); i++) {
                                        try {
                                            Dist liveGraphDistData = new Dist();
                                            liveGraphDistData.setDist(dist.get(i).getDist());
                                            liveGraphDistData.setVNo(dist.get(i).getVNo());
                                            historyDistList.add(liveGraphDistData);
                                            Log.e("@@@@@@@", "historyIdleList" + historyDistList);
                                        } catch (Exception e) {
                                            Log.e("@@@@@@@", "historyDistList" + e.getMessage());
                                        }
                                    }
                                }

                                // Idle copies keep only getHours and getVNo. The list order
                                // matches the response order.
                                if (!idle.isEmpty() && idle.size() > 0) {
                                    for (int i = 0; i < idle.size(); i++) {
                                        try {
                                            Idle idleData = new Idle();
                                            idleData.setHours(idle.get(i).getHours());
                                            idleData.setVNo(idle.get(i).getVNo());
                                            HistoryIdleList.add(idleData);
                                            Log.e("@@@@@@@", "HistoryIdleList" + HistoryIdleList);
                                        } catch (Exception e) {
                                            Log.e("@@@@@@@", "HistoryIdleList" + e.getMessage());
                                        }
                                    }
                                }

                                // Stop copies keep only getHours and getVNo, in response order.
                                if (!stop.isEmpty() && stop.size() > 0) {
                                    for (int i = 0; i < stop.size(); i++) {
                                        try {
                                            Stop stopData = new Stop();
                                            stopData.setHours(stop.get(i).getHours());
                                            stopData.setVNo(stop.get(i).getVNo());
                                            HistoryStopList.add(stopData);
                                            Log.e("@@@@@@@", "HistoryStopList" + HistoryIdleList);
                                        } catch (Exception e) {
                                            Log.e("@@@@@@@", "HistoryStopList" + e.getMessage());
                                        }
                                    }
                                }

                                // Journey copies keep getJourneyHrs and getVNo. The list size is
                                // logged once after the loop.
                                if (!journeyHr.isEmpty() && journeyHr.size() > 0) {
                                    for (int i = 0; i < journeyHr.size(); i++) {
                                        try {

                                            JourneyHr journeyHrData = new JourneyHr();
                                            journeyHrData.setJourneyHrs(journeyHr.get(i).getJourneyHrs());
                                            journeyHrData.setVNo(journeyHr.get(i).getVNo());
                                            historyJourneyHrList.add(journeyHrData);
                                        } catch (Exception e) {
                                            Log.e("@@@@@@@", "History JourneyHrList Exception" + e.getMessage());
                                        }
                                    }
                                    Log.e("@@@@@@@", "HistoryJourneyHrList" + historyJourneyHrList.size());
                                }

                                // A false flag leaves distanceGraphView in its non-drawing state
                                // and skips the whole distance block.
                                boolean showArea = dashboardCharts.get("area");
                                // Failures while building the distance chart are logged
                                try {
                                    if (showArea) {
                                        distanceGraphView.setWillNotDraw(false);
                                        // Changes the height on the view's existing layout params
                                        // object, so the new height takes effect on the next
                                        // layout pass.
                                        distanceGraphView.getLayoutParams().height = Math.round(height * 2 / 5);

                                        // This local map shadows the field of the same name. Its
                                        // values feed both the OptionsProvider call and the
                                        // hand-built options below.
                                        Map<String, String> options = new HashMap<>();
                                        options.put("chartType", "area");
                                        options.put("title", "Distance");
                                        options.put("subtitle", "LiveData");
                                        options.put("export", String.valueOf("false"));

                                        final ArrayList<Double> distanceSeriesList = new ArrayList<>();
                                        final ArrayList<String> distanceCategoryList = new ArrayList<>();

                                        // Series and categories stay index-aligned, because value
                                        // i and label i come from the same dist element. For
                                        // example, [{12.0, "A"}, {7.5, "B"}] gives data [12.0,
                                        // 7.5] and labels ["A", "B"].
                                        for (int i = 0; i < dist.size(); i++) {
                                            distanceSeriesList.add(dist.get(i).getDist());
                                            distanceCategoryList.add(dist.get(i).getVNo());
                                        }
                                        Log.e("@@@@@@@@@", "Historyvalues" + distanceSeriesList);

                                        // The provider's options are loaded first and then
                                        // replaced by the hand-built HIOptions below. The second
                                        // setOptions and reload determine what is finally shown.
                                        distanceGraphView.setOptions(OptionsProvider.provideOptionsForChartType(options, (ArrayList) distanceSeriesList, "day"));
                                        distanceGraphView.reload();

                                        // The local map was just given "area", so this branch runs
                                        // whenever showArea is true.
                                        if (options.get("chartType").equals("area")) {
                                            Log.e("@@@@@@@@@", "hiOptionsarea");
                                            HIOptions hiOptions = new HIOptions();
                                            HIChart chart = new HIChart();
                                            // HIGradient(0, 0, 0, 1) runs vertically from top to
                                            // bottom. With a single white stop, the chart
                                            // background is plain white.
                                            HIGradient bgGradient = new HIGradient(0, 0, 0, 1);
                                            LinkedList<HIStop> bgStops = new LinkedList<HIStop>();
                                            HIStop hiStop = new HIStop(0, HIColor.initWithRGB(255, 255, 255));
                                            bgStops.add(hiStop);
                                            chart.setBackgroundColor((HIColor.initWithLinearGradient(bgGradient, bgStops)));
                                            chart.setBorderRadius(6d);
                                            chart.setType(options.get("chartType"));
                                            hiOptions.setChart(chart);
                                            HIExporting exporting = new HIExporting();
                                            exporting.setEnabled(Boolean.valueOf(options.get("export")));
                                            hiOptions.setExporting(exporting);
                                            HINavigation navigation = new HINavigation();
                                            navigation.setButtonOptions(new HIButtonOptions());
                                            navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(102, 153, 161, 0.4d));
                                            HITheme theme = new HITheme();
                                            theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0));
                                            navigation.getButtonOptions().setTheme(theme);
                                            hiOptions.setNavigation(navigation);
                                            HIPlotOptions plotOptions = new HIPlotOptions();
                                            plotOptions.setArea(new HIArea());
                                            // The area fill fades from 0.15 opacity at the top to
                                            // 0.02 at the bottom, in the same colour as the series
                                            // line.
                                            HIGradient areagradient1 = new HIGradient(0, 0, 0, 1);
                                            LinkedList<HIStop> areastops1 = new LinkedList<>();
                                            areastops1.add(new HIStop(0, HIColor.initWithRGBA(102, 153, 161, 0.15)));
                                            areastops1.add(new HIStop(1, HIColor.initWithRGBA(102, 153, 161, 0.02)));
                                            plotOptions.getArea().setFillColor(HIColor.initWithLinearGradient(areagradient1, areastops1));
                                            hiOptions.setPlotOptions(plotOptions);
                                            // Credits are turned off, so the credit text is not
                                            // rendered.
                                            HICredits hiCredits = new HICredits();
                                            hiCredits.setEnabled(false);
                                            HICSSObject hicssObject = new HICSSObject();
                                            hicssObject.setColor("rgba(102, 153, 161, 0.6)");
                                            hiCredits.setStyle(hicssObject);
                                            hiOptions.setCredits(hiCredits);
                                            // The title text comes from the local map, "Distance".
                                            // It is left-aligned and placed 16 pixels from the
                                            // top.
                                            HITitle hiTitle = new HITitle();
                                            hiTitle.setText(options.get("title"));
                                            hiTitle.setAlign("left");
                                            HICSSObject hicssObjecttitle = new HICSSObject();
                                            hicssObjecttitle.setFontFamily("Arial");
                                            hicssObjecttitle.setFontSize("14px");
                                            hicssObjecttitle.setColor("rgba(0, 0, 0)");
                                            hiTitle.setStyle(hicssObjecttitle);
                                            hiTitle.setY(16);
                                            hiOptions.setTitle(hiTitle);
                                            Log.e("@@@@@@@@@", "hiOptionsarea" + hiOptions);

                                            HISubtitle subtitle = new HISubtitle();
                                            subtitle.setText(options.get("subtitle"));
                                            if (subtitle.getText().length() > 0) {
                                                subtitle.setAlign("left");
                                            } // center,left,right

                                            HICSSObject hicssSObject = new HICSSObject();
                                            hicssSObject.setFontFamily("Arial");
                                            hicssSObject.setFontSize("9px");
                                            hicssSObject.setColor("rgba(102, 153, 161, 0.6)");
                                            subtitle.setStyle(hicssSObject);
                                            subtitle.setY(28);
                                            Log.e("@@@@@@@@@2", "hiOptionsarea" + hiOptions);

                                            final HIXAxis xaxis = new HIXAxis();

                                            xaxis.setTickColor(HIColor.initWithRGBA(102, 153, 161, 0.5));
                                            xaxis.setLineColor(HIColor.initWithRGBA(102, 153, 161, 0.3));

                                            xaxis.setLabels(new HILabels());
                                            // Labels are rotated -45 degrees, which keeps long
                                            // vehicle numbers from running into each other when
                                            // many vehicles share the axis.
                                            xaxis.getLabels().setRotation(-45);
                                            HICSSObject xAxislabelStyle = new HICSSObject();
                                            xAxislabelStyle.setColor("rgb(105,105,105)");
                                            xAxislabelStyle.setFontSize("10px");
                                            xAxislabelStyle.setFontFamily("Arial");
                                            xaxis.getLabels().setStyle(xAxislabelStyle);
                                            Log.e("@@@@@@@@@3", "hiOptionsarea" + hiOptions);

                                            // The step of 1 keeps every category label, and the
                                            // categories are copied into a new list before being
                                            // handed to the axis.
                                            xaxis.getLabels().setStep(step);
                                            xaxis.setCategories(new ArrayList<String>(distanceCategoryList));
                                            // Uses double-brace initialisation, an anonymous
                                            // ArrayList subclass whose initializer adds the single
                                            // axis. The axis is declared final so the initializer
                                            // can capture it.
                                            hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                add(xaxis);
                                            }});


                                            final HIYAxis yaxis = new HIYAxis();

                                            yaxis.setLineColor(HIColor.initWithRGBA(102, 153, 161, 0.3));
                                            yaxis.setLineWidth(1);
                                            // A grid-line width of 0 removes the horizontal grid,
                                            // leaving only the y-axis line at 0.3 opacity.
                                            yaxis.setGridLineWidth(0);
                                            yaxis.setLabels(new HILabels());
                                            HICSSObject labelStyle = new HICSSObject();
                                            labelStyle.setColor("rgb(105,105,105)");
                                            labelStyle.setFontFamily("Arial");
                                            labelStyle.setFontSize("10px");
                                            yaxis.getLabels().setStyle(labelStyle);
                                            yaxis.getLabels().setX(-5);

                                            yaxis.setTitle(new HITitle());
                                            HICSSObject yaxisStyle = new HICSSObject();
                                            yaxisStyle.setFontFamily("Arial");
                                            yaxisStyle.setFontSize("10px");
                                            yaxisStyle.setColor("#000000");
                                            yaxis.getTitle().setText("Distance");
                                            yaxis.getTitle().setStyle(yaxisStyle);
                                            hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                add(yaxis);
                                            }});
                                            Log.e("@@@@@@@@@5", "hiOptionsarea" + hiOptions);

                                            // The single series has an empty tooltip header and a
                                            // "( Kms)" value suffix and is left out of the legend.
                                            // It is named from the title, so tooltips read
                                            // "Distance".
                                            HIArea arearec = new HIArea();
                                            arearec.setTooltip(new HITooltip());
                                            arearec.getTooltip().setHeaderFormat("");
                                            arearec.getTooltip().setValueSuffix("( Kms)");
                                            arearec.setShowInLegend(false);
                                            arearec.setData((ArrayList) distanceSeriesList);
                                            arearec.setColor(HIColor.initWithRGB(102, 153, 161));
                                            arearec.setName(options.get("title"));
                                            hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                add(arearec);
                                            }});
                                            Log.e("@@@@@@@@@6", "hiOptionsarea" + hiOptions);
                                            // Replacing the options and calling reload redraws the
                                            // view with the styled chart.
                                            distanceGraphView.setOptions(hiOptions);
                                            distanceGraphView.reload();
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("@@@@@@@@@", "DistanceSeriesList Exception" + e.getMessage());
                                }

                                try {
                                    // The journey chart is gated by the "column" flag. The inner
                                    // catch logs without the exception message, while the outer
                                    // catch logs with it.
                                    if (dashboardCharts.get("column")) {
                                        try {
                                            columnView.setWillNotDraw(false);
                                            columnView.getLayoutParams().height = Math.round(height * 2 / 5);

                                            Map<String, String> options = new HashMap<>();
                                            options.put("chartType", "area");
                                            options.put("title", "Journey");
                                            options.put("subtitle", "LiveData");
                                            options.put("export", String.valueOf("false"));

                                            // The provider receives the list of journey copies,
                                            // and its options are replaced further down by the
                                            // hand-built options.
                                            columnView.setOptions(OptionsProvider.provideOptionsForChartType(options, (ArrayList) historyJourneyHrList, "day"));
                                            columnView.reload();
                                            ArrayList<Double> JourneyseriesList = new ArrayList<>();
                                            ArrayList<String> JourneyCategoryList = new ArrayList<>();

                                            // Values and vehicle labels come from the same copied
                                            // element, so bar i is always labelled with vehicle i.
                                            for (int i = 0; i < historyJourneyHrList.size(); i++) {
                                                JourneyseriesList.add(historyJourneyHrList.get(i).getJourneyHrs());
                                                JourneyCategoryList.add(historyJourneyHrList.get(i).getVNo());
                                            }


                                            Log.e("@@@@@@@@@", "idleSeriesList" + JourneyseriesList);
                                            HIOptions hiOptions = new HIOptions();
                                            // The chart-level type stays "area" from the local
                                            // map, but the plot options and the series are
                                            // HIColumn. The series' own column type applies to its
                                            // bars.
                                            HIChart chart = new HIChart();
                                            HIGradient ChartGradient = new HIGradient(0, 0, 0, 1);
                                            LinkedList<HIStop> ChartStops = new LinkedList<HIStop>();
                                            // Two white stops at 0 and 1 give a uniformly white
                                            // background.
                                            HIStop ChartStop1 = new HIStop(0, HIColor.initWithRGB(255, 255, 255));
                                            HIStop ChartStop2 = new HIStop(1, HIColor.initWithRGB(255, 255, 255));
                                            ChartStops.add(ChartStop1);
                                            ChartStops.add(ChartStop2);
                                            chart.setBackgroundColor(HIColor.initWithLinearGradient(ChartGradient, ChartStops));
                                            chart.setBorderRadius(6);
                                            chart.setType(options.get("chartType"));
                                            hiOptions.setChart(chart);

                                            HIExporting exporting = new HIExporting();
                                            exporting.setEnabled(Boolean.valueOf(options.get("export")));
                                            hiOptions.setExporting(exporting);

                                            HINavigation navigation = new HINavigation();
                                            navigation.setButtonOptions(new HIButtonOptions());
                                            navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(132, 222, 2, 0.4));
                                            HITheme theme = new HITheme();
                                            theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0));
                                            navigation.getButtonOptions().setTheme(theme);
                                            hiOptions.setNavigation(navigation);

                                            // Bars are drawn in green at 0.6 opacity, with a
                                            // 2-pixel corner radius and no border.
                                            HIPlotOptions plotOptions = new HIPlotOptions();
                                            plotOptions.setColumn(new HIColumn());
                                            plotOptions.getColumn().setColor(HIColor.initWithRGBA(132, 222, 2, 0.6));
                                            plotOptions.getColumn().setBorderRadius(2);
                                            plotOptions.getColumn().setBorderWidth(0);
                                            hiOptions.setPlotOptions(plotOptions);

                                            HICredits hiCredits = new HICredits();
                                            hiCredits.setEnabled(false);
                                            HICSSObject hicssObject = new HICSSObject();
                                            hicssObject.setColor("rgba(132, 222, 2, 0.6)");
                                            hiCredits.setStyle(hicssObject);
                                            hiOptions.setCredits(hiCredits);

                                            HITitle hiTitle = new HITitle();
                                            hiTitle.setText(options.get("title"));
                                            hiTitle.setAlign("left");
                                            HICSSObject hicssObjecttitle = new HICSSObject();
                                            hicssObjecttitle.setFontFamily("Arial");
                                            hicssObjecttitle.setFontSize("14px");
                                            hicssObjecttitle.setColor("rgba(0, 0, 0)");
                                            hiTitle.setStyle(hicssObjecttitle);
                                            hiTitle.setY(16);
                                            hiOptions.setTitle(hiTitle);

                                            HISubtitle subtitle = new HISubtitle();
                                            subtitle.setText(options.get("subtitle"));
                                            if (subtitle.getText().length() > 0) {
                                                subtitle.setAlign("left");
                                            } // center,left,right
                                            HICSSObject hicssSObject = new HICSSObject();
                                            hicssSObject.setFontFamily("Arial");
                                            hicssSObject.setFontSize("9px");
                                            hicssSObject.setColor("rgba(132, 222, 2, 0.6)");
                                            subtitle.setStyle(hicssSObject);
                                            subtitle.setY(28);

                                            // The chart-wide tooltip has an empty header. The
                                            // series tooltip below adds the "(HH:mm)" suffix after
                                            // each value.
                                            HITooltip tooltip = new HITooltip();
                                            tooltip.setHeaderFormat("");
                                            hiOptions.setTooltip(tooltip);


                                            final HIXAxis xaxis = new HIXAxis();
                                            // Ticks are fully transparent (alpha 0), while the
                                            // axis line stays visible at 0.3 opacity.
                                            xaxis.setTickColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                            xaxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.3));
                                            xaxis.setLabels(new HILabels());
                                            xaxis.getLabels().setRotation(-45);
                                            HICSSObject labelStyle1 = new HICSSObject();
                                            labelStyle1.setColor("rgb(105,105,105)");
                                            labelStyle1.setFontSize("10px");
                                            labelStyle1.setFontFamily("Arial");
                                            xaxis.getLabels().setStyle(labelStyle1);
                                            xaxis.getLabels().setStep(step);
                                            xaxis.setCategories(new ArrayList<String>(JourneyCategoryList));
                                            hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                add(xaxis);
                                            }});

                                            final HIYAxis yaxis = new HIYAxis();

                                            yaxis.setLineWidth(1);
                                            yaxis.setGridLineWidth(0);
                                            // Alpha 0 hides the y-axis line, and together with a
                                            // grid width of 0 only the labels and title remain on
                                            // this axis.
                                            yaxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                            yaxis.setLabels(new HILabels());
                                            HICSSObject labelStyle = new HICSSObject();
                                            labelStyle.setColor("rgb(105,105,105)");
                                            labelStyle.setFontSize("10px");
                                            labelStyle.setFontFamily("Arial");
                                            yaxis.getLabels().setStyle(labelStyle);
                                            yaxis.getLabels().setX(-5);

                                            yaxis.setTitle(new HITitle());
                                            HICSSObject yaxisStyle = new HICSSObject();
                                            yaxisStyle.setFontFamily("Arial");
                                            yaxisStyle.setFontSize("10px");
                                            yaxisStyle.setColor("#696969");
                                            yaxis.getTitle().setText("Time");
                                            yaxis.getTitle().setStyle(yaxisStyle);
                                            hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                add(yaxis);
                                            }});

                                            // The series is named "Journey" from the local map.
                                            // Its Double values come from getJourneyHrs.
                                            HIColumn columnRec = new HIColumn();
                                            columnRec.setTooltip(new HITooltip());
                                            columnRec.getTooltip().setHeaderFormat("");
                                            columnRec.getTooltip().setValueSuffix("(HH:mm)");
                                            columnRec.setShowInLegend(false);
                                            columnRec.setData((ArrayList) JourneyseriesList);
                                            columnRec.setName(options.get("title"));

                                            hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                add(columnRec);
                                            }});
                                            columnView.setOptions(hiOptions);
                                            columnView.reload();
                                        } catch (Exception e) {
                                            Log.e("@@@@@@@@@", "JourneySeriesList Exception");
                                        }
                                    } else
                                        Log.e("@@@@@@@@@", "JourneySeriesList");
                                } catch (Exception e) {
                                    Log.e("@@@@@@@@@", "JourneySeriesList Exception" + e.getMessage());
                                }

                                // The idle chart also uses the "column" flag. Unlike the two
                                // charts above, it has no try of its own, so an exception here
                                // ends the handler in the outer catch, and the stop chart below is
                                // then not built.
                                if (dashboardCharts.get("column")) {
                                    idleGraphView.setWillNotDraw(false);
                                    idleGraphView.getLayoutParams().height = Math.round(height * 2 / 5);

                                    Map<String, String> options = new HashMap<>();
                                    options.put("chartType", "area");
                                    options.put("title", "Idle");
                                    options.put("subtitle", "LiveData");
                                    options.put("export", String.valueOf("false"));

                                    // The provider is given the raw idle list from the response,
                                    // not the copies. The hand-built options below replace its
                                    // result.
                                    idleGraphView.setOptions(OptionsProvider.provideOptionsForChartType(options, (ArrayList) idle, "day"));
                                    idleGraphView.reload();
                                    ArrayList<Double> idleSeriesList = new ArrayList<>();
                                    ArrayList<String> idleCategoryList = new ArrayList<>();

                                    // The loop runs to idle.size() but reads HistoryIdleList. The
                                    // two lists have the same length whenever every idle element
                                    // was copied above.
                                    for (int i = 0; i < idle.size(); i++) {
                                        idleSeriesList.add(HistoryIdleList.get(i).getHours());
                                        idleCategoryList.add(HistoryIdleList.get(i).getVNo());
                                    }

                                    Log.e("@@@@@@@@@", "idleSeriesList" + idleSeriesList);
                                    HIOptions hiOptions = new HIOptions();
                                    HIChart chart = new HIChart();
                                    HIGradient ChartGradient = new HIGradient(0, 0, 0, 1);
                                    LinkedList<HIStop> ChartStops = new LinkedList<HIStop>();
                                    HIStop ChartStop1 = new HIStop(0, HIColor.initWithRGB(255, 255, 255));
                                    HIStop ChartStop2 = new HIStop(1, HIColor.initWithRGB(255, 255, 255));
                                    ChartStops.add(ChartStop1);
                                    ChartStops.add(ChartStop2);
                                    chart.setBackgroundColor(HIColor.initWithLinearGradient(ChartGradient, ChartStops));
                                    chart.setBorderRadius(6);
                                    chart.setType(options.get("chartType"));
                                    hiOptions.setChart(chart);

                                    HIExporting exporting = new HIExporting();
                                    exporting.setEnabled(Boolean.valueOf(options.get("export")));
                                    hiOptions.setExporting(exporting);

                                    HINavigation navigation = new HINavigation();
                                    navigation.setButtonOptions(new HIButtonOptions());
                                    // Idle uses an amber scheme: navigation stroke at 0.4, bars,
                                    // credits and subtitle at 0.6.
                                    navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(255, 193, 7, 0.4));
                                    HITheme theme = new HITheme();
                                    theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0));
                                    navigation.getButtonOptions().setTheme(theme);
                                    hiOptions.setNavigation(navigation);

                                    HIPlotOptions plotOptions = new HIPlotOptions();
                                    plotOptions.setColumn(new HIColumn());
                                    plotOptions.getColumn().setColor(HIColor.initWithRGBA(255, 193, 7, 0.6));
                                    plotOptions.getColumn().setBorderRadius(2);
                                    plotOptions.getColumn().setBorderWidth(0);
                                    hiOptions.setPlotOptions(plotOptions);

                                    HICredits hiCredits = new HICredits();
                                    hiCredits.setEnabled(false);
                                    HICSSObject hicssObject = new HICSSObject();
                                    hicssObject.setColor("rgba(255, 193, 7, 0.6)");
                                    hiCredits.setStyle(hicssObject);
                                    hiOptions.setCredits(hiCredits);

                                    HITitle hiTitle = new HITitle();
                                    hiTitle.setText(options.get("title"));
                                    hiTitle.setAlign("left");
                                    HICSSObject hicssObjecttitle = new HICSSObject();
                                    hicssObjecttitle.setFontFamily("Arial");
                                    hicssObjecttitle.setFontSize("14px");
                                    hicssObjecttitle.setColor("rgba(0, 0, 0)");
                                    hiTitle.setStyle(hicssObjecttitle);
                                    hiTitle.setY(16);
                                    hiOptions.setTitle(hiTitle);

                                    HISubtitle subtitle = new HISubtitle();
                                    subtitle.setText(options.get("subtitle"));
                                    if (subtitle.getText().length() > 0) {
                                        subtitle.setAlign("left");
                                    } // center,left,right
                                    HICSSObject hicssSObject = new HICSSObject();
                                    hicssSObject.setFontFamily("Arial");
                                    hicssSObject.setFontSize("9px");
                                    hicssSObject.setColor("rgba(255, 193, 7, 0.6)");
                                    subtitle.setStyle(hicssSObject);
                                    subtitle.setY(28);

                                    HITooltip tooltip = new HITooltip();
                                    tooltip.setHeaderFormat("");
                                    hiOptions.setTooltip(tooltip);


                                    final HIXAxis xaxis = new HIXAxis();
                                    // Tick marks are fully transparent, and the axis line is drawn
                                    // at 0.3 opacity, the same as in the journey chart.
                                    xaxis.setTickColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                    xaxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.3));
                                    xaxis.setLabels(new HILabels());
                                    xaxis.getLabels().setRotation(-45);
                                    HICSSObject labelStyle1 = new HICSSObject();
                                    labelStyle1.setColor("rgb(105,105,105)");
                                    labelStyle1.setFontSize("10px");
                                    labelStyle1.setFontFamily("Arial");
                                    xaxis.getLabels().setStyle(labelStyle1);
                                    xaxis.getLabels().setStep(step);
                                    xaxis.setCategories(new ArrayList<String>(idleCategoryList));
                                    hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                        add(xaxis);
                                    }});

                                    final HIYAxis yaxis = new HIYAxis();

                                    yaxis.setLineWidth(1);
                                    yaxis.setGridLineWidth(0);
                                    yaxis.setLineColor(HIColor.initWithRGBA(255, 193, 7, 0.0));
                                    yaxis.setLabels(new HILabels());
                                    HICSSObject labelStyle = new HICSSObject();
                                    labelStyle.setColor("rgb(105,105,105)");
                                    labelStyle.setFontSize("10px");
                                    labelStyle.setFontFamily("Arial");
                                    yaxis.getLabels().setStyle(labelStyle);
                                    yaxis.getLabels().setX(-5);

                                    yaxis.setTitle(new HITitle());
                                    HICSSObject yaxisStyle = new HICSSObject();
                                    yaxisStyle.setFontFamily("Arial");
                                    yaxisStyle.setFontSize("10px");
                                    yaxisStyle.setColor("#696969");
                                    yaxis.getTitle().setText("Time");
                                    yaxis.getTitle().setStyle(yaxisStyle);
                                    hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                        add(yaxis);
                                    }});

                                    // The series is named "Idle" and carries one getHours value
                                    // per vehicle, in response order.
                                    HIColumn columnRec = new HIColumn();
                                    columnRec.setTooltip(new HITooltip());
                                    columnRec.getTooltip().setHeaderFormat("");
                                    columnRec.getTooltip().setValueSuffix("(HH:mm)");
                                    columnRec.setShowInLegend(false);
                                    columnRec.setData((ArrayList) idleSeriesList);
                                    columnRec.setName(options.get("title"));

                                    hiOptions.setSeries(new ArrayList<HISeries>() {{
                                        add(columnRec);
                                    }});
                                    idleGraphView.setOptions(hiOptions);
                                    idleGraphView.reload();
                                } else {
                                    Log.e("@@@@@@@@@", "IdleSeriesList");
                                }

                                // The stop chart is gated by the same "column" flag as the journey
                                // and idle charts and has the same layout, in red.
                                if (dashboardCharts.get("column")) {
                                    stopGraphViews.setWillNotDraw(false);
                                    stopGraphViews.getLayoutParams().height = Math.round(height * 2 / 5);

                                    Map<String, String> options = new HashMap<>();
                                    options.put("chartType", "area");
                                    options.put("title", "Stop");
                                    options.put("subtitle", "LiveData");
                                    options.put("export", String.valueOf("false"));

                                    // The provider receives the copied stop list, and the
                                    // hand-built options below replace its result.
                                    stopGraphViews.setOptions(OptionsProvider.provideOptionsForChartType(options, (ArrayList) HistoryStopList, "day"));
                                    stopGraphViews.reload();
                                    ArrayList<Double> stopSeriesList = new ArrayList<>();
                                    ArrayList<String> stopCategoryList = new ArrayList<>();

                                    // Stop values and labels are read from the same copied
                                    // element, so they stay aligned even if some copies were
                                    // skipped.
                                    for (int i = 0; i < HistoryStopList.size(); i++) {
                                        stopSeriesList.add(HistoryStopList.get(i).getHours());
                                        stopCategoryList.add(HistoryStopList.get(i).getVNo());
                                    }
                                    Log.e("@@@@@@@@@", "idleSeriesList" + stopSeriesList);
                                    HIOptions hiOptions = new HIOptions();
                                    HIChart chart = new HIChart();
                                    HIGradient ChartGradient = new HIGradient(0, 0, 0, 1);
                                    LinkedList<HIStop> ChartStops = new LinkedList<HIStop>();
                                    HIStop ChartStop1 = new HIStop(0, HIColor.initWithRGB(255, 255, 255));
                                    HIStop ChartStop2 = new HIStop(1, HIColor.initWithRGB(255, 255, 255));
                                    ChartStops.add(ChartStop1);
                                    ChartStops.add(ChartStop2);
                                    chart.setBackgroundColor(HIColor.initWithLinearGradient(ChartGradient, ChartStops));
                                    chart.setBorderRadius(6);
                                    chart.setType(options.get("chartType"));
                                    hiOptions.setChart(chart);

                                    HIExporting exporting = new HIExporting();
                                    exporting.setEnabled(Boolean.valueOf(options.get("export")));
                                    hiOptions.setExporting(exporting);

                                    HINavigation navigation = new HINavigation();
                                    navigation.setButtonOptions(new HIButtonOptions());
                                    // Stop uses a red scheme: navigation stroke at 0.4, bars,
                                    // credits and subtitle at 0.6.
                                    navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(244, 67, 54, 0.4));
                                    HITheme theme = new HITheme();
                                    theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0));
                                    navigation.getButtonOptions().setTheme(theme);
                                    hiOptions.setNavigation(navigation);

                                    HIPlotOptions plotOptions = new HIPlotOptions();
                                    plotOptions.setColumn(new HIColumn());
                                    plotOptions.getColumn().setColor(HIColor.initWithRGBA(244, 67, 54, 0.6));
                                    plotOptions.getColumn().setBorderRadius(2);
                                    plotOptions.getColumn().setBorderWidth(0);
                                    hiOptions.setPlotOptions(plotOptions);

                                    HICredits hiCredits = new HICredits();
                                    hiCredits.setEnabled(false);
                                    HICSSObject hicssObject = new HICSSObject();
                                    hicssObject.setColor("rgba(244, 67, 54, 0.6)");
                                    hiCredits.setStyle(hicssObject);
                                    hiOptions.setCredits(hiCredits);

                                    HITitle hiTitle = new HITitle();
                                    hiTitle.setText(options.get("title"));
                                    hiTitle.setAlign("left");
                                    HICSSObject hicssObjecttitle = new HICSSObject();
                                    hicssObjecttitle.setFontFamily("Arial");
                                    hicssObjecttitle.setFontSize("14px");
                                    hicssObjecttitle.setColor("rgba(0, 0, 0)");
                                    hiTitle.setStyle(hicssObjecttitle);
                                    hiTitle.setY(16);
                                    hiOptions.setTitle(hiTitle);

                                    HISubtitle subtitle = new HISubtitle();
                                    subtitle.setText(options.get("subtitle"));
                                    if (subtitle.getText().length() > 0) {
                                        subtitle.setAlign("left");
                                    } // center,left,right
                                    HICSSObject hicssSObject = new HICSSObject();
                                    hicssSObject.setFontFamily("Arial");
                                    hicssSObject.setFontSize("9px");
                                    hicssSObject.setColor("rgba(244, 67, 54, 0.6)");
                                    subtitle.setStyle(hicssSObject);
                                    subtitle.setY(28);

                                    HITooltip tooltip = new HITooltip();
                                    tooltip.setHeaderFormat("");
                                    hiOptions.setTooltip(tooltip);


                                    final HIXAxis xaxis = new HIXAxis();
                                    xaxis.setTickColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                    xaxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.3));
                                    xaxis.setLabels(new HILabels());
                                    xaxis.getLabels().setRotation(-45);
                                    HICSSObject labelStyle1 = new HICSSObject();
                                    labelStyle1.setColor("rgb(105,105,105)");
                                    labelStyle1.setFontSize("10px");
                                    labelStyle1.setFontFamily("Arial");
                                    xaxis.getLabels().setStyle(labelStyle1);
                                    xaxis.getLabels().setStep(step);
                                    xaxis.setCategories(new ArrayList<String>(stopCategoryList));
                                    hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                        add(xaxis);
                                    }});

                                    final HIYAxis yaxis = new HIYAxis();

                                    yaxis.setLineWidth(1);
                                    yaxis.setGridLineWidth(0);
                                    yaxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                    yaxis.setLabels(new HILabels());
                                    HICSSObject labelStyle = new HICSSObject();
                                    labelStyle.setColor("rgb(105,105,105)");
                                    labelStyle.setFontSize("10px");
                                    labelStyle.setFontFamily("Arial");
                                    yaxis.getLabels().setStyle(labelStyle);
                                    yaxis.getLabels().setX(-5);

                                    yaxis.setTitle(new HITitle());
                                    HICSSObject yaxisStyle = new HICSSObject();
                                    yaxisStyle.setFontFamily("Arial");
                                    yaxisStyle.setFontSize("10px");
                                    yaxisStyle.setColor("#696969");
                                    yaxis.getTitle().setText("Time");
                                    yaxis.getTitle().setStyle(yaxisStyle);
                                    hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                        add(yaxis);
                                    }});

                                    // The series is named "Stop" and holds one getHours value per
                                    // copied stop element.
                                    HIColumn columnRec = new HIColumn();
                                    columnRec.setTooltip(new HITooltip());
                                    columnRec.getTooltip().setHeaderFormat("");
                                    columnRec.getTooltip().setValueSuffix("(HH:mm)");
                                    columnRec.setShowInLegend(false);
                                    columnRec.setData((ArrayList) stopSeriesList);
                                    columnRec.setName(options.get("title"));

                                    hiOptions.setSeries(new ArrayList<HISeries>() {{
                                        add(columnRec);
                                    }});
                                    stopGraphViews.setOptions(hiOptions);
                                    stopGraphViews.reload();
                                } else {
                                    Log.e("@@@@@@@@@", "IdleSeriesList");
                                }
                            } else if (historyGraphResponse.getStatus().equalsIgnoreCase("400")) {
                                Helper.showMessage(getActivity(), "No HistoryGraph Date", HistoryDashboardFragment.this.view);
                            }
                        } else {
                            // Only HTTP 500 gets a message. Other non-200 codes end with just the
                            // dialog dismissal done at the top of onResponse.
                            if (response.code() == 500) {
                                Helper.showMessage(getActivity(), "Something went wrong try again", HistoryDashboardFragment.this.view);
                            }
                        }

                    } catch (Exception e) {
                        // Logs the exception message and dismisses the dialog if it is still
                        // showing. Charts built before the throw keep their new options.
                        Log.e("|||||||||", "Exception - GraphDashboard() " + e.getMessage());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HistoryGraphResponse> call, Throwable t) {

                    try {
                        Log.e("HistoryGraphResponse", "onFailure  " + t);

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable t2) {
                        Log.e("!!!!!", "onFailure is : " + t2.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while setting up the call, such as missing preferences or context.
            // It only dismisses the dialog, and nothing is logged.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
        }
    }

}
