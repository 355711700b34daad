/*
 * Shows vehicle counts by status (moving, stopped, idle, no GPS, not polled, total), fetched from
 * a server whose base URL and user identity come from the "SharedPrefs" preferences. onCreateView
 * binds the views, makes one initial fetch through getDashboardInfo and sets up one click handler
 * per status. onResume then starts periodicUpdate, a Handler loop that fetches the counts again
 * and reschedules itself, and onStop, onDestroy and a hidden visibility hint remove it. Tapping a
 * status whose count label parses above zero calls getVehicleInfoByVehicleStatus, which opens
 * VehicleInfoByStatusActivity with the returned list. The count TextViews are the state the click
 * handlers read, and the periodic fetch and the status requests share one progressDialog field.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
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
 * A fragment with a no-argument constructor. It reads nothing from fragment arguments; its state
 * is the view references, the preferences handle and the handler loop.
 */
public class DashboardFragmentFinal extends Fragment {

    /**
     * Card for the moving status. No code in this class changes its visibility or stoppedLayout's,
     * so both stay on screen through every status click.
     */
    private CardView movingLayout;

    private CardView stoppedLayout;

    /**
     * The idle and no-GPS cards swap: tapping idle hides the no-GPS card, tapping no GPS hides the
     * idle card, and showAllLayouts brings both back.
     */
    private CardView idleLayout;

    private CardView noGpsLayout;

    /**
     * Not-polled card. Its click hides totalLayout and rows 1 and 2, much as the idle and no-GPS
     * clicks hide rows 1 and 3.
     */
    private CardView notPolledLayout;

    /**
     * Total card. Only the not-polled click hides it; the total click opens the list without
     * changing any layout.
     */
    private CardView totalLayout;


    /**
     * The count labels hold the numbers as text: "0" when offline at start or on a non-200 reply,
     * otherwise the server's values. The click handlers parse this text, so it is the only record
     * of the last counts.
     */
    TextView movingCount;

    TextView stoppedCount;

    TextView idleCount;

    TextView noGpsCount;

    TextView notPolledCount;

    TextView totalCount;

    /**
     * Status captions. animateButton slides them in from the left after each successful count
     * update.
     */
    TextView moving;

    TextView stopped;

    TextView idle;

    TextView noGps;

    TextView notPolled;

    TextView total;

    private LinearLayout dashboardLayout;

    private LinearLayout dashboardLayoutParent;

    /**
     * Rows of cards. The idle and no-GPS clicks hide rows 1 and 3, the not-polled click hides rows
     * 1 and 2, and showAllLayouts shows all three again.
     */
    private LinearLayout dashboardLayout1;

    private LinearLayout dashboardLayout2;

    private LinearLayout dashboardLayout3;

    /**
     * Status buttons. Each click handler reads the matching count label, not a stored number, and
     * animateButton bounces all six together.
     */
    ImageButton btnMoving;

    ImageButton btnStopped;

    ImageButton btnIdle;

    ImageButton btnNoGps;

    ImageButton btnNotPolled;

    ImageButton btnTotal;


    /**
     * Loaded in onCreateView. Only animZoomIn is ever started, on the card that stays visible
     * after an idle, no-GPS or not-polled click.
     */
    private Animation animZoomIn, animZoomOut, animZoomLeft;

    /**
     * Opened on "SharedPrefs" in private mode (0). It supplies UserID, Privilege, AppName, AppUrl
     * and the Dashboard refresh interval, and is reassigned in onCreateView, onResume and the
     * "All" request path.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;

    /**
     * Rebuilt from the AppUrl preference before every request, so a changed server URL takes
     * effect on the next call.
     */
    private APIInterface apiInterface;
    /**
     * One dialog shared by the periodic fetch and the status requests. Starting a request
     * dismisses the current dialog and stores a new one, and every callback dismisses whatever the
     * field holds at that moment. A reply to one request can therefore close the dialog shown for
     * another request still in flight.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = "DashboardFragmentFinal";

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. periodicUpdate and every lifecycle method that starts or stops it use
     * this one instance.
     */
    Handler handler = new Handler();
    /**
     * One refresh tick: fetch the counts if online, then schedule the next tick. Rescheduling
     * happens whether or not the device was online, so the loop keeps polling through an outage
     * until a lifecycle callback removes it.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // An offline tick skips the dialog and the fetch but still reaches the
                // rescheduling below.
                if (VTSHelper.isInternetConnected(getActivity()) == true) {
                    try {
                        // A new dialog replaces the field on every tick, after any earlier one still
                        // showing is dismissed. The getDashboardInfo callbacks dismiss whatever the
                        // field holds when they run.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                        progressDialog.show();
                        if (sessionSettings != null) {
                            // Missing keys come back as empty strings, and getDashboardInfo passes
                            // them on unchanged.
                            String UserID = sessionSettings.getString("UserID", "");
                            String Privilege = sessionSettings.getString("Privilege", "");
                            String AppName = sessionSettings.getString("AppName", "");
                            Log.e(TAG, "++++++++++++++   getDashboardInfo  called  ");
                            getDashboardInfo(UserID, Privilege, AppName);
                        }
                    } catch (Exception ex) {
                        Log.e("UTC", "Exception in dashboard handler : " + ex);
                    }


                }

                // The delay is the Dashboard preference parsed as milliseconds, or 60000 ms when
                // the key is missing or empty; a stored "30000", for example, puts the next tick
                // 30 seconds out. If parseInt rejects the value, the exception lands in the outer
                // catch, no next tick is posted, and the loop stays stopped until onResume starts
                // it again.
                if (sessionSettings != null) {
                    String periodicHitApi = sessionSettings.getString("Dashboard", "");
                    if (!periodicHitApi.equalsIgnoreCase("")) {
                        handler.postDelayed(periodicUpdate, Integer.parseInt(periodicHitApi));
                    } else {
                        handler.postDelayed(periodicUpdate, 60000);
                    }

                }

            } catch (Exception ex) {
                Log.e("UTC", "Exception in dashboard handler : " + ex);
            }
        }
    };

    /**
     * Factory that returns a new fragment with no arguments, the same as calling the public
     * constructor.
     */
    public static DashboardFragmentFinal newInstance() {
        DashboardFragmentFinal fragment = new DashboardFragmentFinal();
        return fragment;
    }

    public DashboardFragmentFinal() {
        // Required empty public constructor
    }


    /**
     * Binds the dashboard layout, loads the session preferences, makes one immediate count fetch
     * and sets up a click handler per status. Any exception during setup is logged and null is
     * returned, which leaves the fragment without a view. onResume posts periodicUpdate right
     * after this, so a second fetch, this time with a progress dialog, follows the first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {// Inflate the layout for this fragment
        try {
            View view = inflater.inflate(R.layout.activity_main_dashboard, container, false);
            ButterKnife.bind(this, view);
            // Mode 0 is Context.MODE_PRIVATE.
            sessionSettings = this.getActivity().getSharedPreferences("SharedPrefs", 0);
            sessionEditor = sessionSettings.edit();

            String dashboardTitle = getResources().getString(R.string.navbar_dashboardTitle);
            getActivity().setTitle("" + dashboardTitle);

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

            movingCount = (TextView) view.findViewById(R.id.movingCount);
            stoppedCount = (TextView) view.findViewById(R.id.stoppedCount);
            idleCount = (TextView) view.findViewById(R.id.idleCount);
            noGpsCount = (TextView) view.findViewById(R.id.noGpsCount);
            notPolledCount = (TextView) view.findViewById(R.id.notPolledCount);
            totalCount = (TextView) view.findViewById(R.id.totalCount);

            moving = (TextView) view.findViewById(R.id.Moving);
            stopped = (TextView) view.findViewById(R.id.Stopped);
            idle = (TextView) view.findViewById(R.id.Idle);
            noGps = (TextView) view.findViewById(R.id.NoGps);
            notPolled = (TextView) view.findViewById(R.id.NotPolled);
            total = (TextView) view.findViewById(R.id.All);

            btnMoving = (ImageButton) view.findViewById(R.id.btnMoving);
            btnStopped = (ImageButton) view.findViewById(R.id.btnStopped);
            btnIdle = (ImageButton) view.findViewById(R.id.btnIdle);
            btnNoGps = (ImageButton) view.findViewById(R.id.btnNogps);
            btnNotPolled = (ImageButton) view.findViewById(R.id.btnNotPolled);
            btnTotal = (ImageButton) view.findViewById(R.id.btnTotal);


            Log.e("!!!!!!", " Connection : " + VTSHelper.isInternetConnected(getActivity()));
            // This first fetch opens no progress dialog of its own. Its callbacks still dismiss
            // whatever dialog progressDialog holds when they run.
            if (VTSHelper.isInternetConnected(getContext()) == true) {
                if (sessionSettings != null) {
                    String UserID = sessionSettings.getString("UserID", "");
                    String Privilege = sessionSettings.getString("Privilege", "");
                    String AppName = sessionSettings.getString("AppName", "");
                    getDashboardInfo(UserID, Privilege, AppName);
                }
            } else {
                /**No Internet**/
                movingCount.setText("0");
                stoppedCount.setText("0");
                idleCount.setText("0");
                noGpsCount.setText("0");
                notPolledCount.setText("0");
                totalCount.setText("0");

                LayoutInflater inflater1 = LayoutInflater.from(getActivity());
                View customView = inflater1.inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.toastcustom));
                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                text.setText(R.string.no_network);
                Toast toast = new Toast(getActivity());
                toast.setView(customView);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }

            // Load the animation like this

            animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
            animZoomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
            animZoomLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

            // Moving: an empty count label ignores the tap, a zero shows the no-data toast, and a
            // positive count requests the moving list when online or shows the no-network toast
            // otherwise. This status changes no layouts.
            btnMoving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text means no count has been set yet, and the tap does nothing. Any
                    // other text must parse as an int: "12" gives 12 > 0 and takes the request
                    // path, while "0" gives the no-data toast.
                    if (!movingCount.getText().toString().equalsIgnoreCase("")) {

                        if (Integer.parseInt(movingCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");
                                    // The status string is sent as written.
                                    // getVehicleInfoByVehicleStatus maps only NotPolled and NoGps
                                    // to display labels.
                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "Moving");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }

                private Fragment getWindow() {
                    return new DashboardFragmentFinal();
                }
            });

            // Stopped runs the same three-way check as Moving and also leaves every layout as it
            // is.
            btnStopped.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!stoppedCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(stoppedCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");
                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "Stopped");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });

            // Idle differs from Moving by narrowing the screen before the request: the idle card
            // stays, the no-GPS card and rows 1 and 3 are hidden, and the idle card zooms in.
            btnIdle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!idleCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(idleCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");
                                    // The layout changes before any reply arrives. An empty reply
                                    // calls showAllLayouts to undo it; a successful reply leaves
                                    // it in place until onResume, on return from the opened
                                    // activity, restores everything.
                                    idleLayout.setVisibility(View.VISIBLE);
                                    noGpsLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout3.setVisibility(View.GONE);
                                    idleLayout.startAnimation(animZoomIn);

                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "Idle");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });

            // No GPS mirrors Idle: it keeps its own card, hides the idle card and rows 1 and 3,
            // zooms in, then requests "NoGps".
            btnNoGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!noGpsCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(noGpsCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");
                                    noGpsLayout.setVisibility(View.VISIBLE);
                                    idleLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout3.setVisibility(View.GONE);
                                    noGpsLayout.startAnimation(animZoomIn);

                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "NoGps");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });


            // Not polled hides the total card and rows 1 and 2, zooms its own card, then requests
            // "NotPolled", which the reply handler turns into the label "Not Polled".
            btnNotPolled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!notPolledCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(notPolledCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");
                                    notPolledLayout.setVisibility(View.VISIBLE);
                                    totalLayout.setVisibility(View.GONE);
                                    dashboardLayout1.setVisibility(View.GONE);
                                    dashboardLayout2.setVisibility(View.GONE);
                                    notPolledLayout.startAnimation(animZoomIn);
                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "NotPolled");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            });

            // Total sends "All". getVehicleInfoByVehicleStatus routes that to a separate endpoint
            // that takes a DetailTrackingRequest instead of a status string.
            btnTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!totalCount.getText().toString().equalsIgnoreCase("")) {
                        if (Integer.parseInt(totalCount.getText().toString()) > 0) {
                            if (VTSHelper.isInternetConnected(getContext()) == true) {
                                if (sessionSettings != null) {
                                    String UserID = sessionSettings.getString("UserID", "");
                                    String Privilege = sessionSettings.getString("Privilege", "");
                                    String AppName = sessionSettings.getString("AppName", "");

                                    getVehicleInfoByVehicleStatus(UserID, Privilege, AppName, "All");
                                }
                            } else {
                                /**No Internet**/
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                TextView text = (TextView) customView.findViewById(R.id.texttoast);
                                text.setText(R.string.no_network);
                                Toast toast = new Toast(getActivity());
                                toast.setView(customView);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                            }
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(getActivity());
                            View customView = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                            TextView text = (TextView) customView.findViewById(R.id.texttoast);
                            text.setText(R.string.no_data);
                            Toast toast = new Toast(getActivity());
                            toast.setView(customView);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.show();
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
     * Fetches the six counts for the user and writes them into the count labels. The request
     * carries only UserID and Privilege; AppName is a parameter but is not sent. On Android,
     * Retrofit runs enqueue callbacks on the main thread by default, so the callbacks can set
     * views directly.
     */
    private void getDashboardInfo(String UserID, String Privilege, String AppName) {
        try {

            // The "" + concatenation turns a null argument into the text "null" instead of leaving
            // a null field.
            DashboardRequest dashboardRequest = new DashboardRequest("" + UserID, "" + Privilege);


            // AppUrl is read on every call, and an empty value goes to APIClient.getClient as it
            // is.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Log.e(TAG, "DashboardRequest  : " + new Gson().toJson(dashboardRequest));
            apiInterface.getDashboardInfo(dashboardRequest).enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    try {
                        // The dialog is dismissed first so it closes on every response, including
                        // the non-200 and empty-body cases below.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response != null) {
                            // Only HTTP 200 updates the labels from the body. A 200 with a null or
                            // empty list keeps the previous counts. Any other status code sets all
                            // six to "0", after which every button tap shows the no-data toast.
                            if (response.code() == 200) {
                                Log.e(TAG, "Test Response is getDashboardInfo()  : " + response.message());
                                List<DashboardResponse> dashboardResponse = response.body();
                                Log.e("dashboardResponse", new Gson().toJson(dashboardResponse));
                                if (dashboardResponse != null) {
                                    // Only the first element is read; any further entries in the
                                    // list are ignored.
                                    if (dashboardResponse.size() > 0) {
                                        dashboardResponse.get(0).getRunningVehsCount();
                                        movingCount.setText(dashboardResponse.get(0).getRunningVehsCount());
                                        stoppedCount.setText(dashboardResponse.get(0).getStoppedVehsCount());
                                        idleCount.setText(dashboardResponse.get(0).getIdleVehsCount());
                                        noGpsCount.setText(dashboardResponse.get(0).getNoGpsVehCount());
                                        notPolledCount.setText(dashboardResponse.get(0).getNotPolledVehCount());
                                        totalCount.setText(dashboardResponse.get(0).getTotalVehsCount());
                                        // Runs the entrance animations after each successful
                                        // update, so every periodic tick plays them again.
                                        animateButton();
                                    }
                                }
                            } else {
                                movingCount.setText("0");
                                stoppedCount.setText("0");
                                idleCount.setText("0");
                                noGpsCount.setText("0");
                                notPolledCount.setText("0");
                                totalCount.setText("0");
                            }
                        }
                    } catch (Exception ex) {
                        // An exception while applying the reply only dismisses the dialog. Labels
                        // already set before the exception keep their new text, and the rest keep
                        // their old text.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    try {
                        call.cancel();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Throwable t1) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Log.e("!!!!!", "onFailure is : " + t1.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building the client or enqueueing throws, for example when
            // sessionSettings is null. The dialog a tick opened is not cancelable, so this
            // dismissal is the only thing that closes it in that case.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Requests the vehicle list for one status. If the list has at least one entry and the first
     * has a non-empty asset number, it opens VehicleInfoByStatusActivity with that list. A new
     * non-cancelable dialog is shown first and replaces any dialog a periodic tick left open.
     */
    private void getVehicleInfoByVehicleStatus(String UserID, String Privilege,
                                               String AppName, final String VehicleStatus) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        progressDialog.show();

        // "All" is matched ignoring case and goes to getVehicleInfoByStatusAll with a
        // DetailTrackingRequest. Every other status goes to getVehicleInfoByStatus, with the
        // status string in the request.
        if (VehicleStatus.equalsIgnoreCase("All")) {
            try {

                // Only this branch reloads the preferences before reading AppUrl.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", 0);
                sessionEditor = sessionSettings.edit();
                DetailTrackingRequest trackingRequest = new DetailTrackingRequest("" + UserID, "" + Privilege);

                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                Log.e("##########", "All Vehicle RES" + new Gson().toJson(trackingRequest));

                apiInterface.getVehicleInfoByStatusAll(trackingRequest).
                        enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                            @Override
                            public void onResponse(Call<List<VehicleInfoByStatusResponse>> call,
                                                   Response<List<VehicleInfoByStatusResponse>> response) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Log.e("##########", "" + new Gson().toJson(response.body()));
                                    if (response != null) {
                                        if (response.code() == 200) {
                                            if (response.code() == 200) {
                                                Log.e(TAG, "Tseting....\n : " + response.message());
                                                List<VehicleInfoByStatusResponse> alertResponse = response.body();
                                                Log.e("##########", "All Vehicle RES" + new Gson().toJson(alertResponse));
                                                Log.e(TAG, "Tseting....\n : " + alertResponse.size());
                                                // A list counts as data only if its first element
                                                // has a non-empty asset number. A one-item list
                                                // whose asset number is "" is handled the same as an
                                                // empty list.
                                                if (alertResponse != null && alertResponse.size() > 0
                                                        && !alertResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                                    Intent intent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);
                                                    // The list goes through DashboardLargeData instead
                                                    // of directly into the intent; the extra holds the
                                                    // value setLargeData returns for it.
                                                    intent.putExtra("bigdata:synccodedb",
                                                            DashboardLargeData.get().setLargeData(alertResponse));
                                                    // For this branch the label passed on is "All",
                                                    // unchanged.
                                                    intent.putExtra("VehicleStatus", "" + VehicleStatus);
                                                    startActivity(intent);

                                                } else {
                                                    // Unlike the status branch, this path does not call
                                                    // showAllLayouts, because the total click hides
                                                    // nothing.
                                                    Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                                }

                                            } else {
                                                Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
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
                                } catch (Throwable t1) {
                                    Log.e("!!!!!", "onFailure is : " + t1.getMessage());
                                }
                            }
                        });
            } catch (Exception ex) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {

            try {

                // The status is one of "Moving", "Stopped", "Idle", "NoGps" or "NotPolled", as
                // passed by the click handlers.
                VehicleInfoByStatusRequest vehicleInfo = new VehicleInfoByStatusRequest(
                        "" + UserID,
                        "" + Privilege,
                        "" + VehicleStatus);

                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getVehicleInfoByStatus(vehicleInfo).
                        enqueue(new Callback<List<VehicleInfoByStatusResponse>>() {
                            @Override
                            public void onResponse(Call<List<VehicleInfoByStatusResponse>> call,
                                                   Response<List<VehicleInfoByStatusResponse>> response) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (response != null) {
                                        if (response.code() == 200) {
                                            Log.e(TAG, "Test Response is getVehicleInfoByVehicleStatus() : " + response.message());

                                            List<VehicleInfoByStatusResponse> alertResponse = response.body();
                                            Log.e("##########", "status Vehicle RES" + new Gson().toJson(alertResponse));
                                            // The same acceptance test as the "All" branch: the
                                            // list is non-null and non-empty, and the first asset
                                            // number is not empty.
                                            if (alertResponse != null && alertResponse.size() > 0
                                                    && !alertResponse.get(0).getAssetNo().equalsIgnoreCase("")) {
                                                // getActivity() is read when the reply arrives, so
                                                // the intent uses the host activity at that moment,
                                                // not the one present at the time of the tap.
                                                Intent intent = new Intent(getActivity(), VehicleInfoByStatusActivity.class);
                                                intent.putExtra("bigdata:synccodedb",
                                                        DashboardLargeData.get().setLargeData(alertResponse));
                                                // The two compact codes get display labels with a
                                                // space; Moving, Stopped and Idle pass through
                                                // unchanged.
                                                if (VehicleStatus.equalsIgnoreCase("NotPolled")) {
                                                    intent.putExtra("VehicleStatus", "" + "Not Polled");
                                                } else if (VehicleStatus.equalsIgnoreCase("NoGps")) {
                                                    intent.putExtra("VehicleStatus", "" + "No Gps");
                                                } else {
                                                    intent.putExtra("VehicleStatus", "" + VehicleStatus);
                                                }
                                                startActivity(intent);

                                            } else {
                                                // Undoes the card hiding done by the idle, no-GPS
                                                // and not-polled clicks before telling the user
                                                // there is no data.
                                                showAllLayouts();
                                                Helper.showMessage(getActivity(), "Data Not available", dashboardLayoutParent);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Unlike the other callbacks, this catch does not dismiss the
                                    // dialog. The top of onResponse has already dismissed it,
                                    // unless that dismissal is what threw.
                                    Log.e("!!!!!", "Exception is : " + ex.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<List<VehicleInfoByStatusResponse>> call, Throwable t) {
                                try {
                                    call.cancel();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Throwable t1) {
                                    Log.e("!!!!!", "onFailure is : " + t1.getMessage());
                                }
                            }
                        });
            } catch (Exception ex) {

            }


            /**========================Stop the animation====================**/
            try {
                // Runs right after enqueueing, before any reply, and only for statuses other than
                // "All". It cancels the shared zoom-in animation only when hasStarted reports
                // false.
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

    @Override
    public void onResume() {
        // Each resume clears both Config fragment ids, reopens the preferences and restarts the
        // refresh loop with an immediate tick.
        super.onResume();
        try {
            Config.ALERT_FRAGMENT_ID=0;
            Config.TRACKING_FRAGMENT_ID=0;
            Log.e("UTC", "onResume() : ");
            if (handler != null && periodicUpdate != null) {
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", 0);
                sessionEditor = sessionSettings.edit();

                // Each tick posts the next one, so removing pending ticks first keeps a single
                // chain. post then runs the first tick on the handler's next pass instead of
                // waiting a full interval.
                handler.removeCallbacks(periodicUpdate);
                handler.post(periodicUpdate);
            }
            // Brings back every card and row hidden by a status click, for example after returning
            // from VehicleInfoByStatusActivity.
            showAllLayouts();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        // Removes any tick still queued, so the handler holds no pending callback into this
        // fragment after destruction.
        super.onDestroy();
        try {
            Log.e(TAG, "++++++++++++++   onDestroy called  ");
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStop() {
        // Removes the pending tick so no polling happens while the fragment is not started.
        // onResume is the only place that starts the loop again.
        super.onStop();
        try {
            if (handler != null && periodicUpdate != null) {

                Log.e(TAG, "++++++++Before++++++   onStop called  ");
                handler.removeCallbacks(periodicUpdate);
                Log.e(TAG, "++++++After++++++++   onStop called  ");
            }

        } catch (Exception ex) {
            Log.e(TAG, "Exception    " + ex);
        }
    }


    /**
     * Builds a 3000 ms Explode transition whose anticipate-overshoot interpolator pulls views back
     * before moving them out and then overshoots the end position.
     */
    private Explode makeExplodeTransition() {
        Explode explode = new Explode();
        explode.setDuration(3000);
        explode.setInterpolator(new AnticipateOvershootInterpolator());
        return explode;
    }

    /**
     * Makes visible every card a status click can hide, plus all three rows. When nothing is
     * hidden, calling it changes nothing on screen.
     */
    private void showAllLayouts() {
        idleLayout.setVisibility(View.VISIBLE);
        noGpsLayout.setVisibility(View.VISIBLE);
        notPolledLayout.setVisibility(View.VISIBLE);
        totalLayout.setVisibility(View.VISIBLE);
        dashboardLayout1.setVisibility(View.VISIBLE);
        dashboardLayout2.setVisibility(View.VISIBLE);
        dashboardLayout3.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the entrance animation on all eighteen views after a count update: counts slide in
     * from the right, captions from the left, and buttons bounce for 2000 ms. Each group of six
     * shares one Animation object, so its views move together, and all three animations are
     * reloaded on every call.
     */
    void animateButton() {
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // This duration overrides any duration in the bounce resource.
        myAnim.setDuration(2000);

        // Bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);


        final Animation myAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_right);

        final Animation myAnim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_left);

        movingCount.startAnimation(myAnim1);
        stoppedCount.startAnimation(myAnim1);
        idleCount.startAnimation(myAnim1);
        noGpsCount.startAnimation(myAnim1);
        notPolledCount.startAnimation(myAnim1);
        totalCount.startAnimation(myAnim1);

        btnMoving.startAnimation(myAnim);
        btnStopped.startAnimation(myAnim);
        btnIdle.startAnimation(myAnim);
        btnNoGps.startAnimation(myAnim);
        btnNotPolled.startAnimation(myAnim);
        btnTotal.startAnimation(myAnim);

        moving.startAnimation(myAnim2);
        stopped.startAnimation(myAnim2);
        idle.startAnimation(myAnim2);
        noGps.startAnimation(myAnim2);
        notPolled.startAnimation(myAnim2);
        total.startAnimation(myAnim2);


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
     * Like animateButton, but it fades the counts in instead of sliding them and leaves the
     * captions still. The buttons bounce the same way.
     */
    void unanimateButton() {
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        myAnim.setDuration(2000);

        // Bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);


        final Animation myAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        movingCount.startAnimation(myAnim1);
        stoppedCount.startAnimation(myAnim1);
        idleCount.startAnimation(myAnim1);
        noGpsCount.startAnimation(myAnim1);
        notPolledCount.startAnimation(myAnim1);
        totalCount.startAnimation(myAnim1);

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

        Log.e(TAG, "++++++++++++++   setUserVisibleHint called  " + isVisibleToUser);
        if (isVisibleToUser) {
            // These are the same zero values onResume writes, so either path leaves both ids
            // cleared.
            Config.ALERT_FRAGMENT_ID=0;
            Config.TRACKING_FRAGMENT_ID=0;
        } else {
            try {
                if (handler != null && periodicUpdate != null) {

                    handler.removeCallbacks(periodicUpdate);
                }
            } catch (Exception ex) {
            }
            // Stop the periodic dashboard refresh while hidden
        }
    }
}
