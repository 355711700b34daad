/*
 * Shows one vehicle's live position on a Google map and keeps it updated while the screen is
 * visible. onCreate wires the views, the traffic toggle, the map-type radio group and the playback
 * button, then onMapReady reads the vehicle passed in the intent, drops a marker and fills the
 * info panel. A self-rescheduling Runnable on the shared handler polls the live-traversed
 * endpoint, and drawMarker animates the marker toward each new fix, appending interpolated points
 * to polyLinePoints and redrawing the route. The playback button fetches today's history from
 * midnight until now and opens the travel history screen when enough points come back.
 */
package com.galvevel.acon.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.DetailTrackingResponse;
import com.galvevel.acon.entities.HistoryDataRequest;
import com.galvevel.acon.entities.HistoryDataResponse;
import com.galvevel.acon.entities.LiveTraversedRequest;
import com.galvevel.acon.entities.LiveTraversedResponseNew;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.ResultIPC;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.ResourceUtil;
import com.galvevel.acon.utils.VTSHelper;
import com.galvevel.acon.utils.VehicleStatus;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTraversedActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so the traffic toggle and the radio listener check it before
     * use.
     */
    private GoogleMap mMap;
    /**
     * Device number taken from the intent in onMapReady; periodicUpdate skips the network call
     * while this is null or empty.
     */
    String vehicleNumber;
    TextView txtAssetNumber, txtLocation, txtTrackDateTime, txtSpeed, vehicleDailyDistance;
    ImageView imgGpsStatus, imgIgnitionStatus, vehicleType, vehicleStatus;
    /**
     * Direction marker created at the end of the first finished animation and moved on later ones.
     */
    private Marker myMarker2;
    /**
     * Asset type string from the intent; it picks the history marker icon and is forwarded to the
     * history screen. The int locals of the same name in onMapReady and the response handler
     * shadow it without changing it.
     */
    private String vehicleTypes;
    /**
     * Route drawn by drawRouteMap: onMapReady restarts it with the starting fix and each animation
     * frame appends one more point.
     */
    ArrayList<LatLng> polyLinePoints;
    TextView tvTitle;
    LinearLayout liveTraversed;
    private DetailTrackingResponse detailTrackingResponse;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    private RadioGroup rgViews;
    PolylineOptions polylineOptions;
    MapStyleOptions style;
    private FloatingActionButton fabNavigation, btnPlayback, fabTraffic;
    /**
     * True while the traffic layer is on; the radio listener reapplies it after every map-type
     * change.
     */
    boolean flag = false;
    /**
     * Bounds update built in the StatusActivity branch and applied once the map has loaded.
     */
    CameraUpdate cu;
    LatLngBounds.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_maps);
            // "SharedPrefs" carries the session values read here and in the callbacks: UserID,
            // Privilege, AppName, AppUrl and the "Live Traversed" polling interval.
            sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            // Obtain the SupportMapFragment and get notified when the map is ready to be used.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // onMapReady arrives later and asynchronously, so the listeners set below can fire
            // while mMap is still null.
            mapFragment.getMapAsync(LiveTraversedActivity.this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable arrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            arrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Replaced again in onMapReady, which runs after this.
            polyLinePoints = new ArrayList<LatLng>();
            txtAssetNumber = findViewById(R.id.list_AssetNo);
            txtLocation = findViewById(R.id.list_vehicleLocation);
            txtTrackDateTime = findViewById(R.id.list_vehicleTrackDateTime);
            txtSpeed = findViewById(R.id.vehicleSpeed);
            imgGpsStatus = findViewById(R.id.ignitionStatus);
            imgIgnitionStatus = findViewById(R.id.gpsStatus);
            vehicleType = findViewById(R.id.vehicleType);
            vehicleStatus = findViewById(R.id.vehicleStatus);
            tvTitle = findViewById(R.id.toolbar_tvTitle);
            vehicleDailyDistance = findViewById(R.id.vehicleDailyDistance);
            liveTraversed = findViewById(R.id.liveTraversed);
            fabTraffic = findViewById(R.id.fabTraffic);
            btnPlayback = findViewById(R.id.fabPlayback);
            // Flips the traffic layer and swaps the icon to match; the icon and flag change even
            // when the map is not ready yet, only the layer call is skipped.
            fabTraffic.setOnClickListener(v -> {
                if (flag) {
                    fabTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_light));
                    flag = false;
                    if (mMap != null) {
                        mMap.setTrafficEnabled(false);
                    } else {
                        Log.e("Traffic", "No Map");
                    }
                } else if (!flag) {
                    if (mMap != null) {
                        mMap.setTrafficEnabled(true);
                    } else {
                        Log.e("Traffic", "No Map");
                    }
                    fabTraffic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.traffic_lights48));
                    flag = true;
                }
            });
            // Requests today's history from midnight up to the current time for the shown vehicle
            // and opens the playback screen if enough points come back.
            btnPlayback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("###", "onClick btnplayback    : ");
                    sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
                    sessionEditor = sessionSettings.edit();
                    String userID = sessionSettings.getString("UserID", "");
                    String privilege = sessionSettings.getString("Privilege", "");
                    String AppName = sessionSettings.getString("AppName", "");
                    String startTime = "12:00 AM";
                    Date now = new Date();
                    // Same "yyyy-MM-dd" string for start and end day, so the range never crosses
                    // midnight.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String nDate = formatter.format(now);
                    String cDate = formatter.format(now);
                    // English locale keeps the AM/PM marker in English; at 3:07 in the afternoon
                    // this gives "03:07 PM".
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    String currentDateTimeString = sdf.format(Calendar.getInstance().getTime());
                    String endTime = "" + currentDateTimeString.toUpperCase();
                    // Offline, a custom toast is shown and no request is sent.
                    if (VTSHelper.isInternetConnected(LiveTraversedActivity.this)) {
                        try {
                            // This dialog is dismissed by getHistoryData's callbacks or its catch
                            // block.
                            progressDialog = new ProgressDialog(LiveTraversedActivity.this, R.style.CustomProgressDialogTheme);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setIndeterminateDrawable(LiveTraversedActivity.this.getResources().getDrawable(R.drawable.custom_progress));
                            progressDialog.setCancelable(false);
                            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                            progressDialog.show();
                        } catch (Exception ex) {
                            Log.e("###", "Exception    : " + ex);
                        }
                      // getHistoryData re-reads UserID and Privilege from preferences itself
                      // rather than using the values passed here.
                      getHistoryData(txtAssetNumber.getText().toString(), vehicleNumber, startTime, nDate, endTime, cDate, userID, privilege, AppName);
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(LiveTraversedActivity.this);
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toastcustom));
                        TextView textView = (TextView) layout.findViewById(R.id.texttoast);
                        textView.setText(R.string.no_network);
                        Toast toast = new Toast(LiveTraversedActivity.this);
                        toast.setView(layout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

            setToolbarTitle("Live Traversed");
            rgViews = (RadioGroup) findViewById(R.id.rg_views);
            // Every choice keeps the traffic layer as flag and the traffic icon show it.
            rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Before the map exists a choice is ignored.
                    if (mMap == null) return;
                    if (checkedId == R.id.rb_normal) {
                        // Clearing the style first drops the retro style that onMapReady applies
                        // by default.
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
                        // Reset then reload, so the retro style is applied on a normal map type
                        // even after satellite was chosen.
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        style = MapStyleOptions.loadRawResourceStyle(LiveTraversedActivity.this, R.raw.mapstyle_retro);
                        mMap.setMapStyle(style);
                        mMap.setTrafficEnabled(flag);
                    }
                }
            });
        } catch (Exception aEx) {
            // Any failure in setup is only logged, leaving later views and listeners unset.
            Log.e("Live Traversed", "Exception is : " + aEx);
        }
    }

    private void setToolbarTitle(String aTitle) {
        tvTitle.setText(aTitle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Stops polling before the screen closes so no request callback touches a finishing
            // activity.
            if (handler != null && periodicUpdate != null) {
                handler.removeCallbacks(periodicUpdate);
            }
        } catch (Exception ex) {
        }
        finish();
    } // End of onBackPressed() Method.

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Fails as a whole: any exception, such as an unparseable coordinate or a missing "From"
        // extra, is logged and the remaining setup is skipped.
        try {
            mMap = googleMap;
            style = null;
            mMap.setMapStyle(style);
            // Retro style is the initial look, matching the rb_retro branch of the radio listener.
            style = MapStyleOptions.loadRawResourceStyle(LiveTraversedActivity.this, R.raw.mapstyle_retro);
            mMap.setMapStyle(style);
            mMap.setTrafficEnabled(false);
            // Starts a fresh route for this vehicle.
            polyLinePoints = new ArrayList<LatLng>();
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            Intent mIntent = getIntent();
            if (mIntent == null) return;
            String from = mIntent.getStringExtra("From");

            // "From" decides which parcelable type the "VehicleInfo" extra holds.
            if (from.equalsIgnoreCase("DetailTracking")) {

                detailTrackingResponse = getIntent().getParcelableExtra("VehicleInfo");
                vehicleTypes=detailTrackingResponse.getAssetType();
                // Coordinates go through string concatenation and parseDouble, so a null value
                // becomes "null" and throws NumberFormatException into the catch below.
                Double latitude = Double.parseDouble("" + detailTrackingResponse.getLatitude());
                Double longitude = Double.parseDouble("" + detailTrackingResponse.getLongitude());

                if (latitude != null && longitude != null) {
                    LatLng latLng1 = new LatLng(latitude, longitude);
                    LatLng latLng = new LatLng(latitude, longitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(16));
                    polyLinePoints.add(latLng);
                    int drawableResourceId = VehicleStatus.getHistoryVehicleType(vehicleTypes);
                    // currentMarker is created only here and in the StatusActivity branch; later
                    // polls move it only if it exists.
                    currentMarker = mMap.addMarker(new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromResource(drawableResourceId)));
                    currentMarker.setPosition(latLng1);
                }

                vehicleNumber = detailTrackingResponse.getDeviceNo();
                txtAssetNumber.setText("" + detailTrackingResponse.getAssetNo());
                txtLocation.setText("" + detailTrackingResponse.getLocation());
                txtTrackDateTime.setText("" + detailTrackingResponse.getTrackDateTime());
                txtSpeed.setText(detailTrackingResponse.getSpeed() + " Kmph");
                vehicleDailyDistance.setText("" + detailTrackingResponse.getDailyDistance());

                // Case-insensitive: "A" or "ON" shows the GPS-on icon, anything else the off icon.
                if (detailTrackingResponse.getGpsFix().equalsIgnoreCase("A") || detailTrackingResponse.getGpsFix().equalsIgnoreCase("ON")) {
                    imgGpsStatus.setImageResource(R.drawable.ic_gps_on);
                } else {
                    imgGpsStatus.setImageResource(R.drawable.ic_gps_off);

                }

                // Ignition counts as on for "1" or "ON", case-insensitive.
                if (detailTrackingResponse.getIgnition().equalsIgnoreCase("1") || detailTrackingResponse.getIgnition().equalsIgnoreCase("ON")) {
                    imgIgnitionStatus.setImageResource(R.drawable.ic_ign_on);
                } else {
                    imgIgnitionStatus.setImageResource(R.drawable.ic_ign_off);
                }

                // Icon id chosen from asset type and status; the local name hides the field, which
                // keeps the asset type string.
                int vehicleTypes = VehicleStatus.getVehicleType(this, detailTrackingResponse.getAssetType(), detailTrackingResponse.getVehicleStatus());

             vehicleType.setImageResource(vehicleTypes);

                int drawableStatus = VehicleStatus.getVehicleStatus(this, detailTrackingResponse.getVehicleStatus().toString(), detailTrackingResponse.getSpeed());
                vehicleStatus.setImageResource(drawableStatus);

            }else if (from.equalsIgnoreCase("StatusActivity")) {

                // Same panel fill as the DetailTracking branch, but the camera is also fitted to
                // the route bounds after the map loads.
                VehicleInfoByStatusResponse vehicleInfoByStatusResponse = getIntent().getParcelableExtra("VehicleInfo");
                Double latitude = Double.parseDouble("" + vehicleInfoByStatusResponse.getLatitude());
                Double longitude = Double.parseDouble("" + vehicleInfoByStatusResponse.getLongitude());
                vehicleTypes=vehicleInfoByStatusResponse.getAssetType();
                if (latitude != null && longitude != null) {
                    LatLng latLng = new LatLng(latitude, longitude);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(16));

                    LatLng latLng1 = new LatLng(latitude, longitude);
                    polyLinePoints.add(latLng1);
                  Log.e("@@@@@@@@",""+vehicleTypes);
                    int drawableResourceId = VehicleStatus.getHistoryVehicleType(vehicleTypes);
                    currentMarker = mMap.addMarker(new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromResource(drawableResourceId)));
                    currentMarker.setPosition(latLng1);

                    // With only the starting point in the list the bounds cover a single location.
                    builder = new LatLngBounds.Builder();
                    for (LatLng point : polyLinePoints)
                        builder.include(point);
                    cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                    // Bounds with padding need the map laid out, so the update waits for
                    // onMapLoaded; it then recentres on the vehicle at the current zoom.
                    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            mMap.animateCamera(cu);
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    });
                }

                vehicleNumber = vehicleInfoByStatusResponse.getDeviceNo();
                txtAssetNumber.setText("" + vehicleInfoByStatusResponse.getAssetNo());
                txtLocation.setText("" + vehicleInfoByStatusResponse.getLocation());
                txtTrackDateTime.setText("" + vehicleInfoByStatusResponse.getTrackDateTime());
                txtSpeed.setText(vehicleInfoByStatusResponse.getSpeed() + " Kmph");
                vehicleDailyDistance.setText("" + vehicleInfoByStatusResponse.getDailyDistance());
                if (vehicleInfoByStatusResponse.getGpsFix().equalsIgnoreCase("A") || vehicleInfoByStatusResponse.getGpsFix().equalsIgnoreCase("ON")) {
                    imgGpsStatus.setImageResource(R.drawable.ic_gps_on);
                } else {
                    imgGpsStatus.setImageResource(R.drawable.ic_gps_off);

                }
                if (vehicleInfoByStatusResponse.getIgnition().equalsIgnoreCase("1") || vehicleInfoByStatusResponse.getIgnition().equalsIgnoreCase("ON")) {
                    imgIgnitionStatus.setImageResource(R.drawable.ic_ign_on);
                } else {
                    imgIgnitionStatus.setImageResource(R.drawable.ic_ign_off);
                }

                VTSHelper.getLiveVehicleStatus(LiveTraversedActivity.this,vehicleInfoByStatusResponse.getVehicleStatus());
                int vehicleTypes = VehicleStatus.getVehicleType(this, vehicleInfoByStatusResponse.getAssetType(), vehicleInfoByStatusResponse.getVehicleStatus());
                vehicleType.setImageResource(vehicleTypes);

                int drawableStatus = VehicleStatus.getVehicleStatus(this, vehicleInfoByStatusResponse.getVehicleStatus().toString(), vehicleInfoByStatusResponse.getSpeed());
                vehicleStatus.setImageResource(drawableStatus);
            }
        } catch (Exception e) {
            Log.e("Live Traversed", "Exception is : " + e);
        }
    }

    /**
     * Restarts polling each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Live Traversed", "onResume() is called: ");
        // Both are field initializers, so this branch runs on every resume; clearing all queued
        // posts first keeps repeated resumes from stacking extra polling loops.
        if (handler != null && periodicUpdate != null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            return;
        }
        Handler delayHandler = handler;
        // First poll comes 30000 ms after resume; periodicUpdate then reschedules itself.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.post(periodicUpdate);
            }
        }, 30000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing every queued message pauses polling until the next onResume.
        if (handler != null && periodicUpdate != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created during construction on the main thread, so its posted runnables run there and may
     * update views and the map.
     */
    Handler handler = new Handler();

    /**
     * One poll per run: fetch if online and a vehicle is known, then schedule the next run.
     */
    public Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {
            try {
                // Offline or without a vehicle number the fetch is skipped but the next run is
                // still scheduled.
                if(VTSHelper.isInternetConnected(LiveTraversedActivity.this)){
                    if (vehicleNumber != null && !vehicleNumber.isEmpty()) {
                        try {
                            if (sessionSettings != null) {
                                String userID = sessionSettings.getString("UserID", "");
                                String privilege = sessionSettings.getString("Privilege", "");
                                String AppName = sessionSettings.getString("AppName", "");
                                getDetailTrackingInfo(userID, privilege, AppName, vehicleNumber);
                            }
                        } catch (Exception ex) {
                            Log.e("UTC", "Exception : " + ex);
                        }
                    }
                }

                if (sessionSettings != null) {
                    // Interval in milliseconds from preferences; "15000" polls every 15 s, and an
                    // empty value falls back to 60000. A non-numeric value throws into the catch
                    // and no further run is scheduled.
                    String periodicTime = sessionSettings.getString("Live Traversed", "");
                    if (!periodicTime.equalsIgnoreCase("")) {
                        handler.postDelayed(periodicUpdate, Integer.parseInt(periodicTime));
                    } else {
                        handler.postDelayed(periodicUpdate, 60000);
                    }
                }
            } catch (Exception ex) {
                Log.e("UTC", "Exception : " + ex);
            }
        }
    };

    /**
     * Posts the live-traversed request for one device and, on a usable reply, refreshes the panel
     * and moves the marker.
     */
    private void getDetailTrackingInfo(String userId, String privilege, String appName, String vehicleNumber) {
        try {
            // Dismissing any dialog still open keeps overlapping polls from stacking dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(this, R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            LiveTraversedRequest liveTraversedRequest = new LiveTraversedRequest("" + userId, "" + privilege, vehicleNumber);
            // The Retrofit client is built from the stored AppUrl on every call.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Log.e("@@@@@@@@@@", "jsonString" + new Gson().toJson(liveTraversedRequest));
            Call<List<LiveTraversedResponseNew>> liveTraversedCall = apiInterface.getLiveTraversedData(liveTraversedRequest);

            liveTraversedCall.enqueue(new Callback<List<LiveTraversedResponseNew>>() {
                @Override
                public void onResponse(Call<List<LiveTraversedResponseNew>> call, Response<List<LiveTraversedResponseNew>> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Log.e("Live Traversed", "LiveTraversedResponse   is : " + response);
                        if (response != null) {
                            if (response.code() == 200) {
                                Log.e("Live Traversed", "LiveTraversedResponse   is : " + response.code());
                                Log.e("Live Traversed", "response.body()   is : " + response.body());
                                List<LiveTraversedResponseNew> liveTraversedList = response.body();
                                Log.e("Live Traversed", "LiveTraversedResponse   is : " + liveTraversedList);
                                Log.e("Live Traversed", "LiveTraversedResponse   is : " + (liveTraversedList != null && !liveTraversedList.isEmpty() ? liveTraversedList.get(0).getAssetNo() : null));

                                // Only the first list element is used, and only when it has a
                                // non-empty asset number; a null asset number throws into the
                                // catch, which just closes the dialog.
                                if (liveTraversedList != null && liveTraversedList.size() >= 0 && !liveTraversedList.isEmpty() && !liveTraversedList.get(0).getAssetNo().equalsIgnoreCase("")) {
                                    LiveTraversedResponseNew liveTraversedResponseNew = liveTraversedList.get(0);
                                    Log.e("Live Traversed", "LiveTraversedResponse   is : " + liveTraversedList.get(0).getTrackDateTime());

                                    txtAssetNumber.setText("" + liveTraversedResponseNew.getAssetNo());
                                    txtLocation.setText("" + liveTraversedResponseNew.getLocation());
                                    txtTrackDateTime.setText("" + liveTraversedResponseNew.getTrackDateTime());
                                    txtSpeed.setText(liveTraversedResponseNew.getSpeed() + " Kmph");
                                    vehicleDailyDistance.setText("" + liveTraversedResponseNew.getDailyDistance());
                                    if (liveTraversedResponseNew.getGpsFix().equalsIgnoreCase("A") || liveTraversedResponseNew.getGpsFix().equalsIgnoreCase("ON")) {
                                        imgGpsStatus.setImageResource(R.drawable.ic_gps_on);
                                    } else {
                                        imgGpsStatus.setImageResource(R.drawable.ic_gps_off);

                                    }

                                    if (liveTraversedResponseNew.getIgnition().equalsIgnoreCase("1") || liveTraversedResponseNew.getIgnition().equalsIgnoreCase("ON")) {
                                        imgIgnitionStatus.setImageResource(R.drawable.ic_ign_on);
                                    } else {
                                        imgIgnitionStatus.setImageResource(R.drawable.ic_ign_off);
                                    }

                                    int vehicleTypes = VehicleStatus.getVehicleType(LiveTraversedActivity.this, liveTraversedResponseNew.getAssetType(), liveTraversedResponseNew.getVehicleStatus());
                                    vehicleType.setImageResource(vehicleTypes);

                                    int drawableStatus = VehicleStatus.getVehicleStatus(LiveTraversedActivity.this, liveTraversedResponseNew.getVehicleStatus().toString(), liveTraversedResponseNew.getSpeed());
                                    vehicleStatus.setImageResource(drawableStatus);
                                    Log.e("Live Traversed", "drawableStatus  : " + drawableStatus);
                                    Log.e("Live Traversed", "LiveTraversedResponse   is : " + currentMarker);
                                    // Without the marker from onMapReady the panel still updates
                                    // but the map does not move.
                                    if (currentMarker != null) {
                                        Double latitude = Double.parseDouble("" + liveTraversedResponseNew.getLatitude());
                                        Double longitude = Double.parseDouble("" + liveTraversedResponseNew.getLongitude());
                                        LatLng newPos = new LatLng(latitude, longitude);
                                        drawMarker(newPos);
                                    }
                                } else {
                                    Log.e("Live Traversed", "LiveTraversedResponse  elseCalled: ");
                                    // Empty lists and non-200 codes show the same message; polling
                                    // continues regardless.
                                    Helper.showMessage(getApplicationContext(), "Data Not available", liveTraversed);
                                }
                            } else {
                               Helper.showMessage(getApplicationContext(), "Data Not available", liveTraversed);
                            }
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LiveTraversedResponseNew>> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable th) {
                        Log.e("!!!!!", "onFailure is : " + th.getMessage());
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
     * Vehicle marker created in onMapReady and moved by drawMarker and the animation.
     */
    private Marker currentMarker = null;

    /**
     * Snaps the marker to the new fix and, when it moved far enough, rotates it and animates it
     * along the route from the previous fix.
     */
    private void drawMarker(LatLng position) {
        LatLng PREV = null;
        try {
            if (currentMarker != null) {
                PREV = currentMarker.getPosition();
                currentMarker.setPosition(position);
            }
            Log.e("Live Traversed", "PREV   : " + PREV);
            Log.e("Live Traversed", "PRES  : " + position);

            // Needs an earlier fix; for moves of 20 m or less the marker only jumps and the route
            // gets no new points.
            if (polyLinePoints != null && polyLinePoints.size() > 0 && PREV != null && position != null) {
                double dist = calculateDistance(PREV.longitude, PREV.latitude, position.longitude, position.latitude);
                if (dist > 20) {
                    Float brng = (float) getBearing(PREV, position);
                    currentMarker.setAnchor(0.5f, 0.5f);
                    currentMarker.setRotation(brng);
                    currentMarker.setPosition(position);
                    // The animation's first frame moves the marker back to PREV and then walks it
                    // to the new position.
                    animateMarkerNew(position, PREV);
                }
            }


        } catch (Exception ex) {
            Log.e("Live Traversed", "drawMarker Exception  : " + ex.getMessage());
        }
    }

    /**
     * Runs a 10000 ms linear animation; each frame moves the marker, appends the point to
     * polyLinePoints, recentres the camera and adds a polyline of every point so far.
     */
    private void animateMarkerNew(LatLng destination, LatLng source) {

        if (currentMarker != null) {

            LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(10000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, source, destination);

                        currentMarker.setPosition(newPosition);
                        polyLinePoints.add(newPosition);
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(newPosition));
                        // Bearing is the same every frame because source and destination do not
                        // change.
                        currentMarker.setRotation(getBearing(source, destination));

                        drawRouteMap();
                    } catch (Exception ex) {
                    }
                }
            });

            // When the animation ends the full route is drawn once more and the direction marker
            // is placed at the start of this leg; its rotation is set only when it is first
            // created.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Log.e("Live Traversed", "onAnimationEnd  is called: ");
                    drawRouteMap();
                    if (myMarker2 != null) {
                        myMarker2.setPosition(source);
                    } else {
                        myMarker2 = mMap.addMarker(
                                new MarkerOptions().position(source).icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.ic_road_direction)))
                        );
                        myMarker2.setPosition(source);
                        myMarker2.setAnchor(0.5f, 0.5f);
                        myMarker2.setRotation(getBearing(source, destination));

                    }

                }
            });

            valueAnimator.start();
        }
    }

    private interface LatLngInterpolatorNew {

        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Interpolates latitude linearly and longitude along the shorter way around the globe.
         */
        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // Crossing the antimeridian: from 179 to -179 the delta of -358 becomes 2, so
                // halfway gives 180 instead of 0. LatLng normalizes longitudes outside its range.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }

                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * Returns degrees clockwise from north from raw coordinate differences, picking the quadrant
     * from the signs. From (0,0) to (1,1) gives atan(1)=45; to (0,1) latA is 0, atan of infinity
     * is 90, and the second case gives (90-90)+90=90, due east.
     */
    private float getBearing(LatLng startPosition, LatLng newPosition) {

        double latA = Math.abs((startPosition.latitude - newPosition.latitude));
        double longA = Math.abs((startPosition.longitude - newPosition.longitude));

        if (startPosition.latitude < newPosition.latitude && startPosition.longitude < newPosition.longitude)
            return (float) (Math.toDegrees(Math.atan(longA / latA)));
        else if (startPosition.latitude >= newPosition.latitude && startPosition.longitude < newPosition.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(longA / latA))) + 90);
        else if (startPosition.latitude >= newPosition.latitude && startPosition.longitude >= newPosition.longitude)
            return (float) (Math.toDegrees(Math.atan(longA / latA)) + 180);
        else if (startPosition.latitude < newPosition.latitude && startPosition.longitude >= newPosition.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(longA / latA))) + 270);
        return -1;
    }

    /**
     * Each call adds a new polyline of all points; none of the earlier ones are removed. Requires
     * mMap to be set.
     */
    private void drawRouteMap() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.parseColor("#29B6F6"));
        if (android.os.Build.VERSION.SDK_INT >= 21)
            polylineOptions.width(8);
        else
            polylineOptions.width(16);

        polylineOptions.addAll(polyLinePoints);
        mMap.addPolyline(polylineOptions);
    }

    // Haversine distance in meters, rounded to a whole number
    private double calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // 0.017453292519943295 is pi/180 and 6.367E06 the earth radius in metres; longitude comes
        // before latitude in the arguments. A latitude change of 0.001 degree gives about 111 m.
        double a = Math.pow(Math.sin((lat2 - lat1) * 0.017453292519943295 / 2.0), 2.0) + Math.cos(lat1 * 0.017453292519943295)
                * Math.cos(lat2 * 0.017453292519943295) * Math.pow(Math.sin((lon2 - lon1) * 0.017453292519943295 / 2.0), 2.0);
        return Math.round(Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 6.367E06);
    }


    /**
     * Sends a history request for the given range and opens VehicleTravelHistoryActivity when more
     * than two points come back.
     */
    private void getHistoryData(String AssetNo, String vehicleNo, String stTime, String stDate,
                                String edTime, String edDate, String userId, String privilege, String appName) {
        try {
            // Joined as "yyyy-MM-dd hh:mm a", matching the formats built by the playback button.
            final String startDateTime = stDate + " " + stTime;
            String endDateTime = edDate + " " + edTime;
            String userID = sessionSettings.getString("UserID", "");
            String Privilege = sessionSettings.getString("Privilege", "");
            HistoryDataRequest historyDataRequest = new HistoryDataRequest(userID, Privilege, vehicleNo, "" + startDateTime, "" + endDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + vehicleNo);
            Log.e("@@@@@@2", "HistoryDataRequest : " + startDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + endDateTime);
            Log.e("@@@@@@2", "HistoryDataRequest : " + appName);

            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Log.e("@@@@@@@@", "" + new Gson().toJson(historyDataRequest));
            Call<List<HistoryDataResponse>> historyCall = apiInterface.getHistoryData(historyDataRequest);
            Log.e("call1", "" + historyCall);
            historyCall.enqueue(new Callback<List<HistoryDataResponse>>() {
                @Override
                public void onResponse(Call<List<HistoryDataResponse>> call, Response<List<HistoryDataResponse>> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            if (response != null && response.code() == 200) {
                                Log.e("response.code()", "" + response.message());
                                List<HistoryDataResponse> historyDataResponse = response.body();
                                Log.e("historyDataResponse", "" + historyDataResponse.toString());

                                Log.e("response.code()", "" + historyDataResponse);
                                if (historyDataResponse != null) {
                                    // Two points or fewer count as no data; otherwise polling
                                    // stops and the list goes through ResultIPC, with only its
                                    // sync code placed in the intent.
                                    if (historyDataResponse.size() > 2) {
                                        if (handler != null && periodicUpdate != null) {
                                            Log.e("Live Traversed", "removeCallbacks() is called: ");
                                            handler.removeCallbacks(periodicUpdate);
                                        }
                                        Intent aIntent = new Intent(getApplicationContext(), VehicleTravelHistoryActivity.class);
                                        aIntent.putExtra("bigdata:synccode", ResultIPC.get().setLargeData(historyDataResponse));
                                        aIntent.putExtra("VehicleType",vehicleTypes);
                                        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        aIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivityForResult(aIntent, 201);

                                    } else {
                                        Helper.showMessage(getApplicationContext(), "No data found for " + AssetNo, liveTraversed);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            Log.e("Mapactivity", "" + e.getMessage());
                        }
                    } catch (Exception ex) {
                        Log.e("TAG", "Exception is: " + ex.getMessage());
                    }
                    // Closes the dialog even when the inner handling threw.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<HistoryDataResponse>> call, Throwable th) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable t) {
                        Log.e("!!!!!", "onFailure is : " + t.getMessage());
                    }
                }
            });

        } catch (Exception ex) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    } // End of getHistoryData() Method.

}
