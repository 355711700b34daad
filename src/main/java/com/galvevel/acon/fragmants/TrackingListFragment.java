/*
 * Shows vehicle tracking rows in a RecyclerView, refreshed on a timer and narrowed by six status
 * tabs and a free-text filter. A self-reposting Runnable on a Handler shows a progress dialog and
 * sends a Retrofit request for the selected status, using the user ID, privilege and server URL
 * held in the SharedPrefs preferences. On the first data the response callbacks build a
 * ListViewInfoAdapter, and on later data they refresh it. After that they reapply the filter text
 * and register this fragment as the row-click listener. Tab clicks, onResume and becoming visible
 * restart the timer, while onStop, onDestroy, hiding and a row tap remove it; tapping a row that
 * has a location opens LiveTraversedActivity for that vehicle.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.LiveTraversedActivity;
import com.galvevel.acon.adapters.ListViewInfoAdapter;
import com.galvevel.acon.entities.DetailTrackingRequest;
import com.galvevel.acon.entities.DetailTrackingResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusRequest;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTrackButtonClickListener so that the onClick(View, int, DetailTrackingResponse)
 * below receives row taps once a response callback has called setClickListener(this).
 */
public class TrackingListFragment extends Fragment implements OnTrackButtonClickListener {
    String TAG = "Tracking List Fragment";
    RecyclerView recyclerView;
    /**
     * Coloured indicator strips, one per tab; changeBottomNavigationMode greys all six, then the
     * clicked tab's listener colours its own strip.
     */
    View moving, stopped, idle, noGps, all, notPolled;
    /**
     * Clickable tab containers; each listener stores a status string in vehicleStatus and restarts
     * the refresh so that status is fetched.
     */
    LinearLayout tabMoving, tabStopped, tabIdle, tabNoGps, tabNotPolled, tabAll;
    /**
     * Root layout passed to Helper.showMessage as the anchor for its messages.
     */
    private View parentId;
    /**
     * emptyData replaces the list whenever a response holds no usable rows.
     */
    TextView txTabMoving, txTabStopped, txTabIdle, txTabNoGps, txTabNotPolled, txTabAll, emptyData;
    private APIInterface apiInterface;
    /**
     * One dialog is shared by all refreshes: periodicUpdate replaces it on each run, and whichever
     * callback finishes dismisses the one the field holds at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened on the SharedPrefs file; supplies UserID, Privilege, AppUrl and the Tracking
     * interval.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    boolean isInvisible = false;
    /**
     * Null means the next successful response creates a new adapter and layout manager; onResume
     * and setUserVisibleHint(true) set it back to null for that reason.
     */
    private ListViewInfoAdapter adapter;
    /**
     * Stored only by the Total path, so the empty-list branches can set it back on the
     * RecyclerView.
     */
    LinearLayoutManager layoutManager;
    /**
     * assetNo holds the first row's asset number from the latest response and decides the no-data
     * case. vehicleStatus is the status sent to the server; it starts as Total, which matches the
     * All tab highlighted in onCreateView.
     */
    String assetNo,vehicleStatus="Total";
    /**
     * Null until onCreateView runs; onResume and setUserVisibleHint skip the timer restart while
     * it is null.
     */
    private View view = null;
    EditText filterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If any exception occurs while binding views, it is logged and null is returned, so the
        // fragment has no view.
        try {
            Log.e(TAG, "++++++++++++++   onCreateView called  ");
            view = inflater.inflate(R.layout.fragment_tracking_listview1, container, false);
            // The same preferences file is opened again in onResume, setUserVisibleHint and the
            // Total request.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            moving = view.findViewById(R.id.viewMoving);
            stopped = view.findViewById(R.id.viewStopped);
            idle = view.findViewById(R.id.viewIdle);
            noGps = view.findViewById(R.id.viewNoGps);
            notPolled = view.findViewById(R.id.viewNotPolled);
            all = view.findViewById(R.id.viewAll);
            filterView = (EditText) view.findViewById(R.id.filterView);
            parentId = (RelativeLayout) view.findViewById(R.id.relativeLayoutParent);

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

            emptyData = (TextView) view.findViewById(R.id.emptyData);

            recyclerView = (RecyclerView) view.findViewById(R.id.detailRecyclerView);
            // Tells RecyclerView that adapter changes do not alter its own size, so item updates
            // on each poll do not relayout the parent.
            recyclerView.setHasFixedSize(true);
            // Greys every tab first, then the next two lines highlight All, which matches the
            // initial vehicleStatus of Total.
            changeBottomNavigationMode();

            all.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
            txTabAll.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
            // Every online tab listener runs the same steps: store its status, grey all tabs,
            // colour its own strip and text, show the list and restart the timer. The new status
            // is then fetched at once instead of after the current delay.
            tabMoving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        vehicleStatus="Moving";
                        changeBottomNavigationMode();
                        moving.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabMoving.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            // Example: tapping Moving while a run is queued 60 s ahead removes
                            // that run and posts one now, which calls
                            // getVehicleInfoByVehicleStatus with Moving.
                            restartHandler();

                        }
                    } else {
                        // When offline, vehicleStatus and the highlighted tab are left as they
                        // were, and only a long custom toast with the no_network text appears.
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                        tv.setText(R.string.no_network);
                        Toast customtoast = new Toast(getActivity());
                        customtoast.setView(custom_toastLayout);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.show();
                    }
                }
            });
            // Stopped tab: the same steps with status Stopped, which goes to the status-filter
            // endpoint.
            tabStopped.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {

                        changeBottomNavigationMode();
                        vehicleStatus="Stopped";
                        stopped.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabStopped.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                        tv.setText(R.string.no_network);
                        Toast customtoast = new Toast(getActivity());
                        customtoast.setView(custom_toastLayout);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.show();
                    }
                }
            });
            // Idle tab: the same steps with status Idle.
            tabIdle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {

                        changeBottomNavigationMode();
                        vehicleStatus="Idle";
                        idle.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabIdle.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                        tv.setText(R.string.no_network);
                        Toast customtoast = new Toast(getActivity());
                        customtoast.setView(custom_toastLayout);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.show();
                    }
                }
            });
            // NoGps tab: the same steps with status NoGps.
            tabNoGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {

                        vehicleStatus="NoGps";
                        changeBottomNavigationMode();
                        noGps.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabNoGps.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                        tv.setText(R.string.no_network);
                        Toast customtoast = new Toast(getActivity());
                        customtoast.setView(custom_toastLayout);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.show();
                    }
                }
            });
            // NotPolled tab: the same steps with status NotPolled.
            tabNotPolled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {

                        changeBottomNavigationMode();
                        vehicleStatus="NotPolled";
                        notPolled.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabNotPolled.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                        tv.setText(R.string.no_network);
                        Toast customtoast = new Toast(getActivity());
                        customtoast.setView(custom_toastLayout);
                        customtoast.setDuration(Toast.LENGTH_LONG);
                        customtoast.show();
                    }
                }
            });
            // The All tab stores Total, which getVehicleInfoByVehicleStatus maps to the unfiltered
            // detail request. This listener has no offline branch, so a tap without a connection
            // changes nothing on screen.
            tabAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(getActivity())) {

                        changeBottomNavigationMode();
                        vehicleStatus="Total";
                        all.setBackgroundColor(getResources().getColor(R.color.bottombar_highlight));
                        txTabAll.setTextColor(getResources().getColor(R.color.bottombar_Text_selected));
                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            restartHandler();
                        }
                    }
                }
            });
            // The activity title is set from navbar_tracking each time the view is created.
            String title = getResources().getString(R.string.navbar_tracking);
            getActivity().setTitle("" + title);

            // Only afterTextChanged does work; it filters the current adapter on each edit.
            filterView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Lowercased with the default locale, the same way the response callbacks read
                    // this text before reapplying it.
                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                        // Text typed before the first response arrives is not applied here; the
                        // callbacks apply it once they create the adapter. Clearing the box passes
                        // an empty string to filter, whereas the callbacks skip filtering when the
                        // text is empty.
                        if (text != null && adapter != null ) {
                            adapter.filter(text);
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
     * Fetches the unfiltered detail list for the stored user and privilege and fills or refreshes
     * the list. periodicUpdate reaches it only when vehicleStatus is empty.
     */
    private void getDetailTrackingInfo(String userID, String privilege, String appName) {
        try {
            Log.e(TAG, "getDetailTrackingInfo() is called : ");
            // The "" + prefix turns each argument into a String, so a null argument becomes the
            // text "null".
            DetailTrackingRequest detailTrackingRequest = new DetailTrackingRequest("" + userID, "" + privilege);
            // The base URL is read from AppUrl on each call and passed to APIClient.getClient.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            // enqueue runs the request off the calling thread; on Android, Retrofit delivers
            // onResponse and onFailure on the main thread, which is why the callbacks can touch
            // views directly.
            apiInterface.getDetailTrackingInfo(detailTrackingRequest).enqueue(new Callback<List<DetailTrackingResponse>>() {
                @Override
                public void onResponse(Call<List<DetailTrackingResponse>> call, Response<List<DetailTrackingResponse>> response) {
                    try {
                        // The dialog is dismissed before any check, so it closes on every outcome,
                        // including non-200 codes and empty lists.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (response != null) {
                            if (response.code() == 200) {
                                List<DetailTrackingResponse> detail = response.body();
                                // assetNo becomes empty for a null or empty body, so the check
                                // below treats both cases like a list whose first row has a blank
                                // asset number.
                                assetNo = (detail != null && !detail.isEmpty()) ? detail.get(0).getAssetNo() : "";
                                Log.e("Datais not Response", "DATA123"+assetNo);
                                // Only row 0 is tested. Example: in a list of 5 rows whose first
                                // asset number is empty, the no-data branch runs even if rows 2 to
                                // 5 are filled.
                                if (detail != null && !detail.isEmpty() && detail.size() > 0 && !assetNo.equalsIgnoreCase("")) {

                                    Log.e(TAG, "DetailTrackingResponse is : " + detail.size());
                                    try {
                                        Log.e(TAG, "DetailTrackingResponse adapter : " + adapter);
                                        // First response after a reset: attach a new layout
                                        // manager and adapter, then apply any text already typed
                                        // in the filter.
                                        if (adapter == null) {
                                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                            recyclerView.setLayoutManager(manager);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            emptyData.setVisibility(View.GONE);
                                            adapter = new ListViewInfoAdapter(getActivity(), detail);
                                            recyclerView.setAdapter(adapter);
                                            String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                            if (text != null && !text.isEmpty()) {
                                                adapter.filter(text);
                                            }
                                        } else {
                                            if (!detail.isEmpty()) {
                                                    adapter.refreshView(detail);
                                            }
                                            // The filter text is reapplied after each refresh, so
                                            // periodic updates keep the user's filter.
                                            String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                            if (text != null && !text.isEmpty()) {
                                                adapter.filter(text);
                                            }
                                        }

                                        // Whether built or refreshed, the adapter then receives
                                        // detail again through refreshView and gets this fragment
                                        // as its row-click listener.
                                        if (adapter != null) {
                                            if (adapter != null) {
                                                adapter.refreshView(detail);
                                                adapter.setClickListener(TrackingListFragment.this);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                    }

                                }else {
                                    Log.e("Detail Fragment", "NoData : ");
                                    // Shows a message anchored on parentId and swaps the list for
                                    // emptyData. The current adapter, which may be null, is set on
                                    // the RecyclerView again.
                                    Helper.showMessage(getActivity(), "Data not available",parentId);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyData.setVisibility(View.VISIBLE);
                                }



                            }else {
                                // Any status other than 200 leaves the list as it was and only
                                // shows a try-again message.
                                Log.e("Detail Fragment", "NoResponse201 ");
                                Helper.showMessage(getActivity(), "Some thing went wrong try again",parentId);
                            }
                        }
                    } catch (Exception e) {
                        // An exception while handling the reply only closes the dialog; nothing is
                        // logged.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DetailTrackingResponse>> call, Throwable throwable) {
                    try {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                    } catch (Throwable t) {
                        Log.e("!!!!!", "onFailure is : " + t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Reached if building the client or the request throws before enqueue.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Sets every tab to the disabled strip colour and the default text colour; callers then colour
     * one tab, so a single tab is left highlighted. Exceptions are swallowed, so a call made
     * before the views are bound changes nothing.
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
     * The refresh is not posted here; onResume, setUserVisibleHint(true) and restartHandler post
     * it.
     */
    public void onStart() {
        super.onStart();
        Log.e(TAG, "++++++++++++++   onStart called  ");
        try {
            if (handler != null) {
                Runnable periodicUpdate = this.periodicUpdate;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        Log.e(TAG, "++++++++++++++   setMenuVisibility called  " + menuVisible);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            Log.e(TAG, "++++++++++++++   setUserVisibleHint called  " + isVisibleToUser);
            if (isVisibleToUser) {
                Config.TRACKING_FRAGMENT_ID = 0;
                // view is null before onCreateView, so an early visible hint only writes the
                // Config value, and the timer starts later from onResume.
                if (view != null) {
                    try {
                        // Dropping the adapter makes the next response build a new one with a new
                        // layout manager.
                        adapter = null;
                        if (handler != null) {
                            if (periodicUpdate != null) {
                                // The preferences are opened again before the run reads UserID,
                                // Privilege and Tracking from them.
                                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                                sessionEditor = sessionSettings.edit();
                                // Removing before posting keeps a single chain: each run reposts
                                // itself, so a post without removal would add a second chain and
                                // double the request rate.
                                handler.removeCallbacks(periodicUpdate);
                                handler.post(periodicUpdate);
                            }
                        }

                    } catch (Exception e) {
                        Log.e("LIST", "Exception setUserVisibleHint() : " + e);
                    }
                }
            } else {
                // The dialog is closed and the timer removed here. It is posted again when the
                // page becomes visible.
                if (handler != null && periodicUpdate != null) {
                    // The hidden path removes the queued run, so no requests go out while the page
                    // is not shown.
                    handler.removeCallbacks(periodicUpdate);
                }
                if (progressDialog != null) {
                    // cancel and dismiss close the dialog so it does not stay over another page
                    // while a request is still pending.
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "++++++++++++++   onResume() called  ");
        try {
            if (view != null) {
                // Clearing the filter fires afterTextChanged, which passes an empty string to
                // filter on the old adapter if one exists; the adapter is dropped on the next
                // line.
                filterView.setText("");
                adapter = null;
                if (handler != null) {
                    if (periodicUpdate != null) {
                        // The preferences are opened again so the run about to be posted reads
                        // their current values.
                        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                        sessionEditor = sessionSettings.edit();
                        handler.removeCallbacks(periodicUpdate);
                        // Posted at once, so returning to the screen fetches data immediately
                        // instead of waiting a full interval.
                        handler.post(periodicUpdate);
                    }
                }

            }
        } catch (Exception e) {
            Log.e("LIST", "Exception setUserVisibleHint() : " + e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG, "++++++++++++++   onDestroy called  ");
            if (handler != null) {
                if (periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops polling when the fragment is no longer visible; onResume posts the run again when the
     * screen returns.
     */
    public void onStop() {
        super.onStop();
        try {
            Log.e(TAG, "++++++++++++++   onStop called  ");
            if (handler != null) {
                if (periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view, int position, DetailTrackingResponse obj) {
        try {
            // A latitude of "0" or a single space counts as no location. A null latitude throws
            // here, and the exception is only logged.
            if (obj.getLatitude().equalsIgnoreCase("0") || obj.getLatitude().equalsIgnoreCase(" ")) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View custom_toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                TextView tv = (TextView) custom_toastLayout.findViewById(R.id.texttoast);
                tv.setText(R.string.location_not_available);
                Toast customtoast = new Toast(getActivity());
                customtoast.setView(custom_toastLayout);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.show();
            } else {
                // The row object goes in the VehicleInfo extra, so DetailTrackingResponse must be
                // Serializable or Parcelable for putExtra to accept it. From is set to
                // DetailTracking for the receiving activity to read.
                Intent in = new Intent(getActivity(), LiveTraversedActivity.class);
                in.putExtra("VehicleInfo",obj);
                in.putExtra("From","DetailTracking");
                startActivity(in);
            }
            // Polling stops for both outcomes, including the toast case where this screen stays
            // open. It resumes only when something posts the run again, such as onResume or a tab
            // tap.
            if (handler != null) {
                if (periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                }
            }
        } catch (Exception e) {
            Log.e("LIST", "Exception : " + e.getMessage());
        }

    }

    /**
     * Declares that this fragment takes part in the options menu.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Log.e(TAG, "++++++++++++++   onCreate called  ");
    }

    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that builds the
     * fragment, and periodicUpdate runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Field initializers run when the fragment is constructed, so handler and periodicUpdate are
     * already set when the lifecycle methods above check them for null.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // When offline, no dialog or request is made, but the repost below still happens,
                // so polling tries again after the next interval.
                if (VTSHelper.isInternetConnected(getActivity())) {
                    try {
                        // The previous run's dialog is closed before the field is replaced,
                        // because a request from that run may still be pending.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                        // Not cancelable: the dialog stays until a callback, a catch block or the
                        // hide path dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);

                        if (sessionSettings != null) {
                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");
                            // Any non-empty status, Total included, goes through
                            // getVehicleInfoByVehicleStatus; only an empty status calls
                            // getDetailTrackingInfo directly.
                            if(!vehicleStatus.equalsIgnoreCase("")){
                                progressDialog.show();
                                getVehicleInfoByVehicleStatus(vehicleStatus,userId,privilege,appName);

                            }else {
                                progressDialog.show();
                                getDetailTrackingInfo(userId, privilege, appName);
                            }



                        }
                    } catch (Exception e) {
                        Log.e("" + TAG, "Exception : " + e);
                    }
                }

                // The next run is scheduled even when this one was offline; if sessionSettings is
                // null, no repost happens and the chain ends.
                if (sessionSettings != null) {
                    // Tracking is read as milliseconds for postDelayed: "30000" gives a run every
                    // 30 s, and an empty value gives 60000, one minute. A non-numeric value throws
                    // in parseInt, the catch below logs it, and the chain stops until it is
                    // restarted.
                    String trackingInterval = sessionSettings.getString("Tracking", "");
                    if (!trackingInterval.equalsIgnoreCase("")) {
                        handler.postDelayed(periodicUpdate, Integer.parseInt(trackingInterval));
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
     * Chooses the endpoint by status. Total, in any letter case, uses the unfiltered detail
     * request, and any other status uses the status-filter request with that text. Both callbacks
     * share the same build-or-refresh steps for the adapter.
     */
    private void getVehicleInfoByVehicleStatus(String status, final String userID, final String privilege, final String appName) {
        if (status.equalsIgnoreCase("Total")) {
            try {
                // Preferences are opened again here for the AppUrl read below; the other branch
                // uses the field as it is.
                sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                sessionEditor = sessionSettings.edit();
                DetailTrackingRequest detailTrackingRequest = new DetailTrackingRequest("" + userID, "" + privilege);
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getDetailTrackingInfo(detailTrackingRequest).enqueue(new Callback<List<DetailTrackingResponse>>() {
                    @Override
                    public void onResponse(Call<List<DetailTrackingResponse>> call, Response<List<DetailTrackingResponse>> response) {

                        try {
                            // Dismissed before the status check, so a non-200 reply closes the
                            // dialog and changes nothing else.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if (response != null && response.code() == 200 ) {
                                if (response.code() == 200) {
                                    Log.e(TAG, "Response is : " + response.message());
                                    List<DetailTrackingResponse> detail = response.body();
                                    // A null body throws at isEmpty and lands in the catch below,
                                    // which only closes the dialog.
                                    if (!detail.isEmpty()) {
                                        // Only the first row's asset number is checked; if it is
                                        // empty, the list is hidden even when later rows have
                                        // data.
                                        assetNo = detail.get(0).getAssetNo();
                                        Log.e(TAG, "Total is : " +assetNo);
                                        if (!detail.isEmpty() && detail != null && detail.size() > 0 && !assetNo.equalsIgnoreCase("") ) {
                                            Log.e(TAG, "DetailTrackingResponse is : " + detail.size());
                                            try {
                                                Log.e(TAG, "DetailTrackingResponse adapter : " + adapter);
                                                emptyData.setVisibility(View.GONE);

                                                // After a reset, the new LinearLayoutManager is
                                                // stored in layoutManager so the empty branches can
                                                // set it back.
                                                if (adapter == null) {
                                                    Log.e(TAG, "refresh adapter called()");
                                                    layoutManager = new LinearLayoutManager(getActivity());
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                    emptyData.setVisibility(View.GONE);
                                                    recyclerView.setLayoutManager(layoutManager);
                                                    adapter = new ListViewInfoAdapter(getActivity(), detail);
                                                    recyclerView.setAdapter(adapter);
                                                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                    if (text != null && !text.isEmpty()) {
                                                        adapter.filter(text);
                                                    }
                                                } else {
                                                    Log.e(TAG, "refresh adapter not empty called()");
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                    emptyData.setVisibility(View.GONE);
                                                    // Refresh path: the existing adapter gets the new
                                                    // list, and the filter text is applied again, so a
                                                    // poll does not undo the user's filter.
                                                    adapter.refreshView(detail);
                                                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                    if (text != null && !text.isEmpty()) {
                                                        adapter.filter(text);
                                                    }
                                                }
                                                // Each response that reaches the list sets this
                                                // fragment as the click listener, for new and
                                                // refreshed adapters alike.
                                                if (adapter != null) {
                                                    if (adapter != null) {
                                                        adapter.setClickListener(TrackingListFragment.this);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                            }

                                        } else {
                                            Log.e("Detail Fragment", "NoData : ");
                                            recyclerView.setVisibility(View.GONE);
                                            emptyData.setVisibility(View.VISIBLE);
                                        }
                                    } else {

                                        // Empty list: the list is hidden behind emptyData; unlike
                                        // getDetailTrackingInfo, no message is shown.
                                        recyclerView.setVisibility(View.GONE);
                                        emptyData.setVisibility(View.VISIBLE);
                                        // Sets the saved manager on the RecyclerView again when
                                        // the Total path has created one.
                                        if (layoutManager != null) {
                                            recyclerView.setLayoutManager(layoutManager);
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DetailTrackingResponse>> call, Throwable throwable) {

                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                        } catch (Throwable t) {
                            Log.e("!!!!!", "onFailure is : " + t.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

        } else {
            try {

                // Sends the tab's status string, such as Idle or NoGps, with the user and
                // privilege.
                VehicleInfoByStatusRequest vehicleInfoByStatusRequest = new VehicleInfoByStatusRequest("" + userID, "" + privilege, "" + status);
                // Reads the sessionSettings field as it stands; periodicUpdate calls this method
                // only after checking that field for null.
                apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
                apiInterface.getVehicleDetailsFilterByStatus(vehicleInfoByStatusRequest).enqueue(new Callback<List<DetailTrackingResponse>>() {

                    @Override
                    public void onResponse(Call<List<DetailTrackingResponse>> call, Response<List<DetailTrackingResponse>> response) {
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if (response != null) {
                                if (response.code() == 200) {
                                    Log.e(TAG, "Response is : " + response.message());
                                    List<DetailTrackingResponse> detail = response.body();
                                    // As in the Total branch, row 0's asset number alone decides
                                    // between the list and emptyData.
                                    if (!detail.isEmpty()) {
                                        assetNo = detail.get(0).getAssetNo();
                                        Log.e(TAG, "AllStatus is : " + assetNo);
                                        if (!detail.isEmpty() && detail != null && detail.size() > 0 && !assetNo.equalsIgnoreCase("")) {
                                            Log.e(TAG, "DetailTrackingResponse is : " + detail.size());
                                            try {
                                                Log.e(TAG, "DetailTrackingResponse adapter : " + adapter);
                                                // Unlike the Total branch, the manager created here
                                                // is a local variable, so layoutManager keeps
                                                // whatever the Total path stored, possibly null.
                                                if (adapter == null) {
                                                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                    emptyData.setVisibility(View.GONE);
                                                    recyclerView.setLayoutManager(manager);
                                                    adapter = new ListViewInfoAdapter(getActivity(), detail);
                                                    recyclerView.setAdapter(adapter);
                                                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                    if (text != null && !text.isEmpty()) {
                                                        adapter.filter(text);
                                                    }
                                                } else {
                                                    adapter.refreshView(detail);
                                                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                                                    if (text != null && !text.isEmpty()) {
                                                        adapter.filter(text);
                                                    }
                                                }
                                                if (adapter != null) {
                                                    if (adapter != null) {
                                                        adapter.setClickListener(TrackingListFragment.this);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.e("Detail Fragment", "ALERT TASK - onpost Exception is : " + e.getMessage());
                                            }
                                        } else {
                                            Log.e("Detail Fragment", "NoData : ");
                                            recyclerView.setVisibility(View.GONE);
                                            emptyData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        emptyData.setVisibility(View.VISIBLE);
                                        // Only a manager created by the Total path can be restored
                                        // here; if none exists, the RecyclerView keeps its current
                                        // one.
                                        if (layoutManager != null) {
                                            recyclerView.setLayoutManager(layoutManager);
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(Call<List<DetailTrackingResponse>> call, Throwable t) {
                        try {
                            call.cancel();
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Drops any queued run and posts one now, so a tab change is fetched at once and a single
     * polling chain remains. Exceptions are swallowed.
     */
    private void restartHandler() {
        try{
            Log.e("LIST", "restartHandler() : " );
            if (handler != null) {
                if (periodicUpdate != null) {
                    handler.removeCallbacks(periodicUpdate);
                    handler.post(periodicUpdate);
                }
            }
        }catch (Exception e){

        }

    }
}
