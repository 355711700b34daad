/*
 * Shows vehicle counts by status (moving, stopped, idle, no GPS, not polled, total) and opens a
 * list of the vehicles in a status when its button is tapped. getDashboardInfo posts the stored
 * user ID and privilege through an API client built from the stored "AppUrl" value, and writes the
 * first response row into six count TextViews. periodicUpdate is posted from onResume and removed
 * in onStop, onDestroy and when the fragment is hidden; it shows a progress dialog, refreshes the
 * counts and reschedules itself using the stored "Dashboard" interval. Each button reads its count
 * text back and, when the count is positive and the device is online, calls
 * getVehicleInfoByVehicleStatus, which fetches the vehicles and starts VehicleInfoByStatusActivity
 * with them. The refresh path and the button path share one progressDialog field, so each new
 * request closes a dialog that is still showing before it creates its own.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.transition.Explode;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.VehicleInfoByStatusActivity;
import com.galvevel.acon.entities.DashboardRequest;
import com.galvevel.acon.entities.DashboardResponse;
import com.galvevel.acon.entities.DetailTrackingRequest;
import com.galvevel.acon.entities.VehicleInfoByStatusRequest;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.DashboardLargeData;
import com.galvevel.acon.interfaces.MyBounceInterpolator;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in the views found in onCreateView, the shared progress dialog, the preferences
 * handle and the refresh handler. The counts are kept nowhere but as text in the count TextViews,
 * so the click listeners parse them back from there.
 */
public class DashboardFragment extends Fragment {

    private static final String TAG = "DashboardFragment";
    /**
     * Written by getDashboardInfo, or set to "0" when offline or on a non-200 reply; each button
     * parses its own count from here before deciding whether to fetch.
     */
    TextView movingCount;
    TextView stoppedCount;
    TextView idleCount;
    TextView noGpsCount;
    TextView notPolledCount;
    TextView totalCount;
    /**
     * Rows of the dashboard grid. The Idle and No GPS handlers hide rows 1 and 3, the Not Polled
     * handler hides rows 1 and 2, and onResume shows all three rows again.
     */
    private LinearLayout dashboardLayout;
    private LinearLayout dashboardLayout1;
    private LinearLayout dashboardLayout2;
    private LinearLayout dashboardLayout3;
    /**
     * Per-status cards. The Idle, No GPS and Not Polled handlers make their own card visible and
     * hide one other card; onResume makes the idle, No GPS and total cards visible again.
     */
    private CardView movingLayout;
    private CardView stoppedLayout;
    private CardView idleLayout;
    private CardView noGpsLayout;
    private CardView notPolledLayout;
    private CardView totalLayout;
    /**
     * Status labels, used here only as the targets of the slide-in from the left in animateButton.
     */
    TextView moving;
    TextView stopped;
    TextView idle;
    TextView noGps;
    TextView notPolled;
    TextView total;
    /**
     * One tap target per status; each listener checks the matching count TextView before it makes
     * any request.
     */
    ImageButton btnMoving;
    ImageButton btnStopped;
    ImageButton btnIdle;
    ImageButton btnNoGps;
    ImageButton btnNotPolled;
    ImageButton btnTotal;
    /**
     * Shared by periodicUpdate and getVehicleInfoByVehicleStatus. Whichever starts a request
     * dismisses a dialog that is still showing before replacing it, and every callback dismisses
     * whatever dialog the field holds when it runs, even one a later request created.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened in onCreateView and reopened in onResume and in the All branch; read for UserID,
     * Privilege, AppName, AppUrl and the Dashboard refresh interval in milliseconds, with "" for
     * any missing key.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Rebuilt from the stored AppUrl before every request, so a changed URL takes effect on the
     * next call.
     */
    private APIInterface apiInterface;
    private LinearLayout dashboardLayoutParent;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * periodicUpdate runs there; its dialog and view work needs that to be the main thread.
     */
    Handler handler = new Handler();

    /**
     * Loaded in onCreateView. animZoomIn is the zoom that the Idle, No GPS and Not Polled handlers
     * start on their card, and getVehicleInfoByVehicleStatus may cancel it.
     */
    private Animation animZoomIn, animZoomOut, animZoomLeft;

    /**
     * Builds the fragment with no arguments Bundle; every input it uses comes later from
     * SharedPreferences.
     */
    public static DashboardFragment newInstance() {
        DashboardFragment dashboardFragment = new DashboardFragment();
        return dashboardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.layout_dashboard, container, false);
            // Binding runs before the lookups below, which find every view by its id.
            ButterKnife.bind(this, view);
            // Same "SharedPrefs" file that onResume and the All branch reopen; a missing key reads
            // as "" in the calls below.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            String sTitle = getResources().getString(R.string.navbar_dashboardTitle);
            getActivity().setTitle("" + sTitle);
            dashboardLayout = view.findViewById(R.id.dashboardLayout);
            dashboardLayout1 = view.findViewById(R.id.dashboardLayout1);
            dashboardLayout2 = view.findViewById(R.id.dashboardLayout2);
            dashboardLayout3 = view.findViewById(R.id.dashboardLayout3);
            movingLayout = view.findViewById(R.id.movingLayout);
            stoppedLayout = view.findViewById(R.id.stoppedLayout);
            idleLayout = view.findViewById(R.id.idleLayout);
            noGpsLayout = view.findViewById(R.id.noGpsLayout);
            notPolledLayout = view.findViewById(R.id.notPolledLayout);
            totalLayout = view.findViewById(R.id.totalLayout);
            movingCount = view.findViewById(R.id.movingCount);
            stoppedCount = view.findViewById(R.id.stoppedCount);
            idleCount = view.findViewById(R.id.idleCount);
            noGpsCount = view.findViewById(R.id.noGpsCount);
            notPolledCount = view.findViewById(R.id.notPolledCount);
            totalCount = view.findViewById(R.id.totalCount);
            moving = view.findViewById(R.id.Moving);
            stopped = view.findViewById(R.id.Stopped);
            idle = view.findViewById(R.id.Idle);
            noGps = view.findViewById(R.id.NoGps);
            notPolled = view.findViewById(R.id.NotPolled);
            total = view.findViewById(R.id.All);
            btnMoving = view.findViewById(R.id.btnMoving);
            btnStopped = view.findViewById(R.id.btnStopped);
            btnIdle = view.findViewById(R.id.btnIdle);
            btnNoGps = view.findViewById(R.id.btnNogps);
            btnNotPolled = view.findViewById(R.id.btnNotPolled);
            btnTotal = view.findViewById(R.id.btnTotal);

            Log.e("!!!!!!", " Connection : " + VTSHelper.isInternetConnected(getActivity()));
            // This fetch runs while the view is created, and onResume then posts periodicUpdate,
            // which fetches again, so the first display can send two dashboard requests.
            if (VTSHelper.isInternetConnected(getContext())) {
                if (sessionSettings != null) {
                    String userID = sessionSettings.getString("UserID", "");
                    String sPrivilege = sessionSettings.getString("Privilege", "");
                    String sAppName = sessionSettings.getString("AppName", "");

                    getDashboardInfo(userID, sPrivilege, sAppName);
                }
            } else {
                // Offline, every count becomes "0", so a later tap parses 0, which is not above 0,
                // and shows the no-data toast instead of sending a request.
                movingCount.setText("0");
                stoppedCount.setText("0");
                idleCount.setText("0");
                noGpsCount.setText("0");
                notPolledCount.setText("0");
                totalCount.setText("0");
                LayoutInflater inflater1 = LayoutInflater.from(getActivity());
                // The toast uses the custom_toast layout, inflated against this fragment's
                // toastcustom view, with its text set to the no-network string.
                View layout = inflater1.inflate(R.layout.custom_toast, view.findViewById(R.id.toastcustom));
                TextView toast_text = layout.findViewById(R.id.texttoast);
                toast_text.setText(R.string.no_network);
                Toast toast = new Toast(getActivity());
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }

            // Loaded once and reused for every tap, so the three zooming cards share this one
            // Animation object.
            animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
            animZoomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
            animZoomLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

            // Pattern shared by all six buttons: empty count text does nothing at all; a count
            // above 0 fetches that status when online, or shows a no-network toast when offline; a
            // count of 0 or less shows the no-data toast. For example, the text "12" requests
            // "Moving", while the offline "0" shows no data.
            btnMoving.setOnClickListener(new View.OnClickListener() {

                private Fragment getWindow() {
                    DashboardFragment op = new DashboardFragment();
                    return op;
                }

                @Override
                public void onClick(View v) {
                    // The text has to be a whole number, as getDashboardInfo and the offline
                    // branch write it, because parseInt reads it on the next line.
                    if (!movingCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(movingCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");

                                    // Moving leaves the grid as it is, unlike the Idle, No GPS and
                                    // Not Polled buttons, which collapse rows before fetching.
                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "Moving");
                                }
                            } else {
                                // Unlike the offline toast in onCreateView, this one is inflated
                                // against the activity's toastcustom view, not the fragment's own
                                // view.
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });

            // Same checks as the Moving button, reading stoppedCount and sending "Stopped"; the
            // grid is left unchanged.
            btnStopped.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v1) {
                    if (!stoppedCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(stoppedCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");

                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "Stopped");
                                }
                            } else {
                                LayoutInflater inflater2 = LayoutInflater.from(getActivity());
                                View layout2 = inflater2.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout2.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout2);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

            });
            // Same checks as the Moving button, but before fetching it narrows the grid to the
            // Idle card.
            btnIdle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v2) {
                    if (!idleCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(idleCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");
                                    // Shows the Idle card, hides the No GPS card and rows 1 and 3,
                                    // then zooms the Idle card in; the hidden views stay hidden
                                    // until onResume makes them visible.
                                    idleLayout.setVisibility(View.VISIBLE);
                                    noGpsLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout3.setVisibility(View.GONE);
                                    idleLayout.startAnimation(animZoomIn);
                                    // The request starts while the zoom plays;
                                    // getVehicleInfoByVehicleStatus checks animZoomIn right after
                                    // sending it.
                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "Idle");
                                }
                            } else {
                                LayoutInflater inflater3 = LayoutInflater.from(getActivity());
                                View layout3 = inflater3.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout3.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout3);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

            });
            // Same checks as the Idle button, but for noGpsCount and the No GPS card.
            btnNoGps.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v3) {
                    if (!noGpsCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(noGpsCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");
                                    // Mirror of the Idle case: shows the No GPS card, hides the
                                    // Idle card and rows 1 and 3, and zooms the No GPS card in.
                                    noGpsLayout.setVisibility(View.VISIBLE);
                                    idleLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout3.setVisibility(View.GONE);
                                    noGpsLayout.startAnimation(animZoomIn);
                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "NoGps");
                                }
                            } else {
                                LayoutInflater inflater4 = LayoutInflater.from(getActivity());
                                View layout4 = inflater4.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout4.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout4);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

            });
            // Same checks as the Idle button, reading notPolledCount and sending "NotPolled".
            btnNotPolled.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v4) {
                    if (!notPolledCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(notPolledCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");
                                    // Hides the total card and rows 1 and 2 rather than rows 1 and
                                    // 3. onResume never changes notPolledLayout, which this
                                    // handler only sets to visible.
                                    notPolledLayout.setVisibility(View.VISIBLE);
                                    totalLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout2.setVisibility(View.GONE);
                                    notPolledLayout.startAnimation(animZoomIn);
                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "NotPolled");
                                }
                            } else {
                                LayoutInflater inflater5 = LayoutInflater.from(getActivity());
                                View layout5 = inflater5.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout5.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout5);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

            });
            // Same checks on totalCount, sending "All", which getVehicleInfoByVehicleStatus sends
            // to its separate all-vehicles endpoint without a status field.
            btnTotal.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v5) {
                    if (!totalCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(totalCount.getText().toString()) > 0) {

                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String userID = sessionSettings.getString("UserID", "");
                                    String sPrivilege = sessionSettings.getString("Privilege", "");
                                    String sAppName = sessionSettings.getString("AppName", "");

                                    getVehicleInfoByVehicleStatus(userID, sPrivilege, sAppName, "All");
                                }
                            } else {
                                LayoutInflater inflater6 = LayoutInflater.from(getActivity());
                                View layout6 = inflater6.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                                TextView toast_text = layout6.findViewById(R.id.texttoast);
                                toast_text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(layout6);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.toastcustom));
                            TextView toast_text = layout.findViewById(R.id.texttoast);
                            toast_text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layout);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

            });

            return view;
        } catch (Exception e) {
            // A failure anywhere above lands here, including one thrown after some listeners were
            // already set.
            Log.e(TAG, "Exception - onCreateView() " + e.getMessage());
            return null;
        }
    }


    /**
     * Sends the user ID and privilege as a DashboardRequest and updates the count views when the
     * reply comes back. The call is enqueued, so the method returns at once; on Android, Retrofit
     * delivers the callbacks on the main thread, which is why they can set the text directly.
     */
    private void getDashboardInfo(String userID, String sPrivilege, String sAppName) {
        try {
            // The "" + concatenation hands the request plain Strings built from the passed values.
            DashboardRequest dashboardRequest = new DashboardRequest(
                    "" + userID,
                    "" + sPrivilege
            );
            // The base URL comes from the stored "AppUrl" preference and is read fresh on every
            // call.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Log.e(TAG, "DashboardRequest  : " + new Gson().toJson(dashboardRequest));

            Call<List<DashboardResponse>> call1 = apiInterface.getDashboardInfo(dashboardRequest);
            call1.enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    try {
                        // Dismissed first, so the dialog periodicUpdate showed closes whatever the
                        // reply holds.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (response != null) {
                            // Only HTTP 200 updates the counts from the body; any other code
                            // resets all six to "0".
                            if (response.code() == 200) {
                                Log.e(TAG, "Test Response is getDashboardInfo()  : " + response.message());
                                List<DashboardResponse> dashboardResponse = response.body();
                                Log.e("dashboardResponse", new Gson().toJson(dashboardResponse));
                                // Only the first row is read. For example, a body of one row with
                                // running "5" and total "9" sets movingCount to "5" and totalCount
                                // to "9", and any later rows are ignored. A 200 reply with an
                                // empty list or no body leaves the previous counts on screen.
                                if (dashboardResponse != null && dashboardResponse.size() > 0) {
                                    String runningVehsCount = dashboardResponse.get(0).getRunningVehsCount();
                                    movingCount.setText(dashboardResponse.get(0).getRunningVehsCount());
                                    stoppedCount.setText(dashboardResponse.get(0).getStoppedVehsCount());
                                    idleCount.setText(dashboardResponse.get(0).getIdleVehsCount());
                                    noGpsCount.setText(dashboardResponse.get(0).getNoGpsVehCount());
                                    notPolledCount.setText(dashboardResponse.get(0).getNotPolledVehCount());
                                    totalCount.setText(dashboardResponse.get(0).getTotalVehsCount());
                                    // Runs only after all six counts are set, so the slide-in
                                    // shows the new numbers.
                                    animateButton();
                                }
                            } else {
                                // A non-200 reply makes every button show the no-data toast until
                                // a later refresh returns 200.
                                movingCount.setText("0");
                                stoppedCount.setText("0");
                                idleCount.setText("0");
                                noGpsCount.setText("0");
                                notPolledCount.setText("0");
                                totalCount.setText("0");
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while reading the reply is swallowed here after dismissing
                        // the dialog; counts written before the exception stay on screen.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    try {
                        // Cancels the call object that just failed; the dialog is dismissed after
                        // it, or in the catch below if cancel throws.
                        call.cancel();
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Throwable throwable) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building the client, request or call throws; nothing is enqueued and
            // the counts stay as they were.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Self-rescheduling refresh loop. Each run shows a non-cancelable dialog, calls
     * getDashboardInfo, then posts itself again on the handler. onResume removes any pending run
     * before posting a new one, so a single chain is pending at a time.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // Offline, no dialog appears and no request is made, but the block below still
                // reschedules, so refreshing resumes on a later run once the connection returns.
                if (VTSHelper.isInternetConnected(getActivity())) {
                    try {
                        /////////progress dialog//////////
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Uses getActivity() for the context and resources, so this part runs only
                        // while the fragment is attached; if it throws, the inner catch logs it
                        // and the reschedule still happens.
                        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                        // Not cancelable, so it stays until a callback dismisses it or a newer
                        // dialog replaces it.
                        progressDialog.show();

                        if (sessionSettings != null) {
                            String userID = sessionSettings.getString("UserID", "");
                            String sPrivilege = sessionSettings.getString("Privilege", "");
                            String sAppName = sessionSettings.getString("AppName", "");

                            Log.e(TAG, "++++++++++++++   getDashboardInfo  called  ");
                            getDashboardInfo(userID, sPrivilege, sAppName);
                        }
                    } catch (Exception ex) {
                        Log.e("UTC", "Exception in dashboard handler : " + ex);
                    }
                }
                // Schedules the next run. For example, a stored "30000" gives a run every 30 s,
                // and an empty value falls back to 60000 ms, one minute.
                if (sessionSettings != null) {
                    String timeinterval = sessionSettings.getString("Dashboard", "");
                    if (!timeinterval.equalsIgnoreCase("")) {
                        // A value that is not a whole number makes parseInt throw into the outer
                        // catch, so nothing is posted and the loop stays stopped until the next
                        // onResume.
                        handler.postDelayed(periodicUpdate, Integer.parseInt(timeinterval));
                    } else {
                        handler.postDelayed(periodicUpdate, 60000);
                    }
                }
            } catch (Exception e) {
                // Logged and dropped; whether a next run was posted depends on how far the code
                // got.
                Log.e("UTC", "Exception in dashboard handler : " + e);
            }
        }
    };

    /**
     * Shows a non-cancelable dialog, then branches on the status. "All" sends a
     * DetailTrackingRequest to getVehicleInfoByStatusAll; any other status sends a
     * VehicleInfoByStatusRequest carrying it to getVehicleInfoByStatus. On a 200 reply whose first
     * row has a non-empty asset number, the list goes to DashboardLargeData and
     * VehicleInfoByStatusActivity starts with a status label.
     */
    private void getVehicleInfoByVehicleStatus(String userID, String sPrivilege, String sAppName, final String vehicleStatus) {

        /////////progress dialog//////////
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The dialog is created before the branch, so each path below has to dismiss it in its
        // callbacks or its catch.
        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        progressDialog.show();

        // Matching ignores case, so "all" takes this branch too.
        if (vehicleStatus.equalsIgnoreCase("All")) {
            try {
                // This branch reopens the preferences from the activity before reading AppUrl; the
                // other branch uses the field as it stands.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();

                // Only the user ID and privilege are sent; the all-vehicles endpoint gets no
                // status field.
                DetailTrackingRequest detailTrackingRequest = new DetailTrackingRequest(
                        "" + userID,
                        "" + sPrivilege
                );
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                Log.e("##########", "All Vehicle RES" + new Gson().toJson(detailTrackingRequest));

                Call<List<VehicleInfoByStatusResponse>> call2 = apiInterface.getVehicleInfoByStatusAll(detailTrackingRequest);
                call2.enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                    @Override
                    public void onResponse(Call<List<VehicleInfoByStatusResponse>> call, Response<List<VehicleInfoByStatusResponse>> response1) {
                        try {
                            // Dismissed before the reply is examined, so the dialog closes whether
                            // or not an activity is started.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                            Log.e("##########", "" + new Gson().toJson(response1.body()));
                            if (response1 != null) {
                                if (response1.code() == 200) {
                                    if (response1.code() == 200) {
                                        Log.e(TAG, "Tseting....\n : " + response1.message());
                                        List<VehicleInfoByStatusResponse> vehicleInfoResponse = response1.body();
                                        Log.e("##########", "All Vehicle RES" + new Gson().toJson(vehicleInfoResponse));
                                        Log.e(TAG, "Tseting....\n : " + vehicleInfoResponse.size());
                                        if (vehicleInfoResponse != null && vehicleInfoResponse.size() > 0) {
                                            // Only the first row's asset number decides: non-empty
                                            // opens the list; empty shows "Data Not available"
                                            // instead.
                                            if (!vehicleInfoResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                                Intent intent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);
                                                // The list is passed to
                                                // DashboardLargeData.get().setLargeData, and the
                                                // "bigdata:synccodedb" extra carries the value that
                                                // call returns.
                                                intent.putExtra("bigdata:synccodedb", DashboardLargeData.get().setLargeData(vehicleInfoResponse));
                                                // For this branch the label sent is "All", as the
                                                // Total button passes it.
                                                intent.putExtra("VehicleStatus", "" + vehicleStatus);
                                                startActivity(intent);
                                            } else {
                                                Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                            }
                                        } else {
                                            Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                        }
                                    } else {
                                        Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Exceptions thrown while handling the reply end here, with no message
                            // shown to the user.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<VehicleInfoByStatusResponse>> call, Throwable t) {
                        try {
                            // The dialog is dismissed before the failed call is cancelled.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                            call.cancel();
                        } catch (Throwable throwable) {
                            Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                // Reached when building the request or client throws before anything is enqueued;
                // the dialog shown above is closed here.
                if (progressDialog != null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

        } else {
            try {

                // Unlike the All branch, the status string is part of the request, spelled as the
                // button sent it, for example "NoGps".
                VehicleInfoByStatusRequest vehicleInfoByStatusRequest = new VehicleInfoByStatusRequest(
                        "" + userID,
                        "" + sPrivilege,
                        "" + vehicleStatus
                );

                // Reads AppUrl from the preferences field as it stands, which onCreateView or
                // onResume last set.
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                Call<List<VehicleInfoByStatusResponse>> call2 = apiInterface.getVehicleInfoByStatus(vehicleInfoByStatusRequest);

                call2.enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                    @Override
                    public void onResponse(Call<List<VehicleInfoByStatusResponse>> call, Response<List<VehicleInfoByStatusResponse>> response1) {
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            if (response1 != null) {
                                // Only HTTP 200 is handled; any other code just leaves the dialog
                                // dismissed, with no message.
                                if (response1.code() == 200) {
                                    Log.e(TAG, "Test Response is getVehicleInfoByVehicleStatus() : " + response1.message());
                                    List<VehicleInfoByStatusResponse> vehicleInfoResponse = response1.body();
                                    Log.e("##########", "status Vehicle RES" + new Gson().toJson(vehicleInfoResponse));
                                    if (vehicleInfoResponse != null && vehicleInfoResponse.size() > 0) {
                                        // As in the All branch, an empty asset number on the first
                                        // row shows "Data Not available" rather than opening the
                                        // list.
                                        if (!vehicleInfoResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                            Intent intent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);


                                            intent.putExtra("bigdata:synccodedb", DashboardLargeData.get().setLargeData(vehicleInfoResponse));

                                            // Turns the request spelling into the label the
                                            // activity gets. For example, "NotPolled" becomes "Not
                                            // Polled" and "NoGps" becomes "No Gps", while
                                            // "Stopped", "Idle" and "Moving" pass through
                                            // unchanged.
                                            if (vehicleStatus.equalsIgnoreCase("NotPolled")) {
                                                intent.putExtra("VehicleStatus", "" + "" + "Not Polled");
                                            } else {
                                                if (vehicleStatus.equalsIgnoreCase("NoGps")) {
                                                    intent.putExtra("VehicleStatus", "" + "" + "No Gps");
                                                } else {
                                                    intent.putExtra("VehicleStatus", "" + vehicleStatus);
                                                }
                                            }
                                            startActivity(intent);
                                        } else {
                                            Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                        }
                                    } else {
                                        Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Unlike the All branch, this catch only logs; the dialog was already
                            // dismissed at the top of the try.
                            Log.e("!!!!!", "Exception is : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<VehicleInfoByStatusResponse>> call, Throwable t) {
                        try {
                            // Here the call is cancelled before the dialog is dismissed, the
                            // reverse of the All branch's order.
                            call.cancel();
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        } catch (Throwable throwable) {
                            Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
            }
            try {
                // Cancels the zoom only when it has not started and is not waiting for its first
                // frame. A zoom queued or running from the tap plays on.
                if (!animZoomIn.hasStarted() && animZoomIn.getStartTime() != Animation.START_ON_FIRST_FRAME) {
                    animZoomIn.cancel();
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sets the shared static Config IDs to 0, the same values setUserVisibleHint sets when
            // the fragment becomes visible.
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
            Log.e("UTC", "onResume() : ");
            if (handler != null && periodicUpdate != null) {
                // Reopened so that values changed while the fragment was paused, such as the
                // refresh interval or AppUrl, are read by the next run.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();
                // Removing first keeps repeated resumes from stacking several refresh chains on
                // the handler.
                handler.removeCallbacks(periodicUpdate);

                // post, not postDelayed, so the first refresh and its dialog run as soon as the
                // handler gets to it.
                handler.post(periodicUpdate);
            }
            // Shows again the rows and cards that a status button hid.
            dashboardLayout1.setVisibility(View.VISIBLE);
            dashboardLayout2.setVisibility(View.VISIBLE);
            dashboardLayout3.setVisibility(View.VISIBLE);
            idleLayout.setVisibility(View.VISIBLE);
            noGpsLayout.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG, "++++++++++++++   onDestroy called  ");
            if (handler != null && periodicUpdate != null)
                handler.removeCallbacks(periodicUpdate);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (handler != null && periodicUpdate != null) {
                Log.e(TAG, "++++++++Before++++++   onStop called  ");
                handler.removeCallbacks(periodicUpdate);

                Log.e(TAG, "++++++After++++++++   onStop called  ");


            }
        } catch (Exception e) {
            Log.e(TAG, "Exception    " + e);
        }
    }


    /**
     * Builds an Explode transition lasting 3000 ms with an AnticipateOvershootInterpolator.
     */
    private Explode makeExplodeTransition() {
        Explode explode = new Explode();
        explode.setDuration(3000);
        explode.setInterpolator(new AnticipateOvershootInterpolator());

        return explode;
    }

    /**
     * Animates the dashboard after fresh counts arrive: count texts slide in from the right,
     * labels from the left, and buttons bounce. Each group of six views shares one Animation
     * object started on all of them.
     */
    void animateButton() {
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // 2.0f × 1000 gives 2000 ms, replacing the duration from the bounce resource.
        long duration = (long) (2.0f * 1000);
        myAnim.setDuration((long) duration);
        myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));

        final Animation myAnim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_right);
        final Animation myAnim3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

        movingCount.startAnimation(myAnim2);
        stoppedCount.startAnimation(myAnim2);
        idleCount.startAnimation(myAnim2);
        noGpsCount.startAnimation(myAnim2);
        notPolledCount.startAnimation(myAnim2);
        totalCount.startAnimation(myAnim2);

        btnMoving.startAnimation(myAnim);
        btnStopped.startAnimation(myAnim);
        btnIdle.startAnimation(myAnim);
        btnNoGps.startAnimation(myAnim);
        btnNotPolled.startAnimation(myAnim);
        btnTotal.startAnimation(myAnim);

        moving.startAnimation(myAnim3);
        stopped.startAnimation(myAnim3);
        idle.startAnimation(myAnim3);
        noGps.startAnimation(myAnim3);
        notPolled.startAnimation(myAnim3);
        total.startAnimation(myAnim3);
        // The listener is attached after the bounce starts and its three callbacks are empty, so
        // nothing follows the bounce.
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
            }
        });
    }

    void unanimateButton() {
        // Like animateButton, but the count texts fade in instead of sliding, and the labels are
        // not animated.
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

        long duration = (long) (2.0f * 1000);

        myAnim.setDuration((long) duration);
        myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));


        // The fade_in resource keeps its own duration; only the bounce is set to 2000 ms.
        final Animation myAnim0 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        movingCount.startAnimation(myAnim0);
        stoppedCount.startAnimation(myAnim0);
        idleCount.startAnimation(myAnim0);
        noGpsCount.startAnimation(myAnim0);
        notPolledCount.startAnimation(myAnim0);
        totalCount.startAnimation(myAnim0);

        btnMoving.startAnimation(myAnim);
        btnStopped.startAnimation(myAnim);
        btnIdle.startAnimation(myAnim);
        btnNoGps.startAnimation(myAnim);
        btnNotPolled.startAnimation(myAnim);
        btnTotal.startAnimation(myAnim);

        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "++++++++++++++   setUserVisibleHint called  " + isVisibleToUser);
        // Visibility alone does not post periodicUpdate, so a loop stopped here stays stopped
        // until the next onResume.
        if (isVisibleToUser) {
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
        } else {
            try {

                // Same removal as in onStop, so hidden fragments stop showing refresh dialogs;
                // requests already in flight still complete.
                if (handler != null && periodicUpdate != null) {

                    handler.removeCallbacks(periodicUpdate);

                }

            } catch (Exception e) {
            }
        }
    }

}
