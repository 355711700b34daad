/*
 * Shows a journey report for one vehicle. onCreate takes a list of TravelSummaryData rows, the
 * date range and the distance and time totals from the launching Intent, and displayVehicleInfo
 * binds the rows to the RecyclerView through VehicleReportTravelInfoAdapter. The header views are
 * filled only when the list has at least one row, and the dates are shown exactly as received,
 * with no reformatting. Back and the toolbar arrow both just finish the activity, and the
 * OnTrackButtonClickListener2 callback does nothing.
 */
package com.galvevel.acon.activities;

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
import com.galvevel.acon.adapters.VehicleReportTravelInfoAdapter;
import com.galvevel.acon.entities.ReportSumaryResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;
import com.galvevel.acon.interfaces.TravelSummaryData;

import java.util.ArrayList;

public class ReportTravelActivity extends AppCompatActivity implements OnTrackButtonClickListener2 {

    TextView vehicleNumber;
    TextView vehicleReportDate;
    TextView vehicleDuration;
    TextView vehicleDistance;
    ImageView toolBarBack;
    EditText filterView;
    ReportSumaryResponse reportSumaryResponse;
    TextView tvTitle;
    private RecyclerView recyclerView;
    private VehicleReportTravelInfoAdapter adapter;

    APIInterface apiInterface;
    String vehicleNo;
    String selectedVehicleNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        setContentView(R.layout.activity_report_travel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through the same onBackPressed that the system back key
                // uses.
                ReportTravelActivity.this.onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);
        tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);
        vehicleNumber = (TextView) findViewById(R.id.vehicleNumber);
        vehicleReportDate = (TextView) findViewById(R.id.vehicleReportDate);
        vehicleDistance = (TextView) findViewById(R.id.vehicleDistance);
        vehicleDuration = (TextView) findViewById(R.id.vehicleDuration);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // No layout manager is set here. displayVehicleInfo adds one, so with an empty list the
        // RecyclerView has none and draws no rows.
        recyclerView.setHasFixedSize(true);
        setToolbarTitle("Journey Report");


        try {
            // A missing Report_Travel extra makes the size call below throw a
            // NullPointerException. The empty catch swallows it with no log, and every header view
            // stays blank.
            ArrayList<TravelSummaryData> TravelSummary = (ArrayList<TravelSummaryData>) getIntent().getSerializableExtra("Report_Travel");
            Log.e("!!!!!!!", "VehicleReportInfoList() " + TravelSummary.size());
            vehicleNo = getIntent().getStringExtra("VehicleNo");
            String fromDate = getIntent().getStringExtra("FromDate");
            String toDate = getIntent().getStringExtra("todate");
            String sumOfDistance = getIntent().getStringExtra("sumOfTravelDistance");
            String sumOfTraveltime = getIntent().getStringExtra("SumOfTravelTime");


            // All four header views and the list are set only inside this check, so an empty list
            // gives a blank screen instead of throwing on get(0). The vehicle number comes from
            // row 0 only.
            if (TravelSummary.size() > 0) {
                vehicleNumber.setText(TravelSummary.get(0).getAssetNo());
                // The two dates are joined with padded spaces and shown exactly as the extras
                // supply them.
                vehicleReportDate.setText(fromDate + "   to  " + toDate);
                vehicleDistance.setText(sumOfDistance);
                vehicleDuration.setText(sumOfTraveltime);
                displayVehicleInfo(TravelSummary);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates the layout manager and adapter on the first call only, so later calls leave the
     * first list in place. A failure is logged under VehicleTravelInfo.
     */
    private void displayVehicleInfo(ArrayList<TravelSummaryData> report_travel) {
        try {
            if (adapter == null) {

                RecyclerView.LayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                adapter = new VehicleReportTravelInfoAdapter(ReportTravelActivity.this, report_travel);
                recyclerView.setAdapter(adapter);
            }

        } catch (Exception e) {
            Log.e("VehicleTravelInfo", "Exception is : " + e.getMessage());
        }
    }

    public void setToolbarTitle(String str) {

        tvTitle.setText(str);
    }

    @Override
    public void onBackPressed() {
        // Only closes the activity and writes no shared state.
        finish();
    }


    /**
     * This and the lifecycle overrides below only call super and log the callback name under the
     * tag !!!!!!!.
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
     * Empty, so a tap reported through OnTrackButtonClickListener2 has no effect on this screen.
     */
    @Override
    public void onClick(View view, int position, VehicleInfoByStatusResponse vehicleInfo) {

    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
