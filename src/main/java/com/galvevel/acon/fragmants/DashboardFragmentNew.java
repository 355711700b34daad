/*
 * Shows the user's dashboard as a two-column grid of tiles filled from a server reply.
 * onCreateView inflates the layout, binds ButterKnife, sets the activity title, reads the
 * "SharedPrefs" preferences and starts getDashboardInfo. That method posts the stored user id and
 * privilege to the endpoint at the stored AppUrl. When a non-empty list comes back,
 * buildRecyclerView hands it to DashBoardAdapterNew; any other outcome leaves the grid without an
 * adapter.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class DashboardFragmentNew extends Fragment {

    private static final String TAG = DashboardFragmentNew.class.getSimpleName();
    private Context mContext;
    private APIInterface apiInterface;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private ProgressDialog progressDialog;
    public RecyclerView dashboardRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private CoordinatorLayout mCLayout;

    public static DashboardFragmentNew newInstance() {
        DashboardFragmentNew fragment = new DashboardFragmentNew();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflate throws. If a later step throws, the inflated view is still
        // returned, only partly set up, and the request may never have been sent.
        View view = null;
        try {
            view = inflater.inflate(R.layout.layout_dashboard_new, container, false);
            ButterKnife.bind(this, view);

            String dashStr = getResources().getString(R.string.navbar_dashboardTitle);
            getActivity().setTitle("" + dashStr);

            mContext = getContext();

            // Read through the application context; keys missing below give empty strings.
            sessionSettings = mContext.getApplicationContext().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            mCLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);
            dashboardRecyclerView = (RecyclerView) view.findViewById(R.id.dashboardRcy);

            // Returns once the request is queued; the grid is filled later from the callback.
            getDashboardInfo();
            return view;
        } catch (Exception ex) {
            Log.e("@@@@@@@@", "dashboardRecyclerView Exception" + ex.getMessage());
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    private void getDashboardInfo() {
        try {
            String userIDs = sessionSettings.getString("UserID", "");
            String userPrivilage = sessionSettings.getString("Privilege", "");

            DashboardRequest dashboardRequest = new DashboardRequest("" + userIDs, "" + userPrivilage);
            // The API client is built from the stored AppUrl each time this method runs.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);

            Log.e(TAG, "DashboardRequest  : " + new Gson().toJson(dashboardRequest));

            Call<List<DashboardResponse>> call = apiInterface.getDashboardInfo(dashboardRequest);
            call.enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    try {
                        // Every path that ends the request closes progressDialog, but only when it
                        // exists and is showing.
                        if (null != progressDialog) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // A null response returns silently; a non-200 code falls through the
                        // else-if and is ignored too.
                        if (response == null) {
                            // error case
                            return;
                        } else if (response.code() == 200) {
                            Log.e(TAG, "Test Response is getDashboardInfo()  : " + response.message());

                            List<DashboardResponse> dashboardResponse = response.body();
                            Log.e("dashboardResponse",""+new Gson().toJson(dashboardResponse));
                            // A null or empty list leaves the grid untouched, so no tiles appear.
                            if (dashboardResponse != null && dashboardResponse.size() > 0) {
                                    buildRecyclerView(dashboardResponse);
                            }

                        }
                    } catch (Exception ex) {
                        // Exceptions while building the grid are logged and the dialog is
                        // closed.
                        Log.e(TAG, "getDashboardInfo() response handling failed", ex);
                        if (null != progressDialog) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    try {
                        // On network failure the call is cancelled and a showing dialog is closed;
                        // the inner catch repeats the dismiss in case cancel throws.
                        call.cancel();
                        if (null != progressDialog) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Throwable throwable) {
                        if (null != progressDialog) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                    }
                }
            });

        } catch (Exception ex) {
            // Reached if building the request or the client throws before the call is queued, so
            // no callback will run.
            Log.e(TAG, "getDashboardInfo() request could not be made", ex);
            if (null != progressDialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    private void buildRecyclerView(List<DashboardResponse> dashboardResponse) {
        // A span count of 2 lays the tiles out in two columns, so 5 tiles fill three rows and the
        // last row holds one tile.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        dashboardRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the activity and the reply list as they are.
        mAdapter = new DashBoardAdapterNew(getActivity(),dashboardResponse );
        dashboardRecyclerView.setAdapter(mAdapter);
        dashboardRecyclerView.setLayoutManager(mLayoutManager);
        dashboardRecyclerView.setAdapter(mAdapter);
    }

    public void progressShow() {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    public void progressHide() {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
