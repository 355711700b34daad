/*
 * Shows a set of vehicles on a Google map as clustered markers, and refreshes their positions from
 * a server once a minute while the screen is visible. onCreate inflates the layout, wires the
 * toolbar, the traffic toggle and the map-type radio group, and requests the map. onMapReady then
 * loads the vehicle list handed over through the intent's sync code, joins its device numbers into
 * DeviceNos and builds the cluster manager, which places the first markers and fits the camera to
 * them. onResume starts the periodicUpdate runnable on handler and onStop removes it; each run
 * sends a request whose callback replaces the markers with the returned positions. The map,
 * cluster manager, clusterItems and both vehicle lists are shared across these steps, so no marker
 * work happens until onMapReady has set mMap.
 */
package com.galvevel.acon.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.LiveMapViewResponse;
import com.galvevel.acon.entities.LiveTrackingResponse;
import com.galvevel.acon.entities.LiveTraversedRequest;
import com.galvevel.acon.entities.cluster.Cluster;
import com.galvevel.acon.entities.cluster.CustomMarkerInfoWindowView;
import com.galvevel.acon.entities.cluster.MarkerClusterRenderer;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.SelectedVehicleLargeData;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LiveMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    CameraUpdate cu;
    LatLngBounds.Builder builder;
    ClusterManager<Cluster> clusterManager = null;
    private RadioGroup rgViews;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private APIInterface apiInterface;
    Handler handler = new Handler();
    private ProgressDialog progressDialog;
    LiveTrackingResponse vehicleData;
    String DeviceNos;
    PolylineOptions polylineOptions;
    MapStyleOptions style;
    ArrayList<LatLng> polyLinePoints;
    private MarkerClusterRenderer markerClusterRenderer;
    private List<LiveTrackingResponse> vehicleInfo;
    private List<LiveMapViewResponse> liveVehicleInfo;
    private Marker myMarker2;
    private Marker currentMarker = null;
    private ArrayList<Cluster> clusterItems;
    TextView tvTitle;
    private com.google.android.material.floatingactionbutton.FloatingActionButton fabTraffic;
    /**
     * Whether traffic is shown; starts false, is flipped by the traffic button, and is reapplied
     * by every map-type change so switching views keeps the traffic setting.
     */
    private boolean flag;

    public LinearLayout liveMapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is only logged, so the screen can come up with some views or
        // listeners missing.
        try {
            sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            setContentView(R.layout.activity_maps_livetracking);

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // onMapReady is called later, once the map exists; all marker loading and clustering
            // start from there, not from onCreate.
            mapFragment.getMapAsync(this);

            // Customized ToolBar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            tvTitle = findViewById(R.id.toolbar_tvTitle);
            liveMapData = findViewById(R.id.liveMapData);
            fabTraffic = findViewById(R.id.fabTraffic);

            // The icon and flag are toggled even when the map is not ready yet; in that case only
            // the log line records that traffic could not be changed. Example: flag false, tap
            // turns traffic on, shows traffic_lights48 and sets flag true; the next tap reverses
            // all three.
            fabTraffic.setOnClickListener(view -> {
                if (flag) {
                    fabTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_light));
                    flag = false;
                    if (mMap!=null) {
                        mMap.setTrafficEnabled(false);
                    } else {
                        Log.e("Traffic","No Map");
                    }
                } else if (!flag) {
                    if (mMap!=null) {
                        mMap.setTrafficEnabled(true);
                    } else {
                        Log.e("Traffic","No Map");
                    }
                    fabTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_lights48));
                    flag = true;
                }
            });

            setToolbarTitle("Live Map View");

            polyLinePoints = new ArrayList<>();
            rgViews = findViewById(R.id.rg_views);
            rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // A selection made before the map is ready is ignored here.
                    if (mMap == null) return;
                    // check the radio button selected
                    if (checkedId == R.id.rb_normal) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.setTrafficEnabled(flag);
                    } else if (checkedId == R.id.rb_satellite) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mMap.setTrafficEnabled(flag);
                    } else if (checkedId == R.id.rb_retro) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        // The retro look is a normal map type with the raw style resource layered
                        // on top, which is why the type is reset to normal before loading it.
                        style = MapStyleOptions.loadRawResourceStyle(LiveMapActivity.this,
                                R.raw.mapstyle_retro);
                        mMap.setMapStyle(style);
                        mMap.setTrafficEnabled(flag);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("LIVE MAP OnCreate()", "Exception is : " + e);
        }
    }

    private void setToolbarTitle(String message) {
        tvTitle.setText(message);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;

            Intent i = getIntent();

            // Gives a default zoom before any data is placed; getVehicles later animates to the
            // bounds of the vehicles when there are any.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(14));

            if (i != null) {

                int synCode = getIntent().getIntExtra("bigdata:synccodeVA", -1);
                // The vehicle list is looked up by the sync code from the intent, with -1 when the
                // extra is absent; if the stored value is not an ArrayList the cast throws and the
                // catch below only logs it, so no markers are set up.
                vehicleInfo = (ArrayList<LiveTrackingResponse>) SelectedVehicleLargeData.get().getLargeData(synCode);

                StringBuilder sb = new StringBuilder();
                if (vehicleInfo != null && vehicleInfo.size() > 0) {
                    for (int i1 = 0; i1 < vehicleInfo.size(); i1++) {
                        sb.append(vehicleInfo.get(i1).getDeviceNo());
                        sb.append(",");
                    }
                    // Drops the trailing comma left by the loop, e.g. devices A1 and B2 give
                    // "A1,B2," and then "A1,B2". With a null or empty list DeviceNos stays null,
                    // and periodicUpdate then never sends a request.
                    DeviceNos = sb.toString().substring(0, sb.toString().length() - 1);
                    Log.e("@@@@@@@@@@@", "" + DeviceNos);
                }

                // Runs even when vehicleInfo is null or empty; getVehicles then fails inside its
                // own catch and the map stays empty.
                setUpClusterManager(mMap);
            }
        } catch (Exception e) {
            Log.e("LIVEMAP  OnMapReady", "Exception is : " + e);
        }
    }

    /**
     * Builds a fresh cluster manager with the custom renderer and info-window view, hooks it into
     * the map's listeners, then loads the first vehicles. It must run after mMap is set, because
     * getVehicles animates mMap.
     */
    private void setUpClusterManager(GoogleMap googleMap) {

        try {
            // Starts empty, so the first info-window adapter has the vehicle list from the intent
            // but no live data yet.
            liveVehicleInfo = new ArrayList<>();

            clusterManager = new ClusterManager<>(this, googleMap);
            markerClusterRenderer = new MarkerClusterRenderer(this, googleMap, clusterManager);
            clusterManager.setRenderer(markerClusterRenderer);

            // The map hands info-window requests to the marker manager, which passes them to the
            // adapter of the collection that owns the marker; the line below sets that adapter for
            // the item markers.
            googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());
            clusterManager.getMarkerCollection()
                    .setOnInfoWindowAdapter(new CustomMarkerInfoWindowView(getLayoutInflater(),
                            vehicleInfo, liveVehicleInfo, getApplicationContext()));

            // Camera-idle lets the cluster manager re-cluster after each zoom or pan, and marker
            // clicks are routed through it as well.
            googleMap.setOnCameraIdleListener(clusterManager);
            googleMap.setOnMarkerClickListener(clusterManager);

            Log.e("@@@@@@@@@", "setUpClusterManagerIn()");

            getVehicles(vehicleInfo);
        } catch (Exception e) {
            Log.e("@@@@@@@@@", "setUpClusterManagerException()" + e.getMessage());
        }
    }

    /**
     * Turns each vehicle into a cluster item, adds them all at once, then fits the camera around
     * every item the cluster manager holds. A null list, or a latitude or longitude that
     * Double.parseDouble cannot read, throws inside the loop, so addItems is never reached and no
     * marker from this call is shown.
     */
    private void getVehicles(List<LiveTrackingResponse> vehicles) {

        try {
            Log.e("@@@@@@@@@", "setUpClusterManagerIn()");
            clusterItems = new ArrayList<>();

            for (int i = 0; i < vehicles.size(); i++) {
                Double latitude = Double.parseDouble(vehicles.get(i).getLatitude());
                Double longitude = Double.parseDouble(vehicles.get(i).getLongitude());
                String vehicleStatus = vehicles.get(i).getVehicleStatus();
                String assetType = vehicles.get(i).getAssetType();

                Log.e("@@@@@@@@@", "addVehiclesToCluster()" + assetType + "|" + vehicleStatus);

                // The snippet is the vehicle's index in the list, and the title joins asset type
                // and status, e.g. index 0 with type truck and status running gives "0" and
                // "truck|running".
                addVehiclesToCluster(latitude, longitude, i + "", assetType + "|" + vehicleStatus);
            }
            clusterManager.addItems(clusterItems);
            clusterManager.cluster();

            LatLngBounds.Builder bounds = LatLngBounds.builder();
            // Bounds come from the cluster algorithm's items, so they cover everything the manager
            // currently holds.
            for (Cluster item : clusterManager.getAlgorithm().getItems()) {
                bounds.include(item.getPosition());
            }

            //Make bounds to build
            LatLngBounds mLatLngBounds = bounds.build();
            try {
                // The bounds are padded by 100 pixels. This call can throw if the map view has not
                // been laid out yet, so it has its own catch and a failure here only skips the
                // camera move.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("@@@@@@@@@", "getVehicles()" + e.getMessage());
        }
    }

    /**
     * Rebuilds the markers from a server refresh. Unlike getVehicles it does not move the camera,
     * so the view the user has set is kept between refreshes.
     */
    private void getLiveVehicles(List<LiveMapViewResponse> vehicles) {
        try {
            // From here on the info window gets an empty intent list and the refreshed list, so
            // the live data is what it has to show.
            vehicleInfo = new ArrayList<>();

            // A new adapter replaces the old one on every refresh, so info windows read the latest
            // list instead of the one captured at setup.
            clusterManager.getMarkerCollection()
                    .setOnInfoWindowAdapter(new CustomMarkerInfoWindowView(getLayoutInflater(),
                            vehicleInfo, vehicles,
                            getApplicationContext()));

            // The previous item list is emptied and replaced before new items are collected, so
            // items from the last refresh are not added twice.
            if (clusterItems != null && clusterItems.size() > 0) {
                clusterItems.clear();
            }
            clusterItems = new ArrayList<>();

            for (int i = 0; i < vehicles.size(); i++) {
                Double latitude = Double.parseDouble(vehicles.get(i).getLatitude());
                Double longitude = Double.parseDouble(vehicles.get(i).getLongitude());
                String vehicleStatus = vehicles.get(i).getVehicleStatus();
                String assetType = vehicles.get(i).getAssetType();

                // The index snippet matches each vehicle's position in the same list just given to
                // the info-window adapter.
                addVehiclesToCluster(latitude, longitude, i + "", assetType + "|" + vehicleStatus);
            }
            clusterManager.addItems(clusterItems);
            clusterManager.cluster();
        } catch (Exception e) {
            Log.e("@@@@@@@@@", "addVehiclesToCluster()" + e.getMessage());
        }
    }

    /**
     * Appends one item to clusterItems; callers must have created that list first and add it to
     * the cluster manager afterwards. Any exception is only logged, so that vehicle is left out.
     */
    private void addVehiclesToCluster(Double lat, Double lon, String snippet, String title) {
        try {
            Log.e("@@@@@@@@@", "addVehiclesToCluster()" + lat + lon + " " + snippet + " " + title);
            clusterItems.add(new Cluster("" + snippet.toString(), new LatLng(lat, lon), title));
        } catch (Exception e) {
            Log.e("@@@@@@@@@", "addVehiclesToCluster()" + e.getMessage());
        }
    }

    /**
     * Sends one asynchronous refresh request for the given asset numbers, blocking the screen with
     * a progress dialog until the callback runs. The appName argument is not placed in the
     * request.
     */
    private void getDetailTrackingInfo(String userId, String privilege, String appName, String assetNo) {
        try {
            Log.e("!!!!!", "getDetailTrackingInfo() called: "+ userId);
            // A new non-cancelable dialog is created per request, and one still showing is closed
            // first. Only the callbacks or the catch below can close it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(LiveMapActivity.this,
                    R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            // Prefixing with "" turns a null argument into the text "null" instead of passing null
            // into the request.
            LiveTraversedRequest jsonRequest = new LiveTraversedRequest("" + userId,
                    "" + privilege, "" + assetNo);
            String jsonStringResponse = new Gson().toJson(jsonRequest);

            StringBuilder mDeviceNo = new StringBuilder();
            mDeviceNo.append(DeviceNos);
            Log.e("@@@@@@@@@@@", "assetNos Numbers" + DeviceNos);
            Log.e("@@@@@@@@@@@", "jsonStringResponse" + jsonStringResponse);
            // The base URL comes from the saved settings; APIClient.getClient builds the Retrofit
            // client from it on every call.
            String appUrl = sessionSettings.getString("AppUrl", "");
            Log.e("@@@@@@@@@@@", "jsonStringRequest" + new Gson().toJson(jsonRequest));

            apiInterface = APIClient.getClient(appUrl).create(APIInterface.class);

            // enqueue returns at once; onResponse or onFailure runs later on the main thread,
            // where the dialog is closed and the markers are updated.
            apiInterface.getLiveMapViewTraversedDataForMap(jsonRequest)
                    .enqueue(new retrofit2.Callback<List<LiveMapViewResponse>>() {
                        @Override
                        public void onResponse(Call<List<LiveMapViewResponse>> call, Response<List<LiveMapViewResponse>> response) {
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                if (response != null) {

                                    // Only status 200 counts as success; any other code, including
                                    // other 2xx codes, is reported as no data.
                                    if (response.code() == 200) {
                                        List<LiveMapViewResponse> liveMapResponseList = response.body();
                                        Log.e("!!!!!", "getDataLiveRefreshInfo() called: "+ new Gson().toJson(response.body()));
                                        Log.e("!!!!!", "getDetailTrackingInfo() called: "+ new Gson().toJson(liveMapResponseList));
                                        // Only the first element is checked for a non-empty asset
                                        // number; if that getter returns null the exception is
                                        // caught below, the dialog is closed and no message is
                                        // shown.
                                        if (liveMapResponseList != null && liveMapResponseList.size() > 0 &&
                                                !(liveMapResponseList.get(0).getAssetNo().equalsIgnoreCase(""))) {

                                            liveVehicleInfo = liveMapResponseList;

                                            // Removes the old items and the cluster markers
                                            // already drawn, so only the new positions remain once
                                            // getLiveVehicles re-clusters.
                                            if (clusterManager != null) {
                                                clusterManager.clearItems();
                                                clusterManager.getClusterMarkerCollection().clear();
                                            }
                                            getLiveVehicles(liveVehicleInfo);

                                        } else {
                                            Helper.showMessage(getApplicationContext(),
                                                    "Data Not available", liveMapData);
                                        }
                                    } else {
                                        Helper.showMessage(getApplicationContext(),
                                                "Data Not available", liveMapData);
                                    }
                                }
                            } catch (Exception e) {
                                // A failure while handling the response only closes the dialog;
                                // the user gets no message and the old markers stay.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<LiveMapViewResponse>> call, Throwable t) {
                            try {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Cancels the failed call so Retrofit does not keep it, then
                                // reports the failure to the user.
                                call.cancel();
                                Log.e("!!!!!", "onFailure is : " + t.getMessage());
                                Helper.showMessage(getApplicationContext(),
                                        "Something went try again", liveMapData);
                            } catch (Throwable ex) {
                                Log.e("!!!!!", "onFailure is : " + ex.getMessage());
                                Helper.showMessage(getApplicationContext(),
                                        "Something went try again", liveMapData);
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request fails, e.g. a bad base URL; closing the
            // dialog here keeps the screen from staying blocked.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Polls the server for fresh positions. It needs a connection and a non-empty DeviceNos, and
     * reads the user ID, privilege and app name saved in the settings for each request.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                if (VTSHelper.isInternetConnected(LiveMapActivity.this) &&
                        DeviceNos != null && !DeviceNos.isEmpty()) {
                    try {
                        if (sessionSettings != null) {
                            String mUserId = sessionSettings.getString("UserID", "");
                            String mPrivilege = sessionSettings.getString("Privilege", "");
                            String mAppName = sessionSettings.getString("AppName", "");

                            getDetailTrackingInfo(mUserId, mPrivilege, mAppName, DeviceNos);
                        }
                    } catch (Exception e) {
                        Log.e("UTC", "Exception : " + e);
                    }
                }
                // Reposts itself every time, including when the request was skipped for lack of a
                // connection, so polling continues until onStop removes it. If the connectivity
                // check itself throws, this line is skipped and polling stops until the next
                // onResume.
                handler.postDelayed(periodicUpdate, 60 * 1000); // Try this every 60 seconds.
            } catch (Exception e) {
                Log.e("UTC", "Exception : " + e);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null && periodicUpdate != null) {
            // Removing any pending run first keeps repeated resumes from starting a second polling
            // chain. The first refresh comes 20 seconds after resuming, then every 60 seconds.
            handler.removeCallbacks(periodicUpdate);
            // Restart the periodic update after 20 seconds
            handler.postDelayed(periodicUpdate, 20 * 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null && periodicUpdate != null) {
            // Stops future runs only; a request already sent still completes and its callback
            // still updates the markers.
            handler.removeCallbacks(periodicUpdate);
        }
    }
}
