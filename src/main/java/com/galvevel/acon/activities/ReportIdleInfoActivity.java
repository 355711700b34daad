/*
 * Shows an idle-time report for one vehicle. onCreate reads a list of DayWiseIdleSummary rows and
 * summary strings from the launching Intent and fills the header views, then passes the list to
 * displayVehicleInfo, which binds it to the RecyclerView through VehicleReportIdleInfoAdapter. The
 * vehicleType field, also taken from the Intent, is handed on to that adapter. The system back key
 * and the toolbar arrow both go through onBackPressed, which writes the shared Config.POSITION
 * before finishing. onClick, from OnTrackButtonClickListener2, opens LiveTraversedActivity for the
 * chosen vehicle.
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
import com.galvevel.acon.adapters.VehicleReportIdleInfoAdapter;
import com.galvevel.acon.entities.ReportSumaryResponse;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.DayWiseIdleSummary;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;
import com.galvevel.acon.utils.Config;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ReportIdleInfoActivity extends AppCompatActivity implements OnTrackButtonClickListener2{

    TextView vehicleNumber;
    TextView vehicleReportDate;
    TextView vehicleDuration;
    TextView vehicleDistance;
    ImageView toolBarBack;
    EditText filterView;
    ReportSumaryResponse reportSumaryResponse;
    TextView tvTitle;
    private RecyclerView recyclerView;
    private VehicleReportIdleInfoAdapter adapter;
    private String fromDateStr;
    private String toDateStr;

    /**
     * Replaced in onCreate by the VehicleType extra. getStringExtra returns null when that extra
     * is absent, so the adapter then gets null rather than DEF.
     */
    private String vehicleType="DEF";
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!","onCreate() ");
        setContentView(R.layout.activity_report_idle);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back-arrow drawable is tinted white with SRC_ATOP, which keeps its shape and
        // replaces its colour, before it becomes the up indicator.
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Sending the arrow through onBackPressed means it also sets Config.POSITION, like the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.detailRecyclerView);
        tvTitle = (TextView)findViewById(R.id.toolbar_tvTitle);
        vehicleNumber=(TextView)findViewById(R.id.vehicleNumber);
        vehicleNumber=(TextView)findViewById(R.id.vehicleNumber);
        vehicleReportDate=(TextView)findViewById(R.id.vehicleReportDate);
        vehicleDuration=(TextView)findViewById(R.id.vehicleDuration);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        setToolbarTitle("Idle Report");
        // displayVehicleInfo installs a new LinearLayoutManager when it builds the adapter, so
        // this one is kept only when the list is empty or that call is never reached.
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Every extra read and the date parsing share this try. The first failure skips all later
        // steps and is only logged, so the views set before it keep their values and the
        // rest stay blank.
        try {
            vehicleType = getIntent().getStringExtra("VehicleType");
            ArrayList<DayWiseIdleSummary> DayWiseIdleSummary = (ArrayList<DayWiseIdleSummary>) getIntent().getSerializableExtra("Report_Distance");
            Log.e("!!!!!!!", "VehicleReportInfoList() " +DayWiseIdleSummary.size());
            String sumOfDistance = getIntent().getStringExtra("SumOfIdleTime");
            String fDate=getIntent().getStringExtra("FromDate");
            String tDate=getIntent().getStringExtra("todate");

            vehicleDuration.setText(sumOfDistance);
            // Only element 0 supplies the vehicle number. With an empty list, get(0) throws here
            // after the duration is already set, so the date line and the rows stay empty.
            vehicleNumber.setText(""+DayWiseIdleSummary.get(0).getAssetNo());


            // toFormat parses the extras and fromFormat writes the text that is shown. An extra in
            // any other layout makes parse throw ParseException, which leaves the date line and
            // the list unset.
            DateFormat fromFormat = new SimpleDateFormat("dd-MM-yyyy");
            DateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");

            // Incoming dates are yyyy-MM-dd; shown as dd-MM-yyyy
            fromDateStr=fromFormat.format(toFormat.parse(fDate));
            toDateStr=fromFormat.format(toFormat.parse(tDate));

            vehicleReportDate.setText(fromDateStr+" to "+toDateStr);

            if (DayWiseIdleSummary.size() > 0 ) {
                displayVehicleInfo(DayWiseIdleSummary);
            }
        }
        catch (Exception e){
            Log.e("ReportIdleInfoActivity", "Exception is : " + e.getMessage(), e);
        }
    }

    /**
     * Builds the adapter only on the first call. Once adapter is set, later calls return without
     * showing the new list. An exception is logged and leaves the list empty.
     */
    private void displayVehicleInfo(ArrayList<DayWiseIdleSummary> DayWiseIdleSummary) {
        try {
            if(adapter==null) {

                RecyclerView.LayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                adapter = new VehicleReportIdleInfoAdapter(ReportIdleInfoActivity.this, DayWiseIdleSummary,vehicleType);
                recyclerView.setAdapter(adapter);
            }
        }
        catch (Exception e)
        {
            Log.e("VehicleInfoByStatus", "Exception is : " + e.getMessage());
        }
    }
    public void setToolbarTitle(String str){

        tvTitle.setText(str);
    }
    @Override
    public void onBackPressed() {

        // Stores 5 in the shared Config.POSITION before the activity closes.
        Config.POSITION=5;
        finish();

    }
    @Override
    public void onClick(View view, int position, VehicleInfoByStatusResponse vehicleInfo) {

        Intent in=new Intent(this, LiveTraversedActivity.class);
        in.putExtra("VehicleInfo",vehicleInfo);
        in.putExtra("From","StatusActivity");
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
        Log.e("!!!!!!!","onPause() ");
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        Log.e("!!!!!!!","onRestart() ");
    }

    @Override
    protected void onResume() {

        super.onResume();
        Log.e("!!!!!!!","onResume() ");
    }

    @Override
    protected void onStop() {

        super.onStop();
        Log.e("!!!!!!!","onStop() ");
    }

    @Override
    protected void onStart() {

        super.onStart();
        Log.e("!!!!!!!","onStart() ");
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
