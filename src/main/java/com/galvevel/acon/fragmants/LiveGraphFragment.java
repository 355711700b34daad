/*
 * Fetches the signed-in user's live vehicle summary over Retrofit and draws it as one pie chart
 * and four Highcharts views. The pie shows vehicle-status counts, the area chart shows distance
 * per vehicle, and the three column charts show journey, idle and stop hours per vehicle.
 * onCreateView reads the user ID, privilege and server URL from the SharedPrefs session, starts
 * the first fetch, binds the views, and loads or creates the serialized map of chart switches. The
 * refresh button and each change to visible start the same fetch again. getLiveVehicleDetailsGraph
 * shows a progress dialog and queues the request; its callback dismisses the dialog, rebuilds the
 * pie from the counts, then builds each enabled chart from the per-vehicle lists. The callback
 * reads pieChart, the four chart views, height and dashboardCharts, which onCreateView sets only
 * after the request has been started.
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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.Historygraph.HistoryGraphResponse;
import com.galvevel.acon.entities.livegraph.Dist;
import com.galvevel.acon.entities.livegraph.Idle;
import com.galvevel.acon.entities.livegraph.Journey;
import com.galvevel.acon.entities.livegraph.LiveGraphRequest;
import com.galvevel.acon.entities.livegraph.LiveGraphResponse;
import com.galvevel.acon.entities.livegraph.Stop;
import com.galvevel.acon.graphs.ChartsManagerRealData;
import com.galvevel.acon.graphs.OptionsProvider;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.MyPercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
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
 * Implements OnChartValueSelectedListener so the pie chart can report taps to onValueSelected and
 * onNothingSelected. The fragment registers itself as the pie's listener in onCreateView, so no
 * other object is involved in selection handling.
 */
public class LiveGraphFragment extends Fragment implements OnChartValueSelectedListener {
    private static final String TAG = "LiveGraphFragment";
    /**
     * Pie slice labels, rebuilt on every successful response. Position i names the slice built
     * from position i of yvalues, because each status that passes its check appends to both lists
     * at the same time.
     */
    ArrayList<String> xVals;
    String userId;
    String privilege;
    String appUrl;
    /**
     * Root layout of the dashboard, used as the anchor view for the status messages that
     * Helper.showMessage shows when the server body reports "400" or "500".
     */
    LinearLayout liveGraph;

    /**
     * Handle to the private SharedPrefs file that supplies the user ID, privilege and server URL
     * used for every request made by this fragment.
     */
    public SharedPreferences sessionSettings;
    public SharedPreferences.Editor sessionEditor;
    ChartsManagerRealData manager;
    FloatingActionButton btnRefresh;

    /**
     * Label step for every x axis. At 1.0 Highcharts prints every category label, so each vehicle
     * number appears under its point or column; a step of 2 would label only every second vehicle.
     */
    Double step= 1.0;
    /**
     * One area view for distance and three column views for journey, idle and stop. Each is set
     * not to draw in onCreateView, and the response handler switches drawing back on and resizes
     * it only when its switch in dashboardCharts is true.
     */
    HIChartView distanceGraphView,columnView,idleGraphView,stopGraphViews;
    HistoryGraphResponse historyGraphResponse;
    private APIInterface apiInterface;
    private ProgressDialog progressDialog;
    /**
     * Pie entries for the non-zero status counts, in the order Moving, Idle, Stopped, No Gps, Not
     * Reporting, with skipped statuses left out. Replaced, not appended to, on each response.
     */
    ArrayList<Entry> yvalues;
    PieChart pieChart;
    /**
     * Chart switches persisted in dashboardCharts.txt in the app's files directory. The area key
     * gates the distance chart and the column key gates the journey, idle and stop charts alike.
     * Values are unboxed directly, so a missing key or an unset map throws inside the chart block
     * and is caught there.
     */
    private Map<String, Boolean> dashboardCharts;
    /**
     * Screen height in pixels, read once the view is inflated. Each chart view is set to two
     * fifths of it, so a 1920 pixel display gives Math.round(1920 * 2 / 5) = 768 pixel tall
     * charts.
     */
    float height;
    /**
     * Null until onResume first runs; each resume replaces it with a new Handler on the main
     * thread's looper, and onPause and onDestroy act on whichever handler is stored here.
     */
    private Handler handler = null;

    /**
     * Returns a fresh fragment with no arguments; everything it needs is read from
     * SharedPreferences when its view is created.
     */
    public static LiveGraphFragment newInstance() {
        return new LiveGraphFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the host's options menu, so the activity will
        // route menu callbacks to it.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything after inflation sits in one try block. If any step throws, the failure is
        // only logged and the method still returns the view it has, possibly with later fields
        // such as the chart views or dashboardCharts left unset.
        View view = null;
            try {
                view = inflater.inflate(R.layout.livegraph_charts_dashboard, container, false);
                // Session values come from the private SharedPrefs file; a missing key falls back
                // to an empty string, which is then passed unchanged into the request and to
                // APIClient.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();
                userId = sessionSettings.getString("UserID", "");
                privilege = sessionSettings.getString("Privilege", "");
                appUrl = sessionSettings.getString("AppUrl", "");

                Log.e("chart", "getHistoryVehicleDetailsGraph " + userId + "  " + privilege + " "+appUrl);
                // The request starts before the views below are bound. Retrofit delivers its
                // callback later on the main thread, after this method has returned, and the
                // callback relies on pieChart, the chart views, dashboardCharts and height having
                // been set by then.
                getLiveVehicleDetailsGraph(userId, privilege, appUrl);
                pieChart = (PieChart) view.findViewById(R.id.pieLiveChart);
                // Percent mode is switched on here, but each response switches it off again before
                // the animation, so the drawn slices end up carrying the raw counts.
                pieChart.setUsePercentValues(true);
                pieChart.setOnChartValueSelectedListener(this);
                liveGraph = (LinearLayout) view.findViewById(R.id.liveGraph);
                btnRefresh =(FloatingActionButton) view.findViewById(R.id.btnRefresh);
                columnView = (HIChartView)view.findViewById(R.id.column);
                distanceGraphView = (HIChartView) view.findViewById(R.id.areas);
                idleGraphView = (HIChartView)view.findViewById(R.id.idleGraph);
                stopGraphViews= (HIChartView)view.findViewById(R.id.stopGraph);


                // Marks each chart view as not drawing until data arrives. The response handler
                // clears the flag only for charts whose switch is true, so a chart whose switch is
                // off stays in this state for the life of the view.
                distanceGraphView.setWillNotDraw(true);
                columnView.setWillNotDraw(true);
                idleGraphView.setWillNotDraw(true);
                stopGraphViews.setWillNotDraw(true);

                // Repeats the full fetch with the session values read above: a new progress
                // dialog, a new request and, on success, a redraw of the pie and every enabled
                // chart.
                btnRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLiveVehicleDetailsGraph(userId, privilege, appUrl);
                    }
                });

                // The switches persist between launches as a Java-serialized map. The first run
                // finds no file, writes the defaults, and every later run reads them back; the
                // content is ObjectOutputStream's binary format despite the file name.
                String filePath = getActivity().getFilesDir().getAbsolutePath() + "/dashboardCharts.txt";
                if (new File(filePath).exists()) {
                    try {

                        // Builds the same path as filePath. If reading fails with an I/O or class
                        // error, the trace is printed and dashboardCharts keeps whatever value the
                        // field already had, which is null on a fresh instance.
                        FileInputStream fis = new FileInputStream(getActivity().getFilesDir().getAbsolutePath() + "/dashboardCharts.txt");
                        ObjectInputStream ois = new ObjectInputStream(fis);
                        // The cast checks only that the stored object is a Map; the key and value
                        // types are not checked until a value is unboxed as a Boolean in the
                        // response handler.
                        dashboardCharts = (Map<String, Boolean>) ois.readObject();
                        fis.close();

                    } catch (IOException | ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Defaults switch all four keys on, so a first launch shows every chart; area
                    // gates the distance chart and column gates the journey, idle and stop charts.
                    dashboardCharts = new HashMap<>();
                    dashboardCharts.put("area", true);
                    dashboardCharts.put("spline", true);
                    dashboardCharts.put("column", true);
                    dashboardCharts.put("pie", true);
                    try {
                        // openFileOutput with MODE_PRIVATE writes into the same files directory
                        // checked above, so the next view creation takes the read branch. A write
                        // failure only prints the trace; the in-memory defaults still apply for
                        // this session.
                        FileOutputStream fos = getActivity().openFileOutput("dashboardCharts.txt", getActivity().MODE_PRIVATE);
                        ObjectOutputStream oos = new ObjectOutputStream(fos);
                        oos.writeObject(dashboardCharts);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


                if (view != null) {

                    // Uses the full display height, not the container height; the response handler
                    // sizes each chart view from this value.
                    height = getResources().getDisplayMetrics().heightPixels;
                    Context context = view.getContext();

                    manager = new ChartsManagerRealData();
                    getFragmentManager().beginTransaction().addToBackStack(null);
                }
            } catch (Exception e) {
                Log.e("chart","LiveGraphApi Exception"+e.getMessage());
            }
        // Returns the inflated layout, or null if inflation itself threw.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the handler with a new one bound to the main thread and posts a
        // task to it that runs 10000 milliseconds later.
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
        // The pie reports the tapped slice here; a null entry is ignored. With only Moving and
        // Stopped drawn, a tap on the second slice logs xIndex 1, which is the position of Stopped
        // in xVals.
        if (e == null)
            return;
        Log.e("VAL SELECTED",
                "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                        + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {
        Log.e("PieChart", "nothing selected");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible triggers a fetch; hiding the fragment does nothing. This
        // comes on top of the fetch from onCreateView, so a page that is created and then shown
        // asks the server again.
        if (isVisibleToUser) {
            Log.e("@@@@@@@@@@", "setUserVisibleHint");
            getLiveVehicleDetailsGraph(userId, privilege, appUrl);
        }
    }
    /**
     * Calling API call
     */
    public void getLiveVehicleDetailsGraph(String userid, String privilege, String appUrl) {

       // Shows a non-cancelable progress dialog, then sends one asynchronous request for the given
       // user and privilege to the server at appUrl. The response handler, its catch, the failure
       // callback and the setup catch each dismiss the dialog that progressDialog holds at that
       // moment.
       Log.e("LiveGraphRequest", "getLiveVehicleDetailsGraph " + userid + "  " + privilege);
        try {
            // A new dialog is made for every call and stored in the field, so the callbacks close
            // the most recent one. The fragment must be attached here: getResources() throws when
            // it is not, and the catch at the end of the method logs that.
            this.progressDialog = new ProgressDialog(getContext(),R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            // Not cancelable, so the back button cannot close it; only the callbacks or the catch
            // blocks dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            // The request body carries only the user ID and privilege; appUrl selects the server
            // and is not part of the body.
            LiveGraphRequest liveGraphRequest = new LiveGraphRequest(userid, privilege);

            // The service interface is created again on every call from the client that APIClient
            // returns for appUrl.
            apiInterface = APIClient.getClient(appUrl).create(APIInterface.class);
            Call<LiveGraphResponse> call1 = (Call<LiveGraphResponse>) apiInterface.getLiveGraphDetails(liveGraphRequest);
            Log.e("LiveGraphResponsecall1", "getLiveGraphResponseDetails call1 " + call1);

            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // later, so this method returns right after queuing, before any chart is touched.
            call1.enqueue(new Callback<LiveGraphResponse>() {
                @Override
                public void onResponse(Call<LiveGraphResponse> call, Response<LiveGraphResponse> response) {
                    try {
                        // The dialog closes before any parsing, so a failure later in this handler
                        // still leaves it dismissed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            // Only HTTP 200 moves on; any other HTTP code falls through with no
                            // chart change and no message. The body's own status string is checked
                            // separately below.
                            if (response.code() == 200) {

                                LiveGraphResponse liveGraphResponse = response.body();
                                Log.e("LiveGraphRespons@123", "LiveGraphResponse call1 " + new Gson().toJson(liveGraphResponse));
                                // Requires both a non-null body and the text "200" in its status.
                                // A body with "400" or "500" goes to the messages at the end; a
                                // null body reaches getStatus() there and throws, which this
                                // handler's catch logs.
                                if (liveGraphResponse != null && liveGraphResponse.getStatus().equalsIgnoreCase("200")) {
                                    Log.e("status", "LiveGraphResponse  " + liveGraphResponse.getMvgCount() + " "
                                            + liveGraphResponse.getStopCount() + " "
                                            + liveGraphResponse.getIdleCount() + " "
                                            + liveGraphResponse.getNoGpsCount() + " "
                                            + liveGraphResponse.getNoPollingCnt());

                                    // The five counts are widened to float for the pie entries;
                                    // each becomes one slice only when it is non-zero.
                                    float MvgCount = liveGraphResponse.getMvgCount();
                                    float StopCount = liveGraphResponse.getStopCount();
                                    float IdleCount = liveGraphResponse.getIdleCount();
                                    float NoGpsCount = liveGraphResponse.getNoGpsCount();
                                    float NoPollingCnt = liveGraphResponse.getNoPollingCnt();

                                    // dist feeds the distance chart directly, while the journey,
                                    // idle and stop series are taken from the copies built below.
                                    // If any of these lists is null, its isEmpty check throws; the
                                    // pie has already been given its data by then, but none of the
                                    // four charts are built.
                                    List<Dist> dist = liveGraphResponse.getDist();
                                    List<Idle> idle = liveGraphResponse.getIdle();
                                    List<Stop> stop = liveGraphResponse.getStop();
                                    List<Journey> journey = liveGraphResponse.getJourney();
                                    Log.e("@@@@@@@","journeyList"+new Gson().toJson(journey));

                                    List<Dist> distList = new ArrayList<>();
                                    List<Idle> idleList = new ArrayList<>();
                                    List<Stop> stopList = new ArrayList<>();
                                    List<Journey> journeyList = new ArrayList<>();

                                    // Reset on each response so that a refresh replaces the slices
                                    // instead of adding to the previous ones.
                                    yvalues= new ArrayList<>();
                                    xVals = new ArrayList<>();

                                    // Filled in step with yvalues and xVals: each status that
                                    // passes its check adds exactly one entry, one label and one
                                    // color, so the three lists stay the same length and aligned
                                    // by index.
                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    // String.valueOf on a float gives text such as "12.0", so a
                                    // status is charted only when its text differs from "0.0". For
                                    // Moving 5, Idle 0, Stopped 3, No Gps 0 and Not Reporting 2,
                                    // the pie gets values 5, 3 and 2 labelled Moving, Stopped and
                                    // Not Reporting.
                                    if (!String.valueOf(MvgCount).equalsIgnoreCase("")&&!String.valueOf(MvgCount).equalsIgnoreCase("0.0")) {
                                        // Each status takes the next x index, so it matches the
                                        // position of its label in xVals even when earlier
                                        // counts were skipped.
                                        yvalues.add(new Entry(MvgCount, yvalues.size()));
                                        xVals.add("Moving");
                                        colors.add(Color.rgb(70, 166, 0));
                                    }
                                    if (!String.valueOf(IdleCount).equalsIgnoreCase("")&&!String.valueOf(IdleCount).equalsIgnoreCase("0.0")) {
                                        yvalues.add(new Entry(IdleCount, yvalues.size()));
                                        xVals.add("Idle");
                                        colors.add(Color.rgb(255, 191, 0));
                                    }
                                    if (!String.valueOf(StopCount).equalsIgnoreCase("")&&!String.valueOf(StopCount).equalsIgnoreCase("0.0")) {
                                        yvalues.add(new Entry(StopCount, yvalues.size()));
                                        xVals.add("Stopped");
                                        colors.add(Color.rgb(224, 31, 38));
                                    }
                                    if (!String.valueOf(NoGpsCount).equalsIgnoreCase("")&&!String.valueOf(NoGpsCount).equalsIgnoreCase("0.0")) {
                                        yvalues.add(new Entry(NoGpsCount, yvalues.size()));
                                        xVals.add("No Gps");
                                        colors.add(Color.rgb(126, 87, 194));
                                    }
                                    if (!String.valueOf(NoPollingCnt).equalsIgnoreCase("")&&!String.valueOf(NoPollingCnt).equalsIgnoreCase("0.0")) {
                                        yvalues.add(new Entry(NoPollingCnt, yvalues.size()));
                                        xVals.add("Not Reporting");
                                        colors.add(Color.rgb(171, 71, 188));
                                    }

                                    // The dataset label is empty; slice names come from xVals,
                                    // which PieData pairs with the entries by x index.
                                    PieDataSet d = new PieDataSet(yvalues, "");
                                    d.setColors(colors);
                                    PieData pieData = new PieData(xVals, d);
                                    d.setColors(colors);
                                    // Value text goes through MyPercentFormatter. Because percent
                                    // mode is switched off a few lines down, it receives the raw
                                    // counts, not percentages.
                                    pieData.setValueFormatter(new MyPercentFormatter());
                                    pieChart.setData(pieData);
                                    pieChart.setDescription("");
                                    // Hole and transparent circle radii are both given as
                                    // percentages of the pie radius, here 25 each.
                                    pieChart.setDrawHoleEnabled(true);
                                    pieChart.setTransparentCircleRadius(25f);
                                    pieChart.setHoleRadius(25f);
                                    d.setColors(colors);
                                    pieData.setValueTextSize(13f);
                                    pieData.setValueTextColor(Color.WHITE);
                                    pieChart.setUsePercentValues(false);
                                    // Animates the new slices in over 1400 milliseconds on each
                                    // axis after the data and styling above are in place.
                                    pieChart.animateXY(1400, 1400);

                                    // Copies each vehicle's distance and number into fresh Dist
                                    // objects. Each item has its own try, so one bad entry is
                                    // logged and skipped while the rest are still copied.
                                    if (!dist.isEmpty()&&dist.size()>0){
                                    for(int i=0;i<dist.size();i++) {
                                        try {
                                            Dist liveDist = new Dist();
                                            liveDist.setDist(dist.get(i).getDist());
                                            liveDist.setVNo(dist.get(i).getVNo());
                                            distList.add(liveDist);
                                            Gson gson= new Gson();
                                            String jsonString = gson.toJson(liveDist);
                                            String jsonString2 = gson.toJson(distList);
                                            Log.e("@@@@@@@", "jsonString" + jsonString);
                                            Log.e("@@@@@@@", "jsonString2" + jsonString2);
                                            Log.e("@@@@@@@", "LiveDistList" + distList);
                                        }  catch (Exception e){
                                            Log.e("@@@@@@@", "LiveDistList"+e.getMessage());
                                        }
                                    }}

                                    if (!idle.isEmpty()&&idle.size()>0) {
                                        for (int i = 0; i < idle.size(); i++) {
                                            try {
                                                Idle liveIdle = new Idle();
                                                // Hours are passed through toString() and
                                                // Double.valueOf, so the value must print as a
                                                // number. Text that does not parse throws
                                                // NumberFormatException, the item is skipped, and
                                                // idleList ends shorter than idle, so the idle chart
                                                // shows only the parsed vehicles.
                                                liveIdle.setHours(Double.valueOf(idle.get(i).getHours().toString()));
                                                liveIdle.setvNo(idle.get(i).getvNo());
                                                idleList.add(liveIdle);

                                                Log.e("@@@@@@@", "LiveIdleList" + idleList);
                                            } catch (Exception e) {
                                                Log.e("@@@@@@@", "LiveIdleList" + e.getMessage());
                                            }
                                        }
                                    }
                                    if (!stop.isEmpty()&&stop.size()>0) {
                                        for (int i = 0; i < stop.size(); i++) {
                                            try {
                                                Stop liveStop = new Stop();
                                                // Stop hours are copied as they are; they become
                                                // series values when the stop chart is built.
                                                liveStop.setHours(stop.get(i).getHours());
                                                liveStop.setvNo(stop.get(i).getvNo());
                                                stopList.add(liveStop);
                                                Log.e("@@@@@@@", "LiveStopList" + stopList);
                                            } catch (Exception e) {
                                                Log.e("@@@@@@@", "LiveStopList" + e.getMessage());
                                            }
                                        }
                                    }
                                    if (!journey.isEmpty()&&journey.size()>0){
                                    for (int i = 0; i < journey.size(); i++) {
                                        try {
                                            Journey liveJourney = new Journey();
                                            // Journey hours are copied unparsed here. They are
                                            // parsed with Double.parseDouble only when the journey
                                            // chart is built, outside any per-item try, so one
                                            // value that does not parse stops that chart and every
                                            // chart after it.
                                            liveJourney.setHours(journey.get(i).getHours());
                                            liveJourney.setVNo(journey.get(i).getVNo());
                                            journeyList.add(liveJourney);

                                            Log.e("@@@@@@@", "LiveJourneyList" + journeyList);

                                        } catch (Exception e) {
                                            Log.e("@@@@@@@", "LiveJourneyList" + e.getMessage());
                                        }
                                    }}
                                    // One try covers all four charts in the order distance,
                                    // journey, idle, stop. An exception in any of them is logged
                                    // and the charts after it keep their previous options.
                                    try {
                                        // Unboxes the area switch; a missing key gives null and
                                        // throws, which skips all four chart blocks and lands in
                                        // the catch below.
                                        if (dashboardCharts.get("area")) {
                                            distanceGraphView.setWillNotDraw(false);
                                            // Sets the view height before options are applied; for
                                            // an 800 pixel display the chart gets Math.round(800 *
                                            // 2 / 5) = 320 pixels.
                                            distanceGraphView.getLayoutParams().height = Math.round(height * 2 / 5);

                                            // These string options go first to OptionsProvider,
                                            // and the same map then supplies the title, type,
                                            // series name and export setting of the hand-built
                                            // options below.
                                            Map<String, String> plotOptions = new HashMap<>();
                                            plotOptions.put("chartType", "area");
                                            plotOptions.put("title", "Distance");
                                            plotOptions.put("subtitle", "LiveData");
                                            plotOptions.put("export", "false");
                                            List<String> vehicleNo = new ArrayList();
                                            List<Double> dates = new ArrayList();
                                            // Distances and vehicle numbers are read from the raw
                                            // dist list with matching indexes, so the n-th point
                                            // sits over the n-th label. For dist entries (A, 12.5)
                                            // and (B, 3.0) the axis reads A, B and the area passes
                                            // through 12.5 then 3.0.
                                            for (int i=0; i<dist.size();i++){
                                                dates.add(dist.get(i).getDist());

                                                vehicleNo.add(dist.get(i).getVNo());

                                            }

                                            Log.e("@@@@@@@@@","Historyvalues"+dates);

                                            // The view first gets OptionsProvider's options and
                                            // reloads. The branch below, always taken because
                                            // chartType was just set to area, builds full options
                                            // and calls setOptions and reload again, so those
                                            // later options are what the view keeps.
                                            distanceGraphView.setOptions(OptionsProvider.provideOptionsForChartType(plotOptions, (ArrayList) dates, "day"));
                                            distanceGraphView.reload();


                                            if (plotOptions.get("chartType").equals("area")) {
                                                Log.e("@@@@@@@@@","hiOptionsarea");
                                                HIOptions hiOptions = new HIOptions();
                                                HIChart chart = new HIChart();

                                                // Gradient coordinates run from the top (0,0) to the
                                                // bottom (0,1); with its single white stop the chart
                                                // background comes out plain white.
                                                HIGradient gradient = new HIGradient(0.0f, 0.0f, 0.0f, 1.0f);
                                                LinkedList<HIStop> gradientStops = new LinkedList<>();


                                                gradientStops.add(new HIStop(0f, HIColor.initWithRGB(255, 255, 255)));

                                                chart.setBackgroundColor(HIColor.initWithLinearGradient(gradient, gradientStops));
                                                chart.setBorderRadius(6d); // rounded corners
                                                chart.setType(plotOptions.get("chartType")); // line / area / bar

                                                hiOptions.setChart(chart);


                                                HIExporting exporting = new HIExporting();
                                                // Boolean.valueOf("false") is false, so the export
                                                // menu is switched off for this chart; the other
                                                // three charts follow the same rule.
                                                exporting.setEnabled(Boolean.valueOf(plotOptions.get("export")));
                                                hiOptions.setExporting(exporting);


                                                HINavigation navigation = new HINavigation();
                                                navigation.setButtonOptions(new HIButtonOptions());
                                                navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(102, 153, 161, 0.4));



                                                HITheme theme = new HITheme();
                                                theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0)); // some transparent (no) color
                                                navigation.getButtonOptions().setTheme(theme);

                                                hiOptions.setNavigation(navigation);

                                                HIPlotOptions plotOptions1 = new HIPlotOptions();
                                                plotOptions1.setArea(new HIArea());

                                                // The area fill fades from 15 percent opacity at the
                                                // top of the plot to 2 percent at the bottom.
                                                HIGradient gradient2 = new HIGradient(0f, 0f, 0f, 1f); // 2nd gradient
                                                LinkedList<HIStop> gradientStops2 = new LinkedList<>();


                                                gradientStops2.add(new HIStop(0f, HIColor.initWithRGBA(102, 153, 161, 0.15)));
                                                gradientStops2.add(new HIStop(1f, HIColor.initWithRGBA(102, 153, 161, 0.02))); // transparent


                                                plotOptions1.getArea().setFillColor(HIColor.initWithLinearGradient(gradient2, gradientStops2));
                                                hiOptions.setPlotOptions(plotOptions1);

                                                HICredits credits = new HICredits();
                                                credits.setEnabled(false);
                                                HICSSObject creditsStyle = new HICSSObject();
                                                creditsStyle.setColor("rgba(102, 153, 161, 0.6)");
                                                credits.setStyle(creditsStyle);

                                                hiOptions.setCredits(credits);


                                                HITitle title = new HITitle();
                                                title.setText(plotOptions.get("title"));
                                                title.setAlign("left");

                                                HICSSObject categoryStyle = new HICSSObject();
                                                categoryStyle.setFontFamily("Arial");
                                                categoryStyle.setFontSize("14px");
                                                categoryStyle.setColor("rgba(0, 0, 0)");
                                                title.setStyle(categoryStyle);

                                                title.setY(16);
                                                hiOptions.setTitle(title);

                                                Log.e("@@@@@@@@@","hiOptionsarea"+hiOptions);
                                                HISubtitle subtitle = new HISubtitle();
                                                subtitle.setText(plotOptions.get("subtitle"));
                                                if (subtitle.getText().length() > 0) {
                                                    subtitle.setAlign("left");
                                                }

                                                HICSSObject categoryStyle2 = new HICSSObject();
                                                categoryStyle2.setFontFamily("Arial");
                                                categoryStyle2.setFontSize("9px");
                                                categoryStyle2.setColor("rgba(102, 153, 161, 0.6)");
                                                subtitle.setStyle(categoryStyle2);

                                                subtitle.setY(28);
                                                Log.e("@@@@@@@@@2","hiOptionsarea"+hiOptions);
                                                HIXAxis hixAxis = new HIXAxis();

                                                // Modify colors and stroke
                                                hixAxis.setTickColor(HIColor.initWithRGBA(102, 153, 161, 0.5));
                                                hixAxis.setLineColor(HIColor.initWithRGBA(102, 153, 161, 0.3));


                                                // Modify style
                                                hixAxis.setLabels(new HILabels());
                                                // Category labels are rotated by -45 degrees,
                                                // slanting the vehicle numbers under the axis.
                                                hixAxis.getLabels().setRotation(-45);
                                                HICSSObject style3 = new HICSSObject();
                                                style3.setColor("rgb(105,105,105)");
                                                style3.setFontSize("10px");
                                                style3.setFontFamily("Arial");
                                                hixAxis.getLabels().setStyle(style3);
                                                Log.e("@@@@@@@@@3","hiOptionsarea"+hiOptions);
                                                hixAxis.getLabels().setStep(step);
                                                // setCategories takes an ArrayList, so the vehicle
                                                // numbers are copied into one in the same order as
                                                // dates, which keeps each label paired with its
                                                // point.
                                                ArrayList<String> stringDataArray = new ArrayList<String>(vehicleNo);
                                                hixAxis.setCategories(stringDataArray);

                                                // Double-brace initialisation: an anonymous
                                                // ArrayList subclass whose initializer adds the one
                                                // axis, giving a single-element list. The same
                                                // pattern builds the y axis and series lists in all
                                                // four charts.
                                                hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                    add(hixAxis);
                                                }});


                                                HIYAxis hiyAxis = new HIYAxis();

                                                // Modify colors and stroke
                                                hiyAxis.setLineColor(HIColor.initWithRGBA(102, 153, 161, 0.3));
                                                hiyAxis.setLineWidth(1);
                                                // Grid line width 0 removes the horizontal grid
                                                // lines, leaving only the axis line of width 1.
                                                hiyAxis.setGridLineWidth(0);
                                                hiyAxis.setLabels(new HILabels());
                                                // Modify labels style
                                                HICSSObject style2 = new HICSSObject();
                                                style2.setColor("rgb(105,105,105)");
                                                style2.setFontFamily("Arial");
                                                style2.setFontSize("10px");
                                                hiyAxis.getLabels().setStyle(style2);
                                                hiyAxis.getLabels().setX(-5); // move distance axis labels
                                                hiyAxis.setTitle(new HITitle());
                                                HICSSObject yTitle = new HICSSObject();
                                                yTitle.setFontFamily("Arial");
                                                yTitle.setFontSize("10px");
                                                yTitle.setColor("#000000");
                                                hiyAxis.getTitle().setText("Distance");
                                                hiyAxis.getTitle().setStyle(yTitle);

                                                hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                    add(hiyAxis);
                                                }});
                                                Log.e("@@@@@@@@@5","hiOptionsarea"+hiOptions);
                                                HIArea seri1 = new HIArea();
                                                seri1.setTooltip(new HITooltip());

                                                // Set tooltip header format
                                                seri1.getTooltip().setHeaderFormat("");
                                                // Set tooltip value format
                                                seri1.getTooltip().setValueSuffix("( Kms)");

                                                // setData takes an ArrayList, so the distances are
                                                // copied into a new one, keeping the order of the
                                                // categories.
                                                ArrayList<Double> stringDataArray2 = new ArrayList<Double>(dates);
                                                // With the legend hidden, the chart title is the
                                                // only label for this single series.
                                                seri1.setShowInLegend(false);
                                                seri1.setData(stringDataArray2);
                                                seri1.setColor(HIColor.initWithRGB(102, 153, 161));
                                                seri1.setName(plotOptions.get("title"));

                                                hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                    add(seri1);
                                                }});
                                                Log.e("@@@@@@@@@6","hiOptionsarea"+hiOptions);
                                                distanceGraphView.setOptions(hiOptions);
                                                distanceGraphView.reload();

                                            }

                                        }
                                        // The journey chart is gated on the column switch, as are
                                        // the idle and stop charts after it, so that one switch
                                        // shows or hides all three.
                                        if (dashboardCharts.get("column")) {
                                            columnView.setWillNotDraw(false);
                                            columnView.getLayoutParams().height = Math.round(height * 2 / 5);

                                            Map<String, String> plotOptions = new HashMap<>();
                                            plotOptions.put("chartType", "area");
                                            plotOptions.put("title", "Journey");
                                            plotOptions.put("subtitle", "LiveData");
                                            plotOptions.put("export", "false");

                                            // OptionsProvider receives the raw journey list from
                                            // the response, while the series drawn below comes
                                            // from journeyList. As with the distance chart, the
                                            // hand-built options set at the end of this block
                                            // replace these.
                                            columnView.setOptions(OptionsProvider.provideOptionsForChartType(plotOptions, (ArrayList) journey, "day"));
                                            columnView.reload();


                                            List<String> journeyVehicleList = new ArrayList();
                                            List<Double> journeySeriesList = new ArrayList();
                                            // Builds paired lists from journeyList. For entries
                                            // ("2.5", A) and ("0.75", B) the series is [2.5, 0.75]
                                            // and the categories [A, B]. A null or unparseable
                                            // hours string throws here and ends this and the later
                                            // charts at the shared catch.
                                            for (int i = 0; i < journeyList.size(); i++) {
                                                Double jseries = Double.parseDouble(journeyList.get(i).getHours());
                                                journeySeriesList.add(jseries);
                                                journeyVehicleList.add(journeyList.get(i).getVNo());
                                            }
                                            Log.e("@@@@@@@@@", "idleSeriesList" + journeySeriesList);

                                            HIOptions hiOptions = new HIOptions();

                                            HIChart chart = new HIChart();

                                            HIGradient gradient = new HIGradient(0.0f, 0.0f, 0.0f, 1.0f);
                                            LinkedList<HIStop> gradientStops = new LinkedList<>();


                                            gradientStops.add(new HIStop(0f, HIColor.initWithRGB(255, 255, 255)));
                                            gradientStops.add(new HIStop(1f, HIColor.initWithRGB(255, 255, 255)));

                                            chart.setBackgroundColor(HIColor.initWithLinearGradient(gradient, gradientStops));
                                            chart.setBorderRadius(6); // rounded corners
                                            chart.setType(plotOptions.get("chartType")); // line / area / bar
                                            hiOptions.setChart(chart);


                                            HIExporting exporting = new HIExporting();
                                            exporting.setEnabled(Boolean.valueOf(plotOptions.get("export")));
                                            hiOptions.setExporting(exporting);


                                            HINavigation navigation = new HINavigation();
                                            navigation.setButtonOptions(new HIButtonOptions());
                                            navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(70, 166, 0, 0.4));



                                            HITheme theme = new HITheme();
                                            theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0)); // some transparent (no) color
                                            navigation.getButtonOptions().setTheme(theme);

                                            hiOptions.setNavigation(navigation);

                                            HIPlotOptions plotOptions1 = new HIPlotOptions();
                                            plotOptions1.setColumn(new HIColumn());
                                            // Column color, corner radius and zero border apply to
                                            // every column series in these options, here only the
                                            // journey series.
                                            plotOptions1.getColumn().setColor(HIColor.initWithRGBA(70, 166, 0, 0.6));

                                            plotOptions1.getColumn().setBorderRadius(2);
                                            plotOptions1.getColumn().setBorderWidth(0);
                                            hiOptions.setPlotOptions(plotOptions1);

                                            HICredits credits = new HICredits();
                                            credits.setEnabled(false);
                                            HICSSObject creditsStyle = new HICSSObject();
                                            creditsStyle.setColor("rgba(70, 166, 0, 0.6)");
                                            credits.setStyle(creditsStyle);

                                            hiOptions.setCredits(credits);


                                            HITitle title = new HITitle();
                                            title.setText(plotOptions.get("title"));
                                            title.setAlign("left");

                                            HICSSObject categoryStyle = new HICSSObject();
                                            categoryStyle.setFontFamily("Arial");
                                            categoryStyle.setFontSize("14px");
                                            categoryStyle.setColor("rgba(105,105,105)");
                                            title.setStyle(categoryStyle);

                                            title.setY(16);
                                            hiOptions.setTitle(title);


                                            HISubtitle subtitle = new HISubtitle();
                                            subtitle.setText(plotOptions.get("subtitle"));
                                            if (subtitle.getText().length() > 0) {
                                            }

                                            HICSSObject categoryStyle2 = new HICSSObject();
                                            categoryStyle2.setFontFamily("Arial");
                                            categoryStyle2.setFontSize("9px");
                                            categoryStyle2.setColor("rgba(70, 166, 0, 0.6)");
                                            subtitle.setStyle(categoryStyle2);
                                            subtitle.setAlign("left");
                                            subtitle.setY(28);


                                            HITooltip tooltip = new HITooltip();
                                            // A chart-wide tooltip with an empty header, so
                                            // hovering a column shows just the series line without
                                            // a heading.
                                            tooltip.setHeaderFormat("");
                                            hiOptions.setTooltip(tooltip);


                                            HIXAxis hixAxis = new HIXAxis();

                                            // Tick color alpha 0 hides the tick marks, while the
                                            // axis line stays visible at 30 percent opacity.
                                            hixAxis.setTickColor(HIColor.initWithRGBA(70, 166, 0, 0.0));
                                            hixAxis.setLineColor(HIColor.initWithRGBA(70, 166, 0, 0.3));


                                            hixAxis.setLabels(new HILabels());
                                            hixAxis.getLabels().setRotation(-45);
                                            HICSSObject style3 = new HICSSObject();
                                            style3.setColor("rgb(105,105,105)");
                                            style3.setFontSize("10px");
                                            style3.setFontFamily("Arial");
                                            hixAxis.getLabels().setStyle(style3);
                                            hixAxis.getLabels().setStep(step);

                                            Log.e("@@@@@@@", "journeyVehicleList" + journeyVehicleList);

                                            // Copied into an ArrayList for setCategories; the
                                            // order matches journeySeriesList, so each column sits
                                            // over its vehicle number.
                                            ArrayList<String> stringDataArray = new ArrayList<String>(journeyVehicleList);
                                            hixAxis.setCategories(stringDataArray);

                                            hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                add(hixAxis);
                                            }});


                                            HIYAxis hiyAxis = new HIYAxis();
                                            hiyAxis.setLineWidth(1);
                                            hiyAxis.setGridLineWidth(0);
                                            hiyAxis.setLineColor(HIColor.initWithRGBA(70, 166, 0, 0.0));
                                            hiyAxis.setLabels(new HILabels());
                                            HICSSObject style2 = new HICSSObject();
                                            style2.setColor("rgb(105,105,105)");
                                            style2.setFontSize("10px");
                                            style2.setFontFamily("Arial");
                                            hiyAxis.getLabels().setStyle(style2);
                                            hiyAxis.getLabels().setX(-5); // move axis labels
                                            hiyAxis.setTitle(new HITitle());
                                            HICSSObject yTitle = new HICSSObject();
                                            yTitle.setFontFamily("Arial");
                                            yTitle.setFontSize("10px");
                                            yTitle.setColor("#696969");
                                            hiyAxis.getTitle().setText("Time");
                                            hiyAxis.getTitle().setStyle(yTitle);

                                            hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                add(hiyAxis);
                                            }});


                                            HIColumn seri1 = new HIColumn();
                                            seri1.setTooltip(new HITooltip());

                                            // Set tooltip header format
                                            seri1.getTooltip().setHeaderFormat("");
                                            // Set tooltip value format
                                            seri1.getTooltip().setValueSuffix("(HH:mm)");
                                            seri1.setShowInLegend(false);
                                            // The cast succeeds because journeySeriesList was
                                            // created as an ArrayList. With the suffix above, a
                                            // value of 1.5 shows in the tooltip as 1.5(HH:mm),
                                            // since the suffix is appended to the number as it is.
                                            seri1.setData((ArrayList<Double>) journeySeriesList);
                                            seri1.setName(plotOptions.get("title"));

                                            hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                add(seri1);
                                            }});

                                            columnView.setOptions(hiOptions);
                                            columnView.reload();
                                        } else {
                                            Log.e("@@@@@@@@@", "JourneySeriesList");
                                        }


                                        // Uses the same column switch as the journey chart; with
                                        // it off, both charts are skipped and their views stay
                                        // marked as not drawing.
                                        if (dashboardCharts.get("column")) {
                                            idleGraphView.setWillNotDraw(false);
                                            idleGraphView.getLayoutParams().height = Math.round(height * 2 / 5);

                                            Map<String, String> plotOptions = new HashMap<>();
                                            plotOptions.put("chartType", "area");
                                            plotOptions.put("title", "Idle");
                                            plotOptions.put("subtitle", "LiveData");
                                            plotOptions.put("export", "false");

                                            // Unlike the journey and stop charts, OptionsProvider
                                            // here gets the parsed copy idleList rather than the
                                            // raw response list.
                                            idleGraphView.setOptions(OptionsProvider.provideOptionsForChartType(plotOptions, (ArrayList) idleList, "day"));
                                            idleGraphView.reload();


                                            List<String> idleVehicleList = new ArrayList();
                                            List<Double> idleSeriesList = new ArrayList();
                                            // idleList already holds parsed doubles, so no
                                            // conversion is needed; vehicles whose hours failed to
                                            // parse earlier are absent from both the series and
                                            // the categories.
                                            for (int i = 0; i < idleList.size(); i++) {
                                                Double jseries = idleList.get(i).getHours();
                                                idleSeriesList.add(jseries);
                                                idleVehicleList.add(idleList.get(i).getvNo());
                                            }
                                            Log.e("@@@@@@@@@", "idleSeriesList" + idleSeriesList);

                                            HIOptions hiOptions = new HIOptions();

                                            HIChart chart = new HIChart();

                                            HIGradient gradient = new HIGradient(0.0f, 0.0f, 0.0f, 1.0f);
                                            LinkedList<HIStop> gradientStops = new LinkedList<>();


                                            gradientStops.add(new HIStop(0f, HIColor.initWithRGB(255, 255, 255)));
                                            gradientStops.add(new HIStop(1f, HIColor.initWithRGB(255, 255, 255)));

                                            chart.setBackgroundColor(HIColor.initWithLinearGradient(gradient, gradientStops));
                                            chart.setBorderRadius(6); // rounded corners
                                            chart.setType(plotOptions.get("chartType")); // line / area / bar

                                            hiOptions.setChart(chart);


                                            HIExporting exporting = new HIExporting();
                                            exporting.setEnabled(Boolean.valueOf(plotOptions.get("export")));
                                            hiOptions.setExporting(exporting);


                                            HINavigation navigation = new HINavigation();
                                            navigation.setButtonOptions(new HIButtonOptions());
                                            navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(255, 191, 0, 0.4));



                                            HITheme theme = new HITheme();
                                            theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0)); // some transparent (no) color
                                            navigation.getButtonOptions().setTheme(theme);

                                            hiOptions.setNavigation(navigation);

                                            HIPlotOptions plotOptions1 = new HIPlotOptions();
                                            plotOptions1.setColumn(new HIColumn());
                                            plotOptions1.getColumn().setColor(HIColor.initWithRGBA(255, 191, 0, 0.6));

                                            plotOptions1.getColumn().setBorderRadius(2);
                                            plotOptions1.getColumn().setBorderWidth(0);
                                            hiOptions.setPlotOptions(plotOptions1);

                                            HICredits credits = new HICredits();
                                            credits.setEnabled(false);
                                            HICSSObject creditsStyle = new HICSSObject();
                                            creditsStyle.setColor("rgba(255, 191, 0, 0.6)");
                                            credits.setStyle(creditsStyle);

                                            hiOptions.setCredits(credits);


                                            HITitle title = new HITitle();
                                            title.setText(plotOptions.get("title"));
                                            title.setAlign("left");

                                            HICSSObject categoryStyle = new HICSSObject();
                                            categoryStyle.setFontFamily("Arial");
                                            categoryStyle.setFontSize("14px");
                                            categoryStyle.setColor("rgba(0, 0, 0)");
                                            title.setStyle(categoryStyle);

                                            title.setY(16);
                                            hiOptions.setTitle(title);


                                            HISubtitle subtitle = new HISubtitle();
                                            subtitle.setText(plotOptions.get("subtitle"));
                                            if (subtitle.getText().length() > 0) {
                                            }

                                            HICSSObject categoryStyle2 = new HICSSObject();
                                            categoryStyle2.setFontFamily("Arial");
                                            categoryStyle2.setFontSize("9px");
                                            categoryStyle2.setColor("rgba(255, 191, 0, 0.6)");
                                            subtitle.setStyle(categoryStyle2);
                                            subtitle.setAlign("left");
                                            subtitle.setY(28);


                                            HITooltip tooltip = new HITooltip();
                                            tooltip.setHeaderFormat("");
                                            hiOptions.setTooltip(tooltip);


                                            HIXAxis hixAxis = new HIXAxis();

                                            hixAxis.setTickColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                            hixAxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.3));


                                            hixAxis.setLabels(new HILabels());
                                            hixAxis.getLabels().setRotation(-45);
                                            HICSSObject style3 = new HICSSObject();
                                            style3.setColor("rgb(105,105,105)");
                                            style3.setFontSize("10px");
                                            style3.setFontFamily("Arial");
                                            hixAxis.getLabels().setStyle(style3);
                                            hixAxis.getLabels().setStep(step);

                                            // Copied into an ArrayList for setCategories, in the
                                            // same order as idleSeriesList, so each column stays
                                            // paired with its vehicle number.
                                            ArrayList<String> stringDataArray = new ArrayList<String>(idleVehicleList);
                                            hixAxis.setCategories(stringDataArray);

                                            hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                add(hixAxis);
                                            }});


                                            HIYAxis hiyAxis = new HIYAxis();
                                            hiyAxis.setLineWidth(1);
                                            hiyAxis.setGridLineWidth(0);
                                            hiyAxis.setLineColor(HIColor.initWithRGBA(255, 191, 0, 0.0));
                                            hiyAxis.setLabels(new HILabels());
                                            HICSSObject style2 = new HICSSObject();
                                            style2.setColor("rgb(105,105,105)");
                                            style2.setFontSize("10px");
                                            style2.setFontFamily("Arial");
                                            hiyAxis.getLabels().setStyle(style2);
                                            hiyAxis.getLabels().setX(-5); // move axis labels
                                            hiyAxis.setTitle(new HITitle());
                                            HICSSObject yTitle = new HICSSObject();
                                            yTitle.setFontFamily("Arial");
                                            yTitle.setFontSize("10px");
                                            yTitle.setColor("#696969");
                                            hiyAxis.getTitle().setText("Time");
                                            hiyAxis.getTitle().setStyle(yTitle);

                                            hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                add(hiyAxis);
                                            }});


                                            HIColumn seri1 = new HIColumn();
                                            seri1.setTooltip(new HITooltip());

                                            // Set tooltip header format
                                            seri1.getTooltip().setHeaderFormat("");
                                            // Set tooltip value format
                                            seri1.getTooltip().setValueSuffix("(HH:mm)");
                                            seri1.setShowInLegend(false);
                                            // Same ArrayList cast as the journey series; the idle
                                            // values keep the order of idleVehicleList.
                                            seri1.setData((ArrayList<Double>) idleSeriesList);
                                            seri1.setName(plotOptions.get("title"));

                                            hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                add(seri1);
                                            }});

                                            idleGraphView.setOptions(hiOptions);
                                            idleGraphView.reload();
                                        } else {
                                            Log.e("@@@@@@@@@", "IdleSeriesList");
                                        }

                                        // Third chart behind the column switch; it runs only if
                                        // the distance, journey and idle blocks before it did not
                                        // throw.
                                        if (dashboardCharts.get("column")) {
                                            stopGraphViews.setWillNotDraw(false);
                                            stopGraphViews.getLayoutParams().height = Math.round(height * 2 / 5);

                                            Map<String, String> plotOptions = new HashMap<>();
                                            plotOptions.put("chartType", "area");
                                            plotOptions.put("title", "Stop");
                                            plotOptions.put("subtitle", "LiveData");
                                            plotOptions.put("export", "false");

                                            // OptionsProvider receives the raw stop list from the
                                            // response, while the plotted series below uses
                                            // stopList.
                                            stopGraphViews.setOptions(OptionsProvider.provideOptionsForChartType(plotOptions, (ArrayList) stop, "day"));
                                            stopGraphViews.reload();


                                            List<String> stopVehicleList = new ArrayList();
                                            List<Double> stopSeriesList = new ArrayList();
                                            // Paired like the other charts: index i of the series
                                            // holds the hours of the vehicle at index i of the
                                            // categories.
                                            for (int i = 0; i < stopList.size(); i++) {
                                                Double jseries = stopList.get(i).getHours();
                                                stopSeriesList.add(jseries);
                                                stopVehicleList.add(stopList.get(i).getvNo());
                                            }
                                            Log.e("@@@@@@@@@", "idleSeriesList" + stopSeriesList);

                                            HIOptions hiOptions = new HIOptions();

                                            HIChart chart = new HIChart();

                                            HIGradient gradient = new HIGradient(0.0f, 0.0f, 0.0f, 1.0f);
                                            LinkedList<HIStop> gradientStops = new LinkedList<>();


                                            gradientStops.add(new HIStop(0f, HIColor.initWithRGB(255, 255, 255)));
                                            gradientStops.add(new HIStop(1f, HIColor.initWithRGB(255, 255, 255)));

                                            chart.setBackgroundColor(HIColor.initWithLinearGradient(gradient, gradientStops));
                                            chart.setBorderRadius(6); // rounded corners
                                            chart.setType(plotOptions.get("chartType")); // line / area / bar

                                            hiOptions.setChart(chart);


                                            HIExporting exporting = new HIExporting();
                                            exporting.setEnabled(Boolean.valueOf(plotOptions.get("export")));
                                            hiOptions.setExporting(exporting);


                                            HINavigation navigation = new HINavigation();
                                            navigation.setButtonOptions(new HIButtonOptions());
                                            navigation.getButtonOptions().setSymbolStroke(HIColor.initWithRGBA(224, 31, 38, 0.4));



                                            HITheme theme = new HITheme();
                                            theme.setFill(HIColor.initWithRGBA(0, 0, 0, 0.0)); // some transparent (no) color
                                            navigation.getButtonOptions().setTheme(theme);

                                            hiOptions.setNavigation(navigation);

                                            HIPlotOptions plotOptions1 = new HIPlotOptions();
                                            plotOptions1.setColumn(new HIColumn());
                                            plotOptions1.getColumn().setColor(HIColor.initWithRGBA(224, 31, 38, 0.6));

                                            plotOptions1.getColumn().setBorderRadius(2);
                                            plotOptions1.getColumn().setBorderWidth(0);
                                            hiOptions.setPlotOptions(plotOptions1);

                                            HICredits credits = new HICredits();
                                            credits.setEnabled(false);
                                            HICSSObject creditsStyle = new HICSSObject();
                                            creditsStyle.setColor("rgba(224, 31, 38, 0.6)");
                                            credits.setStyle(creditsStyle);

                                            hiOptions.setCredits(credits);


                                            HITitle title = new HITitle();
                                            title.setText(plotOptions.get("title"));
                                            title.setAlign("left");

                                            HICSSObject categoryStyle = new HICSSObject();
                                            categoryStyle.setFontFamily("Arial");
                                            categoryStyle.setFontSize("14px");
                                            categoryStyle.setColor("rgba(0, 0, 0)");
                                            title.setStyle(categoryStyle);

                                            title.setY(16);
                                            hiOptions.setTitle(title);


                                            HISubtitle subtitle = new HISubtitle();
                                            subtitle.setText(plotOptions.get("subtitle"));
                                            if (subtitle.getText().length() > 0) {
                                            }

                                            HICSSObject categoryStyle2 = new HICSSObject();
                                            categoryStyle2.setFontFamily("Arial");
                                            categoryStyle2.setFontSize("9px");
                                            categoryStyle2.setColor("rgba(224, 31, 38, 0.6)");
                                            subtitle.setStyle(categoryStyle2);
                                            subtitle.setAlign("left");
                                            subtitle.setY(28);


                                            HITooltip tooltip = new HITooltip();
                                            tooltip.setHeaderFormat("");
                                            hiOptions.setTooltip(tooltip);


                                            HIXAxis hixAxis = new HIXAxis();

                                            hixAxis.setTickColor(HIColor.initWithRGBA(132, 222, 2, 0.0));
                                            hixAxis.setLineColor(HIColor.initWithRGBA(132, 222, 2, 0.3));


                                            hixAxis.setLabels(new HILabels());
                                            hixAxis.getLabels().setRotation(-45);
                                            HICSSObject style3 = new HICSSObject();
                                            style3.setColor("rgb(105,105,105)");
                                            style3.setFontSize("10px");
                                            style3.setFontFamily("Arial");
                                            hixAxis.getLabels().setStyle(style3);
                                            hixAxis.getLabels().setStep(step);

                                            ArrayList<String> stringDataArray = new ArrayList<String>(stopVehicleList);
                                            hixAxis.setCategories(stringDataArray);

                                            hiOptions.setXAxis(new ArrayList<HIXAxis>() {{
                                                add(hixAxis);
                                            }});


                                            HIYAxis hiyAxis = new HIYAxis();
                                            hiyAxis.setLineWidth(1);
                                            hiyAxis.setGridLineWidth(0);
                                            hiyAxis.setLineColor(HIColor.initWithRGBA(224, 31, 38, 0.0));
                                            hiyAxis.setLabels(new HILabels());
                                            HICSSObject style2 = new HICSSObject();
                                            style2.setColor("rgb(105,105,105)");
                                            style2.setFontSize("10px");
                                            style2.setFontFamily("Arial");
                                            hiyAxis.getLabels().setStyle(style2);
                                            hiyAxis.getLabels().setX(-5); // move axis labels
                                            hiyAxis.setTitle(new HITitle());
                                            HICSSObject yTitle = new HICSSObject();
                                            yTitle.setFontFamily("Arial");
                                            yTitle.setFontSize("10px");
                                            yTitle.setColor("#696969");
                                            hiyAxis.getTitle().setText("Time");
                                            hiyAxis.getTitle().setStyle(yTitle);

                                            hiOptions.setYAxis(new ArrayList<HIYAxis>() {{
                                                add(hiyAxis);
                                            }});


                                            HIColumn seri1 = new HIColumn();
                                            seri1.setTooltip(new HITooltip());

                                            // Set tooltip header format
                                            seri1.getTooltip().setHeaderFormat("");
                                            // Set tooltip value format
                                            seri1.getTooltip().setValueSuffix("(HH:mm)");
                                            seri1.setShowInLegend(false);
                                            seri1.setData((ArrayList<Double>) stopSeriesList);
                                            seri1.setName(plotOptions.get("title"));

                                            hiOptions.setSeries(new ArrayList<HISeries>() {{
                                                add(seri1);
                                            }});

                                            // As with the other charts, these options replace the
                                            // ones from OptionsProvider set at the start of this
                                            // block.
                                            stopGraphViews.setOptions(hiOptions);
                                            stopGraphViews.reload();
                                        } else {
                                            Log.e("@@@@@@@@@", "IdleSeriesList");
                                        }
                                    } catch (Exception e){
                                        // Logs the first chart failure only; the pie set earlier
                                        // in this handler stays as drawn, and charts already built
                                        // before the failure keep their new options.
                                        Log.e("@@@@@@@@", " Graph Exception"+e.getMessage());
                                    }

                                } else {
                                    // Reached when the body status is not "200", or when the body
                                    // is null, in which case getStatus throws and the handler's
                                    // catch logs it. A "400" status shows the no-data message
                                    // anchored on liveGraph.
                                    if(liveGraphResponse.getStatus().equalsIgnoreCase("400")){
                                        Helper.showMessage(getActivity(), "No LiveVehicle Date", liveGraph);

                                } if(liveGraphResponse.getStatus().equalsIgnoreCase("500")){
                                    // Checked separately from the 400 test; any status other than
                                    // "200", "400" and "500" shows no message and leaves the
                                    // charts unchanged.
                                    Helper.showMessage(getActivity(), "Something thing went wrong try again", liveGraph);

                                }
                            }
                            }

                        }

                    } catch (Exception e) {
                        // Any exception in this handler ends here. Dismissal is repeated, but the
                        // isShowing check makes it do nothing when the dialog is already gone.
                        Log.e("|||||||||", "Exception - LiveGraphResponse() " + e.getMessage());

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveGraphResponse> call, Throwable t) {
                    // Called when the request could not be completed or its body could not be
                    // converted. The dialog is closed and the call cancelled; the user sees no
                    // message and the charts keep their previous data.
                    try {
                        Log.e("LiveGraphResponse", "onFailure  " + t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable e) {
                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                    }
                }
            });

        } catch (
                Exception e) {
            // Catches failures while setting up the dialog or the request, such as the fragment
            // not being attached; the exception is logged with its stack trace and any dialog
            // already showing is closed.
            Log.e(TAG, "getLiveVehicleDetailsGraph Exception " + e.getMessage(), e);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Unboxes a Double array element by element. A null array returns null and an empty one a new
     * zero-length array; a null element throws NullPointerException at doubleValue(). For {1.5,
     * 2.0} the result is the primitive array [1.5, 2.0].
     */
    public static double[] toPrimitive(Double[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            return new double[0];
        }
        // The result has the input's length, and index i receives element i, so the order is
        // unchanged.
        final double[] result = new double[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i].doubleValue();
        }
        return result;
    }
}
