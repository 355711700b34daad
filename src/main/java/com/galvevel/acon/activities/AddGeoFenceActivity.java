/*
 * Collects a circle geofence on a form backed by a Google map and posts it to the server whose
 * base URL is stored under "AppUrl". onCreate wires the views, asks for the map asynchronously and
 * loads the type list. Once onMapReady has run, a tap fills the latitude and longitude fields and
 * draws the fence through showGeofenceOnMap. Save validates the fields and hands them to
 * createGeofence, which picks the type by spinner position from geofenceTypes and, on an accepted
 * answer, writes a local GeofenceDetails row before opening the stored list. Both calls use
 * Retrofit's enqueue, so their callbacks run on the main thread and touch the views directly.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.database.GeofenceDetails;
import com.galvevel.acon.database.GeofenceRepo;
import com.galvevel.acon.entities.geofence.GeofenceCreationRequest;
import com.galvevel.acon.entities.geofence.GeofenceCreationResponse;
import com.galvevel.acon.entities.geofence.GeofenecType;
import com.galvevel.acon.entities.geofence.GetGeofenceTypeRequest;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Constants;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a circular geofence: a name, a centre picked on the map or typed, a radius in metres and a
 * type from Geofence/GetGeofenceTypes. Save sends Geofence/InsertGeofence; an accepted geofence is
 * kept in GEOFENCE_DETAILS and the stored list is shown.
 */
public class AddGeoFenceActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Tag for the log lines written by the callbacks and catch blocks.
     */
    private String TAG = AddGeoFenceActivity.class.getSimpleName();
    /**
     * Null until onMapReady. Only map taps call showGeofenceOnMap, and taps arrive only once the
     * map is ready, so the field is set by then.
     */
    private GoogleMap mMap;
    private EditText etGeofenceName, etLatitude, etLongitude, etRadius;
    private Spinner spGeofenceType;
    private Button btnSave;
    private TextView toolbarTitle;
    /**
     * Holds "AppUrl", the base URL for every call, and "UserID", which is sent as the owner of the
     * new geofence.
     */
    private SharedPreferences sessionSettings;
    /**
     * Rebuilt before each call from the current "AppUrl", so a changed site takes effect on the
     * next request.
     */
    private APIInterface apiInterface;
    /**
     * Filled by Geofence/GetGeofenceTypes; spinner position i is entry i.
     */
    private List<GeofenecType> geofenceTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_geofence);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_tvTitle);
        toolbarTitle.setText("Add Geofence");
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The toolbar arrow goes through onBackPressed, which only finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The same private "SharedPrefs" file that the login screen writes.
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);

        etGeofenceName = findViewById(R.id.etGeofenceName);
        etLatitude = findViewById(R.id.etGeofenceLatitude);
        etLongitude = findViewById(R.id.etGeofenceLongitude);
        etRadius = findViewById(R.id.etGeofenceRadius);
        spGeofenceType = findViewById(R.id.spGeofenceType);
        btnSave = findViewById(R.id.btnSaveGeofence);

        // The fragment with id map must be in activity_add_geofence, or the lookup gives null and
        // getMapAsync throws. getMapAsync returns at once and calls onMapReady later; until then
        // taps do nothing, but the coordinates can still be typed.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are trimmed, so a field holding only spaces counts as empty.
                // Latitude, longitude and radius stay strings here and are parsed only in
                // createGeofence or on a map tap.
                String geofenceName = etGeofenceName.getText().toString().trim();
                String latitude = etLatitude.getText().toString().trim();
                String longitude = etLongitude.getText().toString().trim();
                String radius = etRadius.getText().toString().trim();
                // Nothing is sent while a value is missing or there is no network.
                if (geofenceName.isEmpty()) {
                    // The checks run in order and only the first failing one shows a message: with
                    // both name and radius empty, only "Enter geofence name" appears.
                    Toast.makeText(AddGeoFenceActivity.this, "Enter geofence name", Toast.LENGTH_SHORT).show();
                } else if (radius.isEmpty()) {
                    Toast.makeText(AddGeoFenceActivity.this, "Enter radius", Toast.LENGTH_SHORT).show();
                } else if (latitude.isEmpty() || longitude.isEmpty()) {
                    Toast.makeText(AddGeoFenceActivity.this, "Select a position on the map", Toast.LENGTH_SHORT).show();
                } else if (!VTSHelper.isInternetConnected(AddGeoFenceActivity.this)) {
                    Toast.makeText(AddGeoFenceActivity.this, Constants.errorNetworkMessage, Toast.LENGTH_SHORT).show();
                } else {
                    createGeofence(geofenceName, latitude, longitude, radius);
                }
            }
        });

        // Types are fetched once, at creation. With no network the spinner stays empty, and a
        // saved geofence goes out without a type and is stored with "" as its type.
        if (VTSHelper.isInternetConnected(AddGeoFenceActivity.this)) {
            getGeofenceTypes();
        } else {
            Toast.makeText(AddGeoFenceActivity.this, Constants.errorNetworkMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept for showGeofenceOnMap, which clears the map and draws on it again.
        mMap = googleMap;
        // A tap on the map becomes the geofence centre.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // String.valueOf writes the full double, for example 12.9715987, which
                // createGeofence later parses back.
                etLatitude.setText(String.valueOf(latLng.latitude));
                etLongitude.setText(String.valueOf(latLng.longitude));
                // The circle uses the radius typed at the moment of the tap. Changing the radius
                // afterwards does not redraw anything until the next tap.
                showGeofenceOnMap(latLng);
            }
        });
    }

    /**
     * Marks the centre and, when a radius is typed, draws the circle around it.
     */
    private void showGeofenceOnMap(LatLng latLng) {
        try {
            // Clearing first keeps only the latest centre and circle on the map.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng));
            String radius = etRadius.getText().toString().trim();
            if (!radius.isEmpty()) {
                // CircleOptions takes the radius in metres, so "500" draws a 500 m circle. A
                // radius that doesn't parse throws here; the catch logs it and the camera is not
                // moved, leaving only the marker. The fill is an ARGB int whose leading 0x30 alpha
                // keeps it translucent over the map.
                mMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(Double.parseDouble(radius))
                        .strokeColor(Color.parseColor("#006600"))
                        .strokeWidth(2)
                        .fillColor(0x3000FF00));
            }
            // Zoom level 14 centres the camera on the tapped point.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        } catch (Exception e) {
            Log.e(TAG, "showGeofenceOnMap Exception : " + e.getMessage());
        }
    }

    /**
     * Fills the type spinner with the names from Geofence/GetGeofenceTypes.
     */
    private void getGeofenceTypes() {
        try {
            // The dialog shown here is dismissed in each callback and in the outer catch.
            VTSHelper.progressDialogShow(AddGeoFenceActivity.this);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<GetGeofenceTypeRequest> call = apiInterface.geofenceAllTypes();
            call.enqueue(new Callback<GetGeofenceTypeRequest>() {
                @Override
                public void onResponse(Call<GetGeofenceTypeRequest> call, Response<GetGeofenceTypeRequest> response) {
                    try {
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                        // The spinner is filled only when the HTTP code is 200 and both the body
                        // and its type list are present. Otherwise the spinner keeps what it had,
                        // which is nothing on first load.
                        if (response != null && response.code() == 200 && response.body() != null
                                && response.body().getGeofenecType() != null) {
                            // The field is replaced, and the spinner names below are added in the
                            // same order. Spinner position i therefore stays entry i of this list,
                            // which createGeofence relies on.
                            geofenceTypes = response.body().getGeofenecType();
                            List<String> typeNames = new ArrayList<>();
                            for (GeofenecType geofenecType : geofenceTypes) {
                                typeNames.add(geofenecType.getGeofenceType());
                            }
                            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(AddGeoFenceActivity.this, android.R.layout.simple_spinner_dropdown_item, typeNames);
                            spGeofenceType.setAdapter(typeAdapter);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getGeofenceTypes Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<GetGeofenceTypeRequest> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                        // Nothing is retried and no message is shown on failure, so the spinner
                        // stays empty.
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Anything thrown while building or queuing the call lands here; the dialog from the
            // first line of the try is closed.
            VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
        }
    }

    /**
     * Sends the circle to Geofence/InsertGeofence. Status "200" stores it with GeofenceRepo and
     * opens the stored list; any other status shows the answer's Message.
     */
    private void createGeofence(final String geofenceName, final String latitude, final String longitude, final String radius) {
        try {
            // getSelectedItemPosition gives -1 when nothing is selected, for example when no types
            // were loaded.
            final int position = spGeofenceType.getSelectedItemPosition();
            // The bounds check turns -1, or any position past the list, into null. With types A
            // and B and position 1, B is used.
            final GeofenecType geofenecType = position >= 0 && position < geofenceTypes.size() ? geofenceTypes.get(position) : null;

            GeofenceCreationRequest geofenceCreationRequest = new GeofenceCreationRequest();
            geofenceCreationRequest.setGeofenceName(geofenceName);
            // Latitude is parsed first, here. Text such as "12.3x" throws NumberFormatException
            // before the progress dialog appears, and the first catch below handles it.
            // getFullAddress turns the point into an address string that is sent as the location.
            geofenceCreationRequest.setGeoLocation(VTSHelper.getFullAddress(AddGeoFenceActivity.this, Double.parseDouble(latitude), Double.parseDouble(longitude)));
            geofenceCreationRequest.setLatitude(Double.parseDouble(latitude));
            geofenceCreationRequest.setLongitude(Double.parseDouble(longitude));
            // The radius is sent exactly as typed, and the shape is always sent as Circle.
            geofenceCreationRequest.setRadius(radius);
            geofenceCreationRequest.setShapeType("Circle");
            // The value is "" when no UserID was stored.
            geofenceCreationRequest.setUserID(sessionSettings.getString("UserID", ""));
            // Without a type or its id, the request's geofence type field is left unset.
            if (geofenecType != null && geofenecType.getId() != null) {
                geofenceCreationRequest.setGeofenceType(geofenecType.getId());
            }

            // The dialog is shown only after the request is built, so a parse failure above never
            // leaves one open.
            VTSHelper.progressDialogShow(AddGeoFenceActivity.this);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<GeofenceCreationResponse> call = apiInterface.geofenceCreation(geofenceCreationRequest);
            call.enqueue(new Callback<GeofenceCreationResponse>() {
                @Override
                public void onResponse(Call<GeofenceCreationResponse> call, Response<GeofenceCreationResponse> response) {
                    try {
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                        // HTTP 200 with a body is required first; the body's own Status is checked
                        // below.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            GeofenceCreationResponse geofenceCreationResponse = response.body();
                            Log.e(TAG, "InsertGeofence Status : " + geofenceCreationResponse.getStatus());
                            // Status is a string in the body, separate from the HTTP code. Only
                            // "200" accepts, and a null Status counts as refused because
                            // equalsIgnoreCase(null) is false.
                            if ("200".equalsIgnoreCase(geofenceCreationResponse.getStatus())) {
                                // The local row keeps the typed strings: the name goes under
                                // GeoUser, and the type is stored as its text, not its id, or ""
                                // when none was picked.
                                GeofenceDetails geofenceDetails = new GeofenceDetails();
                                geofenceDetails.setGeoUser(geofenceName);
                                geofenceDetails.setGeoType(geofenecType != null ? geofenecType.getGeofenceType() : "");
                                geofenceDetails.setGeoLat(latitude);
                                geofenceDetails.setGeoLon(longitude);
                                geofenceDetails.setGeoRad(radius);
                                GeofenceRepo geofenceRepo = new GeofenceRepo(AddGeoFenceActivity.this);
                                geofenceRepo.insertGeofence(geofenceDetails);
                                // Concatenating with "" makes a missing Message show as "null"
                                // rather than throw.
                                Toast.makeText(AddGeoFenceActivity.this, "" + geofenceCreationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // The list is opened and this screen finished, so Back from the
                                // list does not return to the filled form.
                                startActivity(new Intent(AddGeoFenceActivity.this, GeofenceUserListDetailsActivity.class));
                                finish();
                            } else {
                                Toast.makeText(AddGeoFenceActivity.this, "" + geofenceCreationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached for any HTTP code other than 200, or for an empty body.
                            Toast.makeText(AddGeoFenceActivity.this, Constants.Warnings.MSG_SOMETHING_WRONG, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "createGeofence Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<GeofenceCreationResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
                        Toast.makeText(AddGeoFenceActivity.this, Constants.Warnings.MSG_FAILURE, Toast.LENGTH_SHORT).show();
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (NumberFormatException e) {
            // In this try, only the latitude and longitude parses can throw this, and both run
            // before the dialog is shown, so there is nothing to dismiss.
            Log.e(TAG, "createGeofence Exception : " + e.getMessage());
            Toast.makeText(AddGeoFenceActivity.this, "Enter a valid latitude and longitude", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Other failures while building or queuing the call close the dialog, whether or not
            // it was shown yet.
            Log.e(TAG, "createGeofence Exception : " + e.getMessage());
            VTSHelper.progressDialogDismiss(AddGeoFenceActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
