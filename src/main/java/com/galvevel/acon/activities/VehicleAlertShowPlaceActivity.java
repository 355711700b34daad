/*
 * Shows one vehicle alert's location on a Google map. onCreate reads the parcelable "VehicleInfo"
 * and the "AssetNo" string from the launching intent, fills the address, time and asset views, and
 * requests the map asynchronously. When onMapReady fires, it centres the camera on the alert's
 * coordinates, places a radius marker and seeds polyLinePoints with that point. It also starts a
 * geofence details request whose result is only logged or reported through Helper.showMessage.
 * drawMarker, animateMarkerNew and drawRouteMap share polyLinePoints, currentMarker and mMap, so
 * they rely on onMapReady having set all three first.
 */
package com.galvevel.acon.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.GeofenceDetailsRequest;
import com.galvevel.acon.entities.GeofenceDetailsResponse;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.ResourceUtil;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleAlertShowPlaceActivity extends AppCompatActivity implements OnMapReadyCallback {
    Handler handler = new Handler();
    MapStyleOptions style;
    PolylineOptions polylineOptions;
    private Marker myMarker2;
    ImageView vehicleType, imgGpsStatus, imgIgnitionStatus;
    /**
     * Created in onCreate and first filled in onMapReady; during an animation every frame appends
     * its interpolated point, so the list grows by one entry per frame.
     */
    ArrayList<LatLng> polyLinePoints;
    ImageView vehicleStatus;
    String vehicleNumber;
    /**
     * Stays null until onMapReady adds the alert marker; drawMarker and animateMarkerNew move this
     * marker.
     */
    private Marker currentMarker = null;
    TextView txtAssetNumber, txtLocation, txtTrackDateTime, tvTitle;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private GoogleMap mMap;
    private RadioGroup rgViews;
    public LinearLayout vehicleAlertFragment;
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    /**
     * Holds the pending geofence request so onDestroy can cancel it.
     */
    private Call<GeofenceDetailsResponse> geofenceCall;

    /**
     * When the list is empty, the point is stored as the first position and nothing is drawn.
     * Otherwise the point is compared with the last stored point, and the marker turns and
     * animates only for a jump of more than 20 metres. The new point is not added here; the
     * animation appends the intermediate points. Any exception, such as a null currentMarker, is
     * swallowed.
     */
    private void drawMarker(LatLng point) {
        try {
            if (polyLinePoints.size() > 0) {
                LatLng previousPosition = polyLinePoints.get(polyLinePoints.size() - 1);
                double distance = calculateDistance(previousPosition.longitude, previousPosition.latitude, point.longitude, point.latitude);
                // calculateDistance returns whole metres. For example, points 0.0001 degrees of
                // latitude apart come to about 11 m, so they are ignored.
                if (distance > 20) {
                    float bearing = (float) getBearing(previousPosition, point);
                    currentMarker.setAnchor(0.5f, 0.5f);
                    currentMarker.setRotation(bearing);
                    currentMarker.setPosition(point);
                    animateMarkerNew(point, previousPosition);

                }
            } else {
                polyLinePoints.add(point);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a fresh polyline from every stored point and adds it to the map. Earlier polylines
     * are not removed, so repeated calls during an animation layer new lines over the same path.
     */
    private void drawRouteMap() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.parseColor("#29B6F6"));
        // Lollipop and later get a width of 8 pixels; older versions get 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            polylineOptions.width(8.0f);
        } else {
            polylineOptions.width(16.0f);
        }
        polylineOptions.addAll(polyLinePoints);

        mMap.addPolyline(polylineOptions);
    }

    /**
     * Haversine distance on a sphere of radius 6367 km, giving metres. Note that the arguments
     * come longitude first, then latitude.
     */
    private double calculateDistance(double long1, double lat1, double long2, double lat2) {
        final int R = 6367 * 1000; // Radius of the earth
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(long2 - long1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c;
        // Rounds to whole metres and returns the result as a double, so any separation under 0.5 m
        // reads as 0.
        long longVal = Math.round(distance);
        return longVal;
    }

    /**
     * Returns a heading in degrees, chosen by which quadrant the new point lies in relative to the
     * old one. The angle comes from the atan of the absolute longitude difference over the
     * absolute latitude difference. For example, going from (0,0) to (1,1) takes the first branch,
     * giving atan(1) = 45. Going due east from (0,0) to (0,1) takes the second branch, where
     * atan(infinity) = 90 gives 90 - 90 + 90 = 90. Identical points take the third branch with
     * 0/0, so the result is NaN.
     */
    private float getBearing(LatLng oldPosition, LatLng newPosition) {
        double deltaLongitude = Math.abs(oldPosition.latitude - newPosition.latitude);
        double deltaLatitude = Math.abs(oldPosition.longitude - newPosition.longitude);
        if (((oldPosition.latitude < newPosition.latitude) && (oldPosition.longitude < newPosition.longitude))) {
            return (float) (Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)));
        } else if (((oldPosition.latitude >= newPosition.latitude) && (oldPosition.longitude < newPosition.longitude))) {
            return (float) ((90 - Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude))) + 90);
        } else if (((oldPosition.latitude >= newPosition.latitude) && (oldPosition.longitude >= newPosition.longitude))) {
            return (float) (Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)) + 180);
        } else if (((oldPosition.latitude < newPosition.latitude) && (oldPosition.longitude >= newPosition.longitude))) {
            return (float) ((90 - Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude))) + 270);
        }
        // The four branches cover every ordering of two ordinary coordinates, so this is reached
        // only when every comparison fails, as with NaN values.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_alertshow_maps);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable backArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            backArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backArrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            polyLinePoints = new ArrayList<>();
            txtAssetNumber = findViewById(R.id.list_AssetNo);
            txtLocation = findViewById(R.id.list_vehicleLocation);
            txtTrackDateTime = findViewById(R.id.list_vehicleTrackDateTime);
            tvTitle = findViewById(R.id.toolbar_tvTitle);
            rgViews = findViewById(R.id.rg_views);
            vehicleAlertFragment = findViewById(R.id.vehicleAlertFragment);

            // Events that arrive before onMapReady has stored mMap are dropped and are not
            // replayed once the map is ready. Each branch first clears any custom style, so
            // switching away from retro removes it.
            rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (mMap == null) {
                        return;
                    }
                    if (checkedId == R.id.rb_normal) {
                        style =null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.setTrafficEnabled(false);
                    } else if (checkedId == R.id.rb_satellite) {
                        style =null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mMap.setTrafficEnabled(false);
                    } else if (checkedId == R.id.rb_retro) {
                        style =null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        // The retro look is a raw-resource style applied on top of the normal map
                        // type.
                        style = MapStyleOptions.loadRawResourceStyle(VehicleAlertShowPlaceActivity.this, R.raw.mapstyle_retro);
                        mMap.setMapStyle(style);
                        mMap.setTrafficEnabled(false);
                    }
                }
            });

            if (getIntent() != null) {
                VehicleAlertInfoDetails vehicleInfo = getIntent().getParcelableExtra("VehicleInfo");

                String AssetNo = getIntent().getStringExtra("AssetNo");
                Double dLatitude = Double.parseDouble(vehicleInfo.getLatitude());
                Double dLongitude = Double.parseDouble(vehicleInfo.getLongitude());
                // The geocoded address is shown only when non-empty; otherwise the layout's
                // existing text stays. A geocoding exception is logged here and does not stop the
                // rest of the setup.
                String strLocation ="";
                try {
                    strLocation = VTSHelper.getFullAddress(getApplicationContext(), dLatitude, dLongitude);
                    if(!strLocation.equalsIgnoreCase("")){
                        txtLocation.setText(strLocation);
                    }
                    else{
                        Log.e("!!!!!!!!!!!", "  Lng  2 :  "+strLocation);
                    }
                } catch (Exception e) {
                    Log.e("!!!!!!!!!!!", " Exception Lng  2 :  " + e.getMessage());
                }
                // The date text is set only for a non-empty value; a null date throws and falls to
                // the outer catch.
                if(!vehicleInfo.getDateTime().equalsIgnoreCase("")){
                    txtTrackDateTime.setText(vehicleInfo.getDateTime());
                }

                txtAssetNumber.setText(AssetNo);
            }

        } catch (Exception e) {
            Log.e("Live Traversed", "Exception is : " + e);
        }
    }
    /**
     * Writes to the custom TextView inside the toolbar, not to the action bar's own title.
     */
    public void setToolbarTitle(String vehicleNo) {
        tvTitle.setText(vehicleNo);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            getIntent();
            try {
                VehicleAlertInfoDetails vehicleInfo = getIntent().getParcelableExtra("VehicleInfo");
                setToolbarTitle(vehicleInfo.getAlertType());
                String vehicleNo= getIntent().getStringExtra("VehicleNo");
                getGeofencePolygondetails(vehicleNo,sessionSettings.getString("AppName", ""),sessionSettings.getString("UserID",""),sessionSettings.getString("Privilege",""));

                Log.e("VehicleNo",""+vehicleNo);
                Log.e("VehicleNo",""+vehicleInfo.getAlertType());
                // Double.parseDouble either returns a value or throws, so the null check that
                // follows always passes. A bad string skips straight to the catch with no marker
                // placed.
                Double latitude = Double.parseDouble(""+ vehicleInfo.getLatitude());
                Double longitude = Double.parseDouble(""+ vehicleInfo.getLongitude());

                if (latitude != null && longitude != null) {
                    LatLng latLng = new LatLng(latitude, longitude);
                    // Jumps straight to zoom 12, then animates. The zoomTo(12) animation replaces
                    // the zoomIn one, so the camera ends at zoom 12 after a 2-second animation.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                    mMap.animateCamera(CameraUpdateFactory.zoomIn());
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);

                    LatLng mCurrentLocation = new LatLng(latitude, longitude);
                    // Seeding the list here makes drawMarker treat its next point as movement away
                    // from the alert position.
                    polyLinePoints.add(mCurrentLocation);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(mCurrentLocation);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.map_marker_radius)));
                    currentMarker = mMap.addMarker(markerOptions);
                    currentMarker.setPosition(mCurrentLocation);

                }
                // Overrides the values onCreate set: the asset field now shows the "VehicleNo"
                // extra instead of "AssetNo", and the date is written even when empty.
                vehicleNumber = vehicleInfo.getAlertType();
                txtAssetNumber.setText(""+vehicleNo);
                txtTrackDateTime.setText(""+vehicleInfo.getDateTime());
               } catch (Exception lastKnownEx) {
                Log.e("VehicleAlertShowPace", "Exception is : " + lastKnownEx);
            }
        } catch (Exception e) {
            Log.e("Live Traversed", "Exception is : " + e);
        }
    }

    /**
     * Shows a non-cancelable progress dialog and builds a Retrofit client against the "AppUrl"
     * base stored in preferences. It then enqueues the request asynchronously. The dialog is
     * dismissed on response, on failure, or on any exception while building the call. appName is
     * only logged.
     */
    private void getGeofencePolygondetails(String geofenceName, String appName, String userId, String privilege) {

        Log.e("456","getGeofencePolygondetails "+geofenceName +"  "+appName);

        try {
            progressDialog = new ProgressDialog(VehicleAlertShowPlaceActivity.this, R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();

            Log.e("890","GeofenceDetailsRequest123 "+geofenceName +"  "+appName);
            // The request carries userId, privilege and geofenceName, in that order.
            GeofenceDetailsRequest geofenceDetailsRequest = new GeofenceDetailsRequest(userId, privilege, geofenceName);
            Log.e("","GeofenceDetailsRequest123 "+geofenceName +"  "+appName);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<GeofenceDetailsResponse> call = apiInterface.getGeofencePolygondetails(geofenceDetailsRequest);
            geofenceCall = call;

            Log.e("","GeofenceDetailsResponse call1 "+call);

            call.enqueue(new Callback<GeofenceDetailsResponse>() {
                @Override
                public void onResponse(Call<GeofenceDetailsResponse> call, Response<GeofenceDetailsResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response != null) {
                            // Only HTTP 200 is examined; any other status just dismisses the
                            // dialog without a message.
                            if (response.code() == 200) {
                                GeofenceDetailsResponse detailsResponse = response.body();

                                // The body's own status string is separate from the HTTP code. A
                                // null body throws at this call and is handled by the catch below.
                                String strSucess = detailsResponse.getStatus();
                                detailsResponse.getGeofenceName();
                                String  radius = detailsResponse.getRadius();

                                Log.e("status", "AlertDashboardResponse  " + strSucess + " "+geofenceName );
                                // Success requires status "200" and a non-empty radius. The
                                // lat/long data is only logged and nothing is drawn. Statuses
                                // "400" and "500" show a message, and any other status shows
                                // nothing.
                                if ((detailsResponse != null )  && (strSucess.equalsIgnoreCase("200"))  && (!radius.equalsIgnoreCase(""))) {
                                    Object boundwithinBounds = detailsResponse.getLatLongs();
                                    String  radius1 = detailsResponse.getRadius();

                                    Log.e("status", "AlertDashboardResponse  " + boundwithinBounds + " " +radius1 );
                                } else if (strSucess.equalsIgnoreCase("400")) {
                                    String strNoData = "No Geofence Date";
                                    Helper.showMessage(getApplicationContext(), strNoData, vehicleAlertFragment);
                                } else if (strSucess.equalsIgnoreCase("500")) {
                                    String strError = "Something went wrong try again";
                                    Helper.showMessage(getApplicationContext(), strError, vehicleAlertFragment);
                                }
                            }
                        }
                    } catch (Exception Ex) {
                        Log.e("|||||||||", "Exception - Alertdashboard() " + Ex.getMessage());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeofenceDetailsResponse> call, Throwable t) {
                    try {
                        Log.e("VehicleAlertShowPl","onFailure  "+ t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The failed call is cancelled after the dialog is closed.
                        call.cancel();
                    } catch (Throwable tx) {
                        Log.e("!!!!!", "onFailure is : " + tx.getMessage());
                    }
                }
            });
        } catch (Exception Ex) {
            // Covers failures while building or enqueuing the call, so the non-cancelable dialog
            // does not stay on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling the pending request stops its callback from touching this activity after it
        // is destroyed. Closing the dialog keeps its window from outliving the activity.
        if (geofenceCall != null) {
            geofenceCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Interpolates latitude linearly and longitude along the shorter way around the globe.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shorter way across the antimeridian
                if (Math.abs(lngDelta) > 180) {
                    // For example, going from longitude 179 to -179 gives a delta of -358, which
                    // becomes +2, so fraction 0.5 lands on 180 rather than 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }
    /**
     * Does nothing until currentMarker exists. Runs a 10-second linear animation from
     * startPosition to destination. On each frame it moves the marker, appends the point,
     * recentres the camera, applies the fixed start-to-end bearing and redraws the route. When the
     * animation ends, a direction marker is placed at the start point.
     */
    private void animateMarkerNew(final LatLng destination, final LatLng startPosition) {
        if (currentMarker != null) {
            final LatLng startPos = startPosition;
            final LatLng finalPosition = destination;

            final VehicleAlertShowPlaceActivity.LatLngInterpolatorNew latLngInterpolator = new VehicleAlertShowPlaceActivity.LatLngInterpolatorNew.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            // Duration is in milliseconds, so each move takes 10 seconds no matter the distance.
            valueAnimator.setDuration(10000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPos, finalPosition);
                        currentMarker.setPosition(newPosition);
                        polyLinePoints.add(newPosition);
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(newPosition));
                        currentMarker.setRotation(getBearing(startPos, finalPosition));
                        drawRouteMap();
                    } catch (Exception ex) {
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The direction marker is created once and reused after that. On reuse only
                    // its position changes; its rotation stays at the bearing of the first
                    // animation.
                    if (myMarker2 != null) {
                        myMarker2.setPosition(startPosition);
                    } else {
                        myMarker2 = mMap.addMarker(new MarkerOptions().position(startPosition).icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.ic_road_direction))));
                        myMarker2.setPosition(startPosition);
                        myMarker2.setAnchor(0.5f, 0.5f);
                        myMarker2.setRotation(getBearing(startPos, finalPosition));
                    }
                }
            });
            valueAnimator.start();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
