/*
 * Lets the user pick one vehicle, a report kind and a from/to date range, fetches that report from
 * the server and opens a separate activity to show its rows. When the view is created, both date
 * fields are set to yesterday and the vehicle list is loaded into a VehicleReportInfoAdapter,
 * which a text field filters. The floating button checks the selection and the dates, then calls
 * one of four request methods chosen by the spinner text. Each request method shows the shared
 * progress dialog, sends a Retrofit call to the base URL stored under AppUrl, and on success
 * passes parsed rows to the matching activity as extras.
 */
package com.galvevel.acon.fragmants;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.ReportDistanceInfoActivity;
import com.galvevel.acon.activities.ReportIdleInfoActivity;
import com.galvevel.acon.activities.ReportTravelActivity;
import com.galvevel.acon.activities.ReportsInfoActivity;
import com.galvevel.acon.adapters.VehicleReportInfoAdapter;
import com.galvevel.acon.entities.DayWiseSummary;
import com.galvevel.acon.entities.ReportDistanceRequest;
import com.galvevel.acon.entities.ReportDistanceResponse;
import com.galvevel.acon.entities.ReportSumaryRequest;
import com.galvevel.acon.entities.ReportSumaryResponse;
import com.galvevel.acon.entities.VehicleDetailsRequest;
import com.galvevel.acon.entities.VehicleDetailsResponse;
import com.galvevel.acon.entities.VehicleSummaryData;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.DayWiseIdleSummary;
import com.galvevel.acon.interfaces.ReportIdelResponse;
import com.galvevel.acon.interfaces.ReportIdleRequest;
import com.galvevel.acon.interfaces.ReportTravelRequest;
import com.galvevel.acon.interfaces.ReportTravelResponse;
import com.galvevel.acon.interfaces.TravelSummaryData;
import com.galvevel.acon.pickers.DatePickerFragment;
import com.galvevel.acon.pickers.TimePickerFragment;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State flows through fields rather than parameters: the button handler writes fdate, tdate,
 * fromDateStr, toDateStr, duration and vehicleType, and the Retrofit callbacks read them later
 * when a response arrives. Because onCreate retains the instance, these fields and the adapter
 * outlive a configuration change while the views are rebuilt in onCreateView.
 */
public class ReportsFragment extends Fragment {

    String TAG = "ReportsFragment";
    private APIInterface apiInterface;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private TextView emptyData;
    private VehicleReportInfoAdapter adapter;
    private SharedPreferences.Editor sessionEditor;
    EditText filterView;
    public RelativeLayout reportsFragment;

    /**
     * Holds the text of the chosen report kind; it starts as reports[0] and the spinner listener
     * replaces it. The button handler compares it case-insensitively against the literal names
     * "Vehicle Summary", "Distance", "Idle" and "Journey", so every entry of reports must keep one
     * of those spellings to reach a request.
     */
    String selectedItemText;
    MaterialSpinner reportType;
    /**
     * Set to true when setUserVisibleHint reports the fragment hidden and back to false when it is
     * shown.
     */
    boolean isInvisible = false;
    FloatingActionButton getReportDetails;

    private List<VehicleSummaryData> vehicleSummaryDatas;
    private List<DayWiseSummary> dayWiseDistanceSummaries;
    private List<DayWiseIdleSummary> dayWiseIdleSummaries;
    private List<TravelSummaryData> travelsummarylist;

    ArrayList<TravelSummaryData> travelsummaryArrayList;
    ArrayList<DayWiseSummary> dayWiseDistanceSummary;
    ArrayList<DayWiseIdleSummary> dayWiseIdleSummaryArrayList;

    /**
     * Written by getVehicleDetails while it walks the adapter's selected list, so after that loop
     * it holds the last selected device number. The button handler declares a local of the same
     * name inside its lookup loop, so the log lines in the Vehicle Summary and Distance branches
     * print this field, not the looked-up value.
     */
    String deviceNum;
    /**
     * Server-form dates (yyyy-MM-dd) produced by the button handler; getVehicleIdleDetails builds
     * its request body from these fields directly.
     */
    String fromDateStr;
    String toDateStr;
    /**
     * The raw dd-MM-yyyy text of the two date fields at the last button press; the Journey report
     * forwards these display forms to its activity.
     */
    String fdate, tdate;
    ArrayList<VehicleSummaryData> vehicleSummaryData;
    String sumOfTravelTime;
    String sumOfTravelDistance;
    String SumOfIdleTime;

    // REPORT TYPES

    String[] reports = {"Vehicle Summary", "Distance", "Idle", "Journey"};

    // SESSION

    private SharedPreferences sessionSettings;

    /**
     * Returns a fragment with no arguments bundle set.
     */
    public static ReportsFragment newInstance() {

        return new ReportsFragment();
    }

    /**
     * Time of the last accepted report-button press from SystemClock.elapsedRealtime, kept apart
     * from mLastClickTime so taps on the date fields do not block the button.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any exception during setup is swallowed and the method returns null, leaving the
        // fragment with no view; a missing view id or a null activity ends here.
        try {
            // Only logs: a restored instance logs the "edttext" argument when arguments exist, a
            // fresh one logs a fixed marker.
            if (savedInstanceState != null) {
                String data = getArguments() != null ? getArguments().getString("edttext") : null;
                Log.e(TAG, "onCreateView" + data);
            } else {
                Log.e(TAG, " onCreateView1234");
            }
            // Inflated without attaching to the container, because the fragment manager adds the
            // returned view itself.
            View view = inflater.inflate(R.layout.fragment_reports, container, false);
            String message = "null";
            // The "greeting" entry is read only for the log line; without saved state the logged
            // value is the literal text "null".
            if (savedInstanceState != null) {
                message = savedInstanceState.getString("greeting");
            }
            Log.i(TAG, " onCreate: " + message);

            String chReportsFragment = getResources().getString(R.string.navbar_tracking);
            // This private preferences file supplies UserID, Privilege, AppName and AppUrl to
            // every request made from this fragment; a missing key reads as an empty string.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            emptyData = (TextView) view.findViewById(R.id.emptyData);
            filterView = (EditText) view.findViewById(R.id.filterView);
            et_date = (EditText) view.findViewById(R.id.input_date);
            et_date1 = (EditText) view.findViewById(R.id.input_date1);

            // TYPE_NULL keeps the soft keyboard from opening, so the date text only changes
            // through the pickers opened by the click listeners below, which keeps it in the
            // dd-MM-yyyy form the button handler parses.
            et_date.setInputType(InputType.TYPE_NULL);
            et_date1.setInputType(InputType.TYPE_NULL);

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Yesterday is now minus 86,400,000 ms (24 × 60 × 60 × 1000) in device local time.
            // Both fields start on that same day, so a press with no date change asks for a single
            // day and gives duration 0.
            Date myDate = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
            SimpleDateFormat dtf = new SimpleDateFormat("dd-MM-yyyy");

            String yesterday = dtf.format(myDate);
            Date date = new Date();
            String timeStamp = new SimpleDateFormat("dd-MM-yyyy").format(date);

            final SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
            et_date.setText(yesterday);
            et_date1.setText(yesterday);

            // Both date fields share mLastClickTime with a fixed 1500 ms window: if the from field
            // is tapped at 10,000 ms of elapsed time and the to field at 11,000 ms, the gap of
            // 1,000 ms is under 1,500 and the second tap opens no picker.
            et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Prevent double tap
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showDatePicker();
                }
            });

            et_date1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Prevent double tap
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showDatePickert();
                }
            });


            // The title comes from the navbar_tracking string resource; the empty-string prefix
            // only turns it into a String.
            getActivity().setTitle("" + chReportsFragment);

            reportsFragment = (RelativeLayout) view.findViewById(R.id.reportsFragment);
            recyclerView = (RecyclerView) view.findViewById(R.id.detailRecyclerView);
            getReportDetails = (FloatingActionButton) view.findViewById(R.id.fab);
            reportType = (MaterialSpinner) view.findViewById(R.id.reportType);

            // Seeding the field with the first entry of reports means a press before any spinner
            // change runs the Vehicle Summary branch; the order of reports also fixes the order of
            // the spinner entries.
            selectedItemText = reports[0];
            ArrayAdapter<String> reportTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, reports);
            reportTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            reportType.setAdapter(reportTypeAdapter);

            // Draws vertical dividers between rows; setHasFixedSize tells the RecyclerView that
            // adapter content changes do not alter its own size.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);// setting divider for recycler view
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setHasFixedSize(true);
            // Loads the vehicle list once per view creation with the stored user id and privilege.
            // The list arrives asynchronously, so adapter stays null, and the button and filter do
            // nothing, until the response has been handled.
            if (sessionSettings != null) {
                final String uID = sessionSettings.getString("UserID", "");
                final String privilege = sessionSettings.getString("Privilege", "");
                String appName = sessionSettings.getString("AppName", "");
                Log.e("onCreateview", "Called()");
                getVehicleDetails(uID, privilege, appName);
                Log.e("onCreateview", "Called(1)");
            }


            reportType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {


                    // The spinner hands over the selected string itself; prefixing "" means a null
                    // item becomes the text "null", which matches no report name and leads to the
                    // "Please select Report" toast.
                    selectedItemText = "" + item;


                }
            });
            // Checks run in a fixed order, each returning with a toast on failure: tap spacing, a
            // selected vehicle, parsable dates, from not after to, connectivity, then the range
            // limit inside the chosen branch. A press closer than Config.DOUBLE_TAP_DURATION
            // milliseconds to the last accepted one is dropped before anything else.
            getReportDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Prevent double tap

                    if (SystemClock.elapsedRealtime() - lastClickTime < Config.DOUBLE_TAP_DURATION) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    // Preferences are re-read on each press so the request uses the values stored
                    // at that moment.
                    sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();

                    // While the vehicle list has not loaded, or its request failed, adapter is
                    // null and the press does nothing, not even a message.
                    if (adapter != null) {

                        List<String> selectedList = adapter.getSelectedList();

                        // Only the first entry of the adapter's selected list is used for every
                        // report; an empty list or an empty first entry falls to the "Please
                        // select vehicle" toast.
                        if (selectedList.size() > 0 && !selectedList.get(0).equalsIgnoreCase("")) {

                            try {
                                List<VehicleDetailsResponse> dataList = adapter.getAllData();

                                // Finds the asset type of the chosen device by a case-insensitive
                                // device-number match over all adapter rows, stopping at the first
                                // hit. When nothing matches, vehicleType keeps the value from an
                                // earlier press, or "" if no press has matched yet.
                                for (int i = 0; i < dataList.size(); i++) {
                                    String deviceNum = dataList.get(i).getDeviceNo();

                                    Log.e("@@@@@@@@", "getDeviceNo" + deviceNum);

                                    if (selectedList.get(0).equalsIgnoreCase(deviceNum)) {
                                        vehicleType = dataList.get(i).getAssetType();
                                        break;
                                    }
                                }
                                // Converts the picker text to the server form: text such as
                                // 05-03-yyyy is parsed as dd-MM-yyyy and written back as
                                // yyyy-03-05.
                                fdate = et_date.getText().toString();
                                tdate = et_date1.getText().toString();
                                SimpleDateFormat mediaFormat = new SimpleDateFormat("dd-MM-yyyy");
                                SimpleDateFormat serverformat = new SimpleDateFormat("yyyy-MM-dd");

                                // A parse failure here jumps to the outermost catch, which only
                                // logs "Dateconversion"; the user sees no message and no request
                                // is sent.
                                Date date = mediaFormat.parse(fdate);
                                fromDateStr = serverformat.format(date);

                                Log.e("fdate", "" + fromDateStr);

                                Date date1 = mediaFormat.parse(tdate);
                                toDateStr = serverformat.format(date1);
                                Log.e("tdate", "" + toDateStr);
                                try {

                                    String tempstartdate = et_date.getText().toString();
                                    String temptodate = et_date1.getText().toString();
                                    SimpleDateFormat yourDateFormat1 = new SimpleDateFormat("dd-MM-yyyy");

                                    // The same text is parsed again for the order and length
                                    // checks; both values are midnight of their day in the default
                                    // time zone.
                                    java.util.Date firstdate = yourDateFormat1.parse(tempstartdate);
                                    java.util.Date seconddate = yourDateFormat1.parse(temptodate);
                                    // Equal dates pass; only a from date later than the to date is
                                    // rejected.
                                    if (firstdate.getTime() > seconddate.getTime()) {

                                        // Builds a long toast from the custom_toast layout with
                                        // the message set on its texttoast view; every validation
                                        // message below is shown the same way.
                                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                        TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                        cusToastTv.setText("To date should be greater than from date");
                                        Toast toast = new Toast(getActivity());
                                        toast.setView(layout);
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.show();

                                        return;
                                    }
                                    Log.e("TIME", ": " + firstdate.getTime());
                                    Log.e("TIME", ": " + seconddate.getTime());
                                    // Whole days between the two midnights, truncated: from day 1
                                    // to day 8 of one month is 7 × 86,400,000 ms, so duration is 7
                                    // and the request is allowed, while day 1 to day 9 gives 8 and
                                    // is refused. The reversed order has already returned, so
                                    // Math.abs does not change the value here.
                                    long diff = Math.abs(firstdate.getTime() - seconddate.getTime());
                                    long days = diff / (24 * 60 * 60 * 1000);
                                    duration = (int) (days);


                                    // Connectivity is checked only after both date checks have
                                    // passed, so a bad range is reported even when offline.
                                    if (!VTSHelper.isInternetConnected(getActivity())) {

                                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                        TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                        cusToastTv.setText(R.string.no_network);
                                        Toast toast = new Toast(getActivity());
                                        toast.setView(layout);
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.show();

                                        return;
                                    }

                                    // One branch runs per press; each first requires
                                    // sessionSettings and then the same limit of duration below 8,
                                    // so at most 8 calendar days, from and to inclusive, can be
                                    // requested.
                                    if (selectedItemText.equalsIgnoreCase("Vehicle Summary")) {

                                        try {
                                            if (sessionSettings != null) {

                                                Log.e("###", "request()    : " + deviceNum);
                                                String uID = sessionSettings.getString("UserID", "");
                                                String privilege = sessionSettings.getString("Privilege", "");
                                                String appName = sessionSettings.getString("AppName", "");
                                                // Example limits: duration 0 (the same day) through
                                                // 7 sends the request, while 8 or more shows the
                                                // toast instead.
                                                if (duration < 8) {
                                                    // toString returns the same device string, and the
                                                    // "" prefixes only build new strings from the dates.
                                                    getVehicleReportsDetails(selectedList.get(0).toString(), "" + fromDateStr,
                                                            "" + toDateStr, uID, privilege);


                                                } else {

                                                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                                    TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                                    cusToastTv.setText("Select less than 7 days");
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setView(layout);
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("###", "getVehicleReportsDetails()    : " + e.getMessage());
                                        }
                                    } else if (selectedItemText.equalsIgnoreCase("Distance")) {


                                        try {
                                            if (sessionSettings != null) {

                                                Log.e("###", "request()    : " + deviceNum);
                                                String uID = sessionSettings.getString("UserID", "");
                                                String privilege = sessionSettings.getString("Privilege", "");
                                                String appName = sessionSettings.getString("AppName", "");
                                                if (duration < 8) {
                                                    // This request method takes the user id and
                                                    // privilege first and the device and dates after,
                                                    // unlike the other three.
                                                    getVehicleDistanceDetails(uID, privilege, selectedList.get(0).toString(),
                                                            fromDateStr, toDateStr);
                                                } else {

                                                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                                    TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                                    cusToastTv.setText("Select less than 7 days");
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setView(layout);
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("###", "dayWiseDistanceSummary.size() > 0 : " + e.getMessage());
                                        }

                                    } else if (selectedItemText.equalsIgnoreCase("Idle")) {

                                        try {
                                            if (sessionSettings != null) {

                                                String uID = sessionSettings.getString("UserID", "");
                                                String privilege = sessionSettings.getString("Privilege", "");
                                                String appName = sessionSettings.getString("AppName", "");

                                                if (duration < 8) {
                                                    // The dates are passed here, but
                                                    // getVehicleIdleDetails builds its request from the
                                                    // fromDateStr and toDateStr fields, which hold the
                                                    // same values at this point.
                                                    getVehicleIdleDetails(selectedList.get(0).toString(), fromDateStr, toDateStr, uID, privilege);
                                                } else {

                                                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                                    TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                                    cusToastTv.setText("Select less than 7 days");
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setView(layout);
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("###", "dayWiseIdleSummary.size() > 0 : " + e.getMessage());
                                        }
                                    } else if (selectedItemText.equalsIgnoreCase("Journey")) {


                                        try {
                                            if (sessionSettings != null) {

                                                String uID = sessionSettings.getString("UserID", "");
                                                String privilege = sessionSettings.getString("Privilege", "");
                                                String appName = sessionSettings.getString("AppName", "");

                                                // The Journey branch uses the same limit but its own
                                                // wording for the refusal.
                                                if (duration < 8) {
                                                    // Journey is the only report whose request method
                                                    // receives appName.
                                                    getVehicleTravelDetails(selectedList.get(0).toString(), fromDateStr, toDateStr, uID, privilege, appName);


                                                } else {
                                                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                                    TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                                    cusToastTv.setText("Max allowed duration is 7 days only");
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setView(layout);
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.show();
                                                }

                                            }
                                        } catch (Exception e) {
                                            Log.e("###", "dayWiseTravelSummary.size() > 0 : " + e.getMessage());
                                        }

                                    } else {
                                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                        TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                                        cusToastTv.setText("Please select Report");
                                        Toast toast = new Toast(getActivity());
                                        toast.setView(layout);
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.show();
                                        return;
                                    }

                                } catch (Exception e) {
                                    // Catches failures from the second parse or from any branch,
                                    // logging them without telling the user.
                                    Log.e("DIDN'T WORK", "exception " + e);
                                }


                            } catch (Exception e) {

                                Log.e("Exception in", "Dateconversion" + e.getMessage());
                            }
                        } else {

                            // Shown when the adapter's selected list is empty or its first entry
                            // is an empty string.
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView cusToastTv = (TextView) layout.findViewById(R.id.texttoast);
                            cusToastTv.setText("Please select vehicle");
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });


            //add TextWatcher class to filterView
            filterView.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Each edit hands the whole field text, lower-cased with the default locale, to
                // adapter.filter. Before the vehicle list loads adapter is null and edits are
                // ignored here; getVehicleDetails reapplies the field text once the adapter
                // exists.
                public void afterTextChanged(Editable s) {
                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                    if (text != null && adapter != null) {
                        adapter.filter(text);
                    }

                }


            });
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Callback for the from-date picker; it writes only et_date and ignores the DatePicker view
     * argument.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try {
                // DatePicker months are zero-based, so one is added and both parts are
                // zero-padded: dayOfMonth 5 with monthOfYear 2 becomes "05-03-" followed by the
                // year, the dd-MM-yyyy form the button handler parses.
                monthOfYear = monthOfYear + 1;
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear);
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                }
                if (monthOfYear < 10) {
                    month = "0" + monthOfYear;
                }
                et_date.setText(day + "-" + month + "-" + String.valueOf(year));
            } catch (Exception e) {
            }
        }

    };

    /**
     * Same formatting as ondate, but writes the to-date field et_date1, so each picker must be
     * given the listener for its own field.
     */
    DatePickerDialog.OnDateSetListener ondate1 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try {
                monthOfYear = monthOfYear + 1;
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear);
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                }
                if (monthOfYear < 10) {
                    month = "0" + monthOfYear;
                }
                et_date1.setText(day + "-" + month + "-" + String.valueOf(year));
            } catch (Exception e) {
            }
        }
    };

    private EditText et_date, et_date1;
    private EditText et_fromTime, et_toTime;
    private int timePickerInput;
    /**
     * Whole days between the two chosen dates, set by the last button press and compared against 8
     * in each report branch.
     */
    int duration;
    // Here, the order of the month is fixed; January is 0 and December is 11.
    private int mYear, mMonth, mDay;
    private static int timeHour = Calendar.getInstance().get(Calendar.HOUR);
    private static int timeMinute = Calendar.getInstance().get(Calendar.MINUTE);
    private Calendar mCalen;
    private int hourOfDay, minute, ampm;
    /**
     * Last accepted tap on either date field, shared by both so a tap on one also blocks the other
     * for 1500 ms.
     */
    private long mLastClickTime = 0;
    View v = null;

    /**
     * Opens a DatePickerFragment for the from date. The start values are today's year, zero-based
     * month and day from a fresh Calendar, not the text already in the field, and the chosen date
     * comes back through ondate.
     */
    private void showDatePicker() {
        try {
            DatePickerFragment date = new DatePickerFragment();
            /**
             * Set Up Current Date Into dialog
             */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            date.setArguments(args);
            date.setCallBack(ondate);
            date.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }
    }

    /**
     * Same as showDatePicker but wired to ondate1, so the result lands in the to-date field.
     */
    private void showDatePickert() {
        try {
            DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setCallBack(ondate1);
            date.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }
    }

    /*
     * Time picker
     * */
    private void showTimePicker() {
        try {
            mCalen = Calendar.getInstance();

            hourOfDay = mCalen.get(Calendar.HOUR_OF_DAY);
            minute = mCalen.get(Calendar.MINUTE);
            ampm = mCalen.get(Calendar.AM_PM);

            TimePickerFragment time = new TimePickerFragment();
        /**
         * Set Up Current Time Into dialog
         */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("hour", calender.get(Calendar.HOUR_OF_DAY));
            args.putInt("minute", calender.get(Calendar.MINUTE));

            time.setArguments(args);

        } catch (Exception e) {
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches the user's vehicles and puts them in the RecyclerView. The first successful load
     * creates the adapter and restores the saved selection and filter; later loads, such as after
     * view recreation with a retained adapter, reattach the adapter when needed and refresh its
     * data while keeping selected rows marked.
     */
    private void getVehicleDetails(String uID, String privilege, String appName) {

        try {
            Log.e("###", "getVehicleDetails()    : ");
            try {
                // The dialog cannot be cancelled by touch, so it stays up until a callback or
                // catch block below dismisses it; if building it throws, the request is still
                // sent.
                progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);/*prevent cancel on click screen*/
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("###", "Exception getVehicleDetails   : " + e.getMessage());
            }


            // The "" prefixes turn a null id or privilege into the text "null" rather than passing
            // null.
            VehicleDetailsRequest vehicleDetailsRequest = new VehicleDetailsRequest("" + uID, "" + privilege);

            // A new Retrofit interface is created on every request from the AppUrl preference, so
            // a changed base URL takes effect on the next call.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getVehicleInfo(vehicleDetailsRequest).enqueue(new Callback<List<VehicleDetailsResponse>>() {

                @Override
                public void onResponse(Call<List<VehicleDetailsResponse>> call, Response<List<VehicleDetailsResponse>> response) {
                    try {
                        // Retrofit delivers these callbacks on the Android main thread, so closing
                        // the dialog and touching views here is allowed; the dialog is closed
                        // first so it also closes when later code throws.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Any HTTP code other than 200 only closes the dialog and leaves the list
                        // as it was.
                        if (response != null && response.code() == 200) {
                            List<VehicleDetailsResponse> vehicleDetailsResponse = response.body();


                            Log.e("###", "vehicleDetailsResponse is    : " + (vehicleDetailsResponse == null ? 0 : vehicleDetailsResponse.size()));
                            if (vehicleDetailsResponse != null && vehicleDetailsResponse.size() > 0) {

                                // A first row with an empty AssetNo is treated the same as an
                                // empty list: the list is hidden and the emptyData text shown.
                                if (!vehicleDetailsResponse.get(0).getAssetNo().equalsIgnoreCase("")) {

                                    try {
                                        if (adapter == null) {
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                            recyclerView.setLayoutManager(linearLayoutManager);
                                            adapter = new VehicleReportInfoAdapter(getActivity(), vehicleDetailsResponse);
                                            recyclerView.setAdapter(adapter);
                                            //most recently viewed
                                            String text = filterView.getText().toString().toLowerCase(Locale.getDefault());


                                            // The current filter text is captured just above,
                                            // before setText replaces it. Selection is then
                                            // restored from Config.VEHICLE and the field loaded
                                            // with Config.filterText; setText fires
                                            // afterTextChanged, which now sees a non-null adapter
                                            // and filters once already.
                                            adapter.refreshSelectedList(Config.VEHICLE);
                                            filterView.setText("" + Config.filterText);
                                            adapter.filter(Config.filterText);

                                            // Reapplying the captured text makes it, when
                                            // non-empty, the last filter applied and so the one in
                                            // effect.
                                            if (text != null && !text.isEmpty()) {
                                                adapter.filter(text);
                                            }
                                        } else {
                                            // With a retained instance the adapter survives but
                                            // the RecyclerView is new, so it has no layout manager
                                            // or adapter until they are set here.
                                            if (recyclerView.getAdapter() == null) {
                                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                recyclerView.setAdapter(adapter);
                                            }

                                            List<String> selectedList = adapter.getSelectedList();

                                            Log.e("###", "SelectedList is    : " + selectedList.size());
                                            if (selectedList.size() > 0) {


                                                // Marks rows of the fresh list that were selected
                                                // before: for a selected entry "ab12" and a row
                                                // whose device number is "AB12", the
                                                // case-insensitive match sets that row selected and
                                                // the inner loop stops at that first match.
                                                for (int i = 0; i < selectedList.size(); i++) {
                                                    deviceNum = selectedList.get(i);
                                                    for (int j = 0; j < vehicleDetailsResponse.size(); j++) {
                                                        String deviceNumber = vehicleDetailsResponse.get(j).getDeviceNo();
                                                        if (deviceNum.equalsIgnoreCase(deviceNumber)) {
                                                            vehicleDetailsResponse.get(j).setSelected(true);
                                                            break;
                                                        }
                                                    }
                                                }
                                                adapter.refreshView(vehicleDetailsResponse);

                                            } else {
                                                // Without a selection the new data is shown and the
                                                // typed filter text, if any, applied; the later
                                                // refreshView and notifyDataSetChanged calls run
                                                // after the filter.
                                                adapter.refreshView(vehicleDetailsResponse);
                                                //most recently viewed
                                                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                if (text != null && !text.isEmpty()) {
                                                    adapter.filter(text);
                                                }
                                                if (adapter != null) {
                                                    adapter.refreshView(vehicleDetailsResponse);
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                    }
                                } else {

                                    recyclerView.setVisibility(View.GONE);
                                    emptyData.setVisibility(View.VISIBLE);
                                }
                            } else {

                                recyclerView.setVisibility(View.GONE);
                                emptyData.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                }

                // A network or conversion failure only closes the dialog and cancels the call; no
                // message is shown and the list keeps its previous content.
                @Override
                public void onFailure(Call<List<VehicleDetailsResponse>> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable ex) {
                        Log.e("!!!!!", "onFailure is : " + ex.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            // Covers failures while building the request, such as a null activity, by closing the
            // dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Asset type of the vehicle matched in the button handler; each report activity receives it
     * under the VehicleType extra.
     */
    private String vehicleType = "";

    /*
     * Vehicles Report Details
     * */
    public void getVehicleReportsDetails(String deviceNum, String fdate, String tdate, String uID, String privilege) {

        // Requests the vehicle summary for one device and date range. On HTTP 200 with body status
        // "200" and a first row carrying an AssetNo, it opens ReportsInfoActivity with the
        // response rows; other outcomes show a message through Helper.showMessage anchored on
        // reportsFragment, and failures only close the dialog.
        try {
            try {
                progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);/*prevent cancel on click screen*/
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("###", "Exception    : " + e);
            }


            // ReportSumaryRequest takes user id, privilege, from date, to date and device in that
            // order; the distance request orders its arguments differently, so check each
            // constructor when editing.
            ReportSumaryRequest reportSumaryRequest = new ReportSumaryRequest(uID, privilege, fdate, tdate, deviceNum);
            Log.e("@@@@@", "ReportSumaryRequest" + new Gson().toJson(reportSumaryRequest));
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getVehicleSummary(reportSumaryRequest).enqueue(new Callback<ReportSumaryResponse>() {
                       @Override
                       public void onResponse(Call<ReportSumaryResponse> call, Response<ReportSumaryResponse> response) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               // A non-200 HTTP code closes the dialog and shows nothing; a null
                               // body throws below and lands in the catch that logs it.
                               if (response != null && response.code() == 200) {
                                   ReportSumaryResponse reportSumaryResponse = response.body();
                                   Log.e("@@@@@@@@@@", "reportSumaryResponse" + new Gson().toJson(response.body()));

                                   Log.e("@@@@@@@@@@", "reportSumaryResponse" + reportSumaryResponse.getVehicleSummaryData());
                                   Log.e("@@@@@@@@@@", "reportSumaryResponse" + new Gson().toJson(reportSumaryResponse));
                                   Log.e("@@@@@@@@@", "reportSumaryResponse" + reportSumaryResponse);
                                   String status = reportSumaryResponse.getStatus();

                                   Log.e("@@@@@@@@@@", "reportStatus" + status);

                                   Log.e("@@@@@@@@@@", "reportNot Null " + reportSumaryResponse.getVehicleSummaryData());

                                   // An empty row list shows "Data not available"; a null list
                                   // throws and is only logged.
                                   if (!reportSumaryResponse.getVehicleSummaryData().isEmpty()) {

                                       // Both conditions must hold: the body's own status text
                                       // must be "200" and the first row must carry a non-empty
                                       // AssetNo.
                                       if (status.equalsIgnoreCase("200") && !reportSumaryResponse.getVehicleSummaryData().get(0).getAssetNo().equalsIgnoreCase("")) {

                                           vehicleSummaryDatas = reportSumaryResponse.getVehicleSummaryData();
                                           Log.e("@@@@@@@@@@", "reportNot Null " + String.valueOf(vehicleSummaryDatas));

                                           // The rows are serialized back to JSON with Gson and
                                           // read key by key from a JSONArray into fresh
                                           // VehicleSummaryData objects, producing the
                                           // vehicleSummaryData list.
                                           String json = new Gson().toJson(vehicleSummaryDatas);
                                           JSONArray jsonArray = new JSONArray(json);
                                           vehicleSummaryData = new ArrayList<VehicleSummaryData>();


                                           for (int i = 0; i <= jsonArray.length(); i++) {
                                               Log.e("@@@@@@@@@@", "report JsonArray " + jsonArray.length());
                                               try {
                                                   // getString throws JSONException for a missing key
                                                   // or index; the catch prints it and the loop moves
                                                   // on, so such a row is left out of the rebuilt list.
                                                   JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                   VehicleSummaryData trackerData = new VehicleSummaryData();
                                                   String assetNo = jsonObject.getString("AssetNo");
                                                   String reportDate = jsonObject.getString("ReportDate");
                                                   String startdate = jsonObject.getString("StartDate");

                                                   String startLocation = jsonObject.getString("StartLocation");
                                                   String endDate = jsonObject.getString("EndDate");
                                                   String endLocation = jsonObject.getString("EndLocation");
                                                   String travelTime = jsonObject.getString("TravelTime");
                                                   String stoppedTime = jsonObject.getString("StoppedTime");
                                                   String idleTime = jsonObject.getString("IdleTime");
                                                   String engineHours = jsonObject.getString("EngineHours");
                                                   String distanceTravelled = jsonObject.getString("DistanceTravelled");
                                                   String maxSpeed = jsonObject.getString("MaxSpeed");
                                                   String overSpeedCount = jsonObject.getString("OverSpeedCount");
                                                   String speedLimit = jsonObject.getString("SpeedLimit");

                                                   trackerData.setAssetNo(assetNo);
                                                   trackerData.setReportDate(reportDate);
                                                   trackerData.setStartDate(startdate);
                                                   trackerData.setStartLocation(startLocation);
                                                   trackerData.setEndDate(endDate);
                                                   trackerData.setEndLocation(endLocation);
                                                   trackerData.setTravelTime(travelTime);
                                                   trackerData.setStoppedTime(stoppedTime);
                                                   trackerData.setIdleTime(idleTime);
                                                   trackerData.setEngineHours(engineHours);
                                                   trackerData.setDistanceTravelled(distanceTravelled);
                                                   trackerData.setMaxSpeed(maxSpeed);
                                                   trackerData.setOverSpeedCount(overSpeedCount);
                                                   trackerData.setSpeedLimit(speedLimit);
                                                   Log.e("@@@@@@@@@@", "report trackerData " + trackerData);
                                                   vehicleSummaryData.add(trackerData);
                                                   Log.e("@@@@@@@@@@", "report vehicleSummaryData " + vehicleSummaryData);

                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               } catch (Exception r) {
                                                   if (progressDialog != null && progressDialog.isShowing()) {
                                                       progressDialog.dismiss();
                                                   }
                                               }
                                           }

                                           Log.e("@@@@@@@@@@", "status" + vehicleSummaryData.size());

                                           // The activity receives vehicleSummaryDatas, the list
                                           // taken from the response body, not the rebuilt
                                           // vehicleSummaryData. The cast to an ArrayList of
                                           // Parcelable needs that list to be an ArrayList of
                                           // Parcelable items; otherwise a ClassCastException
                                           // lands in the outer catch, which only logs and closes
                                           // the dialog.
                                           if (!vehicleSummaryDatas.isEmpty()) {


                                               if (vehicleSummaryDatas.size() >= 0 && !vehicleSummaryDatas.get(0).getAssetNo().equalsIgnoreCase("") && !vehicleSummaryDatas.isEmpty()) {
                                                   Log.e("%%%", "vehicle : " + vehicleType);
                                                   Bundle args = new Bundle();
                                                   args.putString("edttext", "From Activity");
                                                   Fragment frag = new ReportsFragment();
                                                   frag.setArguments(args);
                                                   // The extras VehicleType and Report_Summary are what
                                                   // the started activity receives; renaming a key
                                                   // changes what it gets under that name.
                                                   Intent i = new Intent(getActivity(), ReportsInfoActivity.class);
                                                   i.putExtra("VehicleType", vehicleType);
                                                   i.putParcelableArrayListExtra("Report_Summary", (ArrayList<? extends Parcelable>) vehicleSummaryDatas);
                                                   startActivity(i);

                                               } else {

                                                   Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);

                                               }
                                           } else {

                                               Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);

                                           }
                                       } else {

                                           // Reached when the body status is not "200" or the
                                           // first row has an empty AssetNo. A status of "200"
                                           // here therefore means an empty AssetNo and gives "Data
                                           // not available", as does "400"; "500" asks the user to
                                           // retry, and any other status shows nothing.
                                           if (status.equalsIgnoreCase("200") && !reportSumaryResponse.getVehicleSummaryData().isEmpty()) {

                                               Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                           } else if (status.equalsIgnoreCase("400")) {

                                               Helper.showMessage(getActivity(), "Data not available", reportsFragment);


                                           } else if (status.equalsIgnoreCase("500")) {

                                               Helper.showMessage(getActivity(), "Something went wrong try again", reportsFragment);

                                           }
                                       }
                                   } else {

                                       Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                   }
                               }

                           } catch (Exception e) {
                               // Any exception while handling the body, including a null body or a
                               // null status, is logged and the dialog closed.
                               Log.e("Report Frag", "Exception is    : " + e);
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }

                           }
                       }

                       // Failures such as no connection, a timeout or an unreadable body close the
                       // dialog and cancel the call; the user gets no message.
                       @Override
                       public void onFailure(Call<ReportSumaryResponse> call, Throwable t) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               call.cancel();
                           } catch (Throwable e) {
                               Log.e("!!!!!", "onFailure is : " + e.getMessage());
                           }

                       }
                   }

            );
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /*Distance Report Details*/
    public void getVehicleDistanceDetails(String uID, String privilege, String deviceNum, String fdate, String tdate) {
        // Requests day-wise distance for one device and range and opens ReportDistanceInfoActivity
        // with one DayWiseSummary per parsed row. Unlike the summary request, the body status is
        // checked before the row list, so an empty list under status "200" shows "Data not
        // available".
        try {
            Log.e("###", "getVehicleDetails()    : ");
            try {
                progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);/*prevent cancel on click screen*/
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("###", "Exception    : " + e);
            }
            // ReportDistanceRequest takes the device before the two dates.
            ReportDistanceRequest reportDistanceRequest = new ReportDistanceRequest(uID, privilege, deviceNum, fdate, tdate);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getDayWiseDistance(reportDistanceRequest).enqueue(new Callback<ReportDistanceResponse>() {
                       @Override
                       public void onResponse(Call<ReportDistanceResponse> call, Response<ReportDistanceResponse> response) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }

                               // A null response returns right after the dialog is closed, with no
                               // message.
                               if (response == null) {
                                   return;
                               }
                               if (response.code() == 200) {
                                   ReportDistanceResponse reportDistanceResponse = response.body();
                                   Log.e("@@@@@@@@@@", "reportSumaryResponse" + new Gson().toJson(response.body()));
                                   String status = reportDistanceResponse.getStatus();

                                   if (status.equalsIgnoreCase("200")) {
                                       dayWiseDistanceSummaries = reportDistanceResponse.getDayWiseSummary();

                                       if (!dayWiseDistanceSummaries.isEmpty()) {

                                           String json = new Gson().toJson(dayWiseDistanceSummaries);

                                           JSONArray jsonArray = new JSONArray(json);
                                           Log.e("###", "JSONArray  :     : " + jsonArray);
                                           Log.e("###", "JSONArray  :     : " + jsonArray.length());

                                           dayWiseDistanceSummary = new ArrayList<DayWiseSummary>();

                                           for (int i = 0; i <= jsonArray.length(); i++) {
                                               try {
                                                   Log.e("###", "getJSONObject()  :     : " + jsonArray.get(i));
                                                   // Each row needs AssetNo, Date, Distance, Duration
                                                   // and DistanceOdometer; a missing key throws
                                                   // JSONException and that row is skipped. The local
                                                   // named duration shadows the field of the same name
                                                   // only inside this block.
                                                   JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                   DayWiseSummary distanceData = new DayWiseSummary();
                                                   String assetNo = jsonObject.getString("AssetNo");
                                                   String date = jsonObject.getString("Date");
                                                   String distance = jsonObject.getString("Distance");
                                                   String duration = jsonObject.getString("Duration");
                                                   String distanceOdometer = jsonObject.getString("DistanceOdometer");

                                                   distanceData.setAssetNo(assetNo);
                                                   distanceData.setDate(date);
                                                   distanceData.setDistance(distance);
                                                   distanceData.setDuration(duration);
                                                   distanceData.setDistanceOdometer(distanceOdometer);
                                                   dayWiseDistanceSummary.add(distanceData);
                                                   Log.e("###", "vehicleSummaryData size    : " + dayWiseDistanceSummary.size());
                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               } catch (Exception r) {
                                                   if (progressDialog != null && progressDialog.isShowing()) {
                                                       progressDialog.dismiss();
                                                   }
                                               }
                                           }

                                           // If every row failed to parse, the list is empty and
                                           // "Data not available" is shown; if the first parsed
                                           // row has an empty AssetNo, "No records found in
                                           // selected duration" is shown instead of opening the
                                           // activity.
                                           if (!dayWiseDistanceSummary.isEmpty()) {
                                               if (!dayWiseDistanceSummary.isEmpty()) {

                                                   Log.e("###", "vehicleSummaryData size    : " + dayWiseDistanceSummary.get(0).getAssetNo());
                                                   if (dayWiseDistanceSummary.size() >= 0 && !dayWiseDistanceSummary.get(0).getAssetNo().equalsIgnoreCase("") && !dayWiseDistanceSummary.isEmpty()) {

                                                       Intent i = new Intent(getActivity(), ReportDistanceInfoActivity.class);

                                                       // The rebuilt list is already an ArrayList of
                                                       // DayWiseSummary, so it is passed without a cast
                                                       // under the Report_Distance key.
                                                       i.putParcelableArrayListExtra("Report_Distance", dayWiseDistanceSummary);
                                                       i.putExtra("VehicleType", vehicleType);
                                                       startActivity(i);


                                                   } else {

                                                       Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);

                                                   }
                                               } else {

                                                   Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);

                                               }
                                           } else {

                                               Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                           }
                                       } else {

                                           Helper.showMessage(getActivity(), "Data not available", reportsFragment);
                                       }


                                   } else if (status.equalsIgnoreCase("400")) {

                                       // A body status of "400" is reported as no data; "500"
                                       // below asks for a retry, and any other status shows
                                       // nothing.
                                       Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                   } else if (status.equalsIgnoreCase("500")) {

                                       Helper.showMessage(getActivity(), "something went wrong try again", reportsFragment);

                                   }
                               }

                           } catch (Exception e) {
                               Log.e("Reports Frag", "Exception   : " + e);
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }

                           }
                       }

                       @Override
                       public void onFailure(Call<ReportDistanceResponse> call, Throwable t) {

                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               call.cancel();
                           } catch (Throwable e) {
                               Log.e("!!!!!", "onFailure is : " + e.getMessage());
                           }
                       }
                   }

            );
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

    }

    /* Idle Report Details*/
    public void getVehicleIdleDetails(String deviceNum, String fdate, String tdate, String uID, String privilege) {

        // Requests idle periods for one device and range and opens ReportIdleInfoActivity with the
        // rows, the total idle time, the device and the dates. The request body uses the
        // fromDateStr and toDateStr fields, while the FromDate and todate extras use the fdate and
        // tdate parameters.
        try {
            Log.e("###", "getVehicleDetails()    : ");
            try {
                progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);/*prevent cancel on click screen*/
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("###", "Exception    : " + e);
            }
            // uID, privilege and deviceNum are prefixed with "" so a null becomes the text "null";
            // the dates come from the fields set by the button handler.
            ReportIdleRequest reportIdleRequest = new ReportIdleRequest("" + uID, "" + privilege, fromDateStr, toDateStr, "" + deviceNum);
            Log.e("###", "Idle request: " + new Gson().toJson(reportIdleRequest));
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getIdleSummaryData(reportIdleRequest).enqueue(new Callback<ReportIdelResponse>() {
                       @Override
                       public void onResponse(Call<ReportIdelResponse> call, Response<ReportIdelResponse> response) {

                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               if (response == null)
                                   return;
                               if (response.code() == 200) {

                                   ReportIdelResponse reportIdelResponse = response.body();
                                   Log.e("###", "Idle Response: " + new Gson().toJson(reportIdelResponse));
                                   String status = reportIdelResponse.getStatus();
                                   // The total idle time is stored from every HTTP 200 body before
                                   // the status is checked, so it is also replaced when the status
                                   // is "400" or "500".
                                   SumOfIdleTime = reportIdelResponse.getSumOfIdleTime();

                                   Log.e("###", "call1(item1232)    : " + SumOfIdleTime);

                                   if (status.equalsIgnoreCase("200")) {

                                       dayWiseIdleSummaries = reportIdelResponse.getIdleSummaryData();
                                       Log.e("###", "Idle dayWiseIdleSummaries:  : " + dayWiseIdleSummaries);
                                       // An empty idle list under status "200" shows "Data not
                                       // available"; a null list throws and is only logged.
                                       if (!dayWiseIdleSummaries.isEmpty()) {

                                           Log.e("###", "call1(item1232)    : " + dayWiseIdleSummaries.toString());

                                           String json = new Gson().toJson(dayWiseIdleSummaries);
                                           JSONArray jsonArray = new JSONArray(json);

                                           Log.e("###", "Idle jsonArray:  : " + jsonArray);
                                           dayWiseIdleSummaryArrayList = new ArrayList<DayWiseIdleSummary>();

                                           for (int i = 0; i <= jsonArray.length(); i++) {
                                               try {

                                                   // Each row needs AssetNo, ReportDate, StartTime,
                                                   // Latitude, Longitude, Location, EndTime and
                                                   // IdleTime; the locals carry unrelated names, but
                                                   // each key's value reaches the setter of the same
                                                   // name.
                                                   JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                   DayWiseIdleSummary dayWiseIdleSummary = new DayWiseIdleSummary();
                                                   String assetNo = jsonObject.getString("AssetNo");
                                                   String date = jsonObject.getString("ReportDate");
                                                   String distance = jsonObject.getString("StartTime");
                                                   String duration = jsonObject.getString("Latitude");
                                                   String distanceOdometer = jsonObject.getString("Longitude");
                                                   String location = jsonObject.getString("Location");
                                                   String oporator = jsonObject.getString("EndTime");
                                                   String reason = jsonObject.getString("IdleTime");

                                                   dayWiseIdleSummary.setAssetNo(assetNo);
                                                   dayWiseIdleSummary.setReportDate(date);
                                                   dayWiseIdleSummary.setStartTime(distance);
                                                   dayWiseIdleSummary.setLatitude(duration);
                                                   dayWiseIdleSummary.setLongitude(distanceOdometer);
                                                   dayWiseIdleSummary.setLocation(location);
                                                   dayWiseIdleSummary.setEndTime(oporator);
                                                   dayWiseIdleSummary.setIdleTime(reason);


                                                   dayWiseIdleSummaryArrayList.add(dayWiseIdleSummary);

                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               } catch (Exception r) {
                                                   if (progressDialog != null && progressDialog.isShowing()) {
                                                       progressDialog.dismiss();
                                                   }
                                               }
                                           }


                                           Log.e("###", "vehicleIDLESummaryData size    : " + dayWiseIdleSummaryArrayList.size());

                                           // The check reads the response list
                                           // dayWiseIdleSummaries, not the rebuilt one, so the
                                           // activity opens whenever the first response row has an
                                           // AssetNo, even if parsing skipped rows.
                                           if (dayWiseIdleSummaries.size() > 0 && !dayWiseIdleSummaries.get(0).getAssetNo().equalsIgnoreCase("") && !dayWiseIdleSummaries.isEmpty()) {

                                               Intent i = new Intent(getActivity(), ReportIdleInfoActivity.class);
                                               // The idle rows travel under the key
                                               // Report_Distance; FromDate and todate carry the
                                               // yyyy-MM-dd values the caller passed, and the same
                                               // Parcelable cast rule as in the summary report
                                               // applies.
                                               i.putParcelableArrayListExtra("Report_Distance", (ArrayList<? extends Parcelable>) dayWiseIdleSummaries);
                                               i.putExtra("VehicleNo", deviceNum);
                                               i.putExtra("FromDate", fdate);
                                               i.putExtra("todate", tdate);
                                               i.putExtra("SumOfIdleTime", SumOfIdleTime);
                                               i.putExtra("VehicleType", vehicleType);
                                               startActivity(i);

                                           } else {

                                               Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);

                                           }
                                       } else {

                                           Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                       }


                                   } else if (status.equalsIgnoreCase("400")) {

                                       Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                   } else if (status.equalsIgnoreCase("500")) {
                                       Helper.showMessage(getActivity(), "something went wrong try again", reportsFragment);


                                   }

                               }

                           } catch (Exception e) {
                               Log.e("Reports Frag", "Exception   : " + e);
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }

                           }

                       }

                       @Override
                       public void onFailure(Call<ReportIdelResponse> call, Throwable t) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               call.cancel();
                           } catch (Throwable e) {
                               Log.e("!!!!!", "onFailure is : " + e.getMessage());
                           }
                       }
                   }

            );
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /*  Travel Report Details*/
    public void getVehicleTravelDetails(String deviceNum, String fdate, String tdate, String uID, String privilege, String appName) {

        // Requests journey rows for one device and range and opens ReportTravelActivity with them,
        // the total travel time and distance, the device number and the dates as shown in the date
        // fields.
        try {
            Log.e("###", "getVehicleReportsDetails()    : ");
            try {
                progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);/*prevent cancel on click screen*/
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                progressDialog.show();
            } catch (Exception e) {
                Log.e("###", "Exception    : " + e);
            }


            // As in the idle request, the "" prefixes turn null ids into the text "null".
            ReportTravelRequest reportTravelRequest = new ReportTravelRequest("" + uID, "" + privilege, fdate, tdate, "" + deviceNum);
            Log.e("Travelsummary", fdate + "   " + tdate);
            Log.e("Travelsummary", new Gson().toJson(reportTravelRequest) + "");
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getTravelSummary(reportTravelRequest).enqueue(new Callback<ReportTravelResponse>() {
                       @Override
                       public void onResponse(Call<ReportTravelResponse> call, Response<ReportTravelResponse> response) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               if (response == null)
                                   return;
                               if (response.code() == 200) {


                                   ReportTravelResponse reportTravelResponse = response.body();

                                   String status = reportTravelResponse.getStatus();
                                   // Both totals are stored from each HTTP 200 body before its
                                   // status is checked.
                                   sumOfTravelTime = reportTravelResponse.getSumOfTravelTime();
                                   sumOfTravelDistance = reportTravelResponse.getSumOfTravelDistance();

                                   if (status.equalsIgnoreCase("200")) {

                                       travelsummarylist = reportTravelResponse.getTravelSummaryData();

                                       Log.e("Travelsummraylist size", "" + travelsummarylist.size());

                                       if (!travelsummarylist.isEmpty()) {
                                           String json = new Gson().toJson(travelsummarylist);

                                           JSONArray jsonArray = new JSONArray(json);
                                           // A new list is built for every response, replacing the
                                           // one from the previous Journey request.
                                           travelsummaryArrayList = new ArrayList<TravelSummaryData>();

                                           for (int i = 0; i <= jsonArray.length(); i++) {
                                               try {

                                                   JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                   TravelSummaryData travelSummaryData = new TravelSummaryData();
                                                   // The local names do not describe their contents;
                                                   // each key (AssetNo, ReportDate, StartDate,
                                                   // StartLatitude, StartLongitude, StartLocation,
                                                   // EndDate, EndLatitude, EndLongitude, EndLocation,
                                                   // TravelTime, TravelDistance) still reaches the
                                                   // setter of the same name. Keep key and setter
                                                   // paired when editing, not the local names.
                                                   String distanceToString = jsonObject.getString("AssetNo");
                                                   String durationToString = jsonObject.getString("ReportDate");
                                                   String startLatitudeToString = jsonObject.getString("StartDate");
                                                   String startLongitudeToString = jsonObject.getString("StartLatitude");
                                                   String avgSpeedToString = jsonObject.getString("StartLongitude");
                                                   String maxSpeedToString = jsonObject.getString("StartLocation");
                                                   String idlingTimeToString = jsonObject.getString("EndDate");
                                                   String stoppedTimeToString = jsonObject.getString("EndLatitude");
                                                   String endLatitudeToString = jsonObject.getString("EndLongitude");
                                                   String endLongitudeToString = jsonObject.getString("EndLocation");
                                                   String startLocationToString = jsonObject.getString("TravelTime");
                                                   String endLocationToString = jsonObject.getString("TravelDistance");

                                                   travelSummaryData.setAssetNo(distanceToString);
                                                   travelSummaryData.setReportDate(durationToString);
                                                   travelSummaryData.setStartDate(startLatitudeToString);
                                                   travelSummaryData.setStartLatitude(startLongitudeToString);
                                                   travelSummaryData.setStartLongitude(avgSpeedToString);
                                                   travelSummaryData.setStartLocation(maxSpeedToString);
                                                   travelSummaryData.setEndDate(idlingTimeToString);
                                                   travelSummaryData.setEndLocation(endLongitudeToString);
                                                   travelSummaryData.setEndLatitude(stoppedTimeToString);
                                                   travelSummaryData.setEndLongitude(endLatitudeToString);
                                                   travelSummaryData.setTravelDistance(endLocationToString);
                                                   travelSummaryData.setTravelTime(startLocationToString);
                                                   // Every journey row is sent marked as selected.
                                                   travelSummaryData.setSelected(true);
                                                   travelsummaryArrayList.add(travelSummaryData);

                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               } catch (Exception r) {
                                                   if (progressDialog != null && progressDialog.isShowing()) {
                                                       progressDialog.dismiss();
                                                   }
                                               }
                                           }

                                           // Unlike the summary and idle reports, the check uses
                                           // the rebuilt list, so rows that failed to parse are
                                           // not counted.
                                           if (travelsummaryArrayList.size() > 0 && !travelsummaryArrayList.get(0).getAssetNo().equalsIgnoreCase("")) {

                                               Intent i = new Intent(getActivity(), ReportTravelActivity.class);

                                               i.putParcelableArrayListExtra("Report_Travel", travelsummaryArrayList);
                                               i.putExtra("SumOfTravelTime", sumOfTravelTime);
                                               i.putExtra("sumOfTravelDistance", sumOfTravelDistance);
                                               i.putExtra("VehicleNo", deviceNum);
                                               // ReportsFragment.this is needed because the fdate
                                               // and tdate parameters shadow the fields; the extras
                                               // therefore carry the dd-MM-yyyy text from the date
                                               // fields, not the yyyy-MM-dd values sent to the
                                               // server.
                                               i.putExtra("FromDate", ReportsFragment.this.fdate);
                                               i.putExtra("todate", ReportsFragment.this.tdate);
                                               i.putExtra("VehicleType", vehicleType);


                                               startActivity(i);

                                           } else {

                                               Helper.showMessage(getActivity(), "No records found in selected duration", reportsFragment);


                                           }
                                       } else {
                                           Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                       }
                                   } else if (status.equalsIgnoreCase("400")) {
                                       Helper.showMessage(getActivity(), "Data not available", reportsFragment);

                                   } else if (status.equalsIgnoreCase("500")) {
                                       Helper.showMessage(getActivity(), "something went wrong try again", reportsFragment);


                                   }
                               }
                           } catch (Exception e) {
                               Log.e("Report Frag", "Exception is    : " + e);
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                           }
                       }

                       @Override
                       public void onFailure(Call<ReportTravelResponse> call, Throwable t) {
                           try {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                               call.cancel();
                           } catch (Throwable e) {
                               Log.e("!!!!!", "onFailure is : " + e.getMessage());
                           }
                       }
                   }

            );
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the fragment clears isInvisible; hiding it sets the flag and resets two shared
        // Config ids.
        if (isVisibleToUser) {
            try {
                isInvisible = false;


            } catch (Exception e) {
            }

            try {
                Log.e(TAG, "VISIBLE");
            } catch (Exception e) {
            }
        } else {

            try {
                Log.e(TAG, "INVISIBLE");
                isInvisible = true;
                // Both ids are static state in Config, so setting them to 0 here is seen by any
                // other code that reads them.
                Config.ALERT_FRAGMENT_ID = 0;
                Config.TRACKING_FRAGMENT_ID = 0;
            } catch (Exception e) {
            }

        }
    }

    /**
     * Keeps this fragment instance across configuration changes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, adapter and the other fields survive rotation; onCreateView
        // then calls getVehicleDetails with a non-null adapter, which takes the branch that
        // reattaches it to the new RecyclerView.
        setRetainInstance(true);
    }
}
