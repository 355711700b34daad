/*
 * Shows where a vehicle alert happened on a Google map, together with the geofence that raised it.
 * onCreate fills the toolbar and the asset, time and address labels from intent extras and asks
 * for the map asynchronously. onMapReady, which runs later, reads the same extras again and draws
 * either one circle per stored point or a single polygon, with a marker at the vehicle
 * coordinates. A radio group switches the map between normal, satellite and a retro style once the
 * map exists. drawMarker, animateMarkerNew and drawRouteMap share polyLinePoints and currentMarker
 * to slide a rotated marker toward a new point and trace its path as a polyline.
 */
package com.galvevel.acon.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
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
import com.galvevel.acon.adapters.InfoWindowAdapter;
import com.galvevel.acon.entities.GeofenceDetailsResponse;
import com.galvevel.acon.entities.GlatLongs;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.ResourceUtil;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class VehicleAlertShowGeofencePlaceActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; the radio group listener checks for that before touching the
     * map.
     */
    private GoogleMap mMap;
    String vehicleNumber;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    private RadioGroup rgViews;
    ImageView vehicleType,vehicleStatus,imgIgnitionStatus,imgGpsStatus;
    TextView tvTitle, txtLocation, txtTrackDateTime, txtSpeed, txtAssetNumber;
    /**
     * Last applied custom map style; null means the plain map style.
     */
    MapStyleOptions style;
    Handler handler = new Handler();
    /**
     * Marker moved by drawMarker and animateMarkerNew. While it is null, drawMarker throws at its
     * first line and its catch ends the call with no change, and animateMarkerNew does nothing.
     */
    private Marker currentMarker = null;
    /**
     * Marker left at the start point of the latest animation. It is created when the first
     * animation ends and moved when later ones end.
     */
    private Marker myMarker2;
    /**
     * Vehicle coordinates parsed from the "vlat" and "vlng" string extras; set in both onCreate
     * and onMapReady.
     */
    Double vLat,vLng;

    /**
     * Trail drawn by drawRouteMap. drawMarker uses its last entry as the start of the next move,
     * and each animation frame appends one more entry.
     */
    ArrayList<LatLng> polyLinePoints;
    PolylineOptions polylineOptions;

    /**
     * Moves currentMarker to point. With an empty trail the point just becomes the first trail
     * entry. Otherwise the marker is rotated and animated from the last trail point only when the
     * move is more than 20 metres, so shorter moves change position without adding to the trail.
     * Any exception is swallowed.
     */
    private void drawMarker(final LatLng point) {
        try {

            currentMarker.setPosition(point);
            if (polyLinePoints.size() > 0) {
                LatLng startPosition = polyLinePoints.get(polyLinePoints.size() - 1);
                // calculateDistance takes longitude before latitude for each point, and returns
                // whole metres.
                double distance = calculateDistance(startPosition.longitude, startPosition.latitude, point.longitude, point.latitude);
                if (distance > 20) {
                    float angle = (float) (float) getBearing(startPosition, point);
                    currentMarker.setAnchor(0.5f, 0.5f);
                    currentMarker.setRotation(angle);
                    currentMarker.setPosition(point);
                    animateMarkerNew(point, startPosition);
                }
            } else {
                polyLinePoints.add(point);
            }

        } catch (Exception ex) {

        }
    }


    /**
     * Builds a polyline over the whole trail and adds it to the map. Each call adds another
     * polyline on top of those from earlier calls, because none is kept or removed. Lines are 8 px
     * wide from Lollipop on and 16 px before it.
     */
    private void drawRouteMap() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.parseColor("#29B6F6"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            polylineOptions.width(8);
        } else {
            polylineOptions.width(16);
        }
        polylineOptions.addAll(polyLinePoints);
        mMap.addPolyline(polylineOptions);
    }

    /**
     * Great-circle distance by the haversine formula, with each point given longitude first.
     * Degrees become radians by multiplying by pi/180, and the result is rounded to whole metres.
     * Example: two points 0.001 degrees of latitude apart on one meridian give dLat of about
     * 1.745e-5 rad and a distance of 6367000 * 1.745e-5, about 111 m.
     */
    private double calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        double R = 6367000D; // Radius of the earth in metres
        double dLat = (lat2 - lat1) * (Math.PI / 180);
        double dLon = (lon2 - lon1) * (Math.PI / 180);
        double a =
                (Math.sin(dLat / 2) * Math.sin(dLat / 2)) +
                        Math.cos(lat1 * (Math.PI / 180)) * Math.cos(lat2 * (Math.PI / 180)) *
                                (Math.sin(dLon / 2) * Math.sin(dLon / 2));
        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle in radians, from 0 to pi.
        double u = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * u; // distance in metres
        double Distance = Math.round(d);
        return Distance;
    }

    /**
     * Approximate compass bearing in degrees from begin to end, clockwise from north. It takes
     * atan of the absolute longitude change over the absolute latitude change, without scaling
     * longitude by latitude, then shifts the angle into its quadrant. Examples: (0,0) to (1,1)
     * gives 45; (1,0) to (0,1) gives 90 - 45 + 90 = 135; due north, (0,0) to (1,0), falls into the
     * north-west branch and gives 360, not 0.
     */
    private float getBearing(LatLng begin, LatLng end) {
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);
        //North-East
        if (begin.latitude < end.latitude && begin.longitude < end.longitude)
            return (float) (Math.toDegrees(Math.atan(lng / lat)));

            //South-East
        else if (begin.latitude >= end.latitude && begin.longitude < end.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);

            //South-West
        else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude)
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);

            //North-West
        else if (begin.latitude < end.latitude && begin.longitude >= end.longitude)
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);

        // The four branches cover every ordering of two ordinary numbers, so -1 comes back only
        // when a coordinate is NaN and every comparison is false. Identical begin and end points
        // reach the south-west branch, where 0/0 makes the result NaN.
        return -1;
    }


    /**
     * Sets up the screen before the map is ready. Everything sits in one try, so a failure at any
     * step, such as a missing or non-numeric "vlat" extra, is only logged and the later steps are
     * skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_alertshow_geofence_maps);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // SRC_ATOP keeps the arrow's shape and replaces its colour with white.
            Drawable icon = getResources().getDrawable(R.drawable.ic_back_arrow);
            icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(icon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // onMapReady receives the map later, so nothing can be drawn here.
            mapFragment.getMapAsync(this);
            sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();

            // Created before any map callback can call drawMarker or drawRouteMap, which read it.
            polyLinePoints = new ArrayList<>();
            txtAssetNumber = findViewById(R.id.list_vehicleNumber);
            txtLocation = findViewById(R.id.list_vehicleLocation);
            txtTrackDateTime = findViewById(R.id.list_vehicleTrackDateTime);

            tvTitle = findViewById(R.id.toolbar_tvTitle);
            rgViews = findViewById(R.id.rg_views);
            rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    // A choice made before the map is ready is ignored and is not applied later.
                    if (mMap == null) {
                        return;
                    }
                    if (selectedId == R.id.rb_normal) {
                        // Clearing the style before the type change drops the retro style when the
                        // user leaves it.
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.setTrafficEnabled(false);
                    } else if (selectedId == R.id.rb_satellite) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mMap.setTrafficEnabled(false);
                    } else if (selectedId == R.id.rb_retro) {
                        style = null;
                        mMap.setMapStyle(style);
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        // The retro look is a JSON style resource applied on top of the normal map
                        // type.
                        style = MapStyleOptions.loadRawResourceStyle(VehicleAlertShowGeofencePlaceActivity.this, R.raw.mapstyle_retro);
                        mMap.setMapStyle(style);
                        mMap.setTrafficEnabled(false);
                    }
                }
            });

            if (getIntent() != null) {
                GeofenceDetailsResponse geofence = getIntent()
                        .getParcelableExtra("geofence");

                String assetNo = getIntent().getStringExtra("AssetNo");
                String descriptionAlert = getIntent().getStringExtra("alertType");
                String LocationAlert = getIntent().getStringExtra("AlertDateTime");
                String txtSpeedAlert = getIntent().getStringExtra("Location");
                 // parseDouble throws on a null or non-numeric extra; the outer catch then leaves
                 // the three labels as the layout set them.
                 vLat = Double.parseDouble(getIntent().getStringExtra("vlat"));
                 vLng = Double.parseDouble(getIntent().getStringExtra("vlng"));

                Log.e("!!!!!!!!!!!", "  Lat  2    :  " + vLat);
                Log.e("!!!!!!!!!!!", "  Lng  2    :  " + vLng);

                Log.e("!!!!!!!!!!!", "  Lat  2    :  " + assetNo);
                Log.e("!!!!!!!!!!!", "  Lng  2 :  " + LocationAlert);

                // Turns the vehicle coordinates into an address for the location label. On the
                // polygon path, onMapReady later replaces it with the "Location" extra.
                String dynamicAddress = VTSHelper.getFullAddress(VehicleAlertShowGeofencePlaceActivity.this,vLat,vLng);
                txtTrackDateTime.setText(LocationAlert);
                txtAssetNumber.setText(assetNo);
                txtLocation.setText(dynamicAddress);
            }
        } catch (Exception ex) {
            Log.e("Live Traversed", "Exception is : " + ex);
        }
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Draws the alert scene once the map exists. It reads the extras again because onCreate kept
     * only the coordinates. Any failure, such as a null geofence, a null alert type or a
     * non-integer radius, is logged and ends drawing at that point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;

            // Turning off rotate gestures stops the user from turning the map.
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setRotateGesturesEnabled(false);

            if (getIntent() != null) {
                GeofenceDetailsResponse geofence = getIntent()
                        .getParcelableExtra("geofence");

                String assetNo = getIntent().getStringExtra("AssetNo");
                String descriptionAlert = getIntent().getStringExtra("alertType");
                String LocationAlert = getIntent().getStringExtra("AlertDateTime");
                String txtSpeedAlert = getIntent().getStringExtra("Location");
                 vLat = Double.parseDouble(getIntent().getStringExtra("vlat"));
                 vLng = Double.parseDouble(getIntent().getStringExtra("vlng"));

                // Appending an empty string turns a missing alert type into the text "null".
                setToolbarTitle(descriptionAlert + "");

                Log.e("VehicleAlertShowPace", "GeofenceDetailsResponse is : " + geofence.getShape());

                List<GlatLongs> newData = geofence.getLatLongs();

                // A shape named "Geofence", in any letter case, gives a circle around each stored
                // point. Any other shape treats the points as polygon corners.
                if (geofence.getShape().equalsIgnoreCase("Geofence")) {

                    for (int i = 0; i < newData.size(); i++) {
                        Log.e("VehicleAlertShowPace", "GeofenceDetailsResponse is : " + newData.get(i).getLatitude() + newData.get(i).getLongitude());

                        double lat = Double.parseDouble(newData.get(i).getLatitude());
                        double lng = Double.parseDouble(newData.get(i).getLongitude());
                        Log.e("VehicleAlertShowPace", "GeofenceDetailsResponse is : " + lat + lng);

                        // Integer.parseInt accepts only whole numbers, so a radius such as "150.5"
                        // throws and stops drawing. CircleOptions reads the value as metres.
                        int radius = Integer.parseInt(geofence.getRadius());

                        Log.e("VehicleAlertRadius", "radius is : " + radius);

                        // Camera and marker are set inside the loop, so a geofence with several
                        // points adds one marker per point, all at the vehicle position. The
                        // camera ends at zoom 14 after the 2000 ms animation.
                        LatLng latLng = new LatLng(vLat, vLng);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                        mMap.animateCamera(CameraUpdateFactory.zoomIn());
                        mMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);

                        LatLng latLng1 = new LatLng(vLat, vLng);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng1);

                        InfoWindowAdapter customInfoWindow = new InfoWindowAdapter();
                        customInfoWindow.getInfoContents(assetNo,descriptionAlert,LocationAlert,txtSpeedAlert);

                        mMap.addMarker(markerOptions);

                        mMap.setInfoWindowAdapter(customInfoWindow);

                        // A "Geofence Entry" alert and every other alert type both draw the full
                        // stored radius.
                        if (descriptionAlert.equalsIgnoreCase("Geofence Entry")) {
                            // Instantiating CircleOptions to draw the geofence circle
                            CircleOptions circleOptions = new CircleOptions()
                                    .center(new LatLng(lat, lng))
                                    .radius(radius)
                                    .strokeColor(Color.parseColor("#006600"))
                                    .strokeWidth(2)
                                    .fillColor(0x3000FF00);
                            // Adding the circle to the GoogleMap
                            mMap.addCircle(circleOptions);
                        } else {
                            // Instantiating CircleOptions to draw the geofence circle
                            CircleOptions circleOptions = new CircleOptions()
                                    .center(new LatLng(lat, lng))
                                    .radius(radius)
                                    .strokeColor(Color.parseColor("#006600"))
                                    .strokeWidth(2)
                                    .fillColor(0x3000FF00);
                            // Adding the circle to the GoogleMap
                            mMap.addCircle(circleOptions);

                        }
                    }
                } else {
                    // Corners keep their stored order; a polygon is closed from the last point
                    // back to the first.
                    List<LatLng> arrayPoints = new ArrayList<LatLng>();
                    for (int i = 0; i < newData.size(); i++) {
                        Log.e("VehicleAlertShowPace", "GeofenceDetailsResponse is : " + newData.get(i).getLatitude() + newData.get(i).getLongitude());

                        double lat = Double.parseDouble(newData.get(i).getLatitude());
                        double lng = Double.parseDouble(newData.get(i).getLongitude());
                        arrayPoints.add(new LatLng(lat, lng));
                    }


                    Log.e("arrayPoints", "arrayPointssize" + arrayPoints);

                    LatLng latLng = new LatLng(vLat, vLng);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    mMap.animateCamera(CameraUpdateFactory.zoomIn());
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null);

                    LatLng latLng1 = new LatLng(vLat, vLng);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng1);
                    // The title shows the raw coordinates as "lat : lng".
                    markerOptions.title((latLng1.latitude + " : " + latLng1.longitude));

                    // clear removes every shape and marker already on the map. It runs before the
                    // marker and polygon are added, so both of them stay.
                    mMap.clear();
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng1));

                    // The 0.5, 0.5 anchor centres the start-navigation drawable on the vehicle
                    // position.
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.map_start_navigation)));
                    markerOptions.anchor(0.5f, 0.5f);
                    mMap.addMarker(markerOptions);
                    PolygonOptions polygonOptions = new PolygonOptions();
                    polygonOptions.addAll(arrayPoints);
                    polygonOptions.strokeColor(Color.parseColor("#006600"));
                    polygonOptions.strokeWidth(7);
                    polygonOptions.fillColor(0x3000FF00);

                    mMap.addPolygon(polygonOptions);

                    // Concatenation turns an absent extra into the text "null". The location label
                    // now shows the "Location" extra instead of the address found in onCreate.
                    txtAssetNumber.setText("" + assetNo);
                    txtLocation.setText("" + getIntent().getStringExtra("Location"));
                    txtTrackDateTime.setText("" + getIntent().getStringExtra("AlertDateTime"));
                }
            }
        } catch (Exception ex) {
            Log.e("GepfencePlaceActivity", "Exception is : " + ex);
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

    /**
     * Slides currentMarker from startPosition to destination over 10 seconds at constant speed.
     * Each frame moves the marker, appends its position to polyLinePoints, centres the camera on
     * it and redraws the trail, so a run adds one trail point per frame. When the run ends, a
     * direction marker is placed at startPosition.
     */
    private void animateMarkerNew(final LatLng destination, final LatLng startPosition) {
        if (currentMarker != null) {

            final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(10000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener((new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        // LinearFixed takes the short way across the 180-degree meridian.
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, destination);
                        currentMarker.setPosition(newPosition);
                        polyLinePoints.add(newPosition);
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(newPosition));
                        // Both ends are fixed, so this bearing is the same on every frame.
                        currentMarker.setRotation(getBearing(startPosition, destination));
                        drawRouteMap();
                    } catch (Exception ex) {


                    }
                }
            }));

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only a newly created direction marker gets the centre anchor and rotation;
                    // an existing one is just moved and keeps its earlier rotation.
                    if (myMarker2 != null) {
                        myMarker2.setPosition(startPosition);

                    } else {

                        myMarker2 = mMap.addMarker(new MarkerOptions().position(startPosition).icon(BitmapDescriptorFactory.fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.ic_road_direction))));
                        myMarker2.setPosition(startPosition);
                        myMarker2.setAnchor(0.5f, 0.5f);
                        myMarker2.setRotation(getBearing(startPosition, destination));
                    }

                }
            });
            valueAnimator.start();
        }
    }


    /**
     * Maps an animation fraction from 0 to 1 onto a point between a and b.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Interpolates latitude and longitude separately in straight lines. A longitude change of
         * more than 180 degrees is shifted by 360 so the path crosses the 180-degree meridian
         * instead of circling the globe: from 170 to -170 the raw change -340 becomes +20, and
         * fraction 0.5 gives longitude 180.
         */
        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }

    }


    /**
     * The toolbar's navigation arrow routes here; finish closes the activity after the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
