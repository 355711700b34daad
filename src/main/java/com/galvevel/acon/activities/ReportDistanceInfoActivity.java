/*
 * Displays daily distance summaries passed in the intent under the title "Distance Report".
 * onCreate sets up the toolbar and list. It reads "VehicleType" and the serializable
 * "Report_Distance" list, then hands a non-empty list to displayVehicleInfo, which creates the
 * adapter once. onClick opens LiveTraversedActivity with the chosen vehicle record and an origin
 * marker.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.VehicleReportDistanceInfoAdapter;
import com.galvevel.acon.entities.DayWiseSummary;
import com.galvevel.acon.entities.ReportSumaryResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;

import java.util.ArrayList;

public class ReportDistanceInfoActivity extends AppCompatActivity implements OnTrackButtonClickListener2 {
    private RecyclerView recyclerView;
    private VehicleReportDistanceInfoAdapter adapter;
    ReportSumaryResponse reportSumaryResponse;
    EditText filterView;
    ImageView toolBarBack;
    TextView tvTitle;
    /**
     * The "DEF" default is overwritten in onCreate. If the "VehicleType" extra is absent,
     * getStringExtra returns null and the adapter receives null.
     */
    private String vehicleType = "DEF";
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        setContentView(R.layout.activity_report_distance);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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

        recyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);
        tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);


        DividerItemDecoration decoration = new DividerItemDecoration(ReportDistanceInfoActivity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        setToolbarTitle("Distance Report");
        try {
            vehicleType = getIntent().getStringExtra("VehicleType");
            // A missing extra gives null, and a value of another type fails the cast. Either way
            // the exception is swallowed and the list stays empty.
            ArrayList<DayWiseSummary> data = (ArrayList<DayWiseSummary>) getIntent().getSerializableExtra("Report_Distance");
            Log.e("!!!!!!!", "VehicleReportInfoList() " + data.size());
            // With no rows no adapter is created, so the screen shows only the toolbar title.
            if (data.size() > 0)
                displayVehicleInfo(data);

        } catch (Exception e) {

        }
    }

    /**
     * disList is used only on the first call, when the adapter is built with this activity as its
     * context. Later calls change nothing. Errors are logged under "VehicleInfoByStatus".
     */
    private void displayVehicleInfo(ArrayList<DayWiseSummary> disList) {
        try {
            if (adapter == null) {
                Intent mIntent = new Intent();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReportDistanceInfoActivity.this);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new VehicleReportDistanceInfoAdapter(ReportDistanceInfoActivity.this, disList, vehicleType);
                recyclerView.setAdapter(adapter);
            }
            if (adapter != null) {
            }
        } catch (Exception e) {
            Log.e("VehicleInfoByStatus", "Exception is : " + e.getMessage());
        }
    }

    /**
     * Requires tvTitle to have been found in onCreate; called before that it throws a
     * NullPointerException.
     */
    public void setToolbarTitle(String title) {

        tvTitle.setText(title);
    }

    /**
     * Finishes directly, so the toolbar arrow and the system back key both close this screen.
     */
    @Override
    public void onBackPressed() {
        this.finish();

    }

    /**
     * Forwards the tapped record under "VehicleInfo" with "From" set to "StatusActivity". The flag
     * stops this activity from counting as the top activity when the new one is started.
     */
    @Override
    public void onClick(View view, int position, VehicleInfoByStatusResponse alertResponse) {
        Intent mIntent = new Intent(ReportDistanceInfoActivity.this, LiveTraversedActivity.class);
        mIntent.putExtra("VehicleInfo", alertResponse);
        mIntent.putExtra("From", "StatusActivity");
        mIntent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        startActivity(mIntent);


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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
