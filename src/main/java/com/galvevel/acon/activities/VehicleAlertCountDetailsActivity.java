/*
 * Shows one vehicle's alert records in a RecyclerView with a text box that filters them, and opens
 * a map screen for a tapped alert that has a position. The list does not travel in the Intent:
 * onCreate reads the int extra "bigdata:synccodeVA" and fetches the list from
 * AlertsByVehicleLargeData by that id, while "VehicleNo" becomes the toolbar title.
 * displayVehicleInfo builds the adapter and registers this activity as its click listener, so taps
 * come back to onClick, which passes the record and the vehicle number on to
 * VehicleAlertShowPlaceActivity.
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
import com.galvevel.acon.adapters.VehicleAlertTrackDetailsAdapter;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.AlertsByVehicleLargeData;
import com.galvevel.acon.interfaces.OnVehicleAlertTypeClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class VehicleAlertCountDetailsActivity extends AppCompatActivity implements OnVehicleAlertTypeClickListener {
    /**
     * This activity, used in onClick as the inflater source and the Toast context.
     */
    private Context context;
    TextView tvTitle;
    EditText filterView;
    private RecyclerView recyclerView;
    APIInterface apiInterface;

    OnVehicleAlertTypeClickListener clickListener;
    /**
     * Stays null when no list was loaded, in which case typing in the filter box has no effect.
     */
    private VehicleAlertTrackDetailsAdapter adapter;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Vehicle number from the Intent, shown as the title and forwarded to the map screen.
     */
    String VehicleNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!"  , "onCreate() ");
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();

        setContentView(R.layout.activity_vehiclealletrtype_details);
        context=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        filterView=(EditText)findViewById(R.id.filterView);
        recyclerView = findViewById(R.id.detailRecyclerView);
        tvTitle = findViewById(R.id.toolbar_tvTitle);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        VehicleNo=getIntent().getStringExtra("VehicleNo");
        // A missing extra shows the title "null", since string concatenation turns null into that
        // text.
        setToolbarTitle(""+VehicleNo);
        filterView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale, so the adapter always receives lowercase
                // text.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                // Empty text is passed on too, so clearing the box restores every alert.
                if (text != null && adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        try {
            if (getIntent().getExtras() != null) {
                // Defaults to -1 when the extra is absent; the list is looked up by this id.
                int syncId = getIntent().getIntExtra("bigdata:synccodeVA", -1);
                ArrayList<VehicleAlertInfoDetails> vehicleReportInfoList = (ArrayList<VehicleAlertInfoDetails>
                        ) AlertsByVehicleLargeData.get().getLargeData(syncId);
                // A null list is logged as null and leaves the screen empty.
                Log.e("!!!!!!!"  , "VehicleReportInfoList(test) " + (vehicleReportInfoList != null ? vehicleReportInfoList.size() : null));
                // An empty list creates no adapter, so the screen stays blank.
                if (vehicleReportInfoList != null && vehicleReportInfoList.size() > 0) {
                    displayVehicleInfo(vehicleReportInfoList);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The first call creates the adapter around the given list; later calls keep the existing
     * adapter and ignore the new list, only applying the filter again. Text already typed is
     * applied right after creation so the rows match the box, and empty text skips filtering.
     */
    private void displayVehicleInfo(ArrayList<VehicleAlertInfoDetails> corridor) {
        try {
            if (adapter == null) {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(VehicleAlertCountDetailsActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new VehicleAlertTrackDetailsAdapter(getApplicationContext(), corridor);
                recyclerView.setAdapter(adapter);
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
            if (adapter != null) {
                // Routes row taps to onClick of this activity.
                adapter.setClickListener(this);
            }

        } catch (Exception ex) {
            Log.e("VehicleInfoByStatus", "Exception is : " + ex.getMessage());
        }
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Finishes directly; the toolbar arrow calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("!!!!!!!"  , "onPause() ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("!!!!!!!"  , "onRestart() ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("!!!!!!!"  , "onResume() ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("!!!!!!!"  , "onStop() ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("!!!!!!!"  , "onStart() ");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The map opens only when both latitude and longitude are non-null, non-empty and not exactly
     * "0"; for example, latitude "12.5" with longitude "0" shows the toast instead, while "0.0"
     * passes the check.
     */
    @Override
    public void onClick(View view, int position, VehicleAlertInfoDetails vehicleAlertInfoDetails) {
        try {
            Log.e("onClick()",  "VehicleAlertInfoDetails : " + position + ": " + vehicleAlertInfoDetails.getAlertType());
            Log.e("onClick()",  "VehicleAlertInfoDetails : " + position + ": " + vehicleAlertInfoDetails.getLatitude());
            Log.e("onClick()",  "VehicleAlertInfoDetails : " + position + ": " + vehicleAlertInfoDetails.getLongitude());
            String latitude = vehicleAlertInfoDetails.getLatitude();
            String longitude = vehicleAlertInfoDetails.getLongitude();
            if ((latitude != null && !latitude.equalsIgnoreCase("")) && ((!latitude.equalsIgnoreCase("0")))) {
                if ((longitude != null && !longitude.equalsIgnoreCase("")) && ((!longitude.equalsIgnoreCase("0")))) {
                    Intent intent = new Intent(getApplicationContext(), VehicleAlertShowPlaceActivity.class);
                    // The whole record goes to the map screen along with the vehicle number.
                    intent.putExtra("VehicleInfo", vehicleAlertInfoDetails);
                    intent.putExtra("VehicleNo", VehicleNo);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflates custom_toast with the view found by the toastcustom id as its
                    // parent.
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                    TextView text = customToastroot.findViewById(R.id.texttoast);
                    text.setText("We can't show in map view, Position is (0,0)");
                    Toast customtoast = new Toast(context);
                    customtoast.setView(customToastroot);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.show();
                }
            }else {
                LayoutInflater inflater = LayoutInflater.from(context);
                View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toastcustom));
                TextView text = customToastroot.findViewById(R.id.texttoast);
                text.setText("We can't show in map view, Position is (0,0)");
                Toast customtoast = new Toast(context);
                customtoast.setView(customToastroot);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.show();
            }
            } catch(Exception e){
            // Any failure while reading the record or building the toast is only logged.
            Log.e("Exception", "" +  e.getMessage()) ;
            }
    }
}
