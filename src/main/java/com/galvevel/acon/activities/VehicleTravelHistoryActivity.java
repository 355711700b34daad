/*
 * Plays back a vehicle's recorded track on a Google Map by moving one marker from record to record
 * of a history list. The list is fetched from ResultIPC using an intent sync code once the map is
 * ready, and playback starts at once. Each leg runs as a ValueAnimator whose end callback advances
 * sourcePosition and destinationPosition and calls doAnimation for the next leg, so the index
 * fields and the isDoAnimation and isReplay flags drive the whole loop. A floating button pauses,
 * resumes or restarts it, and a radio group switches the map type and style.
 */
package com.galvevel.acon.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.HistoryInfoWndowAdapter;
import com.galvevel.acon.entities.HistoryDataResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.ResultIPC;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.ResourceUtil;
import com.galvevel.acon.utils.VehicleStatus;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback state moves between playing (isDoAnimation true), paused (false) and finished (false
 * with isReplay true and both indices reset to 0).
 */
public class VehicleTravelHistoryActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Camera zoom used on every animation frame; the camera idle listener keeps it within 13 to 17
     * after the user zooms.
     */
    float zoomLevel = 14.0f;
    /**
     * Index into historyInfo of the current leg's start; it moves only when a leg finishes
     * animating or on resume.
     */
    int sourcePosition = 0;
    /**
     * Index of the current leg's end; it may run ahead of sourcePosition + 1 while short hops are
     * skipped.
     */
    int destinationPosition = 1;
    ImageView vehicleType, vehicleStatus, imgIgnitionStatus, imgGpsStatus;
    FloatingActionButton historyPlay;
    String vehicleNumber;
    ArrayList<LatLng> points;
    PolylineOptions polylineOptions;
    private APIInterface apiInterface;
    private RadioGroup rgViews;
    private float v;
    private GoogleMap mMap;
    MapStyleOptions style;
    /**
     * Written on each animation frame as the blended marker position.
     */
    private double lat, lng;

    private long mLastClickTime = 0;
    /**
     * Time of the last accepted play/pause tap, in SystemClock.elapsedRealtime milliseconds.
     */
    public long lastClickTime=0;
    TextView txtAssetNumber, txtTrackDateTime, txtLocation, txtSpeed;

    /**
     * Records in playback order; each one's coordinates and speed are strings that are parsed when
     * used.
     */
    private List<HistoryDataResponse> historyInfo;
    boolean isDoTrack = true;
    float durationInMs = 0;
    float delay = 10 * 0.7f;
    Handler handler = new Handler();
    /**
     * Every point the marker has passed in the current run; drawRouteMap draws the whole list, and
     * it is replaced by an empty list when a run ends.
     */
    ArrayList<LatLng> polyLinePoints;
    /**
     * True while playback should advance; clearing it lets the running leg finish but stops the
     * next one from starting.
     */
    private boolean isDoAnimation = true;
    private Marker currentMarker = null;
    /**
     * Set when the last record is reached, so the next play tap clears the map and reloads the
     * track from the start.
     */
    private boolean isReplay = false;
    private String typeOfVehicle;
    private TextView toolbarTitle;

    /**
     * Moves the marker to a point, and if a point is already recorded and the new one is more than
     * 30 m from the last, it turns the marker toward it and animates with a step count of 0, which
     * gives a zero-length animation. The very first point is only stored. Any exception, such as a
     * null marker, is swallowed.
     */
    private void drawMarker(LatLng point) {
        try {
            currentMarker.setPosition(point);
            if (polyLinePoints.size() > 0) {
                LatLng source = polyLinePoints.get(polyLinePoints.size() - 1);
                double dist = calculateDistance(source.longitude, source.latitude, point.longitude, point.latitude);
                if (dist > 30) {
                    float bearing = (float) getBearing(source, point);
                    currentMarker.setAnchor(0.5f, 0.5f);
                    currentMarker.setRotation(bearing);
                    currentMarker.setPosition(point);
                    polyLinePoints.add(point);
                    animateMarkerNew(point, source, 0);
                }
            } else {
                polyLinePoints.add(point);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call adds a new polyline holding all points collected so far, so the route grows by one
     * redraw per animation frame. Exceptions, for example before the map is set, are dropped.
     */
    private void drawRouteMap() {
        try {
            polylineOptions = new PolylineOptions();
            polylineOptions.color(Color.parseColor("#29B6F6"));
            // Width is 8 pixels on API 21 and later and 16 on older versions.
            if (Build.VERSION.SDK_INT >= 21) {
                polylineOptions.width(8f);
            } else {
                polylineOptions.width(16f);
            }
            polylineOptions.addAll(polyLinePoints);
            mMap.addPolyline(polylineOptions);
        } catch (Exception e) {
        }
    }

    /**
     * Haversine great-circle distance in meters, rounded to a whole number. Arguments come
     * longitude first. For example, two points 0.001 degrees of latitude apart give 6367000 ×
     * 0.001 × π/180 ≈ 111.1, returned as 111.0.
     */
    private double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        final int R = 6367000; // Radius of the earth in meters

        double dLon = (longitude2 - longitude1) * (Math.PI / 180);
        double dLat = (latitude2 - latitude1) * (Math.PI / 180);
        double a = 0, c = 0, d = 0;
        try {
            a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(latitude1 * (Math.PI / 180)) * Math.cos(latitude2 * (Math.PI / 180)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2);
            c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            d = R * c;
            // The result is a rounded long that is widened back to double; 0.0 is returned only if
            // the math throws.
            return Math.round(d);
        } catch (Exception e) {
            Log.e("History", "drawRouteMap()  " + e.getMessage());
        }
        return 0.0;
    }

    /**
     * Heading from the first point to the second in degrees clockwise from north, taken from atan
     * of the longitude delta over the latitude delta and shifted per quadrant. For (0,0) to (1,1)
     * it gives 45; due east gives 180 − 90 = 90 and due west gives 90 + 180 = 270. The four
     * branches cover every ordering of the coordinates, so the −1 start value is always replaced.
     */
    private float getBearing(LatLng markerPoint1, LatLng markerPoint2) {
        //Calculate angle to rotate marker
        double y = Math.abs(markerPoint1.latitude - markerPoint2.latitude);
        double x = Math.abs(markerPoint1.longitude - markerPoint2.longitude);
        float angle = -1;

        if (markerPoint1.latitude < markerPoint2.latitude
                && markerPoint1.longitude < markerPoint2.longitude) {
            //I quadrant
            angle = (float) Math.toDegrees(Math.atan(x / y));
        } else if (markerPoint1.latitude >= markerPoint2.latitude && markerPoint1.longitude < markerPoint2.longitude) {
            //II quadrant
            angle = (float) (90 - Math.toDegrees(Math.atan(x / y)) + 90);
        } else if (markerPoint1.latitude >= markerPoint2.latitude && markerPoint1.longitude >= markerPoint2.longitude) {
            //III quadrant
            angle = (float) (Math.toDegrees(Math.atan(x / y)) + 180);
        } else if (markerPoint1.latitude < markerPoint2.latitude && markerPoint1.longitude >= markerPoint2.longitude) {
            //IV quadrant
            angle = (float) (90 - Math.toDegrees(Math.atan(x / y)) + 270);
        }

        return angle;

    }

    /**
     * Sets up the toolbar, the views and the listeners; playback itself starts later in
     * onMapReady, once the map exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        try {
            Log.e("!!!!!!!", "onCreate() ");

            setContentView(R.layout.activity_maps_history);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // getSupportActionBar is non-null here because setSupportActionBar was just called
            // with the layout's toolbar.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            toolbarTitle = findViewById(R.id.toolbar_tvTitle);
            toolbarTitle.setText("Playback");

            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.map);
            // onMapReady is called back later with the map; until then mMap is null and the radio
            // listener returns early.
            mapFragment.getMapAsync(this);


            Log.e("@@@@@@@@", "selectedVehicleNo" + getIntent().getStringExtra("vehicleNo"));
            polyLinePoints = new ArrayList<>();

            txtAssetNumber = findViewById(R.id.list_AssetNo);
            txtLocation = findViewById(R.id.list_vehicleLocation);
            txtTrackDateTime = findViewById(R.id.list_vehicleTrackDateTime);
            txtSpeed = findViewById(R.id.list_Speed);
            imgGpsStatus = findViewById(R.id.ignitionStatus);
            imgIgnitionStatus = findViewById(R.id.gpsStatus);
            vehicleStatus = findViewById(R.id.vehicleStatus);
            rgViews = findViewById(R.id.rg_views);
            historyPlay = findViewById(R.id.fab);
            // isDoAnimation starts true because onMapReady starts playback by itself, so the
            // button first offers pause.
            if (isDoAnimation) {
                historyPlay.setImageResource(R.drawable.pause);
            } else {
                historyPlay.setImageResource(R.drawable.play);
            }
            historyPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps closer together than Config.DOUBLE_TAP_DURATION_PLAY_PAUSE are ignored;
                    // elapsedRealtime is used because wall-clock changes do not affect it.
                    if (SystemClock.elapsedRealtime() - lastClickTime < Config.DOUBLE_TAP_DURATION_PLAY_PAUSE) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    // Taps do nothing until onMapReady has loaded historyInfo.
                    if (historyInfo != null && destinationPosition <= historyInfo.size()) {
                        if (isDoAnimation) {
                            // Pausing only clears the flag: the running leg's animator still
                            // finishes, and its end callback then leaves the indices at that leg.
                            isDoAnimation = false;
                            historyPlay.setImageResource(R.drawable.play);
                        } else {
                            isDoAnimation = true;
                            historyPlay.setImageResource(R.drawable.pause);
                            if (isReplay) {
                                // Replay clears every marker and polyline of the finished run;
                                // polyLinePoints was already emptied when the run ended.
                                mMap.clear();
                                Intent intent = getIntent();
                                if (intent != null) {
                                    typeOfVehicle = intent.getStringExtra("VehicleType");
                                    int id = getIntent().getIntExtra("bigdata:synccode", -1);

                                    // The same sync code from the intent is read again, so the
                                    // replay uses the track that was loaded at the first start.
                                    historyInfo = ResultIPC.get().getLargeData(id);
                                    Log.e("History Info", "History Info size is : " + historyInfo.size());
                                    Log.e("onCreate()", "jsonString" + new Gson().toJson(historyInfo));
                                    if (historyInfo != null && historyInfo.size() > 0) {
                                        Double lat = 0.0, lng = 0.0;

                                        lat = Double.parseDouble("" + historyInfo.get(0).getLatitude());
                                        lng = Double.parseDouble("" + historyInfo.get(0).getLongitude());
                                        if (lat != null && lng != null) {
                                            LatLng sourceDest = new LatLng(lat, lng);
                                            mMap.moveCamera(CameraUpdateFactory.newLatLng(sourceDest));
                                            LatLng source = new LatLng(lat, lng);
                                            polyLinePoints.add(source);
                                             int sourceIcon=VehicleStatus.getHistoryVehicleType(typeOfVehicle);
                                            // A new moving marker replaces the one removed by
                                            // clear(), placed at the first record.
                                            currentMarker = mMap.addMarker(new MarkerOptions().position(source)
                                                    .icon(BitmapDescriptorFactory.fromResource(sourceIcon)));

                                            currentMarker.setPosition(source);


                                        }
                                    }
                                    // Cleared here so the leg about to start runs as normal
                                    // playback and the info panel shows its own record.
                                    isReplay = false;
                                }
                            }
                            // Resuming starts from the leg after the one that was paused. After a
                            // replay reset (0, 0), that is the leg from index 0 to index 1. When the
                            // paused leg was the last one, the run ends here as onAnimationEnd ends it.
                            if (historyInfo != null && historyInfo.size() - 1 > destinationPosition) {
                                sourcePosition =destinationPosition;
                                destinationPosition++;
                                doAnimation();
                            } else if (historyInfo != null) {
                                isDoAnimation = false;
                                sourcePosition = 0;
                                destinationPosition = 0;
                                historyPlay.setImageResource(R.drawable.replay);
                                polyLinePoints = new ArrayList<>();
                                isReplay = true;
                            }
                        }
                    }
                }
            });

            // Each branch resets the style to null first, so leaving the retro option drops its
            // custom styling; retro then loads its raw style onto a normal map.
            rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (mMap == null) return;
                    if (checkedId == R.id.rb_normal) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mMap.setTrafficEnabled(false);
                    } else if (checkedId == R.id.rb_satellite) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mMap.setTrafficEnabled(false);
                    } else if (checkedId == R.id.rb_retro) {
                        style = null;
                        mMap.setMapStyle(style);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        style = MapStyleOptions.loadRawResourceStyle(
                                VehicleTravelHistoryActivity.this, R.raw.mapstyle_retro);
                        mMap.setMapStyle(style);
                        mMap.setTrafficEnabled(false);
                    }
                }
            });

        } catch (Exception e) {
            Log.e("Live Traversed", "Exception is : " + e);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the next leg from starting after this screen closes, even if an animator is still
        // running.
        isDoAnimation = false;
        finish();
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {

            points = new ArrayList<LatLng>();
            mMap = googleMap;
            // With rotate gestures off and camera positions built without a bearing, the map stays
            // north-up, so the marker's rotation matches its compass heading.
            mMap.getUiSettings().setRotateGesturesEnabled(false);

            Intent intent = getIntent();
            if (intent != null) {
                int id = getIntent().getIntExtra("bigdata:synccode", -1);
                typeOfVehicle = intent.getStringExtra("VehicleType");
                // The track is handed over by id through ResultIPC, not in the intent; a missing
                // extra gives id −1.
                historyInfo = ResultIPC.get().getLargeData(id);

                    Log.e("History Info", "History Info size is : " + historyInfo.size());
                    Log.e("onMapReady()", "jsonString" + new Gson().toJson(historyInfo));

                    // The info window adapter gets the whole list; each direction marker is later
                    // tagged with its source record.
                    HistoryInfoWndowAdapter adapter = new HistoryInfoWndowAdapter(getApplicationContext(), historyInfo);
                    mMap.setInfoWindowAdapter(adapter);
                    if (historyInfo != null && historyInfo.size() > 0) {
                        Double lat = 0.0, lng = 0.0;

                        // sourcePosition is still 0 here, so the marker starts at the first
                        // record.
                        lat = Double.parseDouble("" + historyInfo.get(sourcePosition).getLatitude());
                        lng = Double.parseDouble("" + historyInfo.get(sourcePosition).getLongitude());
                        if (lat != null && lng != null) {
                            LatLng sourceDest = new LatLng(lat, lng);
                            LatLng source = new LatLng(lat, lng);
                            polyLinePoints.add(source);
                            Log.e("History","--- : "+typeOfVehicle);
                            int sourceIcon=VehicleStatus.getHistoryVehicleType(typeOfVehicle);
                            Log.e("History","--- : "+sourceIcon);
                            currentMarker = mMap.addMarker(new MarkerOptions().position(source)
                                    .icon(BitmapDescriptorFactory.fromResource(sourceIcon)));

                            currentMarker.setPosition(source);

                            CameraUpdate center = CameraUpdateFactory.newLatLng(source);
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(zoomLevel);
                            // The camera jumps to the start point and then animates to zoomLevel,
                            // 14 at first.
                            mMap.moveCamera(center);
                            mMap.animateCamera(zoom);

                            // Starts the chain: each finished leg calls doAnimation again until
                            // the list ends or playback is paused.
                            doAnimation();
                        }
                    }
            }

        } catch (Exception e) {
            Log.e("HistoryLive Traversed", "Exception is : " + e.getMessage());
        }
    }

    /**
     * Plays the leg from sourcePosition to destinationPosition. Parse errors and out-of-range
     * indices are caught and logged, which stops the chain.
     */
    private void doAnimation() {
        try {

            String latitude1 = historyInfo.get(sourcePosition).getLatitude();
            String longitude1 = historyInfo.get(sourcePosition).getLongitude();

            String latitude2 = historyInfo.get(destinationPosition).getLatitude();
            String longitude2 = historyInfo.get(destinationPosition).getLongitude();

            final LatLng source = new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
            final LatLng destination = new LatLng(Double.parseDouble(latitude2), Double.parseDouble(longitude2));

            double dist = calculateDistance(source.longitude, source.latitude, destination.longitude, destination.latitude);

            Log.e("%%%%%", ":  \n " + source + " ||  " + destination);
            // The cast applies before the division, so it is integer division; 111 m gives 111 /
            // 16 = 6 steps, which animateMarkerNew turns into 900 ms.
            int iNumOfSteps = (int) dist / 16;
            Double speed = Double.parseDouble(historyInfo.get(destinationPosition).getSpeed());

            // Only legs longer than 100 m animate; their end callback continues the chain.
            if (dist > 100) {
                Log.e("###", "DIST is: " + dist);
                animateMarkerNew(destination, source, iNumOfSteps);
            } else {

                // Short hops are skipped without animating.
                if (isDoAnimation) {
                    // sourcePosition is left alone, so skipped records add up from the same start.
                    // If record 1 is 40 m from record 0 and record 2 is 130 m away, the next call
                    // animates straight from 0 to 2. The recursion is as deep as the run of
                    // consecutive short hops.
                    destinationPosition++;
                    if (destinationPosition < historyInfo.size()) {
                        doAnimation();
                    } else {
                        // The track ended on short hops, so the same replay reset as in
                        // onAnimationEnd is applied.
                        isDoAnimation = false;
                        sourcePosition = 0;
                        destinationPosition = 0;
                        historyPlay.setImageResource(R.drawable.replay);
                        polyLinePoints = new ArrayList<>();
                        isReplay = true;
                    }

                }
            }

            // The info panel shows the record at destinationPosition, or the last one once the
            // track has ended in short hops (which reset destinationPosition for a replay).
            if (destinationPosition < historyInfo.size()) {
                HistoryDataResponse historyInfo1 = historyInfo.get(isReplay ? historyInfo.size() - 1 : destinationPosition);
                if (historyInfo1 != null) {
                    txtAssetNumber.setText(historyInfo1.getAssetNo());
                    txtLocation.setText(historyInfo1.getLocation());
                    txtTrackDateTime.setText(historyInfo1.getTrackdateTime());
                    txtSpeed.setText(historyInfo1.getSpeed() + " Kmph");
                }
            }

        } catch (Exception e) {
            Log.e("History", "Exception doAnimation()  " + e);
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
     * Animates the marker from startPosition to destination over value × 150 ms, following it with
     * the camera and extending the route line on each frame. A value of 0 gives a zero-length
     * animation that jumps to the end. Nothing runs when currentMarker is null.
     */
    private void animateMarkerNew(final LatLng destination, final LatLng startPosition, int value) {

        try {
            if (currentMarker != null) {

                Log.e("###", "Value is: " + value);
                // This interpolator takes the short way across the 180th meridian; the straight
                // blend below does not.
                final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(value * 150);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {
                            float v = animation.getAnimatedFraction();
                            LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, destination);
                            currentMarker.setPosition(newPosition);
                            currentMarker.setRotation(getBearing(startPosition, destination));
                            // Each frame adds its position to the route and redraws it, so the
                            // line grows behind the marker.
                            polyLinePoints.add(newPosition);
                            drawRouteMap();

                            float fraction = valueAnimator.getAnimatedFraction();
                            // A second position is blended straight from the animated fraction and
                            // overwrites the interpolated one, along with the anchor and rotation.
                            lng = fraction * destination.longitude + (1 - fraction) * startPosition.longitude;
                            lat = fraction * destination.latitude + (1 - fraction) * startPosition.latitude;
                            LatLng newPos = new LatLng(lat, lng);
                            currentMarker.setPosition(newPos);
                            currentMarker.setAnchor(0.5f, 0.5f);
                            currentMarker.setRotation(getBearing(startPosition, newPos));

                            // Registered again on each frame and replacing the previous listener;
                            // it stores the user's zoom clamped to 13 to 17, so pinching to 19
                            // keeps 17 on the next frames.
                            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                                @Override
                                public void onCameraIdle() {
                                    zoomLevel = mMap.getCameraPosition().zoom;
                                    if (zoomLevel < 13) {
                                        zoomLevel = 13;
                                    } else if (zoomLevel > 17) {
                                        zoomLevel = 17;
                                    }
                                    Log.e("@@@@@", "zoomLevel" + zoomLevel);
                                }
                            });

                            // The camera recenters on the marker each frame at the stored zoom,
                            // with no bearing, which keeps the map north-up.
                            mMap.moveCamera(CameraUpdateFactory
                                    .newCameraPosition
                                            (new CameraPosition.Builder().
                                                    target(newPos).zoom(zoomLevel).build()));

                        } catch (Exception e) {
                            Log.e("!!!!!", "Exception onAnimationUpdate()");
                        }
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            // Leaves a direction arrow at the leg's start, turned to the leg's
                            // heading, to mark the travelled path.
                            Marker markerHistory = mMap.addMarker(new MarkerOptions()
                                    .position(startPosition)
                                    .icon(BitmapDescriptorFactory
                                            .fromBitmap(ResourceUtil.getBitmap(getApplicationContext(), R.drawable.ic_road_direction))));

                            markerHistory.setPosition(startPosition);
                            markerHistory.setAnchor(0.5f, 0.5f);
                            markerHistory.setRotation(getBearing(startPosition, destination));

                            // sourcePosition still points at this leg's start here, because the
                            // indices advance only below.
                            markerHistory.setTag(historyInfo.get(sourcePosition));

                            // When paused, the indices stay on the finished leg, and the play
                            // button later resumes from destinationPosition.
                            if (isDoAnimation) {
                                sourcePosition =destinationPosition;
                                destinationPosition++;
                                // With 5 records, the leg ending at index 4 advances
                                // destinationPosition to 5, which is not below 5, so the run
                                // switches to the replay state.
                                if (destinationPosition < historyInfo.size()) {

                                    doAnimation();
                                } else {
                                    isDoAnimation = false;
                                    sourcePosition = 0;
                                    destinationPosition = 0;
                                    historyPlay.setImageResource(R.drawable.replay);
                                    polyLinePoints = new ArrayList<>();
                                    isReplay = true;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();

            }
        } catch (Exception e) {
            Log.e("!!!!!", "onAnimationEnd()" + "exception : ");
        }
    }

    /**
     * Maps a fraction from 0 to 1 to a point between a and b.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude is blended straight from a to b.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    // From longitude 179 to −179 the delta −358 becomes +2, so halfway gives 180
                    // rather than 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

}
