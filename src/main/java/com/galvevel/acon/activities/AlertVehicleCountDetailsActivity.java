/*
 * Shows a filterable list of alert entries for one vehicle and opens a place screen for the chosen
 * entry. onCreate reads the vehicle number from the "VehicleNo" extra for the toolbar title and
 * reads the list as a Serializable extra under "getInfo". A non-empty list goes to
 * displayVehicleInfo, which creates the adapter, applies any typed filter text and registers this
 * activity for clicks. onClick starts VehicleAlertShowPlaceActivity with the clicked entry.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.VehicleAlertTrackDetailsAdapter;
import com.galvevel.acon.entities.VehicleAlertInfoDetails;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnVehicleAlertTypeClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class AlertVehicleCountDetailsActivity extends AppCompatActivity implements OnVehicleAlertTypeClickListener {

    private RecyclerView recyclerView;
    TextView tvTitle;
    private VehicleAlertTrackDetailsAdapter adapter;
    OnVehicleAlertTypeClickListener clickListener;
    EditText filterView;
    APIInterface apiInterface;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    /**
     * Read from the intent in onCreate and used only for the toolbar title.
     */
    String VehicleNo;
    ImageView toolBarBack;
    private Button btnSignIn;
    private EditText txtUsername, txtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("!!!!!!!", "onCreate() ");
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();
        setContentView(R.layout.activity_vehiclealletrtype_details);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        // The back arrow is tinted black before it is installed as the up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getSupportActionBar().setHomeAsUpIndicator(upArrow);



        filterView       = findViewById(R.id.filterView);
        recyclerView     = findViewById(R.id.detailRecyclerView);
        tvTitle          = findViewById(R.id.toolbar_tvTitle);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        VehicleNo = getIntent().getStringExtra("VehicleNo");
        // A missing "VehicleNo" extra shows as the text "null" because of the "" concatenation.
        setToolbarTitle("" +VehicleNo);
        // This copy of the list is used only for the two log lines. The list shown on screen is
        // read again from the same extra below.
        ArrayList<VehicleAlertInfoDetails> VehicleReportInfoList = (ArrayList<VehicleAlertInfoDetails>) getIntent().getSerializableExtra("getInfo");
        Log.e("!!!!!!!", "VehicleReportInfoList(test) " + VehicleReportInfoList.size());
        Log.e("!!!!!!!", "VehicleReportInfoList(test) " + VehicleReportInfoList);
        filterView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Each edit re-filters on the lowercased text. This does nothing until
                // displayVehicleInfo has created the adapter.
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && adapter != null) {
                    adapter.filter(text);
                }

            }
        });
        try {
            if (getIntent().getExtras() != null) {
                ArrayList<VehicleAlertInfoDetails> VehicleReportInfoList1 = (ArrayList<VehicleAlertInfoDetails>) getIntent().getSerializableExtra("getInfo");
                Log.e("!!!!!!!", "VehicleReportInfoList(test) " + VehicleReportInfoList1.size());
                // Only a non-empty list creates the adapter. An empty or missing one leaves the
                // screen without rows.
                if (VehicleReportInfoList1 != null && VehicleReportInfoList1.size() > 0) {
                    displayVehicleInfo(VehicleReportInfoList1);
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * Creates the adapter on the first call. On a later call the adapter keeps the list it was
     * built with, and only the filter text is applied again; the passed list is not used then.
     */
    private void displayVehicleInfo(ArrayList<VehicleAlertInfoDetails> VehicleReportInfoList) {
        try {
            if (adapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new VehicleAlertTrackDetailsAdapter(AlertVehicleCountDetailsActivity.this, VehicleReportInfoList);
                recyclerView.setAdapter(adapter);
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                // An empty filter is skipped so all rows stay visible. Text typed before the data
                // arrived is applied here.
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            } else {
                String text = filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (text != null && !text.isEmpty()) {
                    adapter.filter(text);
                }
            }
            if (adapter!=null) {
                // Row clicks from the adapter arrive at onClick below.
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
        // Back simply finishes this screen, and the toolbar arrow reaches the same path through
        // onBackPressed.
        finish();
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


    @Override
    public void onClick(View view, int position, VehicleAlertInfoDetails info) {
        Log.e("onClick()", "" + position);
        try {
            // Concatenation puts the position and the alert type together in one log message.
            Log.e("onClick()", position + info.getAlertType());
            Intent intent = new Intent(getApplicationContext(), VehicleAlertShowPlaceActivity.class);
            // The receiver gets the entry under "VehicleInfo" and the entry's alert type under the
            // "VehicleNo" key.
            intent.putExtra("VehicleInfo", info);
            intent.putExtra("VehicleNo", info.getAlertType());
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
