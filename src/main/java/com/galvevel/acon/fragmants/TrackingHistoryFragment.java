/*
 * Lets the user pick one vehicle from a list loaded from the server, pick a from/to date and time,
 * and then fetch that vehicle's travel history and open it in VehicleTravelHistoryActivity.
 * onResume and setUserVisibleHint set the adapter to null and call getVehicleDetails, and its
 * response builds the list adapter. The floating button handler reads the selection from that
 * adapter, checks the range against a 48-hour limit and calls getHistoryData, whose response
 * passes the records to the next activity. The time listener depends on showTimePicker having
 * created mCalen first. One progressDialog field is shared by both network calls and is closed in
 * their callbacks.
 */
package com.galvevel.acon.fragmants;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.VehicleTravelHistoryActivity;
import com.galvevel.acon.adapters.VehicleInfoAdapter;
import com.galvevel.acon.entities.HistoryDataRequest;
import com.galvevel.acon.entities.HistoryDataResponse;
import com.galvevel.acon.entities.VehicleDetailsRequest;
import com.galvevel.acon.entities.VehicleDetailsResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.ResultIPC;
import com.galvevel.acon.pickers.DatePickerFragment;
import com.galvevel.acon.pickers.TimePickerFragment;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the form state in fields because the click handlers, picker callbacks and Retrofit
 * callbacks all run at different times and read or write the same fields: the adapter, the picker
 * target id, mCalen and the progress dialog.
 */
public class TrackingHistoryFragment extends Fragment {

    String TAG = "Tracking History Fragment";
    private RecyclerView recyclerView;
    private VehicleInfoAdapter adapter;
    TextView txTabMoving, txTabStopped, txTabIdle, txTabNoGps, txTabNotPolled, txTabAll, historyEmptyData;
    View moving, stopped, idle, noGps, notPolled, all;
    private EditText et_date, et_date1;
    boolean isInvisible = false;

    private EditText et_fromTime;
    private EditText et_toTime;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    /**
     * Debounce timestamp shared by the four date and time fields. A tap on any of them within 1500
     * ms of the last accepted tap on any other is dropped, not only a repeat tap on the same
     * field.
     */
    private long mLastClickTime = 0;
    /**
     * Separate debounce timestamp used only by the floating button, compared against
     * Config.DOUBLE_TAP_DURATION. It is updated only when a tap is accepted, so a run of fast taps
     * cannot keep pushing the window forward.
     */
    public long lastClickTime = 0;
    /**
     * Holds Calendar.AM or Calendar.PM. The time listener sets it from mCalen after writing the
     * picked hour, so it reflects the picked time and not the time the picker opened.
     */
    private int ampm;
    EditText filterView;
    LinearLayout tabMoving, tabStopped, tabIdle, tabNoGps, tabNotPolled, tabAll;        //Tab Layout
    View v=null;
    private View view = null;
    /**
     * Filled from the second '|'-separated part of the selected vehicle when the floating button
     * is tapped, then sent to the history activity as the "VehicleType" extra. It keeps the last
     * value until the next accepted tap.
     */
    private String vehicleType = "";
    private String deviceNuber = "";
    private static int timeHour = Calendar.getInstance().get(Calendar.HOUR), timeMinute = Calendar.getInstance().get(Calendar.MINUTE);
    /**
     * View id of the time field tapped last (input_fromTime or input_toTime). The time listener
     * uses it to choose which field gets the formatted time. It is set before the debounce check,
     * so a dropped tap still changes the target.
     */
    private int timePickerInput;

    private FloatingActionButton gotoMap;
    /**
     * Raw dd-MM-yyyy text copied from the two date fields on each accepted button tap.
     * getHistoryData logs these fields next to its own parameters, which have the same names but
     * hold yyyy-MM-dd text.
     */
    String fdate, tdate;
    private String et_time;

    /**
     * Created by showTimePicker. The time listener writes the picked hour and minute into it and
     * reads the 12-hour parts back. If the listener ran without an earlier showTimePicker, the
     * call on the null calendar would land in the listener's catch.
     */
    private Calendar mCalen;
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private int hourOfDay, minute;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restore. The body only logs.
     */
    public TrackingHistoryFragment() {
        Log.e("#####", "TrackingHistoryFragment");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            Log.e("TAG", "+++++++++onCreateView called");
            view = inflater.inflate(R.layout.fragment_tracking_history1, container, false);
            String title = getResources().getString(R.string.navbar_tracking);
            Log.e("TAG", "+++++++++onCreateView calledTitle" + title);
            getActivity().setTitle("" + title);


            // Mode 0 is Context.MODE_PRIVATE. The same "SharedPrefs" file supplies UserID,
            // Privilege, AppName and AppUrl to the request code further down.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", 0);
            sessionEditor = sessionSettings.edit();
            filterView = (EditText) view.findViewById(R.id.filterView);
            gotoMap = (FloatingActionButton) view.findViewById(R.id.fab);

            tabMoving = (LinearLayout) view.findViewById(R.id.tabMoving);
            tabStopped = (LinearLayout) view.findViewById(R.id.tabStopped);
            tabIdle = (LinearLayout) view.findViewById(R.id.tabIdle);
            tabNoGps = (LinearLayout) view.findViewById(R.id.tabNoGps);
            tabNotPolled = (LinearLayout) view.findViewById(R.id.tabNotPolled);
            tabAll = (LinearLayout) view.findViewById(R.id.tabAll);


            txTabMoving = (TextView) view.findViewById(R.id.txTabMoving);
            txTabStopped = (TextView) view.findViewById(R.id.txTabStopped);
            txTabIdle = (TextView) view.findViewById(R.id.txTabIdle);
            txTabNoGps = (TextView) view.findViewById(R.id.txTabNoGps);
            txTabNotPolled = (TextView) view.findViewById(R.id.txTabNotPolled);
            txTabAll = (TextView) view.findViewById(R.id.txTabAll);
            historyEmptyData = (TextView) view.findViewById(R.id.historyEmptyData);

            recyclerView = (RecyclerView) view.findViewById(R.id.detailRecyclerView);

            et_date = (EditText) view.findViewById(R.id.input_date);
            et_date1 = (EditText) view.findViewById(R.id.input_date1);
            et_fromTime = (EditText) view.findViewById(R.id.input_fromTime);
            et_fromTime.setText("");
            et_toTime = (EditText) view.findViewById(R.id.input_toTime);
            // TYPE_NULL keeps the soft keyboard from opening on tap. The fields are then filled
            // only by the defaults below and by the picker callbacks, so their text always follows
            // the dd-MM-yyyy or hh:mm AM/PM layouts that the button handler parses.
            et_fromTime.setInputType(InputType.TYPE_NULL);
            et_toTime.setInputType(InputType.TYPE_NULL);

            et_date.setInputType(InputType.TYPE_NULL);
            et_date1.setInputType(InputType.TYPE_NULL);

            final Calendar c = Calendar.getInstance();


            // Button flow: debounce, then convert both dates to yyyy-MM-dd, check the selected
            // vehicle, combine date and time, check that the range is ordered and at most 48 hours
            // long, and only then show the progress dialog and call getHistoryData. A
            // ParseException or any other exception along the way reaches the outer catch, which
            // logs it and shows nothing to the user.
            gotoMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A second tap within Config.DOUBLE_TAP_DURATION ms of the last accepted
                        // tap returns at once, so one history request cannot be sent twice by a
                        // double tap.
                        if (SystemClock.elapsedRealtime() - lastClickTime < Config.DOUBLE_TAP_DURATION) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        fdate = et_date.getText().toString();

                        tdate = et_date1.getText().toString();
                        // Reorders the date text from day-month-year to year-month-day, the form
                        // sent to the server. A two-digit day such as 07 stays zero-padded because
                        // the target pattern uses dd and MM.
                        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
                        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = originalFormat.parse(fdate);
                        String formattedFromDate = targetFormat.format(date1);
                        Log.e("fdate", "" + formattedFromDate);

                        DateFormat originalFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                        DateFormat targetFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date2 = originalFormat1.parse(tdate);
                        String formattedToDate = targetFormat1.format(date2);
                        Log.e("tdate", "" + formattedToDate);

                        // These hold text such as "09:05 PM" in the hh:mm AM/PM form that the time
                        // listener and the default setup write.
                        String fromTime = et_fromTime.getText().toString();
                        String toTime = et_toTime.getText().toString();

                        // These stay in dd-MM-yyyy. They are joined with the times only for the
                        // ordering and 48-hour checks below, while the reformatted yyyy-MM-dd
                        // dates go into the request.
                        String fromDate = et_date.getText().toString();
                        String toDate = et_date1.getText().toString();


                        if (fromTime.equalsIgnoreCase("") && toTime.equalsIgnoreCase("")
                                && formattedFromDate.equalsIgnoreCase("") && !formattedToDate.equalsIgnoreCase("")) {
                            LayoutInflater li = LayoutInflater.from(getActivity());
                            View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) v.findViewById(R.id.toastcustom));
                            TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                            toastMsg.setText("All fields are required");
                            Toast toast = new Toast(getActivity());
                            toast.setView(toastLayout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        } else {

                            if (adapter != null) {
                                // The selected vehicle is one '|'-joined string. The code below
                                // reads index 0 as the device number, 1 as the vehicle type and 2
                                // as the asset number.
                                String selectedObject = adapter.getSelectedVehicle(); // For single vehicle
                                adapter.getSelectedList();

                                // split takes a regular expression, where a bare | means "empty or
                                // empty" and would split between every character. Pattern.quote
                                // makes it match only the literal bar.
                                String[] separated = selectedObject.split(Pattern.quote("|"));

                                String deviceNuber = " ";
                                String assetNumber = "";

                                // Fewer than two parts, including a string with no bar at all,
                                // counts as "no vehicle selected" and leads to the "Select Vehicle
                                // No" toast.
                                if (separated.length < 2) {
                                    deviceNuber = "";
                                } else {
                                    deviceNuber = separated[0].toString();
                                    vehicleType = separated[1].toString();
                                    assetNumber = separated[2].toString();
                                }


                                if (deviceNuber.equalsIgnoreCase("")) {
                                    LayoutInflater li = LayoutInflater.from(getActivity());
                                    View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) v.findViewById(R.id.toastcustom));
                                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                                    toastMsg.setText("Select Vehicle No");
                                    Toast toast = new Toast(getActivity());
                                    toast.setView(toastLayout);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.show();
                                } else {
                                    if (sessionSettings != null) {
                                        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", 0);
                                        sessionEditor = sessionSettings.edit();
                                        String UserID = sessionSettings.getString("UserID", "");
                                        String Privilege = sessionSettings.getString("Privilege", "");
                                        String Appname = sessionSettings.getString("AppName", "");
                                        // Gives text such as "<dd-MM-yyyy> 12:00 AM". In the hh:mm
                                        // a pattern, 12 with AM parses as hour 0, so the default
                                        // from-time is the very start of the day.
                                        fromDate = fromDate + " " + fromTime;
                                        toDate = toDate + " " + toTime;
                                        // Locale.ENGLISH makes the parser expect the literal AM/PM
                                        // markers that the time listener and the default setup
                                        // write, whatever the device language.
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                                        Date d1 = sdf.parse(fromDate);
                                        Date d2 = sdf.parse(toDate);

                                        // Only a from-time strictly later than the to-time is
                                        // rejected. Equal times pass as a zero-length range.
                                        if (d1.getTime() > d2.getTime()) {
                                            LayoutInflater li = LayoutInflater.from(getActivity());
                                            View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) v.findViewById(R.id.toastcustom));
                                            TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                                            toastMsg.setText("To date should be greater than from date");
                                            Toast toast = new Toast(getActivity());
                                            toast.setView(toastLayout);
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.show();
                                        } else {
                                            // Get msec from each, and subtract.
                                            long diffInMs = d2.getTime() - d1.getTime();

                                            // Whole hours, truncated, used only for logging. The
                                            // check below compares the exact length, so 48 h
                                            // passes and 48 h 1 min gets the 48-hour message.
                                            long diff = diffInMs / (60 * 60 * 1000);
                                            // Whole days, truncated, logged only. For example, 30
                                            // hours gives diff 30 and diffInDays 1.
                                            long diffInDays = diffInMs / (24 * 60 * 60 * 1000);
                                            Log.e("$$$$$$$$", "DIFF :  " + diff);
                                            Log.e("$$$$$$$$", "DIFF :  " + diffInDays);

                                            // 48*60*60*1000 is 172,800,000, which fits in an int,
                                            // so the limit does not overflow before it is compared
                                            // with the long difference. From 12:00 AM on one day
                                            // to 11:59 PM the next day is about 47 h 59 min and
                                            // passes.
                                            if (diffInMs <= 48 * 60 * 60 * 1000) {
                                                if (sessionSettings != null) {
                                                    // With no connection the dialog is never shown and
                                                    // no request is sent; only the no_network toast
                                                    // appears.
                                                    if (VTSHelper.isInternetConnected(getActivity())) {
                                                        recyclerView.setVisibility(View.VISIBLE);
                                                        historyEmptyData.setVisibility(View.GONE);

                                                        try {
                                                            // The dialog cannot be cancelled by the user, so it
                                                            // stays up until a getHistoryData callback or catch
                                                            // dismisses it. If creating it throws, the request
                                                            // is still sent.
                                                            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                                                            progressDialog.setIndeterminate(true);
                                                            progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                                                            progressDialog.setCancelable(false);
                                                            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                                                            progressDialog.show();
                                                        } catch (Exception e) {
                                                            Log.e("###", "Exception    : " + e);

                                                        }

                                                        // Sends the yyyy-MM-dd dates with the original hh:mm
                                                        // AM/PM times. The asset number is passed along only
                                                        // for the "No data found" message.
                                                        getHistoryData(assetNumber, deviceNuber, fromTime, formattedFromDate, toTime, formattedToDate, UserID, Privilege, Appname);


                                                    } else {
                                                        LayoutInflater li = LayoutInflater.from(getActivity());
                                                        View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                                        TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                                                        toastMsg.setText(R.string.no_network);
                                                        Toast toast = new Toast(getActivity());
                                                        toast.setView(toastLayout);
                                                        toast.setDuration(Toast.LENGTH_LONG);
                                                        toast.show();
                                                    }
                                                }
                                            } else {
                                                LayoutInflater li = LayoutInflater.from(getActivity());
                                                View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) v.findViewById(R.id.toastcustom));
                                                TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                                                toastMsg.setText("Max allowed duration is 48 hours only");
                                                Toast toast = new Toast(getActivity());
                                                toast.setView(toastLayout);
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.show();
                                            }
                                        }


                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        Log.e("Exception", "" + e.getMessage());
                    }
                }
            });

            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // The default range is today from 12:00 AM to the current time, which is always under
            // 24 hours, so a tap without any changes passes the ordering and 48-hour checks.
            Date date = new Date();
            String dateTime = new SimpleDateFormat("dd-MM-yyyy").format(date);
            Log.e("Fromdate", "" + dateTime);
            et_date.setText(dateTime);
            et_fromTime.setText("12:00 AM");
            et_date1.setText(dateTime);

            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String time = timeFormat.format(Calendar.getInstance().getTime());
            // The time is formatted with Locale.ENGLISH and upper-cased, so the default has the
            // same "hh:mm AM/PM" form the time listener writes and the button handler parses.
            et_toTime.setText("" + time.toUpperCase());
            // Opens the from-date picker, which writes into et_date through ondate. The debounce
            // shares mLastClickTime with the other three fields.
            et_date.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showDatePicker();
                }
            });
            // Opens the to-date picker, which writes into et_date1 through ondate1.
            et_date1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showDatePickert();
                }
            });
            et_fromTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is recorded before the debounce check. The listener reads this id
                    // when the user confirms a time, so et_toTime gets its own branch.
                    timePickerInput = v.getId();
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showTimePicker();
                }

            });
            et_toTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerInput = v.getId();
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    showTimePicker();
                }
            });

            // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not
            // change the list's own size, so it can skip a full layout pass on updates.
            DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(itemDecorator);
            recyclerView.setHasFixedSize(true);
            changeBottomNavigationMode();
            if (sessionSettings != null) {
                sessionSettings.getString("UserID", "");
                sessionSettings.getString("Privilege", "");
                sessionSettings.getString("AppName", "");

            }

            // Filters the vehicle list as the user types, using lower-cased text. Until the first
            // vehicle response builds the adapter, the adapter is null and typing has no effect.
            filterView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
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
     * Set from the first vehicle in each getVehicleDetails response. Inside getHistoryData, the
     * parameter with the same name hides this field, so the "No data found" toast shows the
     * selected vehicle's asset number, not this one.
     */
    String assetNo;

    /**
     * Builds the history request, sends it asynchronously and reacts in the callbacks: a 200 reply
     * with more than two records opens the history activity, and a 200 reply with fewer shows a
     * toast. The from and to values sent are "<yyyy-MM-dd> <hh:mm AM/PM>". User id and privilege
     * in the request are read again from the session preferences.
     */
    private void getHistoryData(String assetNo, String deviceNumber, String fromTime, String fdate, String toTime, String tdate, String userId, String privilege, String appName) {

        try {

            String fromDateTime = fdate + " " + fromTime;
            String toDateTime = tdate + " " + toTime;

            Log.e("fdate1", this.fdate + "   " + fromDateTime);
            Log.e("tdate1", this.tdate + "   " + toDateTime);

            String userID = sessionSettings.getString("UserID", "");
            String privileges = sessionSettings.getString("Privilege", "");

            // The argument order is user id, privilege, device number, from date-time, to
            // date-time. The empty-string concatenation turns each value into a String.
            HistoryDataRequest historyDataRequest = new HistoryDataRequest(userID, privileges, deviceNumber, "" + fromDateTime, "" + toDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + deviceNumber);
            Log.e("@@@@@@2", "HistoryDataRequest : " + fromDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + toDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + appName);

            // The base URL comes from the session's "AppUrl" value, and a client interface is
            // created again on every call through APIClient.getClient.
            String appURL = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(appURL).create(APIInterface.class);


            // Gson serialises the request here only so it can be logged.
            Log.e("@@@@@@@@", "" + new Gson().toJson(historyDataRequest));
            Call<List<HistoryDataResponse>> historyData = apiInterface.getHistoryData(historyDataRequest);
            Log.e("call1", "" + historyData);

            // Retrofit on Android runs these callbacks on the main thread, which is why they can
            // dismiss the dialog, show toasts and start an activity directly.
            historyData.enqueue(new Callback<List<HistoryDataResponse>>() {

                @Override
                public void onResponse(Call<List<HistoryDataResponse>> call, Response<List<HistoryDataResponse>> response) {

                    try {
                        // The dialog is closed first so it goes away whatever the response turns
                        // out to be.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            if (response != null) {
                                // Any status other than 200 only closes the dialog. No message is
                                // shown for it.
                                if (response.code() == 200) {
                                    Log.e("response.code()", "" + response.message());
                                    try {
                                        List<HistoryDataResponse> historyDataResponse = response.body();
                                        Log.e("historyDataResponse", "" + historyDataResponse.toString());

                                        Log.e("response.code()", "" + historyDataResponse);
                                        // The threshold is more than two records. With 0, 1 or 2
                                        // records the "No data found" toast appears instead; with
                                        // 3 or more the activity opens.
                                        if (historyDataResponse != null && historyDataResponse.size() > 2) {
                                            Intent intent = new Intent(getActivity(), VehicleTravelHistoryActivity.class);
                                            // The record list is handed to
                                            // ResultIPC.get().setLargeData, and only the value it
                                            // returns travels in the intent under
                                            // "bigdata:synccode". The receiving side reads the
                                            // list back with that value.
                                            intent.putExtra("bigdata:synccode", ResultIPC.get().setLargeData(historyDataResponse));
                                            intent.putExtra("VehicleType", vehicleType);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else {
                                            LayoutInflater li = LayoutInflater.from(getActivity());
                                            View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                            TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                                            toastMsg.setText("No data found for " + assetNo);
                                            Toast toast = new Toast(getActivity());
                                            toast.setView(toastLayout);
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.show();
                                        }
                                    } catch (Exception e) {
                                        Log.e("Mapactivity", "" + e.getMessage());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "Exception is: " + e.getMessage());
                        }


                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }


                @Override
                public void onFailure(Call<List<HistoryDataResponse>> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();

                    } catch (Throwable e) {
                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            // Covers a failure while building or sending the request. The dialog shown by the
            // button handler is closed so it does not stay on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /*
    Resets all tabs to the unselected look
     */
    private void changeBottomNavigationMode() {
        try {
            moving.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            stopped.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            idle.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            noGps.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            notPolled.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            all.setBackgroundColor(getResources().getColor(R.color.bottombar_disable));
            txTabMoving.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
            txTabStopped.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
            txTabIdle.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
            txTabNoGps.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
            txTabNotPolled.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
            txTabAll.setTextColor(getResources().getColor(R.color.bottombar_Text_default));
        } catch (Exception e) {

        }
    }


    /**
     * Opens the time picker seeded with the current hour and minute, not with the time already in
     * the field. It also creates mCalen, which the listener needs. Any exception is swallowed, so
     * the picker simply does not open.
     */
    private void showTimePicker() {
        try {
            mCalen = Calendar.getInstance();
            hourOfDay = mCalen.get(Calendar.HOUR_OF_DAY);
            minute = mCalen.get(Calendar.MINUTE);
            ampm = mCalen.get(Calendar.AM_PM);

            TimePickerFragment newFragment = new TimePickerFragment();
            final Calendar c = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("hour", c.get(Calendar.HOUR_OF_DAY));
            args.putInt("minute", c.get(Calendar.MINUTE));

            newFragment.setArguments(args);
            newFragment.setCallBack(listener);
            newFragment.show(getActivity().getSupportFragmentManager(), "Time Picker");

        } catch (Exception e) {

        }
    }

    /**
     * Writes the picked 24-hour time into mCalen, reads back the 12-hour hour and AM/PM, and
     * builds "hh:mm AM/PM" with zero padding. For example, 21:05 gives HOUR 9 and PM, then
     * prefixes "0" and "0", which yields "09:05 PM". 0:30 gives HOUR 0, so hours becomes 12 and
     * the result is "12:30 AM". 12:00 gives HOUR 0 and PM, which yields "12:00 PM".
     */
    TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            try {

                mCalen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalen.set(Calendar.MINUTE, minute);

                int hours = mCalen.get(Calendar.HOUR);
                int hoursN = mCalen.get(Calendar.HOUR_OF_DAY);
                int minutes = mCalen.get(Calendar.MINUTE);
                ampm = mCalen.get(Calendar.AM_PM);
                String ampm_str = (ampm == Calendar.AM ? "AM" : "PM").toUpperCase();
                ViewGroup tpLayout = (ViewGroup) view.getChildAt(0);

                // Zero-padding prefixes for the hour and minute parts
                String hoursN_str = "0";
                String minutes_str = "0";

                Log.e("TIME", "*************" + hoursN + "," + minutes);

                // The from and to branches build the text in the same way and differ only in which
                // field receives it.
                if (timePickerInput == R.id.input_fromTime) {
                    if (hours > 0) {
                        if (hours < 10) {
                            // minutes > 0 && minutes >= 10 is true exactly when minutes is 10 or
                            // more, in which case no padding "0" is added. For example, 7 becomes
                            // "07" and 45 stays "45".
                            if (minutes > 0 && minutes >= 10) {
                                minutes_str = "";
                            } else {
                                minutes_str = "0";
                            }
                            hoursN_str = "0";
                        } else {
                            if (minutes > 0 && minutes >= 10) {
                                hoursN_str = "";
                                minutes_str = "";
                            } else {
                                hoursN_str = "";
                                minutes_str = "0";
                            }
                        }
                    } else {
                        if (minutes > 0 && minutes >= 10) {
                            hoursN_str = "";
                            minutes_str = "";
                            hours = 12;
                        } else {
                            hours = 12;
                            hoursN_str = "";
                            minutes_str = "0";
                        }
                    }
                    if (hours == 0) {
                        hours = 12;
                    }
                    et_fromTime.setText(hoursN_str + hours + ":" + minutes_str + minutes + " " + ampm_str);
                } else if (timePickerInput == R.id.input_toTime) {
                    if (hours > 0) {
                        if (hours < 10) {
                            if (minutes > 0 && minutes >= 10) {
                                minutes_str = "";
                            } else {
                                minutes_str = "0";
                            }
                            hoursN_str = "0";

                        } else {
                            if (minutes > 0 && minutes >= 10) {
                                hoursN_str = "";
                                minutes_str = "";
                            } else {
                                hoursN_str = "";
                                minutes_str = "0";
                            }
                        }
                    } else {
                        if (minutes > 0 && minutes >= 10) {
                            hoursN_str = "";
                            minutes_str = "";
                            hours = 12;
                        } else {
                            hours = 12;
                            hoursN_str = "";
                            minutes_str = "0";
                        }
                    }
                    if (hours == 0) {
                        hours = 12;
                    }
                    et_toTime.setText(hoursN_str + hours + ":" + minutes_str + minutes + " " + ampm_str);

                }
            } catch (Exception e) {
                Log.e("Time Picker", "Exception " + e.getMessage());
            }
        }
    };


    /**
     * DatePicker gives a zero-based month, so 1 is added before padding. For example, day 7 with
     * month index 2 becomes "07-03-" followed by the year. The result matches the dd-MM-yyyy
     * pattern the button handler parses.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                monthOfYear = monthOfYear + 1;
                String day_str = String.valueOf(dayOfMonth);
                String month_str = String.valueOf(monthOfYear);

                if (dayOfMonth < 10) {
                    day_str = "0" + dayOfMonth;
                }
                if (monthOfYear < 10) {
                    month_str = "0" + monthOfYear;
                }
                et_date.setText(day_str + "-" + month_str + "-" + String.valueOf(year));
            } catch (Exception e) {
            }
        }

    };

    /**
     * Same as ondate, but it writes the to-date field et_date1.
     */
    DatePickerDialog.OnDateSetListener ondate1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {

                monthOfYear = monthOfYear + 1;
                String day_str = String.valueOf(dayOfMonth);
                String month_str = String.valueOf(monthOfYear);
                if (dayOfMonth < 10) {
                    day_str = "0" + dayOfMonth;
                }
                if (monthOfYear < 10) {
                    month_str = "0" + monthOfYear;
                }
                et_date1.setText(day_str + "-" + month_str + "-" + String.valueOf(year));
            } catch (Exception e) {
            }
        }

    };


    /**
     * Opens the from-date picker seeded with today's date, not with the date already in the field,
     * and passes the chosen date to ondate.
     */
    private void showDatePicker() {
        try {
            DatePickerFragment pickFrom = new DatePickerFragment();

            final Calendar c = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", c.get(Calendar.YEAR));
            args.putInt("month", c.get(Calendar.MONTH));
            args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

            pickFrom.setArguments(args);
            pickFrom.setCallBack(ondate);

            pickFrom.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }
    }

    /**
     * Opens the to-date picker seeded with today's date and passes the chosen date to ondate1.
     */
    private void showDatePickert() {
        try {
            DatePickerFragment pickTo = new DatePickerFragment();

            final Calendar c = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", c.get(Calendar.YEAR));
            args.putInt("month", c.get(Calendar.MONTH));
            args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

            pickTo.setArguments(args);
            pickTo.setCallBack(ondate1);

            pickTo.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } catch (Exception e) {
        }

    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }


    /*
     * Gets the vehicle list for the user and shows it in the list
     */
    private void getVehicleDetails(String username, String privilege, String appname) {
        try {
            VehicleDetailsRequest vehicleDetailsRequest = null;
            Log.e("### History", "getVehicleDetails() 11111111   : ");
            try {
                // Dismissing the previous dialog first keeps a second call, for example from both
                // onResume and setUserVisibleHint, from leaving a stale dialog on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {

            }
            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(
                    getActivity().getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            /*
             * Request vehicledetails api based on username and privilege only
             */
            vehicleDetailsRequest = new VehicleDetailsRequest("" + username, "" + privilege);

            // The base URL comes from the session's "AppUrl" value, the same as in getHistoryData.
            String appUrl = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(appUrl).create(APIInterface.class);

            Call<List<VehicleDetailsResponse>> call = apiInterface.getVehicleInfo(vehicleDetailsRequest);
            call.enqueue(new Callback<List<VehicleDetailsResponse>>() {
                @Override
                public void onResponse(Call<List<VehicleDetailsResponse>> call, Response<List<VehicleDetailsResponse>> response) {
                    try {
                        Log.e("### History", "getVehicleDetails() : " + response.body());
                        // The dialog is closed before the response is checked, so it goes away
                        // even for non-200 replies, which change nothing else.
                        if (progressDialog != null) {
                            progressDialog.cancel();
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            if (response.code() == 200) {
                                Log.e("### History", "response(): " + new Gson().toJson(response.body()));
                                List<VehicleDetailsResponse> vehicleDetailsResponseList = response.body();
                                // A null body counts as zero vehicles, so the size check and the
                                // asset lookup below do not fail on it.
                                int vehicleDetailsResponseSize = vehicleDetailsResponseList == null ? 0 : vehicleDetailsResponseList.size();
                                Log.e("### History", "vehicleDetailsResponseSize(): " + vehicleDetailsResponseSize);

                                // Only the first vehicle's asset number is checked. If it is
                                // empty, the whole list is hidden and the empty-data message is
                                // shown, even when later vehicles have asset numbers.
                                assetNo= vehicleDetailsResponseSize > 0 ? vehicleDetailsResponseList.get(0).getAssetNo() : "";

                                if (vehicleDetailsResponseList != null && vehicleDetailsResponseList.size() > 0 && ! assetNo.equalsIgnoreCase("") ) {
                                    try {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        historyEmptyData.setVisibility(View.GONE);
                                        // onResume and setUserVisibleHint both set adapter to null
                                        // before calling, so the first response always builds a
                                        // fresh adapter. The else branch runs when an adapter
                                        // already exists, for example when two requests are in
                                        // flight and one response arrives after the other has
                                        // built it.
                                        if (adapter == null) {

                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                            recyclerView.setLayoutManager(layoutManager);

                                            adapter = new VehicleInfoAdapter(getActivity(), vehicleDetailsResponseList);
                                            recyclerView.setAdapter(adapter);
                                            filterView.getText().toString();
                                            adapter.refreshSelectedList("");
                                        } else {
                                            // Restores the earlier selection on the new list: each
                                            // selected device number is matched case-insensitively
                                            // against getDeviceNo, the first match is marked
                                            // selected and the search for that item stops.
                                            List<String> selectedList = adapter.getSelectedList();
                                            Log.e("###", "tracking historySelectedList is    : " + selectedList.size());
                                            if (selectedList.size() > 0) {
                                                for (int i = 0; i < selectedList.size(); i++) {
                                                    String item = selectedList.get(i);
                                                    for (int j = 0; j < vehicleDetailsResponseList.size(); j++) {
                                                        if (item.equalsIgnoreCase(vehicleDetailsResponseList.get(j).getDeviceNo())) {
                                                            vehicleDetailsResponseList.get(j).setSelected(true);
                                                            break;
                                                        }
                                                    }
                                                }
                                                adapter.refreshView(vehicleDetailsResponseList);
                                            } else {
                                                Log.e("Data is called ", "Size is 0");
                                                adapter.refreshView(vehicleDetailsResponseList);

                                                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                if (text != null && !text.isEmpty()) {
                                                    adapter.filter(text);
                                                }
                                                if (adapter != null) {
                                                    adapter.refreshView(vehicleDetailsResponseList);
                                                }
                                            }

                                        }

                                    } catch (Exception e) {
                                        Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                        if (progressDialog != null) {
                                            progressDialog.cancel();
                                            progressDialog.dismiss();
                                        }
                                    }

                                } else {

                                    // A load that is empty or has no asset number hides the list
                                    // and shows the empty-data message. A later successful load
                                    // shows the list again.
                                    recyclerView.setVisibility(View.GONE);
                                    historyEmptyData.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleDetailsResponse>> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();

                    } catch (Throwable e) {
                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

            });
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("TAG", "++++++++++++++   onStart called  ");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        try {
            super.setUserVisibleHint(visible);
            Log.e("TAG", "++++++++++++++   setUserVisibleHint called  " + visible);
            if (!visible) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
                return;
            }
            // Set on every call where the page becomes visible, before the view check, so it is
            // updated even when no reload follows.
            Config.TRACKING_FRAGMENT_ID = 2;
            if (view == null) {
                return;
            }
        } catch (Exception ex) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + ex);
            return;
        }
        try {
            // Setting the adapter to null makes the coming response build a new adapter, with a
            // new selection, instead of refreshing the old one.
            adapter = null;

            if (sessionSettings != null) {
                String username = sessionSettings.getString("UserID", "");
                String privilege = sessionSettings.getString("Privilege", "");
                String appname = sessionSettings.getString("AppName", "");
                if (VTSHelper.isInternetConnected(getActivity())) {
                    getVehicleDetails(username, privilege, appname);
                } else {
                    LayoutInflater li = LayoutInflater.from(getActivity());
                    View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                    toastMsg.setText(R.string.no_network);
                    Toast toast = new Toast(getActivity());
                    toast.setView(toastLayout);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (view == null)
                return;

            // A fresh adapter is built from the response, so any selection from before the pause
            // is not carried over.
            adapter = null;
        } catch (Exception ex) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + ex);
            return;
        }
        try {
            if (sessionSettings != null) {
                String username = sessionSettings.getString("UserID", "");
                String privilege = sessionSettings.getString("Privilege", "");
                String appname = sessionSettings.getString("AppName", "");
                if (VTSHelper.isInternetConnected(getActivity())) {
                    // Clearing the filter triggers the TextWatcher with empty text. The adapter is
                    // null at that moment, so nothing is filtered, and the reloaded list starts
                    // unfiltered.
                    filterView.setText("");
                    getVehicleDetails(username, privilege, appname);
                } else {
                    LayoutInflater li = LayoutInflater.from(getActivity());
                    View toastLayout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.texttoast);
                    toastMsg.setText(R.string.no_network);
                    Toast toast = new Toast(getActivity());
                    toast.setView(toastLayout);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Log.e("TAG", "onDestroy called  ");
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Log.e("TAG", "++++++++++++++   onStop called  ");
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

    }
}
