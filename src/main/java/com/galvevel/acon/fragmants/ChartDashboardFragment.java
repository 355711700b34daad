/*
 * Shows a vehicle-status pie chart fetched from the server, plus up to three Highcharts views
 * whose visibility comes from a settings file stored with the app. onCreateView reads the user id,
 * privilege and server address from the "SharedPrefs" preferences and starts the live-graph
 * request. It then loads or creates the chart-visibility map and sizes and fills each enabled
 * chart. The pie chart is filled later, inside the Retrofit callback, from five counts in the
 * response, and slice selection only logs.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.Historygraph.HistoryGraphResponse;
import com.galvevel.acon.entities.livegraph.LiveGraphRequest;
import com.galvevel.acon.entities.livegraph.LiveGraphResponse;
import com.galvevel.acon.graphs.ChartsManager;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.highsoft.highcharts.core.HIChartView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartDashboardFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Slice labels and slice values for the pie chart, rebuilt on each successful live-graph
     * response; the label at position i in xVals names the entry with x index i in yvalues.
     */
    ArrayList<String> xVals;
    ArrayList<Entry> yvalues;
    public SharedPreferences.Editor sessionEditor;
    public SharedPreferences sessionSettings;
    PieChart pieChart;
    HistoryGraphResponse historyGraphResponse;
    private APIInterface apiInterface;
    /**
     * Created for each request in getLiveVehicleDetailsGraph and dismissed by that request's
     * callbacks or by its catch block.
     */
    private ProgressDialog progressDialog;
    /**
     * Maps chart name to an enabled flag under the keys "area", "spline", "column" and "pie";
     * onCreateView loads it from dashboardCharts.txt or writes it there, then uses it to decide
     * which Highcharts views draw.
     */
    private Map<String, Boolean> dashboardCharts;

    public static ChartDashboardFragment newInstance() {
        ChartDashboardFragment fragment = new ChartDashboardFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.livegraph_charts_dashboard, container, false);

        // Missing keys read as empty strings, and these are passed unchanged to the request and to
        // the API client.
        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();
        String userId = sessionSettings.getString("UserID", "");
        String previlage = sessionSettings.getString("Privilege", "");
        String appUrl = sessionSettings.getString("AppUrl", "");

        Log.e("chart", "getHistoryVehicleDetailsGraph " + userId + "  " + previlage + " " + appUrl);


        pieChart = view.findViewById(R.id.pieLiveChart);
        pieChart.setUsePercentValues(true);
        // With percent values on, each slice is shown as a share of the total rather than as its
        // raw count.
        pieChart.setOnChartValueSelectedListener(this);
        // The request only gets queued here, so the pie chart stays empty until the callback sets
        // its data.
        getLiveVehicleDetailsGraph(userId, previlage, appUrl);

        HIChartView chartView1 = view.findViewById(R.id.area);
        HIChartView chartView2 = view.findViewById(R.id.spline);
        HIChartView chartView3 = view.findViewById(R.id.column);
        // All three views start with drawing switched off; only views whose flag is true in
        // dashboardCharts are switched back on below.
        chartView1.setWillNotDraw(true);
        chartView2.setWillNotDraw(true);
        chartView3.setWillNotDraw(true);

        // This is the same file that openFileOutput("dashboardCharts.txt") writes below, since
        // both resolve inside the app's private files directory.
        String filePath = getActivity().getFilesDir().getAbsolutePath() + "/dashboardCharts.txt";
        File dashboardChartsFile = new File(filePath);

        //check if dashboardCharts.txt file exists
        if (dashboardChartsFile.exists()) {
            //read dashboardCharts.txt file
            try (FileInputStream fis = new FileInputStream(getActivity().getFilesDir().getAbsolutePath() + "/dashboardCharts.txt");
                 ObjectInputStream is = new ObjectInputStream(fis)) {
                // The file holds a Java-serialized Map<String, Boolean>, and this cast is
                // unchecked. If reading throws, all charts fall back to enabled.
                dashboardCharts = (Map<String, Boolean>) is.readObject();
                is.close();
                fis.close();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                // The fallback map is not written back, so an unreadable file stays in place and
                // the same fallback applies on every later run.
                dashboardCharts = new HashMap<>();
                dashboardCharts.put("area", true);
                dashboardCharts.put("spline", true);
                dashboardCharts.put("column", true);
                dashboardCharts.put("pie", true);
            }
        } else {
            //set to defaults, all charts enabled
            dashboardCharts = new HashMap<>();
            dashboardCharts.put("area", true);
            dashboardCharts.put("spline", true);
            dashboardCharts.put("column", true);
            dashboardCharts.put("pie", true);
            //create and write to dashboardCharts.txt file
            try (FileOutputStream fos = getActivity().openFileOutput("dashboardCharts.txt", Context.MODE_PRIVATE);
                 ObjectOutputStream os = new ObjectOutputStream(fos)) {
                os.writeObject(dashboardCharts);
                os.close();
                fos.close();
            } catch (IOException e) {
                // A failed write only logs; the in-memory defaults still decide what this view
                // shows.
                e.printStackTrace();
            }
        }

        if (view != null) {

            // Full screen height in pixels; each enabled chart gets two fifths of it, so a 2000 px
            // screen gives Math.round(800.0) = 800 px per chart.
            final float gridHeight = getResources().getDisplayMetrics().heightPixels;
            Context context = view.getContext();
            ChartsManager Manager = new ChartsManager();

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.addToBackStack(null);

            // Each block below repeats the same steps for one chart: switch drawing on, set its
            // height, pass the view, chart type and a JSON data file name to ChartsManager, then
            // raise its info button.
            if (dashboardCharts.get("area") == true) {
                chartView1.setWillNotDraw(false);
                ViewGroup.LayoutParams params1 = chartView1.getLayoutParams();
                params1.height = Math.round(gridHeight * 2.0F / 5.0F);
                Manager.setChart(chartView1, context, "area", "DataSteps.json", false);
                ImageButton infoBtn = chartView1.findViewById(R.id.infoBtn);
                // bringToFront moves the button to the top of its parent's drawing order, so the
                // chart drawn in the same view does not cover it.
                infoBtn.bringToFront();
            }

            if (dashboardCharts.get("spline") == true) {
                chartView2.setWillNotDraw(false);
                ViewGroup.LayoutParams params2 = chartView2.getLayoutParams();
                params2.height = Math.round(gridHeight * 2.0F / 5.0F);
                Manager.setChart(chartView2, context, "spline", "DataCaloriesIn.json", false);
                ImageButton infoBtn = chartView2.findViewById(R.id.infoBtn);
                infoBtn.bringToFront();
            }

            if (dashboardCharts.get("column") == true) {
                chartView3.setWillNotDraw(false);
                ViewGroup.LayoutParams params3 = chartView3.getLayoutParams();
                params3.height = Math.round(gridHeight * 2.0F / 5.0F);
                Manager.setChart(chartView3, context, "column", "DataCaloriesOut.json", false);
                ImageButton infoBtn = chartView3.findViewById(R.id.infoBtn);
                infoBtn.bringToFront();
            }
        }
        return view;
    }

    /**
     * Reads the whole all_graphs_data.json asset into one UTF-8 string, with the buffer sized from
     * available(); any IOException is logged and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("all_graphs_data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Called by the pie chart when a slice is tapped; a null entry is ignored, and otherwise the
     * entry's value, x index and data-set index are logged.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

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

    /**
     * Shows a blocking progress dialog, posts userId and privilege to the live-graph endpoint at
     * appurl, and fills pieChart from the reply. The method returns as soon as the call is queued,
     * and the dialog is closed in onResponse, in onFailure or in the outer catch.
     */
    public void getLiveVehicleDetailsGraph(String userId, String previlage, final String appurl) {

        Log.e("LiveGraphRequest", "getLiveVehicleDetailsGraph " + userId + "  " + previlage);
        try {

            progressDialog = new ProgressDialog(getContext(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            // Because it is not cancelable, back press and outside touches cannot close it; only
            // the dismiss calls below remove it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            LiveGraphRequest loginDetails = new LiveGraphRequest(userId, previlage);
            apiInterface = APIClient.getClient(appurl).create(APIInterface.class);

            Call<LiveGraphResponse> call1 = apiInterface.getLiveGraphDetails(loginDetails);

            Log.e("LiveGraphResponsecall1", "getLiveGraphResponseDetails call1 " + call1);
            call1.enqueue(new Callback<LiveGraphResponse>() {
                @Override
                public void onResponse(Call<LiveGraphResponse> call, Response<LiveGraphResponse> response) {

                    try {


                        // The dialog is dismissed before any status check, so a non-200 reply or
                        // an empty body still closes it.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // A non-200 reply returns without telling the user, and the pie chart
                        // keeps whatever data it already had.
                        if (response == null || response.code() != 200) {
                            // error case
                            return;
                        } else {

                            LiveGraphResponse liveGraphResponse = response.body();
                            Log.e("LiveGraphRespons@123", "LiveGraphResponse call1 " + liveGraphResponse);
                            // Only a body whose status equals "001", ignoring case, fills the
                            // chart; a null body or any other status goes to the toast branch.
                            if (liveGraphResponse != null && liveGraphResponse.getStatus().equalsIgnoreCase("001")) {

                                Log.e("status", "LiveGraphResponse  " + liveGraphResponse.getMvgCount() + " " + liveGraphResponse.getStopCount() + " " + liveGraphResponse.getIdleCount()
                                        + " " + liveGraphResponse.getNoGpsCount() + " " + liveGraphResponse.getNoPollingCnt());

                                float mValueMov = (float) liveGraphResponse.getMvgCount();
                                float mValueSto = (float) liveGraphResponse.getStopCount();
                                float mValueIdi = (float) liveGraphResponse.getIdleCount();
                                float mValuenogps = (float) liveGraphResponse.getNoGpsCount();
                                float mValuePolling = (float) liveGraphResponse.getNoPollingCnt();


                                // Five entries with x indexes 0 to 4, in the same order as the
                                // labels in xVals. With percent values on, counts 6, 3, 1, 0, 0
                                // show as 60%, 30%, 10%, 0% and 0%.
                                yvalues = new ArrayList<>();

                                yvalues.add(new Entry(mValueMov, 0));
                                yvalues.add(new Entry(mValueSto, 1));
                                yvalues.add(new Entry(mValueIdi, 2));
                                yvalues.add(new Entry(mValuenogps, 3));
                                yvalues.add(new Entry(mValuePolling, 4));


                                PieDataSet dataSet = new PieDataSet(yvalues, "VehicleLive Data");

                                xVals = new ArrayList<>();

                                xVals.add("MovingCount");
                                xVals.add("StopCount");
                                xVals.add("IdleCount");
                                xVals.add("NoGpsCount");
                                xVals.add("NoPollingCount");


                                // This PieData constructor pairs the label list with the data
                                // set's entries by x index.
                                PieData data = new PieData(xVals, dataSet);
                                data.setValueFormatter(new PercentFormatter());
                                pieChart.setData(data);

                                pieChart.setDrawHoleEnabled(true);
                                pieChart.setTransparentCircleRadius(25f);
                                pieChart.setHoleRadius(25f);
                                // dataSet and data are the objects the chart now holds, so styling
                                // them after setData still applies to the chart that animateXY
                                // redraws.
                                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

                                data.setValueTextSize(13f);
                                data.setValueTextColor(Color.DKGRAY);
                                pieChart.animateXY(1400, 1400);
                            } else {

                                // Builds a custom toast: the custom_toast layout is inflated under
                                // the activity's toastcustom view, its text is set, and it is
                                // shown for the long duration.
                                LayoutInflater inflater = LayoutInflater.from(getContext());

                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                                // set a message
                                TextView text = layout.findViewById(R.id.texttoast);
                                text.setText("No LiveVehicle Date");

                                // Toast...
                                Toast toast = new Toast(getContext());
                                toast.setView(layout);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();

                            }
                        }
                    } catch (Exception exception) {
                        // Any exception while handling the reply is logged and the dialog is
                        // closed; the user is shown nothing.
                        Log.e("|||||||||", "Exception - LiveGraphResponse() " + exception.getMessage());

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<LiveGraphResponse> call, Throwable t) {

                    try {
                        Log.e("LiveGraphResponse", "onFailure  " + t);

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                    }
                }
            });

        } catch (Exception ex) {
            // Reached if building the dialog or the request throws before the call is queued; no
            // callback will run in that case, so the dialog is closed here.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

}
