/*
 * Shows, per vehicle, how many alerts were raised in the last 6, 12 or 24 hours, and opens a
 * detail screen when a row is tapped. Each fetch, whether on view creation, on a radio change or
 * when the page becomes visible, goes through getAlertDataByAssetNoNew. That method reads the user
 * id, privilege, app name and base URL from the "SharedPrefs" preferences and posts a request
 * through Retrofit. Its callback rebuilds the Data list and a new VehicleAlertInfoAdapter, and the
 * text filter and row clicks then work on that adapter and list. The chosen window is kept in the
 * hours field so that later refreshes reuse it.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.VehicleAlertCountDetailsActivity;
import com.galvevel.acon.adapters.VehicleAlertInfoAdapter;
import com.galvevel.acon.entities.AlertDatabyVehicleRequest;
import com.galvevel.acon.entities.AlertDatabyVehicleResponse;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.entities.VehicleAndAlertCount;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnShowButtonClickListener;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleAlertFragment extends Fragment implements OnShowButtonClickListener {

    private static final String TAG = "VehicleAlertFragment";

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and take no parameters.
     */
    public VehicleAlertFragment(){
        Log.e(TAG, "$$$  AlertDashBoardFragment()..... ");
    }

    /**
     * Root layout of the screen, passed to Helper.showMessage as the view the message is shown
     * against.
     */
    public LinearLayout vehicleAlertFragment;

    RecyclerView vehicle_recyclerview;
    private List<VehicleAndAlertCount> vehicleAndAlertCount;
    /**
     * List built from the last successful response; it backs the adapter and is sent whole to the
     * detail activity on a row click.
     */
    ArrayList<VehicleAndAlertCount> Data;
    ArrayList<VehicleAlertInfoDetails> vehicleAlertInfoDetailsArrayList;
    private List<VehicleAlertInfoDetails> vehicleAlertInfoDetailses;

    private APIInterface apiInterface;

    private View rootView;
    Context context;
    private ProgressDialog progressDialog;
    private TextView emptyData;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;

    VehicleAlertInfoAdapter adapter;
    TextView filterView;
    private RadioGroup radioGroup;
    /**
     * Current time window in hours, kept as text because it goes straight into the request; it
     * starts at "6" to match the radio button checked in onCreateView.
     */
    String hours = "6";

    String[] gridViewString = {
            "SOS",
            "Tamper",
            "Over Speed",
            "Tow",
            "Geofence Entry",
            "Geofence Exit",
            "Ignition On",
    };

    /**
     * Passed to every new adapter as its click listener; nothing in this class assigns it.
     */
    OnShowButtonClickListener clickListener;

    /**
     * Rebuilt for each parsed vehicle, so after parsing it holds only the entry for the last
     * vehicle that had alerts.
     */
    Map<String,List<VehicleAlertInfoDetails >> Vehiclealertinfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host activity that this fragment takes part in its options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            String title = getResources().getString(R.string.navbar_alerts);
            getActivity().setTitle("" + title);

            // Inflated with no parent, so the layout params of the root come from the layout file
            // alone and the view is not attached here.
            rootView = inflater.inflate(R.layout.fragment_vehicles_dashboard_, null);

            vehicle_recyclerview = (RecyclerView) rootView.findViewById(R.id.vehicle_recyclerview);
            vehicleAlertFragment = (LinearLayout) rootView.findViewById(R.id.vehicleAlertFragment);
            filterView = (TextView) rootView.findViewById(R.id.filterView);
            emptyData = (TextView) rootView.findViewById(R.id.emptyData);


            // The same preferences file read in every fetch; sessionSettings must be set before
            // setUserVisibleHint can trigger a refresh.
            sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();


            radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_views);
            // The default button is checked before the change listener is attached below, so this
            // does not fire the listener; the first fetch is made explicitly just after.
            radioGroup.check(R.id.rb_six);


            if (sessionSettings != null) {
                // Initial load always uses the six hour window, whatever value hours holds.
                getAlertDataByAssetNoNew("6",sessionSettings.getString("UserID", ""), sessionSettings.getString("Privilege", ""), sessionSettings.getString("AppName", ""));
            }
            Log.e(TAG, "getAlertDataByAssetNoNew  ");


            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // With no connection, no request is made and a custom long toast is shown
                    // instead, while the radio selection and hours stay as they were.
                    if (VTSHelper.isInternetConnected(getActivity())) {
                        if (sessionSettings != null) {

                            String userId = sessionSettings.getString("UserID", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String appName = sessionSettings.getString("AppName", "");

                            // Each button maps to a window, for example rb_twelve stores "12" in
                            // hours and requests the last 12 hours, so a later visibility refresh
                            // reuses 12.
                            if (checkedId == R.id.rb_six) {
                                Log.e(TAG, "getAlertDataByAssetNoNew 2  ");
                                hours = "6";
                                getAlertDataByAssetNoNew(hours,userId, privilege, appName);
                            } else if (checkedId == R.id.rb_twelve) {
                                Log.e(TAG, "getAlertDataByAssetNoNew 3  ");
                                hours = "12";
                                getAlertDataByAssetNoNew(hours,userId, privilege, appName);

                            } else if (checkedId == R.id.rb_day) {
                                Log.e(TAG, "getAlertDataByAssetNoNew 4  ");
                                hours = "24";
                                getAlertDataByAssetNoNew(hours,userId, privilege, appName);

                            }
                        }
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView text = (TextView) layout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);
                        Toast toast = new Toast(getActivity());
                        toast.setView(layout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }

                }
            });

            filterView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The filter text is lowercased with the device locale before reaching the
                    // adapter; until the first successful response creates an adapter, typing has
                    // no effect.
                    String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                    if (text != null && adapter != null) {
                        adapter.filter(text);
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
     * Shows a blocking progress dialog, builds the request from the arguments and sends it
     * asynchronously to the base URL stored under AppUrl. The callback runs later and fills Data,
     * the adapter and the empty state. A dialog still open from an earlier call is dismissed
     * first, so quick radio changes do not stack dialogs. Because the dialog cannot be cancelled
     * by the user, every exit path of the callback and of this method dismisses it.
     */
    private void getAlertDataByAssetNoNew(String hours,String userId, String privilege, String appName) {
        Gson gson = new Gson();
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            // Arguments are joined to an empty string, so a null argument would be sent as the
            // text null rather than as a missing value.
            AlertDatabyVehicleRequest alertRequest = new AlertDatabyVehicleRequest(""+userId, ""+privilege, ""+hours);


            // The client is built again from the stored URL on each call, so a changed AppUrl
            // takes effect on the next fetch.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Log.e(TAG, "Alert dashboard call1check "+apiInterface);
            Call<AlertDatabyVehicleResponse> call = apiInterface.getAlertDataByAssetNoNew(alertRequest);

            Log.e(TAG, "Alert dashboard call1 "+call);
           Log.e(TAG, "Alert request "+gson.toJson(alertRequest) );


            call.enqueue(new Callback<AlertDatabyVehicleResponse>() {

                @Override
                public void onResponse(Call<AlertDatabyVehicleResponse> call, Response<AlertDatabyVehicleResponse> response) {
                    try {
                        Log.e(TAG, "Alert dashboard  " + response);
                        Log.e("response", "response.raw().request().url();" + response.raw().request().url());

                        // Dismissed before the response is examined, so the dialog closes even
                        // when the body cannot be parsed or the code is not 200.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Log.e(TAG, "Alert response() " + gson.toJson(response.body()));
                        // Only HTTP 200 is handled; any other code leaves the list and empty view
                        // as they were.
                        if (response != null && response.code() == 200) {
                            AlertDatabyVehicleResponse alertResponse = response.body();
                            String status = alertResponse.getStatus();

                            JSONArray jsonArray = null;

                            // A null data list throws here and ends in the outer catch; an empty
                            // list shows the empty text whatever the status field says.
                            if (!alertResponse.getData().isEmpty()) {
                                vehicle_recyclerview.setVisibility(View.VISIBLE);
                                emptyData.setVisibility(View.GONE);

                                // The status inside the body is checked separately from the HTTP
                                // code. With data present and status "400" or "500", a message is
                                // shown but the previous adapter stays on screen; any other status
                                // does nothing further.
                                if (status.equalsIgnoreCase("200") && alertResponse.getData().size() > 0) {

                                    vehicleAndAlertCount = alertResponse.getData();

                                    Log.e("###", "Alert Vehicle(item1232)    : " + vehicleAndAlertCount.toString());
                                    Gson gson = new Gson();
                                    String json = gson.toJson(vehicleAndAlertCount);
                                    Log.e("###", "Alert Vehicle(item12322331)    : " + json.toString());

                                    // Rebuild the vehicle list from a JSON copy of the response data
                                    jsonArray = new JSONArray(json);

                                    // A new list is made on every response, so rows from an
                                    // earlier window never mix with the new ones.
                                    Data = new ArrayList<VehicleAndAlertCount>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        VehicleAndAlertCount Vehicle = null;


                                        try {

                                            Vehicle = new VehicleAndAlertCount();

                                            JSONObject object = jsonArray.getJSONObject(i);
                                            if (object != null) {

                                                String vehicleNo = object.getString("VehicleNo");
                                                String alertCount = object.getString("alertCount");

                                                Vehicle.setVehicleNo(vehicleNo);
                                                Vehicle.setAlertCount(alertCount);

                                                // The nested Info value is read as text and parsed
                                                // again into an array of alert entries.
                                                String Infoobject = object.getString("Info");
                                                JSONArray Infoarray = new JSONArray(Infoobject);


                                                if (vehicleNo.equalsIgnoreCase(object.getString("VehicleNo"))) {

                                                    // A fresh list per vehicle, so each vehicle only
                                                    // holds its own alerts even though the same field is
                                                    // reused across iterations.
                                                    vehicleAlertInfoDetailses=new ArrayList<VehicleAlertInfoDetails>();

                                                    Vehiclealertinfo=new HashMap<String, List<VehicleAlertInfoDetails>>();

                                                    // For a vehicle with three Info entries, three
                                                    // details are added to one list and setInfo is
                                                    // called three times with that same list; with no
                                                    // entries, setInfo is never called but the vehicle
                                                    // is still added below.
                                                    for (int pi = 0; pi < Infoarray.length(); pi++) {
                                                        VehicleAlertInfoDetails vehicleAlertInfoDetails = new VehicleAlertInfoDetails();


                                                        JSONObject vehiclesInfo = Infoarray.getJSONObject(pi);

                                                        String alertType = vehiclesInfo.getString("AlertType");
                                                        String location = vehiclesInfo.getString("Location");
                                                        String dateTime = vehiclesInfo.getString("DateTime");
                                                        String latitude = vehiclesInfo.getString("Latitude");
                                                        String longitude = vehiclesInfo.getString("Longitude");

                                                        vehicleAlertInfoDetails.setAlertType(alertType);
                                                        vehicleAlertInfoDetails.setDateTime(dateTime);
                                                        vehicleAlertInfoDetails.setLocation(location);
                                                        vehicleAlertInfoDetails.setLatitude(latitude);
                                                        vehicleAlertInfoDetails.setLongitude(longitude);
                                                        vehicleAlertInfoDetailses.add(vehicleAlertInfoDetails);
                                                        Vehicle.setInfo(vehicleAlertInfoDetailses);
                                                        Vehiclealertinfo.put(vehicleNo,vehicleAlertInfoDetailses);

                                                    }

                                                    Data.add(Vehicle);
                                                    Log.e("###", "##########    : " + Data.size());
                                                    Log.e("###", "##########    : " + Vehiclealertinfo.size());

                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            Log.e("Vehicle Alert", "Exception  " + e.getMessage());

                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                    }


                                    Log.e("###", "Alert Vehicle size    : " + Data.size());

                                    // A response whose every vehicle failed to parse leaves Data
                                    // empty and shows the empty text, the same as an empty
                                    // response.
                                    if (Data != null && Data.size() > 0) {
                                        vehicle_recyclerview.setVisibility(View.VISIBLE);
                                        emptyData.setVisibility(View.GONE);


                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        vehicle_recyclerview.setLayoutManager(layoutManager);

                                        // A new adapter replaces any earlier one, so the filter
                                        // text watcher works on the latest data from now on.
                                        adapter = new VehicleAlertInfoAdapter(getActivity(), clickListener, Data);

                                        vehicle_recyclerview.setAdapter(adapter);

                                    } else {
                                        vehicle_recyclerview.setVisibility(View.GONE);
                                        emptyData.setVisibility(View.VISIBLE);
                                    }
                                } else if (status.equalsIgnoreCase("400")) {
                                    Helper.showMessage(getActivity(), "Data not available", vehicleAlertFragment);
                                } else if (status.equalsIgnoreCase("500")) {
                                    Helper.showMessage(getActivity(), "Something went wrong try again", vehicleAlertFragment);
                                }

                            } else {
                                vehicle_recyclerview.setVisibility(View.GONE);
                                emptyData.setVisibility(View.VISIBLE);


                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception - Alertdashboard() " + e.getMessage());

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AlertDatabyVehicleResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure  " + t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cancelling marks this call as done, so it is not carried out again.
                        call.cancel();
                    } catch (Throwable e) {
                        Log.e("!!!!!","onFailure is : "+e.getMessage());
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            // Refresh your fragment here

            Config.ALERT_FRAGMENT_ID = 1;

            boolean activeNetwork;
            try {
                activeNetwork = VTSHelper.isInternetConnected(getActivity());
            } catch (Exception e) {
                Log.e("UTC", "Exception : " + e);
                return;
            }

            try {
                if (activeNetwork && sessionSettings != null) {
                    String userId = sessionSettings.getString("UserID", "");
                    String privilege = sessionSettings.getString("Privilege", "");
                    String appName = sessionSettings.getString("AppName", "");
                    getAlertDataByAssetNoNew(hours,userId, privilege, appName);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onClick(View view, int position, VehicleAndAlertCount listItem) {

        try {
            Log.e("selectedList", "" + adapter.getSelectedList());

            Intent alertCountDetails = new Intent(getActivity(), VehicleAlertCountDetailsActivity.class);
            alertCountDetails.putExtra("VehicleAlertInfo", Data);
            alertCountDetails.putExtra("From", "DetailTracking");
            startActivity(alertCountDetails);

            Config.ALERT_FRAGMENT_ID = 1;

        } catch (Exception e) {

        }
    }
}
