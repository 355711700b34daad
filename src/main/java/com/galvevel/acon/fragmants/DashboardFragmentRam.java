/*
 * Shows the vehicle dashboard. It inflates the layout, finds the six count TextViews, then
 * asynchronously posts a DashboardRequest through Retrofit, built from the user id, privilege and
 * server URL stored in the "SharedPrefs" preferences. The callback writes the six vehicle-status
 * counts from the first element of the returned list into those views. onCreateView must find the
 * views before getDashboardInfo runs, because the callback writes straight into those fields.
 * Exceptions at each stage are logged rather than thrown, so a failed inflate gives the host a
 * null view.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.DashBoardAdapterNew;
import com.galvevel.acon.entities.DashboardRequest;
import com.galvevel.acon.entities.DashboardResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragmentRam extends Fragment {

    /**
     * The label views are looked up in onCreateView, but this class never writes to them; only the
     * matching count views below change.
     */
    TextView tvMoving;
    TextView tvStopped;
    TextView tvIdle;
    TextView tvNoGps;
    TextView tvNotPolled;
    TextView tvAll;
    /**
     * The count views are assigned in onCreateView and later written by the Retrofit callback, so
     * they must be set before getDashboardInfo is called.
     */
    TextView tvMovingCount;
    TextView tvStoppedCount;
    TextView tvIdleCount;
    TextView tvNoGpsCount;
    TextView tvNotPolledCount;
    TextView tvAllCount;

    /**
     * Creates the fragment with no arguments Bundle; all of its data comes from shared preferences
     * and the network call.
     */
    public static DashboardFragmentRam newInstance() {
        DashboardFragmentRam dashboardFragment = new DashboardFragmentRam();
        return dashboardFragment;
    }

    /**
     * Read only by buildRecyclerView, which sets a two-column grid and an adapter on it.
     */
    public RecyclerView dashboardRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private CoordinatorLayout mCLayout;

    private static final String TAG = DashboardFragmentRam.class.getSimpleName();
    /**
     * Every place that touches the dialog checks it for null and checks isShowing before
     * dismissing, so a dialog that was never created is simply skipped.
     */
    private ProgressDialog progressDialog;

    // API Interface for api calls
    private APIInterface apiInterface;

    /**
     * Opened in onCreateView and read by getDashboardInfo for the request fields and the base URL.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Kept so the request's error Toast has a Context outside onCreateView.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts as null, so if inflation throws, the catch only logs and the fragment returns no
        // view.
        View view = null;
        try {
            view = inflater.inflate(R.layout.activity_main_dashboard, container, false);

            ButterKnife.bind(this, view);

            String dashboardninja = getResources().getString(R.string.navbar_dashboardTitle);
            getActivity().setTitle("" + dashboardninja);

            mContext = getContext();
            // Uses the application context's private "SharedPrefs" file, the same file name that
            // LogoutFragment opens through its activity.
            sessionSettings = mContext.getApplicationContext().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            tvMoving = (TextView) view.findViewById(R.id.tvMoving);
            tvMovingCount = (TextView) view.findViewById(R.id.tvMovingCount);
            tvStopped = (TextView) view.findViewById(R.id.tvStopped);
            tvStoppedCount = (TextView) view.findViewById(R.id.tvStoppedCount);
            tvIdle = (TextView) view.findViewById(R.id.tvIdle);
            tvIdleCount = (TextView) view.findViewById(R.id.tvIdleCount);
            tvNoGps = (TextView) view.findViewById(R.id.tvNoGps);
            tvNoGpsCount = (TextView) view.findViewById(R.id.tvNoGpsCount);
            tvNotPolled = (TextView) view.findViewById(R.id.tvNotPolled);
            tvNotPolledCount = (TextView) view.findViewById(R.id.tvNotPolledCount);
            tvAll = (TextView) view.findViewById(R.id.tvAll);
            tvAllCount = (TextView) view.findViewById(R.id.tvAllCount);

            // Called last, after every count view has been found, because the asynchronous
            // callback writes into those fields.
            getDashboardInfo();

        } catch (Exception e) {
            Log.e("@@@@@@@@", "dashboardRecyclerView Exception" + e.getMessage());
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void getDashboardInfo() {
        try {
            // Missing keys fall back to an empty string, so the request is still sent with empty
            // user id and privilege values.
            String userId = sessionSettings.getString("UserID", "");
            String privilegevalue = sessionSettings.getString("Privilege", "");

            DashboardRequest dashboardRequest = new DashboardRequest("" + userId, "" + privilegevalue);

            // A new Retrofit service is built on each call from the stored "AppUrl"; if the key is
            // missing, the empty default is passed as the base URL.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);

            Log.e(TAG, "DashboardRequest " + " : " + new Gson().toJson(dashboardRequest));

            // enqueue sends the request off the main thread, and Retrofit's default Android
            // callbacks then run on the main thread, where touching the views is allowed.
            Call<List<DashboardResponse>> call = apiInterface.getDashboardInfo(dashboardRequest);

            call.enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    try {
                        if (progressDialog != null)
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();

                        if (response != null) {
                            // Only HTTP 200 is handled; any other status falls through and leaves
                            // the counts as they were.
                            if (response.code() == 200) {
                                Log.e(TAG, "Test Response is getDashboardInfo() " + " : " + response.message());
                                List<DashboardResponse> dashboardResponse = response.body();

                                Log.e("dashboardResponse", new Gson().toJson(dashboardResponse));
                                // Only element 0 is read. For example, a two-item list fills the
                                // six counts from the first item and ignores the second, while a
                                // null body or an empty list resets all six counts to "0".
                                if (dashboardResponse != null && dashboardResponse.size() > 0) {
                                    Log.e("dashboardResponse", dashboardResponse.get(0).getRunningVehsCount());

                                    // An empty or null string keeps the previous text instead of
                                    // blanking the count.
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getRunningVehsCount())) {
                                        tvMovingCount.setText(dashboardResponse.get(0).getRunningVehsCount());
                                    }
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getStoppedVehsCount())) {
                                        tvStoppedCount.setText(dashboardResponse.get(0).getStoppedVehsCount());
                                    }
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getIdleVehsCount())) {
                                        tvIdleCount.setText(dashboardResponse.get(0).getIdleVehsCount());
                                    }
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getNoGpsVehCount())) {
                                        tvNoGpsCount.setText(dashboardResponse.get(0).getNoGpsVehCount());
                                    }
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getNotPolledVehCount())) {
                                        tvNotPolledCount.setText(dashboardResponse.get(0).getNotPolledVehCount());
                                    }
                                    if (!TextUtils.isEmpty(dashboardResponse.get(0).getTotalVehsCount())) {
                                        tvAllCount.setText(dashboardResponse.get(0).getTotalVehsCount());
                                    }

                                } else {
                                    tvMovingCount.setText("0");
                                    tvStoppedCount.setText("0");
                                    tvIdleCount.setText("0");
                                    tvNoGpsCount.setText("0");
                                    tvNotPolledCount.setText("0");
                                    tvAllCount.setText("0");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors while reading the response are logged and the dialog is closed.
                        Log.e(TAG, "getDashboardInfo() response error", e);
                        if (progressDialog != null)
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    try {
                        // On a network or conversion failure the call is cancelled and any open
                        // dialog is closed; the counts keep their previous text.
                        call.cancel();
                        if (progressDialog != null)
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                    } catch (Throwable e) {
                        // This catch runs when cancel or dismiss throws, and it retries closing
                        // the dialog before logging.
                        if (progressDialog != null)
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        Log.e("!!!!!", "onFailure is : " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request are logged and reported to the user.
            Log.e(TAG, "getDashboardInfo() request error", e);
            // mContext was set in onCreateView before this method runs, so the Toast has a
            // context.
            Toast.makeText(mContext, "Unable to load dashboard", Toast.LENGTH_SHORT).show();
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        }
    }

    private void buildRecyclerView(List<DashboardResponse> dashboardResponses) {
        // Lays the cards out in two columns, with an adapter built over the given response list.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        dashboardRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new DashBoardAdapterNew(getActivity(), dashboardResponses);
        dashboardRecyclerView.setAdapter(mAdapter);
        dashboardRecyclerView.setLayoutManager(mLayoutManager);
        dashboardRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Closes the dialog only if it exists and is showing; it never creates or shows one.
     */
    public void progressShow() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }

    /**
     * Same checks as above: a null or hidden dialog makes this a no-op.
     */
    public void progressHide() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }
}
