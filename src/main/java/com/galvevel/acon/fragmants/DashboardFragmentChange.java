/*
 * Shows six vehicle-status counts (moving, stopped, idle, no GPS, not polled and total), fetched
 * from a Retrofit service, and opens VehicleInfoByStatusActivity with the vehicle list for a
 * tapped status card. onCreateView binds the views, requests the counts once if the device is
 * online and attaches one click listener per card. onResume posts periodicUpdate, which fetches
 * the counts again and reschedules itself. onStop, onDestroy and setUserVisibleHint(false) remove
 * it, so the refresh loop runs only while the fragment is resumed and visible. The status lookups
 * and the periodic fetch share one progressDialog field and read UserID, Privilege, AppName and
 * AppUrl from the "SharedPrefs" preferences. The count text views also decide what a tap does: a
 * handler parses the shown count and queries the server only when it is above zero.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class DashboardFragmentChange extends Fragment {

    private static final String TAG = "DashboardFragmentChange";

    /**
     * Sets no arguments. Everything the fragment needs is read from the "SharedPrefs" preferences
     * once it is attached to an activity.
     */
    public static DashboardFragmentChange newInstance() {
        DashboardFragmentChange fragment = new DashboardFragmentChange();
        return fragment;
    }

    /**
     * Tappable status cards. The No GPS, Not Polled and Total taps hide a neighbouring card, and
     * onResume makes the hidden cards visible again.
     */
    private CardView movingLayout, stoppedLayout, idleLayout, noGpsLayout, notPolledLayout, totalLayout;
    /**
     * Status labels. They are only targets of the slide-in animations.
     */
    TextView tvMoving, tvStopped, tvIdle, tvNoGps, tvNotPolled, tvAll;
    /**
     * Count views filled from the first element of the dashboard response. They are reset to "0"
     * when offline or on a non-200 reply, and the card handlers read them back with
     * Integer.parseInt to decide whether a lookup is worth making.
     */
    TextView tvMovingCount, tvStoppedCount, tvIdleCount, tvNoGpsCount, tvNotPolledCount, tvAllCount;
    /**
     * Icon buttons beside each count. They are only used to play the bounce animation after new
     * counts arrive.
     */
    ImageButton btnMoving, btnStopped, btnIdle, btnNoGps, btnNotPolled, btnTotal;

    private ConstraintLayout dashboardLayoutParent;
    private LinearLayout dashboardLayout, dashboardLayout1, dashboardLayout2, dashboardLayout3;
    /**
     * animZoomIn is played on a card when its lookup starts. All three animations are loaded in
     * onCreateView, after the first dashboard request has already been enqueued.
     */
    private Animation animZoomIn, animZoomOut, animZoomLeft;
    /**
     * Assigned in onCreateView and assigned again in onResume and in the "All" lookup.
     * periodicUpdate fetches and reschedules only while it is non-null.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Rebuilt before every request from the "AppUrl" preference, so a changed base URL takes
     * effect on the next call without recreating the fragment.
     */
    private APIInterface apiInterface;
    /**
     * Shared by periodicUpdate and getVehicleInfoByVehicleStatus. Whichever callback arrives
     * dismisses the dialog the field holds at that moment, which may be a newer dialog than the
     * one its own request opened.
     */
    private ProgressDialog progressDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * periodicUpdate and its UI work run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Self-rescheduling refresh loop. Each run optionally fetches the counts and then posts itself
     * again with a delay. Removing it from the handler is the only way it stops, so every stop
     * path must call removeCallbacks with this same instance.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {

            try {
                // The online check gates only the fetch. The reschedule below runs whether or not
                // the device is connected, so the loop keeps polling until connectivity returns.
                if (VTSHelper.isInternetConnected(getActivity())) {
                    try {
                        // A fresh dialog replaces the field on every run, and one still showing
                        // is closed first. The response callbacks dismiss whichever dialog the
                        // field points to when they arrive. When offline, no dialog is shown but
                        // the next run is still scheduled.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                        progressDialog.show();

                        // Credentials are read fresh on each run, so a change to the stored user
                        // or privilege is picked up on the next tick.
                        if (sessionSettings != null) {
                            String mStrUserId = sessionSettings.getString("UserID", "");
                            String mStrPrivilege = sessionSettings.getString("Privilege", "");
                            String mStrAppName = sessionSettings.getString("AppName", "");
                            Log.e(TAG, "++++++++++++++   getDashboardInfo  called  ");
                            getDashboardInfo(mStrUserId, mStrPrivilege, mStrAppName);
                        }
                    } catch (Exception ex) {
                        Log.e("UTC", "Exception in dashboard handler : " + ex);
                    }
                }

                if (sessionSettings != null) {
                    // Refresh interval from settings, one minute by default
                    String mStrCountInterval = sessionSettings.getString("Dashboard", "");

                    // The "Dashboard" value is taken as milliseconds. For example, "30000"
                    // schedules the next run in 30 seconds. A non-numeric value makes parseInt
                    // throw into the outer catch, which logs it, and no further run is posted
                    // until onResume starts the loop again.
                    if (!mStrCountInterval.equalsIgnoreCase("")) {
                        handler.postDelayed(periodicUpdate, Integer.parseInt(mStrCountInterval));
                    } else {
                        // 1 * 60 * 1000 = 60000 ms, used when the preference is empty or absent.
                        handler.postDelayed(periodicUpdate, 1 * 60 * 1000);
                    }
                }
            } catch (Exception ex) {
                Log.e("UTC", "Exception in dashboard handler : " + ex);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = null;
            view = inflater.inflate(R.layout.activity_main_dashboard, container, false);
            ButterKnife.bind(this, view);
            // Private preferences shared with the rest of the app. They supply UserID, Privilege,
            // AppName, AppUrl and the refresh interval.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            String mStrDashBoard = getResources().getString(R.string.navbar_dashboardTitle);
            // Concatenating with an empty string turns the title into a plain String.
            getActivity().setTitle("" + mStrDashBoard);

            dashboardLayoutParent = view.findViewById(R.id.dashboardLayoutParent);
            movingLayout = view.findViewById(R.id.movingLayout);
            stoppedLayout = view.findViewById(R.id.stoppedLayout);
            idleLayout = view.findViewById(R.id.idleLayout);
            noGpsLayout = view.findViewById(R.id.noGpsLayout);
            notPolledLayout = view.findViewById(R.id.notPolledLayout);
            totalLayout = view.findViewById(R.id.totalLayout);
            tvMoving = view.findViewById(R.id.tvMoving);
            tvMovingCount = view.findViewById(R.id.tvMovingCount);
            tvStopped = view.findViewById(R.id.tvStopped);
            tvStoppedCount = view.findViewById(R.id.tvStoppedCount);
            tvIdle = view.findViewById(R.id.tvIdle);
            tvIdleCount = view.findViewById(R.id.tvIdleCount);
            tvNoGps = view.findViewById(R.id.tvNoGps);
            tvNoGpsCount = view.findViewById(R.id.tvNoGpsCount);
            tvNotPolled = view.findViewById(R.id.tvNotPolled);
            tvNotPolledCount = view.findViewById(R.id.tvNotPolledCount);
            tvAll = view.findViewById(R.id.tvAll);
            tvAllCount = view.findViewById(R.id.tvAllCount);

            //image btn

            btnMoving=view.findViewById(R.id.btnMoving);
            btnStopped=view.findViewById(R.id.btnStopped);
            btnIdle=view.findViewById(R.id.btnIdle);
            btnNoGps=view.findViewById(R.id.btnNogps);
            btnNotPolled=view.findViewById(R.id.btnNotPolled);
            btnTotal=view.findViewById(R.id.btnTotal);

            Log.e("!!!!!!", " Connection : " + VTSHelper.isInternetConnected(getActivity()));

            // This first request opens no progress dialog. onResume then posts periodicUpdate
            // immediately, which sends a second request with a dialog shown, so the counts are
            // requested twice when the fragment first appears.
            if (VTSHelper.isInternetConnected(getContext())) {
                if (sessionSettings != null) {
                    String mStrUserId = sessionSettings.getString("UserID", "");
                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                    String mStrAppName = sessionSettings.getString("AppName", "");
                    getDashboardInfo(mStrUserId, mStrPrivilege, mStrAppName);
                }
            } else {
                // Offline start: every count shows "0", so each card tap below reports no data
                // instead of querying the server.
                tvMovingCount.setText("0");
                tvStoppedCount.setText("0");
                tvIdleCount.setText("0");
                tvNoGpsCount.setText("0");
                tvNotPolledCount.setText("0");
                tvAllCount.setText("0");

                // Builds a toast from the custom_toast layout so the message matches the app's own
                // style rather than the default toast look.
                LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.toastcustom));
                TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                textToast.setText(R.string.no_network);
                Toast toast = new Toast(getActivity());
                toast.setView(layoutToast);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }

            animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
            animZoomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
            animZoomLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

            // Moving card. Empty count text does nothing, a count of 0 shows "NO DATA", and a
            // positive count while online requests the vehicles with status "Moving".
            movingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The empty-text check keeps parseInt from being called on "". A count such as
                    // "12" passes both checks and leads to the lookup.
                    if (!tvMovingCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(tvMovingCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String mStrUserId = sessionSettings.getString("UserID", "");
                                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                    String mStrAppName = sessionSettings.getString("AppName", "");
                                    getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "Moving");
                                }
                            } else {
                                Helper.showMessage(getActivity(), "Network not available", dashboardLayoutParent);
                            }
                        } else {
                            Helper.showMessage(getActivity(), "NO DATA", dashboardLayoutParent);
                        }
                    }
                }

                private Fragment getWindow() {
                    return new DashboardFragmentChange();
                }
            });

            // Stopped card. It follows the same checks as the Moving card, but reports the offline
            // and zero-count cases through the custom toast layout instead of Helper.showMessage.
            stoppedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tvStoppedCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(tvStoppedCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String mStrUserId = sessionSettings.getString("UserID", "");
                                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                    String mStrAppName = sessionSettings.getString("AppName", "");
                                    getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "Stopped");
                                }
                            } else {
                                LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                                // The toast root is looked up in the activity's view tree here,
                                // whereas the offline toast in onCreateView looks it up in the
                                // fragment's own view.
                                View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                                textToast.setText(R.string.no_network);

                                Toast toast = new Toast(getActivity());

                                toast.setView(layoutToast);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();

                            }
                        } else {
                            LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                            View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                            textToast.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layoutToast);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();

                        }
                    }
                }
            });

            // Idle card. It has the same flow as the Stopped card and sends status "Idle".
            idleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tvIdleCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(tvIdleCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String mStrUserId = sessionSettings.getString("UserID", "");
                                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                    String mStrAppName = sessionSettings.getString("AppName", "");
                                    getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "Idle");
                                }
                            } else {
                                LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                                View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                                textToast.setText(R.string.no_network);

                                Toast toast = new Toast(getActivity());
                                toast.setView(layoutToast);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                            View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                            textToast.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layoutToast);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();

                        }
                    }
                }
            });

            // No GPS card. Unlike the other cards, the whole handler sits in a try block, so a
            // parse failure on the count text is logged instead of propagating out of the click.
            noGpsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (!tvNoGpsCount.getText().toString().equalsIgnoreCase("")) {
                            if (Integer.parseInt(tvNoGpsCount.getText().toString()) > 0) {
                                if (VTSHelper.isInternetConnected(getContext())) {
                                    if (sessionSettings != null) {
                                        String mStrUserId = sessionSettings.getString("UserID", "");
                                        String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                        String mStrAppName = sessionSettings.getString("AppName", "");
                                        // Showing this card hides the Idle card until the
                                        // dashboard resumes.
                                        noGpsLayout.setVisibility(View.VISIBLE);
                                        idleLayout.setVisibility(View.GONE);
                                        // The zoom-in plays on the tapped card while the lookup
                                        // request is in flight.
                                        noGpsLayout.startAnimation(animZoomIn);
                                        getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "NoGps");
                                    }
                                } else {
                                    Helper.showMessage(getActivity(), "Network not available", dashboardLayoutParent);
                                }
                            } else {
                                Helper.showMessage(getContext(), "NO DATA", dashboardLayoutParent);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("@@@@", "btnNoGps Exception" + e.getMessage());
                    }
                }
            });

            // Not Polled card. It sends status "NotPolled", and the result screen shows it under
            // the label "Not Reporting".
            notPolledLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tvNotPolledCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(tvNotPolledCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String mStrUserId = sessionSettings.getString("UserID", "");
                                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                    String mStrAppName = sessionSettings.getString("AppName", "");
                                    notPolledLayout.setVisibility(View.VISIBLE);
                                    // Not Polled and Total hide each other until the
                                    // dashboard resumes.
                                    totalLayout.setVisibility(View.GONE);
                                    notPolledLayout.startAnimation(animZoomIn);
                                    getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "NotPolled");
                                }
                            } else {
                                LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                                View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                                textToast.setText(R.string.no_network);

                                Toast toast = new Toast(getActivity());
                                toast.setView(layoutToast);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflaterToast = LayoutInflater.from(getActivity());
                            View layoutToast = inflaterToast.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView textToast = (TextView) layoutToast.findViewById(R.id.texttoast);
                            textToast.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(layoutToast);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();

                        }
                    }
                }
            });

            // Total card. Its status "All" makes getVehicleInfoByVehicleStatus use the separate
            // all-vehicles endpoint, which takes no status field.
            totalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tvAllCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(tvAllCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext())) {
                                if (sessionSettings != null) {
                                    String mStrUserId = sessionSettings.getString("UserID", "");
                                    String mStrPrivilege = sessionSettings.getString("Privilege", "");
                                    String mStrAppName = sessionSettings.getString("AppName", "");
                                    // Total and Not Polled hide each other. Tapping one shows it
                                    // and removes the other until onResume restores both.
                                    totalLayout.setVisibility(View.VISIBLE);
                                    notPolledLayout.setVisibility(View.GONE);
                                    totalLayout.startAnimation(animZoomIn);
                                    getVehicleInfoByVehicleStatus(mStrUserId, mStrPrivilege, mStrAppName, "All");
                                }
                            } else {
                                Helper.showMessage(getContext(), "Network not available", dashboardLayoutParent);
                            }
                        } else {
                            Helper.showMessage(getContext(), getString(R.string.no_data), dashboardLayoutParent);
                        }
                    }

                }
            });

            return view;
        } catch (Exception e) {
            Log.e(TAG, "Exception - onCreateView() " + e.getMessage());
            return null;
        }
    }

    /**
     * Requests the six counts asynchronously. Retrofit on Android delivers the callbacks on the
     * main thread, so they can write to the text views directly. Every response and failure path
     * ends by dismissing whatever dialog progressDialog currently holds.
     */
    private void getDashboardInfo(final String mStrUserId, final String mStrPrivilege, final String mStrAppName) {

        try {
            // Only the user id and privilege go into the request body.
            DashboardRequest dashboardRequest = new DashboardRequest(mStrUserId + "", mStrPrivilege + "");
            // A new Retrofit client is built from the stored base URL on every call.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);

            Log.e(TAG,"DashboardRequest  : "+ new Gson().toJson(dashboardRequest));

            Call<List<DashboardResponse>> call = apiInterface.getDashboardInfo(dashboardRequest);
            call.enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    try {
                        // The dialog is dismissed before any parsing, so it closes even when
                        // binding the counts throws.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            if (response.code() == 200) {
                                Log.e(TAG, "Test Response is getDashboardInfo()  : " + response.message());
                                List<DashboardResponse> dashboardResponse = response.body();
                                Log.e("dashboardResponse", "" + new Gson().toJson(dashboardResponse));

                                if (dashboardResponse != null) {
                                    try {
                                        // Only the first list element is used. An empty list
                                        // leaves the previously shown counts unchanged and plays
                                        // no animation.
                                        if (dashboardResponse.size() > 0) {
                                            Log.e("dashboardResponse", "dashboardResponse " + dashboardResponse.get(0).getRunningVehsCount());
                                            tvMovingCount.setText(dashboardResponse.get(0).getRunningVehsCount());
                                            tvStoppedCount.setText(dashboardResponse.get(0).getStoppedVehsCount());
                                            tvIdleCount.setText(dashboardResponse.get(0).getIdleVehsCount());
                                            tvNoGpsCount.setText(dashboardResponse.get(0).getNoGpsVehCount());
                                            tvNotPolledCount.setText(dashboardResponse.get(0).getNotPolledVehCount());
                                            tvAllCount.setText(dashboardResponse.get(0).getTotalVehsCount());

                                            // The animation plays only after a non-empty 200 reply
                                            // has filled the counts, which marks a successful
                                            // refresh.
                                            animateButton();

                                        }
                                    } catch (Exception ex) {
                                        Log.e("Data binding", ex.getMessage());
                                    }
                                }
                            } else {
                                // Any status other than 200 zeroes every count, which also
                                // disables the card lookups until a later refresh succeeds.
                                tvMovingCount.setText("0");
                                tvStoppedCount.setText("0");
                                tvIdleCount.setText("0");
                                tvNoGpsCount.setText("0");
                                tvNotPolledCount.setText("0");
                                tvAllCount.setText("0");
                            }
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    try {
                        // Cancels the failed call and then closes the dialog. Neither the counts
                        // nor any message are shown to the user on failure.
                        call.cancel();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Throwable einner) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Log.e("!!!!!", "onFailure is : " + einner.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            // Reached when building the request or client throws before enqueueing. Here the
            // dialog is closed immediately, because no callback will arrive to close it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Replaces any showing dialog with a new one, then asks the server for the vehicles in one
     * status. "All" uses the all-vehicles endpoint and every other status uses the per-status
     * endpoint. A 200 reply with a non-empty list whose first asset number is not blank hands the
     * list to DashboardLargeData and starts VehicleInfoByStatusActivity. Any other 200 reply shows
     * "Data Not available".
     */
    private void getVehicleInfoByVehicleStatus(final String mStrUserId, final String mStrPrivilege, final String mStrAppName, final String mStrVehStatus) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        progressDialog.show();

        // The comparison ignores case, so "all" or "ALL" would also take the all-vehicles branch.
        if (mStrVehStatus.equalsIgnoreCase("All")) {
            try {
                // The preferences and editor are read again before building the client, so the
                // lookup uses the current AppUrl.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();

                // Unlike the per-status request, this request carries only user id and privilege,
                // with no status field.
                DetailTrackingRequest detailTrackingRequest = new DetailTrackingRequest(mStrUserId + "", mStrPrivilege + "");
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);

                Log.e("##########", "All Vehicle RES" + new Gson().toJson(detailTrackingRequest));
                Call<List<VehicleInfoByStatusResponse>> call = apiInterface.getVehicleInfoByStatusAll(detailTrackingRequest);
                call.enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                    @Override
                    public void onResponse(Call<List<VehicleInfoByStatusResponse>> call, Response<List<VehicleInfoByStatusResponse>> response) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("##########", "" + new Gson().toJson(response.body()));
                            if (response != null) {
                                if (response.code() == 200) {
                                    if (response.code() == 200) {
                                        Log.e(TAG, "Tseting....\n : " + response.message());

                                        List<VehicleInfoByStatusResponse> vehicleInfoResponse = response.body();
                                        Log.e("##########", "All Vehicle RES" + new Gson().toJson(vehicleInfoResponse));
                                        Log.e(TAG, "Tseting....\n : " + vehicleInfoResponse.size());

                                        // A first entry with a blank asset number counts as no
                                        // data, even when the list has several elements.
                                        if (vehicleInfoResponse != null && vehicleInfoResponse.size() > 0
                                                && !vehicleInfoResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                            Intent towerInfoIntent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);

                                            // The list is passed to DashboardLargeData instead of
                                            // being placed in the intent. The extra under
                                            // "bigdata:synccodedb" carries whatever setLargeData
                                            // returns, for the target activity to use.
                                            towerInfoIntent.putExtra("bigdata:synccodedb", DashboardLargeData.get().setLargeData(vehicleInfoResponse));

                                            // In the all-vehicles branch the status is passed
                                            // through unchanged as "All".
                                            towerInfoIntent.putExtra("VehicleStatus", "" + mStrVehStatus);

                                            startActivity(towerInfoIntent);
                                        } else {
                                            Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                        }
                                    } else {
                                        Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Covers anything thrown while reading the reply, such as calling size
                            // on a null body. It only closes the dialog and shows no message.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<VehicleInfoByStatusResponse>> call, Throwable t) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                        } catch (Throwable einner) {
                            Log.e("!!!!!", "onFailure is : " + einner.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {

            try {
                // The status string is sent exactly as the card passed it, for example "NoGps" or
                // "NotPolled".
                final VehicleInfoByStatusRequest vehicleInfo = new VehicleInfoByStatusRequest(mStrUserId + "",
                        mStrPrivilege + "", mStrVehStatus + "");
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                Call<List<VehicleInfoByStatusResponse>> call = apiInterface.getVehicleInfoByStatus(vehicleInfo);
                call.enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                    @Override
                    public void onResponse(Call<List<VehicleInfoByStatusResponse>> call, Response<List<VehicleInfoByStatusResponse>> response) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response != null) {
                                if (response.code() == 200) {
                                    Log.e(TAG, "Test Response is getVehicleInfoByVehicleStatus() : " + response.message());

                                    List<VehicleInfoByStatusResponse> vehicleInfoResponse = response.body();
                                    Log.e("##########", "status Vehicle RES" + new Gson().toJson(vehicleInfoResponse));

                                    if (vehicleInfoResponse != null && vehicleInfoResponse.size() > 0) {
                                        if (!vehicleInfoResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                            Intent towerInfoIntent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);

                                            towerInfoIntent.putExtra("bigdata:synccodedb", DashboardLargeData.get().setLargeData(vehicleInfoResponse));

                                            // Converts the request status into the label the next
                                            // screen displays. "NotPolled" becomes "Not Reporting"
                                            // and "NoGps" becomes "No Gps", while "Moving",
                                            // "Stopped" and "Idle" pass through unchanged.
                                            if (mStrVehStatus.equalsIgnoreCase("NotPolled")) {
                                                towerInfoIntent.putExtra("VehicleStatus", "" + "Not Reporting");
                                            } else if (mStrVehStatus.equalsIgnoreCase("NoGps")) {
                                                towerInfoIntent.putExtra("VehicleStatus", "" + "No Gps");
                                            } else {
                                                towerInfoIntent.putExtra("VehicleStatus", "" + mStrVehStatus);
                                            }

                                            startActivity(towerInfoIntent);
                                        } else {
                                            Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                        }
                                    } else {
                                        Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // The dialog was already dismissed at the top of this callback, so a
                            // failure here only needs logging.
                            Log.e("!!!!!", "Exception is : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<VehicleInfoByStatusResponse>> call, Throwable t) {
                        try {
                            // Cancels the call before closing the dialog. No message is shown, so
                            // the user just sees the dialog disappear.
                            call.cancel();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        } catch (Throwable einner) {
                            Log.e("!!!!!", "onFailure is : " + einner.getMessage());
                        }
                    }
                });
            } catch (Exception e) {

            }
            try {
                // Runs only in the per-status branch, right after enqueueing. It cancels the
                // zoom-in when it has not started yet, and one already playing is left alone.
                if (!animZoomIn.hasStarted()) {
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

    /**
     * Marks the other screens tracked in Config as inactive by setting their ids to 0. It then
     * restarts the refresh loop and shows again any cards a tap had hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
            Log.e("UTC", "onResume() : ");
            if (handler != null && periodicUpdate != null) {
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();
                // Restart the periodic dashboard refresh
                handler.removeCallbacks(periodicUpdate);
                // post runs the loop right away rather than after a delay, so the counts refresh
                // as soon as the fragment resumes. The removeCallbacks just before it keeps two
                // copies of the loop from running.
                handler.post(periodicUpdate);
            }
            // Shows again the cards that a status tap hid.
            idleLayout.setVisibility(View.VISIBLE);
            notPolledLayout.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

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
            Log.e(TAG, "Exception    "+e);
        }
    }

    private Explode makeExplodeTransition() {
        // Builds a 3000 ms Explode transition whose motion first pulls back and then overshoots,
        // through AnticipateOvershootInterpolator.
        Explode explode = new Explode();
        explode.setDuration(3000);
        explode.setInterpolator(new AnticipateOvershootInterpolator());
        return explode;
    }


    /**
     * Plays the refresh animation. Count views slide in from the right, labels slide in from the
     * left and all six buttons bounce. Each Animation instance is shared by the six views it is
     * started on, so they play in step.
     */
    void animateButton() {

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // Overrides whatever duration the bounce resource defines, so each bounce lasts 2 seconds.
        myAnim.setDuration(2000);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        final Animation slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_right);
        final Animation slideInLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

        tvMovingCount.startAnimation(slideInRight);
        tvStoppedCount.startAnimation(slideInRight);
        tvIdleCount.startAnimation(slideInRight);
        tvNoGpsCount.startAnimation(slideInRight);
        tvNotPolledCount.startAnimation(slideInRight);
        tvAllCount.startAnimation(slideInRight);

        btnMoving.startAnimation(myAnim);
        btnStopped.startAnimation(myAnim);
        btnIdle.startAnimation(myAnim);
        btnNoGps.startAnimation(myAnim);
        btnNotPolled.startAnimation(myAnim);
        btnTotal.startAnimation(myAnim);

        tvMoving.startAnimation(slideInLeft);
        tvStopped.startAnimation(slideInLeft);
        tvIdle.startAnimation(slideInLeft);
        tvNoGps.startAnimation(slideInLeft);
        tvNotPolled.startAnimation(slideInLeft);
        tvAll.startAnimation(slideInLeft);

        // The listener is empty, so nothing runs when the bounce starts, repeats or ends.
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Plays a fade-in on six text views and the same 2-second bounce on the six buttons. Unlike
     * animateButton, it uses a single fade_in animation and no slide.
     */
    void unanimateButton() {

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        myAnim.setDuration(2000);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        // The variable name says slide, but it holds the fade_in resource.
        final Animation slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        tvMovingCount.startAnimation(slideInRight);
        tvStopped.startAnimation(slideInRight);
        tvIdleCount.startAnimation(slideInRight);
        tvNoGps.startAnimation(slideInRight);
        tvNotPolled.startAnimation(slideInRight);
        tvAll.startAnimation(slideInRight);

        btnMoving.startAnimation(myAnim);
        btnStopped.startAnimation(myAnim);
        btnIdle.startAnimation(myAnim);
        btnNoGps.startAnimation(myAnim);
        btnNotPolled.startAnimation(myAnim);
        btnTotal.startAnimation(myAnim);

        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e(TAG, "++++++++++++++   setUserVisibleHint called  "+isVisibleToUser);
        // Stop the periodic refresh when the fragment is hidden
        if (isVisibleToUser) {
            // The same Config reset as in onResume, so switching back to this page also marks the
            // alert and tracking screens inactive.
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
        } else {
            try {
                if (handler != null && periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                }
            } catch (Exception e) {

            }
        }

    }
}
