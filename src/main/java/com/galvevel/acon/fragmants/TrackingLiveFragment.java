/*
 * Shows a live list of tracked vehicles that is fetched again on a timer. Tabs narrow the list to
 * one vehicle status, and the screen also has a text filter, tick boxes and a button that opens
 * the ticked vehicles on a map. One Runnable, periodicUpdate, runs on the fragment's Handler: it
 * opens a progress dialog, reads the session values from the "SharedPrefs" preferences, enqueues a
 * Retrofit request for the current vehicleStatus and then posts itself again. A successful reply
 * with rows either builds a LiveViewInfoAdapter, when the adapter field is null, or refreshes the
 * existing one and reapplies the filter text. Tab clicks change vehicleStatus and restart the
 * timer. Resuming or becoming visible clears the filter and the adapter and polls at once, while
 * hiding, stopping or destroying removes the pending run.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.LiveMapActivity;
import com.galvevel.acon.adapters.LiveViewInfoAdapter;
import com.galvevel.acon.entities.LiveTrackingRequest;
import com.galvevel.acon.entities.LiveTrackingResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusRequest;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.SelectedVehicleLargeData;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The UI listeners, the polling Runnable and the Retrofit callbacks all read and write these
 * fields and update views directly, so they depend on running on the thread that owns the views.
 */
public class TrackingLiveFragment extends Fragment {

    /**
     * Six colour strips, one per status tab. changeBottomNavigationMode paints all of them with
     * the disabled colour, and the clicked tab's strip is then painted with the highlight colour.
     */
    View moving;
    View stopped;
    View noGps;
    View idle;
    View notPolled;
    View all;

    /**
     * Tab labels, recoloured together with the strips above: all go back to the default text
     * colour, then the active one gets the selected colour.
     */
    TextView txTabMoving;
    TextView txTabStopped;
    TextView txTabNoGps;
    TextView txTabNotPolled;
    TextView txTabIdle;
    TextView txTabAll;
    String TAG = "Tracking Live Fragment";

    /**
     * Clickable tab containers. Each click stores the status string that later polls send to the
     * server.
     */
    LinearLayout tabMoving;
    LinearLayout tabStopped;
    LinearLayout tabNoGps;
    LinearLayout tabNotPolled;
    LinearLayout tabIdle;
    LinearLayout tabAll;
    /**
     * Shown in place of the list when a reply has no rows, or when its first row has an empty
     * asset number.
     */
    TextView liveViewEmptyData;
    /**
     * Select-all box. Unchecking it from code also fires its listener, which clears every tick
     * through the adapter when one exists.
     */
    private CheckBox optionToSelectAll;
    /**
     * Status used by each poll. "Total", matched ignoring case, fetches every vehicle through the
     * unfiltered endpoint. Any other non-empty value goes to the status-filtered endpoint. Only an
     * empty value makes periodicUpdate call getDetailTrackingInfo instead.
     */
    String vehicleStatus = "Total";
    /**
     * Session preferences, first set in onCreateView. While this is null, periodicUpdate and the
     * tab listeners send nothing to the server and the timer is not rescheduled.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Null means the next successful reply builds a fresh adapter. onResume and setUserVisibleHint
     * set it to null to force that rebuild, which also drops any ticks.
     */
    private LiveViewInfoAdapter adapter;
    private FloatingActionButton gotoLiveMap;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    EditText filterView;
    /**
     * Asset number of the first row of the latest reply. A non-empty value is the test for showing
     * the list rather than the empty message.
     */
    String assetno;
    private APIInterface apiInterface;
    /**
     * Replaced on every poll. The callbacks read this field rather than the dialog that was
     * current when their request was sent, so a reply closes whichever dialog is current when it
     * arrives.
     */
    private ProgressDialog progressDialog;
    boolean isInvisible = false;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();

    /**
     * Inflated root. It stays null until onCreateView succeeds, and onResume and
     * setUserVisibleHint check it so they never reach views that have not been found yet.
     */
    private View view = null;


    /**
     * A poll step that reschedules itself: each run sends one request and then posts itself again.
     * Callers remove pending copies before posting; otherwise each extra post would start a second
     * chain and double the request rate.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // With no connection, no dialog or request is made, but the run still reschedules
                // below, so polling resumes by itself once the network is back.
                if (VTSHelper.isInternetConnected(getActivity())) {
                    try {

                        // Close a dialog left open by an earlier poll whose reply has not arrived
                        // yet, before the field is overwritten with a new one.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A new dialog is built on every run, using the custom theme and spinner
                        // drawable from resources.
                        progressDialog = new ProgressDialog(getActivity(),
                                R.style.CustomProgressDialogTheme);
                        progressDialog
                                .setIndeterminate(true);
                        progressDialog
                                .setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                        // Not cancelable by the user. Only a callback, an exception path or hiding
                        // the page closes it.
                        progressDialog.setCancelable(false);
                        progressDialog
                                .setProgressStyle(android.R.style.Widget_ProgressBar_Large);


                        // The null check only guards the first read. The preferences are then
                        // fetched again, so values changed since the last run are picked up.
                        if (sessionSettings != null) {
                            sessionSettings = getActivity().getSharedPreferences(
                                    "SharedPrefs", Context.MODE_PRIVATE);
                            sessionEditor = sessionSettings.edit();
                            // get the User ID from setting file
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");

                            // Any non-empty status, including the default "Total", goes through
                            // getVehicleInfoByVehicleStatus. The dialog is shown before the call
                            // because the request runs asynchronously and its callbacks are what
                            // dismiss it.
                            if (!vehicleStatus.equalsIgnoreCase("")) {
                                progressDialog.show();
                                getVehicleInfoByVehicleStatus(vehicleStatus, strUserID, strprivilege, strAppName);
                            } else {
                                progressDialog.show();
                                getDetailTrackingInfo(strUserID, strprivilege, strAppName);
                            }
                        }

                    } catch (Exception e) {
                        // An exception while building the dialog or starting the request is only
                        // logged, and the run still goes on to reschedule itself below.
                        Log.e("LIVE", "Exception : " + e);

                    }
                }
                // Reschedule even when offline or after an error, but only once preferences exist.
                if (sessionSettings != null) {
                    // The "Tracking" preference holds the delay in milliseconds as text; for
                    // example "30000" polls every 30 seconds. A non-numeric value makes parseInt
                    // throw, the outer catch logs it and no further run is posted.
                    String strTracking = sessionSettings.getString("Tracking", "");
                    if (!strTracking.equalsIgnoreCase("")) {
                        handler.postDelayed(periodicUpdate, Integer.parseInt(strTracking));
                    } else {
                        // An empty "Tracking" value falls back to 60000 ms, so the list is polled
                        // once a minute.
                        handler.postDelayed(periodicUpdate, 60000); //60 sec
                    }
                }

            } catch (Exception e) {
                Log.e("UTC", "Exception : " + e);
            }
        }
    };

    /**
     * When Perticular Tab Selected
     * then this method will be call
     *
     * @param strStatus
     */
    private void getVehicleInfoByVehicleStatus(String strStatus, String userid, String privilege, String appName) {

        // Fetches the list for one status tab. "Total" uses the unfiltered endpoint with only the
        // user ID and privilege. Every other status is sent in a VehicleInfoByStatusRequest to the
        // filtered endpoint. Both paths then create or refresh the adapter in nearly the same way.
        if (strStatus.equalsIgnoreCase("Total")) {

            try {
                LiveTrackingRequest userRequest =
                        new LiveTrackingRequest("" + userid, "" + privilege);

                // The service is created from the stored "AppUrl" each time this runs; the empty
                // default is passed through unchanged.
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getDetailTrackingInfo(userRequest)
                        .enqueue(new Callback<List<LiveTrackingResponse>>() {

                            @Override
                            public void onResponse(Call<List<LiveTrackingResponse>> call, Response<List<LiveTrackingResponse>> response) {
                                try {
                                    // Dismiss first, so the dialog closes on every reply,
                                    // including non-200 codes and bodies that cause an exception
                                    // further down.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (response != null) {
                                        if (response.code() == 200) {
                                            List<LiveTrackingResponse> detailTrackingResponse = response.body();
                                            // A null body throws here and lands in the outer
                                            // catch, which only closes the dialog, so the previous
                                            // list stays on screen.
                                            if (!detailTrackingResponse.isEmpty()) {
                                                // Only the first row's asset number is checked. A
                                                // list whose first row has an empty asset number is
                                                // shown as empty, even if later rows have one.
                                                assetno = detailTrackingResponse.get(0).getAssetNo();
                                                if (detailTrackingResponse != null && detailTrackingResponse.size() > 0 &&
                                                        !assetno.equalsIgnoreCase("")) {
                                                    try {
                                                        // The first response after the adapter was cleared
                                                        // builds the list. Later polls refresh the same
                                                        // adapter, so its ticks are carried over.
                                                            if (adapter == null) {
                                                                // A new layout manager is made only together with a
                                                                // new adapter; refreshes keep the one already
                                                                // attached.
                                                                layoutManager = new LinearLayoutManager(getActivity());
                                                                recyclerView.setVisibility(View.VISIBLE);
                                                                 liveViewEmptyData.setVisibility(View.GONE);
                                                                recyclerView.setLayoutManager(layoutManager);
                                                                adapter = new LiveViewInfoAdapter(getActivity(), detailTrackingResponse);
                                                                recyclerView.setAdapter(adapter);
                                                                // Reapply the filter box text, lowercased in the
                                                                // default locale just as afterTextChanged does, so a
                                                                // rebuilt list matches the text the user sees.
                                                                String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                                if (query != null && !query.isEmpty()) {
                                                                    adapter.filter(query);
                                                                }
                                                            } else {
                                                                recyclerView.setVisibility(View.VISIBLE);
                                                                liveViewEmptyData.setVisibility(View.GONE);
                                                                // Each ticked asset number marks the first new row
                                                                // with the same number, ignoring case, before the
                                                                // rows go to refreshView. For example, ticks {"a1",
                                                                // "B2"} against rows [B2, C3, A1] mark rows 0 and 2,
                                                                // and a tick whose vehicle is missing from the new
                                                                // rows marks nothing.
                                                                List<String> selectedList = adapter.getSelectedList();
                                                                Log.e("###123", "TrackingliveSelectedList is    : " + selectedList.size());
                                                                if (selectedList.size() > 0) {
                                                                    for (int i = 0; i < selectedList.size(); i++) {
                                                                        String assetNo = selectedList.get(i);
                                                                        for (int j = 0; j < detailTrackingResponse.size(); j++) {
                                                                            if (assetNo.equalsIgnoreCase(detailTrackingResponse.get(j).getAssetNo())) {
                                                                                detailTrackingResponse.get(j).setSelected(true);
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // refreshView receives the marked rows. The filter
                                                                // is then reapplied and every row redrawn, so the
                                                                // visible subset still follows the filter box.
                                                                adapter.refreshView(detailTrackingResponse);
                                                                if (adapter != null) {
                                                                    String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                                    if (query != null && !query.isEmpty()) {
                                                                        adapter.filter(query);
                                                                    }
                                                                    adapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                    } catch (Exception e) {
                                                        Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                                    }
                                                }else{
                                                    // A non-empty list whose first asset number is empty
                                                    // is treated as having no data.
                                                    liveViewEmptyData.setVisibility(View.VISIBLE);
                                                    recyclerView.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // Empty list: hide the rows and show the empty
                                                // message. The adapter is kept, so the next reply
                                                // with rows refreshes it instead of building a new
                                                // one.
                                                recyclerView.setVisibility(View.GONE);
                                                liveViewEmptyData.setVisibility(View.VISIBLE);
                                                recyclerView.setLayoutManager(layoutManager);
                                            }
                                        } else {
                                            // Replies other than 200 are only logged; the list
                                            // stays as it was until the next poll.
                                            Log.e("TrackingLive Fragment", " Exception is");
                                        }
                                    }
                                } catch (Exception e) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<LiveTrackingResponse>> call, Throwable t) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // A failed request leaves the current list and adapter
                                    // untouched; the next scheduled run simply tries again.
                                    call.cancel();
                                } catch (Throwable ex) {
                                    Log.e("!!!!!", "onFailure is : " + ex.getMessage());
                                }

                            }
                        });
            } catch (Exception e) {
                // If building the request or enqueuing it throws, no callback will ever run, so
                // the dialog opened by periodicUpdate is closed here instead.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            try {
                // The tab's status string, such as "Moving" or "NoGps", is sent exactly as stored,
                // together with the user ID and privilege.
                VehicleInfoByStatusRequest vehicleInfoByStatusRequest =
                        new VehicleInfoByStatusRequest("" + userid, "" + privilege, "" + strStatus);
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getVehicleDetailsFilterByStatusLive(vehicleInfoByStatusRequest)
                        .enqueue(new Callback<List<LiveTrackingResponse>>() {

                            @Override
                            public void onResponse(Call<List<LiveTrackingResponse>> call, Response<List<LiveTrackingResponse>> response) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (response != null) {
                                        if (response.code() == 200) {
                                            Log.e(TAG, "Response is : " + response.message());
                                            List<LiveTrackingResponse> detailTrackingResponse = response.body();
                                            // Same null-body and first-row rules as the "Total"
                                            // branch. A null body throws into the empty catch
                                            // below, after the dialog has already been dismissed.
                                            if (!detailTrackingResponse.isEmpty()) {
                                                assetno = detailTrackingResponse.get(0).getAssetNo();
                                                if (detailTrackingResponse != null && detailTrackingResponse.size() > 0 &&
                                                        !assetno.equalsIgnoreCase("")) {
                                                    Log.e(TAG, "DetailTrackingResponse is : " + detailTrackingResponse.size());
                                                    try {
                                                        Log.e(TAG, "DetailTrackingResponse adapter : " + adapter);

                                                        // The first reply after a reset builds the adapter,
                                                        // in the same way as the "Total" branch.
                                                        if (adapter == null) {
                                                            layoutManager = new LinearLayoutManager(getActivity());
                                                            recyclerView.setVisibility(View.VISIBLE);
                                                            liveViewEmptyData.setVisibility(View.GONE);
                                                            recyclerView.setLayoutManager(layoutManager);
                                                            adapter = new LiveViewInfoAdapter(getActivity(), detailTrackingResponse);
                                                            recyclerView.setAdapter(adapter);
                                                            String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                            if (query != null && !query.isEmpty()) {
                                                                adapter.filter(query);
                                                            }
                                                        } else {
                                                            // Unlike the "Total" branch, ticks are not re-marked
                                                            // on the new rows before refreshView, so any
                                                            // selection that remains depends only on what the
                                                            // adapter itself keeps.
                                                            recyclerView.setVisibility(View.VISIBLE);
                                                            liveViewEmptyData.setVisibility(View.GONE);
                                                            adapter.refreshView(detailTrackingResponse);
                                                            String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                            if (query != null && !query.isEmpty()) {
                                                                adapter.filter(query);
                                                            }
                                                        }


                                                    } catch (Exception e) {
                                                        Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());

                                                    }
                                                }else{
                                                    liveViewEmptyData.setVisibility(View.VISIBLE);
                                                    recyclerView.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // Empty reply for this status: show the empty
                                                // message and keep the adapter for later replies.
                                                recyclerView.setVisibility(View.GONE);
                                                liveViewEmptyData.setVisibility(View.VISIBLE);
                                                recyclerView.setLayoutManager(layoutManager);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(Call<List<LiveTrackingResponse>> call, Throwable t) {
                                try {
                                    call.cancel();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Throwable ex) {
                                    Log.e("!!!!!", "onFailure is : " + ex.getMessage());
                                }

                            }
                        });
            } catch (Exception e) {
                // Same fallback as the other branch: with no call enqueued, nothing else would
                // close the dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

    }

    /**
     * Wires every view and listener once. Polling does not start here; onResume or
     * setUserVisibleHint posts the first run. Any exception is logged and null is returned, which
     * leaves view null so the resume and visibility hooks skip their work.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Log.e(TAG, "++++++++++++++   onCreateView called  ");
            view = inflater.inflate(R.layout.fragment_tracking_liveview1, container, false);
            // Preferences are loaded before any listener is set, because the tab listeners and
            // periodicUpdate skip the server while sessionSettings is null.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            moving = view.findViewById(R.id.viewMoving);
            stopped = view.findViewById(R.id.viewStopped);
            idle = view.findViewById(R.id.viewIdle);
            noGps = view.findViewById(R.id.viewNoGps);
            notPolled = view.findViewById(R.id.viewNotPolled);
            all = view.findViewById(R.id.viewAll);
            filterView = (EditText) view.findViewById(R.id.filterView);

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
            liveViewEmptyData = view.findViewById(R.id.liveViewEmptyData);

            optionToSelectAll = (CheckBox) view.findViewById(R.id.chkbSlectAll);
            gotoLiveMap = (FloatingActionButton) view.findViewById(R.id.fab);

            recyclerView = view.findViewById(R.id.detailRecyclerView);
            // A vertical divider between rows, added once here; adding it on every reply would
            // stack more decorations each time.
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
            // Tells RecyclerView that adapter changes do not alter its own size, which lets it
            // skip some layout passes.
            recyclerView.setHasFixedSize(true);

            // Start with every tab reset, then mark "All" as active to match the default
            // vehicleStatus "Total". The select-all listener is not attached yet, so the uncheck
            // inside the reset triggers nothing.
            changeBottomNavigationMode();
            all.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
            txTabAll.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));

            // Fires on user taps and on any setChecked call that changes the state, such as those
            // in changeBottomNavigationMode and the map button. With no adapter yet, the change
            // affects no rows.
            optionToSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        Log.e("LIVE", "!!!!!!!   " + isChecked);
                        if (adapter != null) {
                            adapter.selectAll(isChecked);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Opens the map for the ticked vehicles only. With nothing ticked, or no adapter yet,
            // the click does nothing.
            gotoLiveMap.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        if (adapter != null) {
                            List<String> selectionList = adapter.getSelectedList();
                            if (selectionList != null && selectionList.size() > 0) {
                                // The map is given the full row objects of the ticked vehicles;
                                // the asset-number list above only decides whether to go ahead.
                                List<LiveTrackingResponse> selectionListNew = adapter.getAllSelectedInfo();
                                StringBuilder newSelection = new StringBuilder();
                                if (selectionListNew.size() > 0) {
                                    //create the storage and send the key to another view.
                                    final int syncId = SelectedVehicleLargeData.get().setLargeData(selectionListNew);
                                    Intent intent = new Intent(getContext(), LiveMapActivity.class);
                                    intent.putExtra("bigdata:synccodeVA", syncId);
                                    startActivity(intent);
                                    // After launching, ticks are cleared, the select-all box is
                                    // unchecked (which also runs selectAll(false)), and polling
                                    // stops. onResume starts it again when this screen comes back.
                                    adapter.removeSelectedList();
                                    optionToSelectAll.setChecked(false);
                                    if (handler != null && periodicUpdate != null) {
                                        handler.removeCallbacks(periodicUpdate);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }


            });

            // if tab click,then gives the info to App Server through API call
            // Then get the response and display the List to List View
            tabMoving.setOnClickListener(new View.OnClickListener() {
                // Every tab listener follows one pattern. When online, it resets all tabs, stores
                // the status string, highlights this tab, shows the list and restarts polling so
                // the new status is fetched at once. When offline, it only shows a custom toast
                // and leaves vehicleStatus unchanged.
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        // vehicleStatus must be set before restartHandler, because the immediate
                        // run reads it to choose the request.
                        vehicleStatus = "Moving";

                        changeBottomNavigationMode();
                        moving.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabMoving.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            // The list is made visible before the reply arrives; the callback
                            // hides it again if the reply turns out to be empty.
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            // The adapter is kept, so the first reply for the new status refreshes
                            // the existing list rather than building a new one.
                            restartHandler();
                        }
                    } else {
                        // Offline: inflate the shared custom toast layout, set R.string.no_network
                        // and show it for a long duration. No request is made.
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
            // Same pattern as the Moving tab, here with the status "Stopped".
            tabStopped.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        changeBottomNavigationMode();
                        vehicleStatus = "Stopped";

                        stopped.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabStopped.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    } else {
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
            // Same pattern as the Moving tab, here with the status "Idle".
            tabIdle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        changeBottomNavigationMode();
                        vehicleStatus = "Idle";
                        idle.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabIdle.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            restartHandler();

                        }
                    } else {
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

            // Same pattern as the Moving tab, here with the status "NoGps".
            tabNoGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        vehicleStatus = "NoGps";
                        changeBottomNavigationMode();
                        noGps.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabNoGps.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            restartHandler();

                        }
                    } else {
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

            // Same pattern as the Moving tab, here with the status "NotPolled".
            tabNotPolled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        changeBottomNavigationMode();
                        vehicleStatus = "NotPolled";

                        notPolled.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabNotPolled.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            restartHandler();

                        }
                    } else {
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

            tabAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        changeBottomNavigationMode();
                        // "Total" routes the next request through the unfiltered endpoint in
                        // getVehicleInfoByVehicleStatus instead of the status filter.
                        vehicleStatus = "Total";

                        all.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabAll.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String strUserID = sessionSettings.getString("UserID", "");
                            String strprivilege = sessionSettings.getString("Privilege", "");
                            String strAppName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            liveViewEmptyData.setVisibility(View.GONE);
                            restartHandler();

                        }
                    } else {
                        LayoutInflater inflaterNet = LayoutInflater.from(getActivity());
                        View toastLayout = inflaterNet.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) toastLayout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

            // Sets the host activity's title to the tracking label each time the view is created.
            String strTracking = getResources().getString(R.string.navbar_tracking);
            getActivity().setTitle("" + strTracking);



            /**
             * when text change in the edittext,
             * this listener will trigger,
             * then return the response to list view
             * */
            filterView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Every edit, including the clearing done in code by onResume, is lowercased
                    // in the default locale and passed to the adapter, so an empty string is
                    // passed as well. With no adapter yet, the text is applied later, when the
                    // first reply builds one.
                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                    if (text != null) {
                        if (adapter != null) {
                            adapter.filter(text);
                        }
                    }

                }
            });

            return view;
        } catch (Exception e) {
            Log.e(TAG, "Exception - onCreateView() " + e.getMessage());
        }
        return null;
    }


    /**
     * Fetches the full list without a status; periodicUpdate calls it only when vehicleStatus is
     * empty. Its reply handling follows the "Total" branch of getVehicleInfoByVehicleStatus, apart
     * from the differences noted below.
     */
    private void getDetailTrackingInfo(String userid, String privilege, String appName) {
        try {
            LiveTrackingRequest userRequest =
                    new LiveTrackingRequest("" + userid, "" + privilege);

            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            apiInterface.getDetailTrackingInfo(userRequest)
                    .enqueue(new Callback<List<LiveTrackingResponse>>() {

                        @Override
                        public void onResponse(Call<List<LiveTrackingResponse>> call, Response<List<LiveTrackingResponse>> response) {
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                if (response != null) {
                                    if (response.code() == 200) {
                                        List<LiveTrackingResponse> detailTrackingResponse = response.body();
                                        if (!detailTrackingResponse.isEmpty()) {
                                            assetno = detailTrackingResponse.get(0).getAssetNo();
                                            if (detailTrackingResponse != null && detailTrackingResponse.size() > 0 &&
                                                    !assetno.equalsIgnoreCase("")) {
                                                try {

                                                    if (adapter == null) {
                                                        layoutManager = new LinearLayoutManager(getActivity());
                                                        recyclerView.setVisibility(View.VISIBLE);
                                                        liveViewEmptyData.setVisibility(View.GONE);
                                                        recyclerView.setLayoutManager(layoutManager);
                                                        adapter = new LiveViewInfoAdapter(getActivity(), detailTrackingResponse);
                                                        recyclerView.setAdapter(adapter);
                                                        String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                        if (query != null && !query.isEmpty()) {
                                                            adapter.filter(query);
                                                        }
                                                    } else {
                                                        // Ticks are carried over as in the "Total" branch,
                                                        // but this path does not reset the visibility of the
                                                        // list and the empty message.
                                                        List<String> selectedList = adapter.getSelectedList();
                                                        Log.e("###", "TrackingLiveSelectedList is    : " + selectedList.size());
                                                        if (selectedList.size() > 0) {
                                                            for (int i = 0; i < selectedList.size(); i++) {
                                                                String assetNo = selectedList.get(i);
                                                                for (int j = 0; j < detailTrackingResponse.size(); j++) {
                                                                    if (assetNo.equalsIgnoreCase(detailTrackingResponse.get(j).getAssetNo())) {
                                                                        detailTrackingResponse.get(j).setSelected(true);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        adapter.refreshView(detailTrackingResponse);
                                                        String query = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                        if (query != null && !query.isEmpty()) {
                                                            adapter.filter(query);
                                                        }
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    // refreshView runs again after either branch, so a
                                                    // newly built adapter also receives refreshView with
                                                    // the same rows it was created from.
                                                    if (adapter != null) {
                                                        adapter.refreshView(detailTrackingResponse);
                                                    }
                                                } catch (Exception e) {
                                                    Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            } else {
                                                // Here an empty first asset number hides the rows
                                                // but leaves the layout manager alone, unlike the
                                                // empty-list case below.
                                                recyclerView.setVisibility(View.GONE);
                                                liveViewEmptyData.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            recyclerView.setVisibility(View.GONE);
                                            liveViewEmptyData.setVisibility(View.VISIBLE);
                                            recyclerView.setLayoutManager(layoutManager); }
                                    }
                                }
                            } catch (Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<List<LiveTrackingResponse>> call, Throwable t) {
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
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Reset step shared by every tab. It unchecks select-all, which clears all ticks through its
     * listener once that is attached, then paints all six strips with the disabled colour and all
     * labels with the default text colour. Callers highlight one tab afterwards, so the reset must
     * come before the highlight. Exceptions are swallowed.
     */
    private void changeBottomNavigationMode() {
        try {
            optionToSelectAll.setChecked(false);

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
     * Only logs; polling is started from onResume, which runs after onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "++++++++++++++   onStart called  ");
    }

    /**
     * Only logs the change; no polling or view state depends on it.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        Log.e(TAG, "++++++++++++++   setMenuVisibility called  " + visible);
    }


    /**
     * Visibility callback for pager-hosted fragments. When the fragment is shown, polling restarts
     * with a fresh list. When it is hidden, the dialog is closed and polling stops until the page
     * is shown again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            Log.e(TAG, "++++++++++++++   setUserVisibleHint called  " + isVisibleToUser);
            if (isVisibleToUser) {
                // This can be called while view is still null, before onCreateView has found
                // filterView and the other views, so nothing is touched until then.
                if (view != null) {
                    // Config.TRACKING_FRAGMENT_ID is set to 1 only here, on becoming visible;
                    // onResume does not set it.
                    Config.TRACKING_FRAGMENT_ID = 1;
                    try {
                        // Clearing the box fires afterTextChanged, which filters the old adapter
                        // with an empty string before the adapter field is cleared on the next
                        // line.
                        filterView.setText("");
                        // Dropping the adapter makes the next reply build a fresh list, so earlier
                        // ticks are lost.
                        adapter = null;
                        if (handler != null && periodicUpdate != null) {
                            // Preferences are reloaded, then any pending run is removed before an
                            // immediate post, so only one poll chain exists.
                            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                            sessionEditor = sessionSettings.edit();
                            handler.removeCallbacks(periodicUpdate);
                            handler.post(periodicUpdate);
                        }
                    } catch (Exception e) {
                        Log.e("LIST", "Exception setUserVisibleHint() : " + e);
                    }
                }
            } else {
                // The dialog is closed and the timer removed here. Callbacks still arriving for
                // this fragment find the dialog already dismissed.
                if (handler != null && periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + e);
        }
    }

    /**
     * Does the same reset as a visible setUserVisibleHint, apart from Config.TRACKING_FRAGMENT_ID:
     * it clears the filter, drops the adapter and restarts polling at once. This is also what
     * restarts polling after the map screen returns, since the map button stopped it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (view != null) {
                filterView.setText("");
                adapter = null;
                if (handler != null && periodicUpdate != null) {
                    sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();
                    handler.removeCallbacks(periodicUpdate);
                    handler.post(periodicUpdate);
                }
            }
        } catch (Exception e) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + e);
        }
    }


    /**
     * Removes the pending run so the Handler no longer calls into this fragment. Requests already
     * enqueued are not cancelled and can still deliver their callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG, "++++++++++++++   onDestroy called  ");
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Polling pauses while the fragment is stopped, and onResume posts a new run. Requests already
     * enqueued still finish and may update views.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            Log.e(TAG, "++++++++++++++   onStop called  ");
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes every pending copy of periodicUpdate and posts one to run as soon as the looper is
     * free. A tab change therefore fetches the new status at once, and the timer restarts from
     * that moment. Without the removal, each call would add another self-reposting chain.
     */
    private void restartHandler() {
        try {
            Log.e("LIVE", "restartHandler() : ");
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
                handler.post(periodicUpdate);
            }
        } catch (Exception e) {
        }

    }

}
