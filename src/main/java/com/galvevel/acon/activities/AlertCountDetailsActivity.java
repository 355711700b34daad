/*
 * Shows a filterable list of alert records handed over by the launching Intent. onCreate sets up
 * the toolbar, the RecyclerView and a text watcher, titles the screen from the "alertType" extra
 * and reads the list from the serializable "alertresponse" extra. displayVehicleInfo then builds
 * or refreshes the AlertTrackDetailsAdapter and reapplies the current filter text. The filter box
 * reaches the adapter only after the adapter exists. The activity registers itself as the
 * adapter's click listener, and onClick opens VehicleAlertShowGeofencePlaceActivity with the
 * chosen record.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.AlertTrackDetailsAdapter;
import com.galvevel.acon.entities.AlertAndAlertDetails;
import com.galvevel.acon.entities.AlertDashBoardDescritption;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnAlertCountVehicleClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class AlertCountDetailsActivity extends AppCompatActivity implements OnAlertCountVehicleClickListener {

    OnAlertCountVehicleClickListener clickListener;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private AlertTrackDetailsAdapter adapter;
    private RecyclerView recyclerView;
    TextView tvTitle;
    ArrayList<AlertDashBoardDescritption> VehicleReportInfoList;
    EditText filterView;
    APIInterface apiInterface;
    String VehicleNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        // Mode 0 is Context.MODE_PRIVATE, so the "SharedPrefs" file is readable only by this app.
        sessionSettings = getSharedPreferences(
                "SharedPrefs", 0);
        sessionEditor = sessionSettings.edit();
        setContentView(R.layout.activity_alletrtype_details);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable backIcon = getResources().getDrawable(R.drawable.ic_back_arrow);
        // SRC_ATOP paints black only where the icon has pixels, so the arrow keeps its shape and
        // only changes color.
        backIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);
        // The toolbar arrow goes through onBackPressed, so it both pops the screen and finishes
        // this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        filterView = findViewById(R.id.filterView);
        recyclerView = findViewById(R.id.detailRecyclerView);
        tvTitle = findViewById(R.id.toolbar_tvTitle);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Fixed size tells the RecyclerView that changes to its items do not resize the view
        // itself, which lets it skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AlertCountDetailsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        String alertType = intent.getStringExtra("alertType");
        Log.e("AlertType", alertType + "");
        intent.getParcelableArrayListExtra("AlertDatabyAlertResponse");
        setToolbarTitle(alertType);
        layoutManager = new LinearLayoutManager(AlertCountDetailsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        filterView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter text is lowercased with the default locale. Empty text is passed on
                // too, so clearing the box shows the whole list again.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null) {
                    // The adapter is null until displayVehicleInfo creates it. Text typed before
                    // then is not lost, because displayVehicleInfo reads the box and applies it
                    // when the adapter is built.
                    if (adapter != null)
                        adapter.filter(text);
                }
            }
        });
        // Any failure here is caught and dropped, leaving the list empty. That includes a missing
        // "alertresponse" extra, where the null list throws on size(), and a value of another
        // type, which fails the cast.
        try {
            if (getIntent().getExtras() != null) {
                VehicleReportInfoList = (ArrayList<AlertDashBoardDescritption>) getIntent().getSerializableExtra("alertresponse");
                Log.e("!!!!!!!", "VehicleReportInfoList() " + VehicleReportInfoList.size());
                // An empty list never creates the adapter. The screen stays blank and typing in
                // the filter box has no effect.
                if (VehicleReportInfoList.size() > 0) {
                    displayVehicleInfo(VehicleReportInfoList);
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * The first call creates the adapter with the given list. Later calls hand the new list to
     * refreshView and keep the same adapter. Both paths filter by the current box text, so the
     * rows shown always match what the user typed.
     */
    private void displayVehicleInfo(ArrayList<AlertDashBoardDescritption> alertDataList) {
        try {
            if (adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(AlertCountDetailsActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new AlertTrackDetailsAdapter(AlertCountDetailsActivity.this, alertDataList);
                recyclerView.setAdapter(adapter);
                String searchedText = filterView.getText().toString().toLowerCase(Locale.getDefault());
                // A brand-new adapter is filtered only when the box holds text. The refresh branch
                // below filters even on empty text.
                if (searchedText != null && !searchedText.isEmpty()) {
                    if (adapter != null)
                        adapter.filter(searchedText);
                }
            } else {
                adapter.refreshView(alertDataList);
                String searchedText = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (searchedText != null)
                    adapter.filter(searchedText);
            }
            // This registers the activity for row taps. Repeated calls set the same listener on
            // the same adapter again.
            if (adapter != null)
                adapter.setClickListener(this);
        } catch (Exception e) {
            // Errors are logged with their message and not rethrown.
            Log.e("AlertCountDetails", "Exception is : " + e.getMessage());
        }
    }


    public void setToolbarTitle(String alertType) {
        // Appending "" turns a missing alertType into the literal text "null" rather than
        // throwing.
        tvTitle.setText(alertType + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view, int position, AlertAndAlertDetails alertDataObject) {
        Log.e("onClick()", position + "");
        try {
            Log.e("onClick()", position + "");
            Intent intent = new Intent(getApplicationContext(), VehicleAlertShowGeofencePlaceActivity.class);
            intent.putExtra("VehicleInfo", alertDataObject);
            intent.putExtra("From", "VehicleAlertShowPlaceActivity");
            // Any exception from building or starting the Intent is ignored, so a failed tap does
            // nothing.
            startActivity(intent);

        } catch (Exception e) {

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * These lifecycle overrides only log under the same tag as onCreate. Together they trace the
     * order in which the activity is paused, stopped, restarted and resumed.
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
}
