/*
 * Shows a vehicle summary report. onCreate reads a list of VehicleSummaryData rows from the
 * launching Intent, and displayVehicleInfo binds the list to the RecyclerView through
 * ReportSummaryInfoAdapter. The vehicleType field, taken from the Intent, is only logged when the
 * adapter is built and is not passed to it. onClick, from OnTrackButtonClickListener2, opens
 * LiveTraversedActivity for the chosen vehicle. onBackPressed fills a ReportsFragment argument
 * Bundle from the Intent's date and type extras and then finishes.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.galvevel.acon.adapters.ReportSummaryInfoAdapter;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.entities.VehicleSummaryData;
import com.galvevel.acon.fragmants.ReportsFragment;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;

import java.util.ArrayList;

public class ReportsInfoActivity extends AppCompatActivity implements OnTrackButtonClickListener2 {
    TextView tvTitle;
    ArrayList<VehicleSummaryData> VehicleReportInfoList;
    APIInterface apiInterface;
    EditText filterView;
    private RecyclerView recyclerView;
    private ReportSummaryInfoAdapter adapter;

    /**
     * Overwritten in onCreate by the VehicleType extra, which is null when that extra is absent.
     * It is read only by the log call in displayVehicleInfo.
     */
    private String vehicleType = "DEF";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        setContentView(R.layout.activity_travel_report);
        recyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);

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
                onBackPressed();
            }
        });
        // Must be assigned before the setToolbarTitle call below, which writes into this view.
        tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        setToolbarTitle("Vehicle  Summary Report");


        try {
            vehicleType = getIntent().getStringExtra("VehicleType");
            VehicleReportInfoList = (ArrayList<VehicleSummaryData>) getIntent().getSerializableExtra("Report_Summary");
            Log.e("!!!!!!!", "VehicleReportInfoList() " + VehicleReportInfoList.size());
            // get(0) runs before the size check below. An empty or missing list throws into the
            // catch below, which logs it, and the screen shows no rows.
            Log.e("!!!!!!!", "VehicleReportInfoList() " + VehicleReportInfoList.get(0).getAssetNo());


            // At this point the list holds at least one row, because the get(0) call above
            // succeeded.
            if (VehicleReportInfoList.size() > 0) {
                displayVehicleInfo(VehicleReportInfoList);
            }
        } catch (Exception e) {
            Log.e("ReportsInfoActivity", "Exception is : " + e.getMessage(), e);
        }
    }

    /**
     * Builds the layout manager and adapter on the first call only. Once adapter is set, a later
     * list is ignored. A failure is logged under VehicleInfoByStatus.
     */
    private void displayVehicleInfo(ArrayList<VehicleSummaryData> VehicleReportInfoList) {
        try {
            if (adapter == null) {
                Log.e("%%%", "Vehic;le : " + vehicleType);

                RecyclerView.LayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                adapter = new ReportSummaryInfoAdapter(ReportsInfoActivity.this, VehicleReportInfoList);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("VehicleInfoByStatus", "Exception is : " + e.getMessage());
        }
    }

    public void setToolbarTitle(String str) {

        tvTitle.setText(str);
    }

    @Override
    public void onBackPressed() {

        // Copies the fdate, tdate and atype extras into a Bundle under the keys fadte, tdate and
        // atype. The Bundle becomes the arguments of a new ReportsFragment, and then the activity
        // closes.
        Bundle b = new Bundle();
        b.putString("fadte", getIntent().getStringExtra("fdate"));
        b.putString("tdate", getIntent().getStringExtra("tdate"));
        b.putString("atype", getIntent().getStringExtra("atype"));
        ReportsFragment fragment = new ReportsFragment();
        fragment.setArguments(b);
        finish();
    }
    @Override
    public void onClick(View view, int position, VehicleInfoByStatusResponse vehicleInfo) {

        // Passes the tapped vehicle's response object and the From marker StatusActivity to
        // LiveTraversedActivity. FLAG_ACTIVITY_PREVIOUS_IS_TOP means this activity is not treated
        // as the top one when deciding where the intent goes.
        Intent in = new Intent(this, LiveTraversedActivity.class);
        in.putExtra("VehicleInfo", vehicleInfo);
        in.putExtra("From", "StatusActivity");
        in.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        startActivity(in);
    }

    /**
     * This and the lifecycle overrides that follow only call super and log the callback name under
     * the tag !!!!!!!.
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
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
