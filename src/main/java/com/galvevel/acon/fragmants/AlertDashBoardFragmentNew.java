/*
 * Shows alert counts per alert type for the last 6, 12 or 24 hours in a two-column grid, and
 * refreshes them by polling a Retrofit endpoint from a repeating Handler task. The periodicUpdate
 * runnable reads the user ID and privilege from the "SharedPrefs" preferences. It calls
 * getAlertDashboardDetails with the current hours field, then reposts itself after the delay
 * stored under "Alerts", or after 60000 ms. onResume and the radio group's change listener both
 * start the loop with removeCallbacks followed by post, so a single pending run is kept, while
 * onStop, onDestroy and onClick remove it. Each response either fills a fresh AlertTypeAdapterNew
 * or swaps the grid for an empty-data text.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.AlertTypeAdapterNew;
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

public class AlertDashBoardFragmentNew extends Fragment implements OnAlertTypeDetailsClickListener {

    private static final String TAG = AlertDashBoardFragmentNew.class.getSimpleName();
    private View rootView;
    private ProgressDialog progressDialog;
    private AlertTypeAdapterNew adapter;
    RecyclerView recyclerView;
    private APIInterface apiInterface;
    TextView alertsCountEmptyData;
    private RadioGroup radioGroup;
    SharedPreferences sessionSettings;
    SharedPreferences.Editor sessionEditor;
    OnAlertTypeDetailsClickListener clickListener;
    /**
     * Window length in hours sent with every request. It starts at 6 to match the rb_six button
     * checked in onCreateView, and the radio listener switches it to 12 or 24 before restarting
     * the poll.
     */
    String hours = "6";

    /**
     * Built with the looper of the thread that constructs the fragment, so periodicUpdate and the
     * views and dialogs it touches run on that thread.
     */
    Handler handler = new Handler();

    //Alert Summary Display Count
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // Fetching happens only when online, but the reschedule further down runs either
                // way, so the loop keeps ticking while offline and fetches again once the
                // connection returns.
                boolean isConnectedToInternet = VTSHelper.isInternetConnected(getActivity());
                if (isConnectedToInternet) {
                    try {
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            // The field hours is read on each run, so a change made by the radio
                            // listener applies from the very next tick.
                            getAlertDashboardDetails("" + hours, userId, privilege, appName);
                        }
                    } catch (Exception e) {
                        Log.e("" + TAG, "Exception : " + e);
                    }
                }
                // If preferences are missing, the runnable does not repost itself, and the loop
                // ends there.
                if (sessionSettings != null) {
                    String alerts = sessionSettings.getString("Alerts", "");
                    if (!alerts.equalsIgnoreCase("")) {
                        // The "Alerts" preference is used as a delay in milliseconds; for example
                        // "30000" schedules the next run 30 seconds later. A non-numeric value
                        // makes parseInt throw NumberFormatException, which is caught below before
                        // any repost, so the loop then stops.
                        handler.postDelayed(periodicUpdate, Integer.parseInt(alerts));
                    } else {
                        // An empty or missing "Alerts" value falls back to one minute between
                        // runs.
                        handler.postDelayed(periodicUpdate, 60000);
                    }
                }
            } catch (Exception e) {
                Log.e("" + TAG, "Exception : " + e);
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; this one
     * only writes a log line.
     */
    public AlertDashBoardFragmentNew() {
        Log.e(TAG, "$$$  AlertDashBoardFragment()..... ");
    }

    ///// Here i have collection of alert of vehicle types
    String[] gridViewString = {
            "SOS",
            "Tamper",
            "Over Speed",
            "Tow",
            "Geofence Entry",
            "Geofence Exit",
            "Ignition On"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as a contributor to the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            String title = getResources().getString(R.string.navbar_alerts);
            getActivity().setTitle("" + title);
            // Inflated without a parent, so layout parameters from container are not applied to
            // the root view.
            rootView = inflater.inflate(R.layout.fragment_alert_dashboard, null);
            //recyclerView added
            recyclerView = (RecyclerView) rootView.findViewById(R.id.alertsRecyclerView);
            alertsCountEmptyData = (TextView) rootView.findViewById(R.id.alertsCountEmptyData);

            radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_views);
            // The button is checked before the listener is attached below, so this first selection
            // does not trigger a fetch; the first fetch comes from onResume posting
            // periodicUpdate.
            radioGroup.check(R.id.rb_six);

            // This is the same preferences file that periodicUpdate reads from, and onResume
            // assigns it again before each restart.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();


            //load user profile
            if (sessionSettings != null) {
                String userId = sessionSettings.getString("UserID", "");
                String privilege = sessionSettings.getString("Privilege", "");
                String appName = sessionSettings.getString("AppName", "");
            }
            Log.e(TAG, "Alert dashboard  1  ");
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // When offline, hours keeps its old value and a no-network toast is shown
                    // instead of restarting the poll.
                    boolean isConnectedToInternet = VTSHelper.isInternetConnected(getActivity());
                    if (isConnectedToInternet) {
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");

                            // Each button maps to one window: rb_six to 6, rb_twelve to 12 and
                            // rb_day to 24. restartHandler then cancels the pending tick and runs
                            // periodicUpdate right away with the new value.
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
                        // Inflates custom_toast using the activity's toastcustom view as parent,
                        // puts the no-network text in it and shows it for the long duration.
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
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
            // Returns null on any exception, which leaves the fragment with no view.
            return null;
        }
    }

    ////////////////////////////////////////////////////// Alert  Dashboard  Details  ///////////////////////////////////////////////////////////////////////
    private void getAlertDashboardDetails(final String hours, String userId, String privilege, String appName) {
        // Sends an AlertDashboardRequest built from user ID, privilege and hours to the server
        // named by the "AppUrl" preference. A non-cancelable spinner covers the screen until a
        // callback closes it.
        try {
            // Closes any spinner left from an earlier tick before creating a new one, so
            // overlapping polls do not stack dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            // The "" + prefix turns each value into a String, so a null argument becomes the text
            // "null".
            AlertDashboardRequest alertDashboardRequest = new AlertDashboardRequest("" + userId, "" + privilege, "" + hours);
            Log.e("@@@@@", "AlertDashboardRequest" + new Gson().toJson(alertDashboardRequest));
            // APIClient.getClient is called on every poll with the current "AppUrl" preference as
            // its argument.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<List<AlertDashboardResponse>> AlertDashboardResponseCall = apiInterface.getAlertDashboardInfo(alertDashboardRequest);
            Log.e(TAG, "Alert dashboard call1 " + AlertDashboardResponseCall);
            // enqueue sends the request in the background and, on Android, delivers onResponse or
            // onFailure back on the main thread.
            AlertDashboardResponseCall.enqueue(new Callback<List<AlertDashboardResponse>>() {
                                                   @Override
                                                   public void onResponse(@NonNull Call<List<AlertDashboardResponse>> call, @NonNull Response<List<AlertDashboardResponse>> response) {
                                                       try {
                                                           if (progressDialog != null && progressDialog.isShowing()) {
                                                               progressDialog.dismiss();
                                                           }
                                                           if (response != null) {
                                                               // Only HTTP 200 changes the screen; any other code
                                                               // just closes the spinner, and the grid from the
                                                               // last successful poll stays visible.
                                                               if (response.code() == 200) {
                                                                   String jsonString = new Gson().toJson(response.body());
                                                                   Log.e(TAG, "jsonString  " + jsonString);
                                                                   // The grid is made visible before the list is
                                                                   // checked, and the else branch below hides it again
                                                                   // when there is nothing to show.
                                                                   recyclerView.setVisibility(View.VISIBLE);
                                                                   alertsCountEmptyData.setVisibility(View.GONE);
                                                                   List<AlertDashboardResponse> alertDashboardResponses = response.body();
                                                                   // Data counts as present only when the list is
                                                                   // non-empty and its first item has a non-empty alert
                                                                   // count. For example, a list whose first entry has
                                                                   // count "" shows NoData even if later entries have
                                                                   // counts. A null count on the first item throws, and
                                                                   // the catch below handles it.
                                                                   if (alertDashboardResponses != null && alertDashboardResponses.size() > 0 && !alertDashboardResponses.get(0).getAlertCount().equalsIgnoreCase("")) {
                                                                       Log.e(TAG, "AlertDashboardResponse  " + alertDashboardResponses.size());
                                                                       // A new two-column layout manager and adapter are
                                                                       // created on each successful poll, so the grid is
                                                                       // replaced rather than updated in place; the adapter
                                                                       // also receives the hours window.
                                                                       GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                                                                       recyclerView.setLayoutManager(layoutManager);
                                                                       adapter = new AlertTypeAdapterNew(getActivity(), alertDashboardResponses, hours);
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
                                                           // Any exception while handling the response, such as
                                                           // views that are gone after the fragment's view was
                                                           // destroyed, is logged here and only the spinner is
                                                           // closed.
                                                           Log.e(TAG, "Exception - Alertdashboard() " + e.getMessage());
                                                           if (progressDialog != null && progressDialog.isShowing()) {
                                                               progressDialog.dismiss();
                                                           }
                                                       }
                                                   }

                                                   @Override
                                                   public void onFailure(@NonNull Call<List<AlertDashboardResponse>> call, Throwable t) {
                                                       try {
                                                           Log.e(TAG, "onFailure  " + t);
                                                           if (progressDialog != null && progressDialog.isShowing()) {
                                                               progressDialog.dismiss();
                                                           }
                                                           // Cancels the call that already failed. Polling goes
                                                           // on, because periodicUpdate reposts itself whatever
                                                           // the request outcome.
                                                           call.cancel();
                                                       } catch (Throwable e) {
                                                           Log.e("!!!!!", "onFailure is : " + e.getMessage());
                                                       }
                                                   }
                                               }
            );
        } catch (Exception e) {
            // Covers failures while building the dialog or the request, for example getActivity
            // returning null once the fragment is detached.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a pager makes this fragment visible, detaching and re-attaching it destroys and
        // rebuilds its view. onCreateView then runs again, and onResume restarts polling.
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction()
                    .detach(this).attach(this).commit();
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


    @Override
    public void onClick(View view, int position, AlertDatabyAlertResponse deviceDetails) {
        Log.e("Alert summary fragment", "onClick ()  " + position);
        // Clicking an alert-type item stops polling; it starts again only through onResume or a
        // radio change.
        if (handler != null && periodicUpdate != null) {
            handler.removeCallbacks(periodicUpdate);
            Log.e("Alert summary Click", "removeCallbacks ()  " + position);
        }
    }


    //**************************  privates ************************************************//
    private void restartHandler() {
        // Removing before posting keeps a single pending run, and post queues periodicUpdate to
        // run next instead of waiting out the usual delay.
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
            // Stops the loop so no further requests or dialogs are started for a destroyed
            // fragment.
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
            Log.e(TAG, "++++++++++++++   onStop called  ");
            // Ending the loop on stop keeps periodicUpdate from sending requests and opening
            // progress dialogs while the fragment is off screen; onResume starts it again.
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isConnectedToInternet;
        try {
            // An exception from the connectivity check returns before polling starts;
            // periodicUpdate repeats the check on each run.
            isConnectedToInternet = VTSHelper.isInternetConnected(getActivity());
        } catch (Exception e) {
            try {
                Log.e("UTC", "Exception : " + e);
            } catch (Exception e1) {
                Log.e("LIST", "Exception setUserVisibleHint() : " + e1);
            }
            return;
        }
        try {
            // sessionSettings is first set in onCreateView, so this branch runs only after a view
            // was created; if onCreateView failed before that point, polling never starts.
            if (sessionSettings != null) {
                String userId = sessionSettings.getString("UserID", "");
                String privilege = sessionSettings.getString("Privilege", "");
                String appName = sessionSettings.getString("AppName", "");
                // Only the field is cleared; the RecyclerView keeps its current adapter until the
                // next successful response sets a new one.
                adapter = null;
                if (handler != null && periodicUpdate != null) {
                    //Load user details
                    sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();
                    // Cancels any pending tick and runs periodicUpdate at once, giving a fresh
                    // fetch on every resume.
                    handler.removeCallbacks(periodicUpdate);
                    handler.post(periodicUpdate);
                }
            }
        } catch (Exception e) {
        }
    }
}
