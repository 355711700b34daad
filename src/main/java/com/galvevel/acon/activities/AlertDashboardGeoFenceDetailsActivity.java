/*
 * Shows a filterable list of alert entries for one alert type and opens a map screen for an entry
 * that has a usable position. onCreate sets up the toolbar, the list and the filter box. It then
 * reads the alert list from AlertsDashboardDescLargeData using an integer id taken from the
 * launching intent, and hands it to displayVehicleInfo. displayVehicleInfo creates or refreshes
 * the adapter, reapplies the current filter text and registers this activity for item clicks. Each
 * onClick overload rejects a null, empty or "0" latitude or longitude with a custom toast;
 * otherwise it starts VehicleAlertShowGeofencePlaceActivity with the clicked item.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.AlertTrackDetailsAdapter;
import com.galvevel.acon.entities.AlertAndAlertDetails;
import com.galvevel.acon.entities.AlertDashBoardDescritption;
import com.galvevel.acon.entities.DetailTrackingResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.AlertsDashboardDescLargeData;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener;
import com.galvevel.acon.interfaces.OnViewButtonClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class AlertDashboardGeoFenceDetailsActivity extends AppCompatActivity implements OnAlertCountVehicleClickListener, OnViewButtonClickListener {

    private RecyclerView recyclerView;
    /**
     * Set to this activity in onCreate; the onClick handlers use it to inflate the toast and cast
     * it back to Activity to look up the toast root view.
     */
    private Context context;
    TextView tvTitle;
    private AlertTrackDetailsAdapter adapter;
    EditText filterView;
    APIInterface apiInterface;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Both come from intent extras in onCreate and are passed unchanged to the adapter; alertType
     * also becomes the toolbar title.
     */
    public String alertType,alertTypeId;

    ArrayList<AlertDashBoardDescritption> AlertCountDetails;
    ArrayList<AlertDashBoardDescritption> VehicleReportInfoList;
    OnAlertCountVehicleClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("AlertDailsActivity", "onCreate() ");
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();
        setContentView(R.layout.activity_alletrtype_details);

        context = AlertDashboardGeoFenceDetailsActivity.this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow is tinted white here, and only the tinted copy is installed as the up
        // indicator further down.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Toolbar navigation goes through onBackPressed, which finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        filterView = findViewById(R.id.filterView);
        recyclerView = findViewById(R.id.detailRecyclerView);
        tvTitle = findViewById(R.id.toolbar_tvTitle);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        alertType = intent.getStringExtra("alertType");
        alertTypeId = intent.getStringExtra("alertTypeId");
        Log.e("AlertType", ""+alertType);
        intent.getParcelableArrayListExtra("AlertDatabyAlertResponse");
        // Concatenating with "" means a missing "alertType" extra shows as the text "null" rather
        // than throwing.
        setToolbarTitle("" + alertType);

        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManagers);

        filterView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Every edit re-filters on the whole lowercased text. If no adapter exists yet
                // because no data was shown, the text is kept in the box and applied later by
                // displayVehicleInfo.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        // Any failure while loading is swallowed and leaves the list empty with no message. If the
        // holder returns null, the list stays empty.
        try {
            if (getIntent().getExtras() != null) {
                // The alert list is handed over through the large-data holder, keyed by a sync id
                int syncID = getIntent().getIntExtra("bigdata:synccodeADD",-1);
                // The holder's result is cast to the list type. A value of another type throws
                // ClassCastException, which the catch below drops.
                AlertCountDetails = (ArrayList<AlertDashBoardDescritption>) AlertsDashboardDescLargeData.get().getLargeData(syncID);
                Log.e("!!!!!!!", "VehicleReportInfoList(test) " + (AlertCountDetails != null ? String.valueOf(AlertCountDetails.size()) : "null"));
                // An empty list is treated like a missing one: no adapter is created, so the
                // filter box has nothing to act on.
                if (AlertCountDetails != null && AlertCountDetails.size() > 0) {
                    displayVehicleInfo(AlertCountDetails);
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * Builds the adapter on the first call and refreshes it on later calls. Either way, whatever
     * is typed in the filter box is applied to the new data, and this activity is set as the click
     * listener.
     */
    private void displayVehicleInfo(ArrayList<AlertDashBoardDescritption> AlertCountDetails) {
        try {
            if (adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new AlertTrackDetailsAdapter(AlertDashboardGeoFenceDetailsActivity.this, AlertCountDetails,alertType,alertTypeId);
                recyclerView.setAdapter(adapter);
                // This applies text typed before the data arrived. Empty text is skipped, so the
                // adapter shows its full list.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            } else {
                // refreshView replaces the existing adapter's data. Filtering again afterwards
                // keeps the visible rows consistent with the typed text.
                adapter.refreshView(AlertCountDetails);
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            }
            if (adapter!=null) {
                // This one registration routes row clicks to both onClick overloads below,
                // whichever item type the adapter reports.
                adapter.setClickListener(this);
            }
        } catch (Exception ex) {
            Log.e("VehicleInfoByStatus", "Exception is : " + ex.getMessage());
        }
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly replaces the default back handling; the try only logs if finish
        // throws.
        try {
            this.finish();
        } catch (Exception ex) {
            Log.e("lertCount activity", "onBackPressed () " + ex);
        }
    }


    /**
     * This override and the other lifecycle overrides below only call super and log.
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
     * Latitude is checked before longitude, and both checks show the same toast. For example,
     * ("0", "77.5") and ("12.9", "") both stop at the toast, while ("12.9", "77.5") opens the map.
     * Only exact strings are rejected, so "0.0" passes through.
     */
    @Override
    public void onClick(View view, int position, AlertAndAlertDetails info) {
        Log.e("onClick()", "" + position);
        try {
            String latitude  = info.getLatitude();
            String longitute = info.getLongitude();
            if(latitude==null||latitude.equalsIgnoreCase("")||latitude.equalsIgnoreCase("0")) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // The toast layout is inflated with the current activity's toastcustom view as its
                // root, which relies on context being this activity.
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                TextView text = (TextView) layout.findViewById(R.id.texttoast);
                text.setText("We can't show in map view, Position is (0,0)");
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }else if(longitute==null||longitute.equalsIgnoreCase("")||longitute.equalsIgnoreCase("0")){
                LayoutInflater inflater = LayoutInflater.from(context);
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                TextView text = (TextView) layout.findViewById(R.id.texttoast);
                text.setText("We can't show in map view, Position is (0,0)");
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }else {
                Log.e("onClick()", "" + position);
                // The clicked item is passed whole under "VehicleInfo", and "From" tells the
                // receiver which screen started it.
                Intent intent = new Intent(getApplicationContext(), VehicleAlertShowGeofencePlaceActivity.class);
                intent.putExtra("VehicleInfo", info);
                intent.putExtra("From", "VehicleAlertShowPlaceActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                startActivity(intent);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The extras are filled before the position check. "vlat" and "vlng" carry the latitude and
     * longitude strings.
     */
    @Override
    public void onClick(View view, int position, DetailTrackingResponse info) {

        Intent intent = new Intent(getApplicationContext(), VehicleAlertShowGeofencePlaceActivity.class);

        // The whole response goes under "Gshape", alongside the separate coordinate strings.
        intent.putExtra("Gshape",info);

        intent.putExtra("vlat",info.getLatitude());
        intent.putExtra("vlng",info.getLongitude());
        String latitude  = info.getLatitude();
        String longitute = info.getLongitude();
        // The same null, empty and "0" rules as the other overload apply. There is no try here, so
        // a null info throws out of this method.
        if(latitude==null||latitude.equalsIgnoreCase("")||latitude.equalsIgnoreCase("0")) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
            TextView text = (TextView) layout.findViewById(R.id.texttoast);
            text.setText("We can't show in map view, Position is (0,0)");
            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }else if(longitute==null||longitute.equalsIgnoreCase("")||longitute.equalsIgnoreCase("0")){
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
            TextView text = (TextView) layout.findViewById(R.id.texttoast);
            text.setText("We can't show in map view, Position is (0,0)");
            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }else {
            // The "From" value here differs from the one sent by the other overload, so the
            // receiver can tell which kind of item it got.
            intent.putExtra("From", "VehicleAlertShowGeofencePlaceActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            // setFlags replaces every flag set before, so the intent starts with only
            // MULTIPLE_TASK and NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
