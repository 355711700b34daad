/*
 * Shows one alert's position on a Google map and can animate a marker between successive points.
 * onCreate sets up the toolbar, binds the views, adds a map-type switcher and requests the map.
 * onMapReady then reads the alert from the intent, centres the camera on it, drops currentMarker
 * there and fills the asset and date fields. drawMarker measures the jump from the last entry of
 * polyLinePoints with calculateDistance and, past 20 m, hands it to animateMarkerNew. That method
 * slides currentMarker along LinearFixed interpolation, appending every step to polyLinePoints and
 * redrawing the route with drawRouteMap. polyLinePoints and currentMarker are shared state, so
 * onCreate and then onMapReady must have run before any marker movement.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.AlertAndAlertDetails1;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.ResourceUtil;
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

public class VehicleAlertShowWithoutGeofencePlaceActivity extends AppCompatActivity implements OnMapReadyCallback {

    private APIInterface apiInterface;
    ImageView imgGpsStatus;
    ImageView imgIgnitionStatus;
    /**
     * Null until onMapReady; the map-type listener returns early while it is still null.
     */
    private GoogleMap mMap;
    /**
     * Direction marker created when the first animation ends and only repositioned after that.
     */
    private Marker myMarker2;
    /**
     * Route points in order: onMapReady seeds it with the alert position, drawMarker reads its
     * last element as the previous position, and every animation frame appends one more point.
     */
    ArrayList<LatLng> polyLinePoints;
    PolylineOptions polylineOptions;
    private ProgressDialog progressDialog;
    private RadioGroup rgViews;
    private SharedPreferences.Editor sessionEditor;
    private SharedPreferences sessionSettings;
    MapStyleOptions style;
    TextView tvTitle;
    TextView txtAssetNumber;
    TextView txtLocation;
    TextView txtSpeed;
    TextView txtTrackDateTime;
    String vehicleNumber;
    ImageView vehicleStatus;
    ImageView vehicleType;
    Handler handler = new Handler();
    /**
     * Created in onMapReady; drawMarker and animateMarkerNew both depend on it.
     */
    private Marker currentMarker = null;

    /**
     * Maps a fraction from 0 to 1 to a point between a start and an end position.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float f, LatLng latLng, LatLng latLng2);

        // Linear interpolation that takes the shorter way across the antimeridian
        public static class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float f, LatLng latLng, LatLng latLng2) {
                double d = latLng2.latitude - latLng.latitude;
                double abs = Math.abs(latLng2.longitude - latLng.longitude);
                double d2 = latLng2.longitude - latLng.longitude;
                // Example: going from longitude 170 to -170, the raw gap of -340 becomes -340 +
                // 360 = 20, so the halfway point lands on 180 instead of 0.
                if (abs > 180.0d) {
                    d2 -= Math.signum(d2) * 360.0d;
                }
                return new LatLng((d * f) + latLng.latitude, (d2 * f) + latLng.longitude);
            }
        }
    }

    /**
     * With no stored point, the position is only recorded. Otherwise moves of 20 m or less are
     * ignored. Longer ones rotate currentMarker toward the new point and animate it from the last
     * stored point. Every exception is caught and discarded, including the NullPointerException
     * when currentMarker has not been created yet.
     */
    private void drawMarker(LatLng latLng) {
        try {
            if (this.polyLinePoints.size() > 0) {
                LatLng latLng2 = this.polyLinePoints.get(this.polyLinePoints.size() - 1);
                // Longitude goes before latitude for each point, matching calculateDistance's
                // parameter order.
                if (calculateDistance(latLng2.longitude, latLng2.latitude, latLng.longitude, latLng.latitude) > 20.0d) {
                    float bearing = (float) getBearing(latLng2, latLng);
                    this.currentMarker.setAnchor(0.5f, 0.5f);
                    this.currentMarker.setRotation(bearing);
                    this.currentMarker.setPosition(latLng);
                    animateMarkerNew(latLng, latLng2);
                }
            } else {
                // The new point is not stored in the moving branch; the animation frames append it
                // instead, ending at the new position.
                this.polyLinePoints.add(latLng);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new polyline from every stored point and adds it to the map; polylines added by
     * earlier calls stay on the map.
     */
    private void drawRouteMap() {
        this.polylineOptions = new PolylineOptions();
        this.polylineOptions.color(Color.parseColor("#29B6F6"));
        // API 21 and above get an 8 px stroke, older versions 16 px.
        if (Build.VERSION.SDK_INT >= 21) {
            this.polylineOptions.width(8.0f);
        } else {
            this.polylineOptions.width(16.0f);
        }
        this.polylineOptions.addAll(this.polyLinePoints);
        this.mMap.addPolyline(this.polylineOptions);
    }

    // Haversine distance in metres, rounded
    private double calculateDistance(double d, double d2, double d3, double d4) {
        // The constant converts degrees to radians; d and d3 are longitudes, d2 and d4 latitudes.
        // Example: two points 0.001 degrees of latitude apart give a central angle of about
        // 0.0000175 rad, and 6367000 m times that rounds to 111 m.
        double pow = Math.pow(Math.sin(((d4 - d2) * 0.017453292519943295d) / 2.0d), 2.0d) + (Math.cos(d2 * 0.017453292519943295d) * Math.cos(0.017453292519943295d * d4) * Math.pow(Math.sin(((d3 - d) * 0.017453292519943295d) / 2.0d), 2.0d));
        return Math.round(2.0d * 6367000.0d * Math.atan2(Math.sqrt(pow), Math.sqrt(1.0d - pow)));
    }

    /**
     * Compass bearing in degrees from the first point to the second, clockwise from north, chosen
     * by quadrant from plain degree differences. Example: (0,0) to (1,1) takes the first branch,
     * atan(1) = 45; (1,0) to (0,1) takes the second, 90 - 45 + 90 = 135.
     */
    private float getBearing(LatLng latLng, LatLng latLng2) {
        double abs = Math.abs(latLng.latitude - latLng2.latitude);
        double abs2 = Math.abs(latLng.longitude - latLng2.longitude);
        if (latLng.latitude < latLng2.latitude && latLng.longitude < latLng2.longitude) {
            return (float) Math.toDegrees(Math.atan(abs2 / abs));
        }
        if (latLng.latitude >= latLng2.latitude && latLng.longitude < latLng2.longitude) {
            return (float) ((90.0d - Math.toDegrees(Math.atan(abs2 / abs))) + 90.0d);
        }
        // Identical points end up here with 0/0, so the result is NaN.
        if (latLng.latitude >= latLng2.latitude && latLng.longitude >= latLng2.longitude) {
            return (float) (Math.toDegrees(Math.atan(abs2 / abs)) + 180.0d);
        }
        if (latLng.latitude < latLng2.latitude && latLng.longitude >= latLng2.longitude) {
            return (float) ((90.0d - Math.toDegrees(Math.atan(abs2 / abs))) + 270.0d);
        }
        // The four branches cover every ordering of the two points, so -1 comes back only when
        // every comparison fails, as with NaN coordinates.
        return -1.0f;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_alertshow_geofence_without_maps);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            // The back arrow is tinted white, and a tap on it goes through onBackPressed.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_back_arrow);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VehicleAlertShowWithoutGeofencePlaceActivity.this.onBackPressed();
                }
            });
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            // Mode 0 is private preferences; no other code in this class reads or writes them.
            this.sessionSettings = getSharedPreferences("SharedPrefs", 0);
            this.sessionEditor = this.sessionSettings.edit();
            // Must exist before onMapReady appends the alert position.
            this.polyLinePoints = new ArrayList<>();
            this.txtAssetNumber = (TextView) findViewById(R.id.list_AssetNo);
            this.txtLocation = (TextView) findViewById(R.id.list_vehicleLocation);
            this.txtTrackDateTime = (TextView) findViewById(R.id.list_vehicleTrackDateTime);
            this.txtSpeed = (TextView) findViewById(R.id.vehicleSpeed);
            this.imgGpsStatus = (ImageView) findViewById(R.id.ignitionStatus);
            this.imgIgnitionStatus = (ImageView) findViewById(R.id.gpsStatus);
            this.vehicleType = (ImageView) findViewById(R.id.vehicleType);
            this.vehicleStatus = (ImageView) findViewById(R.id.vehicleStatus);
            this.tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);
            this.rgViews = (RadioGroup) findViewById(R.id.rg_views);
            // Switches between normal, satellite and a styled "retro" map. Each option also resets
            // the custom style and turns traffic off.
            this.rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap == null) {
                        return;
                    }
                    if (i == R.id.rb_normal) {
                        // A null style clears any retro styling; map type 1 is the normal road
                        // map.
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.style = null;
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapStyle(VehicleAlertShowWithoutGeofencePlaceActivity.this.style);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapType(1);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setTrafficEnabled(false);
                    } else if (i == R.id.rb_satellite) {
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.style = null;
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapStyle(VehicleAlertShowWithoutGeofencePlaceActivity.this.style);
                        // Map type 2 is satellite imagery.
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapType(2);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setTrafficEnabled(false);
                    } else if (i == R.id.rb_retro) {
                        // Retro keeps the normal map type and layers a style loaded from a raw
                        // resource on top of it.
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.style = null;
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapStyle(VehicleAlertShowWithoutGeofencePlaceActivity.this.style);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapType(1);
                        VehicleAlertShowWithoutGeofencePlaceActivity vehicleAlertShowWithoutGeofencePlaceActivity = VehicleAlertShowWithoutGeofencePlaceActivity.this;
                        vehicleAlertShowWithoutGeofencePlaceActivity.style = MapStyleOptions.loadRawResourceStyle(vehicleAlertShowWithoutGeofencePlaceActivity, R.raw.mapstyle_retro);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setMapStyle(VehicleAlertShowWithoutGeofencePlaceActivity.this.style);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.setTrafficEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure here skips every later step, so the views bound after it stay null.
            Log.e("VehicleAlertShow", "WithoutGeofencePlace Activity Exception is : " + e.getMessage());
        }
    }

    /**
     * Needs tvTitle, which onCreate binds.
     */
    public void setToolbarTitle(String str) {
        this.tvTitle.setText(str);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.mMap = googleMap;
            // Gestures cannot rotate the map.
            this.mMap.getUiSettings().setRotateGesturesEnabled(false);
            getIntent();
            try {
                // The alert arrives as a parcelable under "Alert Response"; if it is missing, the
                // next line throws and the inner catch only logs it, leaving the fields blank.
                AlertAndAlertDetails1 alertAndAlertDetails1 = (AlertAndAlertDetails1) getIntent().getParcelableExtra("Alert Response");
                String assetNo = alertAndAlertDetails1.getAssetNo();
                String stringExtra = getIntent().getStringExtra("alertType");
                setToolbarTitle("" + stringExtra);
                Log.e("VehicleNo", "" + assetNo);
                Log.e("VehicleNo", "" + stringExtra);
                // Coordinates are concatenated into strings before parsing, so a null value
                // becomes "null" and parseDouble throws. The marker and all text fields are then
                // skipped.
                Double valueOf = Double.valueOf(Double.parseDouble("" + alertAndAlertDetails1.getLatitude()));
                Double valueOf2 = Double.valueOf(Double.parseDouble("" + alertAndAlertDetails1.getLongitude()));
                if (valueOf != null && valueOf2 != null) {
                    LatLng latLng = new LatLng(valueOf.doubleValue(), valueOf2.doubleValue());
                    // The camera jumps to zoom 12, zooms in one step, then animates back to 12
                    // over 2000 ms.
                    this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                    this.mMap.animateCamera(CameraUpdateFactory.zoomIn());
                    this.mMap.animateCamera(CameraUpdateFactory.zoomTo(12.0f), 2000, null);
                    LatLng latLng2 = new LatLng(valueOf.doubleValue(), valueOf2.doubleValue());
                    // Seeds the route so drawMarker has a previous point to measure from.
                    this.polyLinePoints.add(latLng2);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng2);
                    Context applicationContext = getApplicationContext();
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(applicationContext, R.drawable.map_marker_radius)));
                    this.currentMarker = this.mMap.addMarker(markerOptions);
                    this.currentMarker.setPosition(latLng2);
                }
                this.vehicleNumber = alertAndAlertDetails1.getAssetNo();
                this.txtAssetNumber.setText("" + alertAndAlertDetails1.getAssetNo());
                // 8 is View.GONE, so the location line also gives up its space.
                this.txtLocation.setVisibility(8);
                this.txtTrackDateTime.setText("" + alertAndAlertDetails1.getAlertDateTime());
            } catch (Exception e) {
                Log.e("VehicleAlertShowPace", "Exception is : " + e);
            }
        } catch (Exception e2) {
            Log.e("Live Traversed", "Exception is : " + e2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Moves currentMarker from latLng2, the previous point, to latLng over 10 s at constant speed.
     * Each frame moves the marker, appends the point, recentres the camera and redraws the whole
     * route. Nothing happens when currentMarker is null.
     */
    private void animateMarkerNew(final LatLng latLng, final LatLng latLng2) {
        if (this.currentMarker != null) {
            final LatLngInterpolatorNew latLngInterpolatorNew = new LatLngInterpolatorNew.LinearFixed();
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(10000L);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        // Arguments are passed end-first into the start slot, so fraction 0 is the
                        // old point and 1 the new one.
                        LatLng interpolate = latLngInterpolatorNew.interpolate(animatedFraction, latLng2, latLng);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.currentMarker.setPosition(interpolate);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.polyLinePoints.add(interpolate);
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.mMap.moveCamera(CameraUpdateFactory.newLatLng(interpolate));
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.currentMarker.setRotation((float) VehicleAlertShowWithoutGeofencePlaceActivity.this.getBearing(latLng2, latLng));
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.drawRouteMap();
                    } catch (Exception unused) {
                    }
                }
            });
            // When the move ends, a direction marker is placed at the move's start point and
            // rotated along it.
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (VehicleAlertShowWithoutGeofencePlaceActivity.this.myMarker2 != null) {
                        VehicleAlertShowWithoutGeofencePlaceActivity.this.myMarker2.setPosition(latLng2);
                        return;
                    }
                    VehicleAlertShowWithoutGeofencePlaceActivity vehicleAlertShowWithoutGeofencePlaceActivity = VehicleAlertShowWithoutGeofencePlaceActivity.this;
                    vehicleAlertShowWithoutGeofencePlaceActivity.myMarker2 = vehicleAlertShowWithoutGeofencePlaceActivity.mMap.addMarker(new MarkerOptions().position(latLng2).icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(VehicleAlertShowWithoutGeofencePlaceActivity.this.getApplicationContext(), R.drawable.ic_road_direction))));
                    VehicleAlertShowWithoutGeofencePlaceActivity.this.myMarker2.setPosition(latLng2);
                    VehicleAlertShowWithoutGeofencePlaceActivity.this.myMarker2.setAnchor(0.5f, 0.5f);
                    VehicleAlertShowWithoutGeofencePlaceActivity.this.myMarker2.setRotation((float) VehicleAlertShowWithoutGeofencePlaceActivity.this.getBearing(latLng2, latLng));
                }
            });
            ofFloat.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
