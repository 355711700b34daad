/*
 * Shows alert counts in a two-column grid and keeps them fresh by polling. A Runnable,
 * periodicUpdate, is posted on a Handler; each run fetches counts through Retrofit for the window
 * in the hours field (6, 12 or 24, picked with a radio group) and reposts itself after the delay
 * stored under Alerts in SharedPrefs, or one minute. Radio changes and onResume restart the chain
 * while online, and onStop, onDestroy and alert-type clicks cancel it. onResume restarts only once
 * onCreateView has loaded sessionSettings.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.AlertTypeAdapter;
import com.galvevel.acon.entities.AlertDashboardRequest;
import com.galvevel.acon.entities.AlertDashboardResponse;
import com.galvevel.acon.entities.AlertDatabyAlertResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnAlertTypeDetailsClickListener;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertDashBoardFragment extends Fragment implements OnAlertTypeDetailsClickListener {

    private static final String TAG = AlertDashBoardFragment.class.getSimpleName();
    /**
     * Window sent with every request, as a string of hours; periodicUpdate reads it at run time,
     * so a new value is used by the next fetch without rescheduling.
     */
    String hours = "6";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, and
     * periodicUpdate runs on that thread.
     */
    Handler handler = new Handler();
    OnAlertTypeDetailsClickListener clickListener;
    RecyclerView recyclerView;
    TextView alertsCountEmptyData;
    private AlertTypeAdapter adapter;
    private APIInterface apiInterface;
    private View rootView;
    private ProgressDialog progressDialog;
    private RadioGroup radioGroup;
    SharedPreferences sessionSettings;
    SharedPreferences.Editor sessionEditor;
    String[] gridViewString = {"SOS", "Tamper", "Over Speed", "Tow", "Geofence Entry", "Geofence Exit", "Ignition On"};


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AlertDashBoardFragment() {
        Log.e(TAG, "$$$  AlertDashBoardFragment()..... ");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {

            String title = getResources().getString(R.string.navbar_alerts);
            this.getActivity().setTitle("" + title);

            rootView = inflater.inflate(R.layout.fragment_alert_dashboard, null);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.alertsRecyclerView);
            alertsCountEmptyData = (TextView) rootView.findViewById(R.id.alertsCountEmptyData);
            radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_views);

            // Checked before the listener is attached, so this default selection does not trigger
            // a fetch; hours already starts at 6 to match.
            radioGroup.check(R.id.rb_six);

            // Private preferences file read for UserID, Privilege, AppName, AppUrl and the Alerts
            // poll delay.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            String userId = "", privilege = "", appName = "";
            if (sessionSettings != null) {
                userId = sessionSettings.getString("UserID", "");
                privilege = sessionSettings.getString("Privilege", "");
                appName = sessionSettings.getString("AppName", "");
            }

            Log.e(TAG, "Alert dashboard  1  ");

            // Online, a selection sets hours and restarts polling so fresh counts load at once;
            // offline, it only sets hours and shows a toast, and any pending run uses the new
            // window.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    boolean isInternet = VTSHelper.isInternetConnected(getActivity());
                    if (isInternet) {
                        String userId = "", privilege = "", appName = "";
                        if (sessionSettings != null) {
                            userId = sessionSettings.getString("UserID", "");
                            privilege = sessionSettings.getString("Privilege", "");
                            appName = sessionSettings.getString("AppName", "");

                            // Maps each button to its window string; for example, rb_twelve gives
                            // 12.
                            if (checkedId == R.id.rb_six) {
                                Log.e(TAG, "Alert dashboard  2  ");
                                hours = "6";
                                restartHandler();

                            } else if (checkedId == R.id.rb_twelve) {
                                Log.e(TAG, "Alert dashboard  3  ");
                                hours = "12";
                                restartHandler();
                            } else if (checkedId == R.id.rb_day) {
                                Log.e(TAG, "Alert dashboard  4  ");
                                hours = "24";
                                restartHandler();
                            }
                        }

                    } else {
                        if (checkedId == R.id.rb_six) {
                            hours = "6";
                        } else if (checkedId == R.id.rb_twelve) {
                            hours = "12";
                        } else if (checkedId == R.id.rb_day) {
                            hours = "24";
                        }
                        // Builds a toast view from the custom_toast layout to show the no-network
                        // message.
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.toastcustom));

                        TextView text = (TextView) layout.findViewById(R.id.texttoast);

                        text.setText(R.string.no_network);

                        Toast toast = new Toast(getActivity());
                        toast.setView(layout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();

                    }
                }
            });


            return rootView;
        } catch (Exception e) {
            Log.e(TAG, "Exception in onCreateView() ");
            return null;
        }

    }

    /**
     * Shows a blocking progress dialog, sends userId, privilege and hours, and fills or empties
     * the grid when the reply arrives; it returns before the reply does.
     */
    private void getAlertDashboardDetails(String hours, String userId, String privilege, String appName) {

        try {

            // Any dialog still open from an earlier poll is dismissed first, so overlapping polls
            // do not stack dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
            // Not cancelable, so the dialog stays up until the callback or a catch block dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            AlertDashboardRequest request = new AlertDashboardRequest("" + userId, "" + privilege, "" + hours);

            Log.e("@@@@@", "AlertDashboardRequest" + (new Gson().toJson(request)));

            // A client is built for each call from the base URL under AppUrl, so a changed URL
            // takes effect on the next poll.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<List<AlertDashboardResponse>> call = apiInterface.getAlertDashboardInfo(request);

            Log.e(TAG, "Alert dashboard call1 " + call);

            // Retrofit on Android delivers these callbacks on the main thread, so the views can be
            // changed directly.
            call.enqueue(new Callback<List<AlertDashboardResponse>>() {
                @Override
                public void onResponse(Call<List<AlertDashboardResponse>> call, Response<List<AlertDashboardResponse>> response) {
                    try {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response != null) {
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(response.body());
                                Log.e(TAG, "jsonString  " + jsonString);
                                recyclerView.setVisibility(View.VISIBLE);
                                alertsCountEmptyData.setVisibility(View.GONE);
                                List<AlertDashboardResponse> dashboardResponses = response.body();
                                // Data is shown only for a non-empty list whose first entry has a
                                // non-empty alert count; an empty list, for example, shows NoData
                                // instead.
                                if ((dashboardResponses != null) && (dashboardResponses.size() > 0) && (!dashboardResponses.get(0).getAlertCount().equalsIgnoreCase(""))) {

                                    Log.e(TAG, "AlertDashboardResponse  " + dashboardResponses.size());
                                    // A new layout manager and adapter are built on each
                                    // successful poll, and the adapter is given the current hours.
                                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                                    recyclerView.setLayoutManager(layoutManager);
                                    adapter = new AlertTypeAdapter(getActivity(), dashboardResponses, hours);
                                    recyclerView.setAdapter(adapter);

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    alertsCountEmptyData.setVisibility(View.VISIBLE);
                                    alertsCountEmptyData.setText("NoData");
                                }


                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Any exception while rendering only logs and closes the dialog.
                        Log.e(TAG, "Exception - Alertdashboard() " + e.getMessage());

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AlertDashboardResponse>> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure  " + t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cancels the failed call; the grid keeps its previous contents.
                        call.cancel();

                    } catch (Throwable e) {

                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                    }
                }
            });


        } catch (Exception ex) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Detaching and reattaching destroys and rebuilds the view each time the fragment becomes
     * visible. The fragment passes through onStop and onResume, which cancel and restart polling,
     * and onCreateView runs again, putting the radio group back on six hours.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this).attach(this).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onStart()", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause()", "");
    }

    /**
     * Clicking an alert type stops polling; it starts again only through restartHandler or
     * onResume.
     */
    @Override
    public void onClick(View view, int position, AlertDatabyAlertResponse alertDatabyAlerts) {

        Log.e("Alert summary fragment", "onClick ()  " + position);

        if (handler != null && periodicUpdate != null) {
            handler.removeCallbacks(periodicUpdate);

            Log.e("Alert summary Click", "removeCallbacks ()  " + position);
        }
    }

    /**
     * Each run fetches when online and then reposts itself, forming one chain of calls. The delay
     * is the Alerts string read as milliseconds: for example, 30000 gives 30 seconds, and an empty
     * value gives 60000.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {


                boolean isInternet = VTSHelper.isInternetConnected(getActivity());
                if (isInternet) {
                    try {

                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");

                            getAlertDashboardDetails("" + hours, userId, privilege, appName);
                        }
                    } catch (Exception e) {
                        Log.e("" + TAG, "Exception : " + e);
                    }
                }
                // Rescheduling happens even when offline, so the chain keeps checking and resumes
                // fetching once the network returns.
                if (sessionSettings != null) {
                    String alerts = sessionSettings.getString("Alerts", "");

                    if (!alerts.equalsIgnoreCase("")) {
                        // A non-numeric Alerts value throws here; the outer catch only logs, so no
                        // repost is made and polling stops.
                        handler.postDelayed(periodicUpdate, Integer.parseInt(alerts));
                    } else {
                        handler.postDelayed(periodicUpdate, 60000);
                    }
                }
            } catch (Exception e) {
                Log.e("" + TAG, "Exception : " + e);
            }
        }
    };

    /**
     * Removing pending callbacks before posting keeps a single chain; posting without it would
     * start a second chain and double the fetch rate.
     */
    private void restartHandler() {
        try {

            Log.e("LIST", "restartHandler() : ");
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
                handler.post(periodicUpdate);
            }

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

    /**
     * Polling is cancelled whenever the fragment stops; onResume starts it again.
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
     * Restarts polling only when online and the preferences are loaded; if offline at resume,
     * nothing is posted until a later online resume or radio change.
     */
    @Override
    public void onResume() {
        super.onResume();


        boolean isInternet = false;
        try {
            isInternet = VTSHelper.isInternetConnected(getActivity());
        } catch (Exception e) {
            Log.e("UTC", "Exception : " + e);
            // If the connectivity check throws, polling is not restarted.
            return;
        }
        try {
            if (isInternet && sessionSettings != null) {

                String userId, privilege, appName;
                userId = sessionSettings.getString("UserID", "");
                privilege = sessionSettings.getString("Privilege", "");
                appName = sessionSettings.getString("AppName", "");
                // Cleared so that the next successful poll builds a fresh adapter.
                adapter = null;

                if (handler != null && periodicUpdate != null) {

                    sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();


                    handler.removeCallbacks(periodicUpdate);
                    handler.post(periodicUpdate);
                }

            }

        } catch (Exception e) {
        }
    }
}
