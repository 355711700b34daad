/*
 * Shows a filterable list of alert records for one alert type and opens a map screen when a record
 * with usable coordinates is tapped. onCreate reads the alert type and id from the intent, sets
 * the title and wires the filter box. It then pulls the list from the AlertsLargeData store, using
 * a sync code passed in the intent as the key. displayVehicleInfo builds the adapter once, applies
 * any filter text already typed, and registers this activity as the row click listener. onClick
 * checks the record's latitude and longitude strings and either launches
 * VehicleAlertShowWithoutGeofencePlaceActivity or shows a custom toast.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.NormalAlertTrackDetailsAdapter;
import com.galvevel.acon.entities.AlertAndAlertDetails1;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.AlertsLargeData;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener2;

import java.util.ArrayList;
import java.util.Locale;

public class NormaAlertCountDetailsActivity extends AppCompatActivity implements OnAlertCountVehicleClickListener2 {
    private RecyclerView recyclerView;
    private NormalAlertTrackDetailsAdapter adapter;
    OnAlertCountVehicleClickListener clickListener = null;
    EditText filterView;
    ImageView toolBarBack;
    TextView tvTitle;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Both are read from intent extras in onCreate; they are passed to the adapter, and alertType
     * also goes to the map screen.
     */
    public String alertType, alertTypeId;
    APIInterface apiInterface;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        // Mode 0 is Context.MODE_PRIVATE; the preferences are opened here but not read anywhere
        // else in this class.
        sessionSettings = getSharedPreferences("SharedPrefs", 0);
        sessionEditor = sessionSettings.edit();
        setContentView(R.layout.activity_alletrtype_details);
        context = NormaAlertCountDetailsActivity.this;

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow is tinted white; SRC_ATOP keeps the drawable's shape and alpha and
        // replaces only its colour.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The toolbar's navigation button goes through onBackPressed, which finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        filterView = (EditText) findViewById(R.id.filterView);
        recyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);
        tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);


        DividerItemDecoration decoration = new DividerItemDecoration(NormaAlertCountDetailsActivity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NormaAlertCountDetailsActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        Intent mIntent = getIntent();
        alertType = mIntent.getStringExtra("alertType");
        alertTypeId = mIntent.getStringExtra("alertTypeId");
        // Concatenating a null extra yields the text "null", so a missing alertType shows "null"
        // as the title instead of throwing.
        setToolbarTitle("" + alertType);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(NormaAlertCountDetailsActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager1);


        // Runs on every edit. The text is lowercased with the default locale before it is handed
        // to the adapter. Until the adapter exists the text is ignored, but displayVehicleInfo
        // reapplies it later. Unlike displayVehicleInfo, this path also passes an empty string, so
        // clearing the box calls filter("").
        filterView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && adapter != null) {
                    adapter.filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        try {

            Bundle data = getIntent().getExtras();
        } catch (Exception e) {
        }

        try {

            // The list travels through the in-memory AlertsLargeData store instead of the intent,
            // keyed by this sync code; the code is -1 when the extra is absent.
            int synccode = getIntent().getIntExtra("bigdata:synccodeAD", -1);
            // If the lookup yields null or a list of another type, the next lines throw and the
            // empty catch leaves the screen with no rows.
            ArrayList<AlertAndAlertDetails1> data = (ArrayList<AlertAndAlertDetails1>) AlertsLargeData.get().getLargeData(synccode);
            Log.e("!!!!!!!", "AlertAndAlertDetails1() " + data.size());
            // With an empty list no adapter is created, so typing in the filter box has no effect.
            if (data.size() > 0)
                displayVehicleInfo(data);

        } catch (Exception e) {
        }
    }

    /**
     * disList is used only when the adapter is first created. A later call keeps the existing
     * adapter and its data and only re-runs the filter. Any exception is logged under
     * "VehicleInfoByStatus" and otherwise swallowed.
     */
    private void displayVehicleInfo(ArrayList<AlertAndAlertDetails1> disList) {
        try {

            if (adapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NormaAlertCountDetailsActivity.this);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new NormalAlertTrackDetailsAdapter(getApplicationContext(), disList, alertType, alertTypeId);
                recyclerView.setAdapter(adapter);

                // Applies text typed before the data arrived. An empty string is skipped so the
                // full list stays visible.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            } else {
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            }
            // The click listener is set again on every call, so taps on rows reach onClick below.
            if (adapter != null) {
                adapter.setClickListener(NormaAlertCountDetailsActivity.this);
            }

        } catch (Exception e) {
            Log.e("VehicleInfoByStatus", "Exception is : " + e.getMessage());
        }
    }

    /**
     * Depends on tvTitle having been found in onCreate; calling it earlier throws a
     * NullPointerException.
     */
    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Finishes directly without calling super, so the toolbar arrow and the system back key behave
     * the same.
     */
    @Override
    public void onBackPressed() {
        this.finish();

    }

    /**
     * Each lifecycle override only logs its name under the "!!!!!!!" tag after calling the
     * superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("!!!!!!!", "onPause() ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("!!!!!!!", "onRestart() ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("!!!!!!!", "onResume() ");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("!!!!!!!", "onStop() ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("!!!!!!!", "onStart() ");
    }

    /**
     * Coordinates are strings. Each must be non-null, non-empty and not exactly "0" for the map to
     * open. For example, latitude "12.9" with longitude "0" shows the toast, while "0.0" passes
     * the check. Both failure branches show the same (0,0) message.
     */
    @Override
    public void onClick(View view, int position, AlertAndAlertDetails1 alertResponse) {
        Log.e("!!!!!!!", "Without geofence : " + alertResponse.getAssetNo());
        Log.e("!!!!!!!", "Without geofence : " + alertResponse.getLatitude());
        Log.e("!!!!!!!", "Without geofence : " + alertResponse.getLongitude());

        String lat = alertResponse.getLatitude();
        String longi = alertResponse.getLongitude();
        if (lat != null && !lat.equalsIgnoreCase("") && !lat.equalsIgnoreCase("0"))
            if (longi != null && !longi.equalsIgnoreCase("") && !longi.equalsIgnoreCase("0")) {
                Intent mIntent = new Intent(getApplicationContext(), VehicleAlertShowWithoutGeofencePlaceActivity.class);
                // The whole tapped record is forwarded under the key "Alert Response", which
                // contains a space, together with the alert type.
                mIntent.putExtra("Alert Response", alertResponse);
                mIntent.putExtra("alertType", alertType);
                // With this flag, the current activity is not counted as the top activity when
                // deciding whether to reuse it or start the map screen.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                startActivity(mIntent);
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                // The cast to Activity holds because context was set to this activity in onCreate;
                // the toast uses the shared custom_toast layout.
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                TextView text = (TextView) layout.findViewById(R.id.texttoast);
                text.setText("We can't show in map view, Position is (0,0)");
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        else {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
            TextView text = (TextView) layout.findViewById(R.id.texttoast);
            text.setText("We can't show in map view, Position is (0,0)");
            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
