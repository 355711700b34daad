/*
 * Lists the vehicles that share one status and lets the user narrow the list and open a vehicle.
 * onCreate wires the toolbar, filter box and list. It then fetches the rows from
 * DashboardLargeData by the int key passed as "bigdata:synccodedb" and titles the screen with the
 * "VehicleStatus" extra. displayVehicleInfo creates or refreshes VehicleStatusInfoAdapter and
 * reapplies the current filter text. The adapter reports taps back through onClick, which opens
 * LiveTraversedActivity for the chosen vehicle. Back goes to HomeActivity instead of the previous
 * screen.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.VehicleStatusInfoAdapter;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.DashboardLargeData;
import com.galvevel.acon.interfaces.OnTrackButtonClickListener2;

import java.util.List;
import java.util.Locale;

public class VehicleInfoByStatusActivity extends AppCompatActivity implements OnTrackButtonClickListener2 {
    APIInterface apiInterface;
    private Button btnSignIn;
    EditText filterView;
    /**
     * Null until a non-empty list arrives; the filter watcher checks it before filtering.
     */
    private VehicleStatusInfoAdapter mAdapter;
    private RecyclerView recyclerView;
    TextView tvTitle;
    private EditText txtPassword;
    private EditText txtUsername;

    @Override
    public void onPointerCaptureChanged(boolean z) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("!!!!!!!", "onCreate() ");
        setContentView(R.layout.activity_statustype);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_arrow);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VehicleInfoByStatusActivity.this.onBackPressed();
            }
        });
        this.filterView = (EditText) findViewById(R.id.filterView);
        this.recyclerView = (RecyclerView) findViewById(R.id.detailRecyclerView);
        this.tvTitle = (TextView) findViewById(R.id.toolbar_tvTitle);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        this.recyclerView.setHasFixedSize(true);
        // The title starts empty and is set only when data is found.
        setToolbarTitle("");
        this.filterView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including clearing the box, in which case the empty
                // string goes to the adapter.
                String lowerCase = VehicleInfoByStatusActivity.this.filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (lowerCase != null && VehicleInfoByStatusActivity.this.mAdapter != null) {
                    VehicleInfoByStatusActivity.this.mAdapter.filter(lowerCase);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        try {
            getIntent();
            // A missing extra looks up key -1.
            List<VehicleInfoByStatusResponse> largeData = DashboardLargeData.get().getLargeData(getIntent().getIntExtra("bigdata:synccodedb", -1));
            String stringExtra = getIntent().getStringExtra("VehicleStatus");
            // With no data the title stays empty and no adapter is created, so typing in the
            // filter has no effect.
            if (largeData != null && largeData.size() > 0) {
                setToolbarTitle("" + stringExtra);
                displayVehicleInfo(largeData);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The first call sets the layout manager and creates the adapter; later calls hand the new
     * list to refreshView. Either way, non-empty filter text is applied again so the rows match
     * what is typed. The click listener is attached on every call.
     */
    private void displayVehicleInfo(List<VehicleInfoByStatusResponse> list) {
        try {
            if (this.mAdapter == null) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                this.mAdapter = new VehicleStatusInfoAdapter(this, list);
                this.recyclerView.setAdapter(this.mAdapter);
                String lowerCase = this.filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (lowerCase != null && !lowerCase.isEmpty()) {
                    this.mAdapter.filter(lowerCase);
                }
            } else {
                this.mAdapter.refreshView(list);
                String lowerCase2 = this.filterView.getText().toString().toLowerCase(Locale.getDefault());
                if (lowerCase2 != null && !lowerCase2.isEmpty()) {
                    this.mAdapter.filter(lowerCase2);
                }
            }
            VehicleStatusInfoAdapter vehicleStatusInfoAdapter = this.mAdapter;
            if (vehicleStatusInfoAdapter != null) {
                vehicleStatusInfoAdapter.setClickListener(this);
            }
        } catch (Exception e) {
            Log.e("VehicleInfoByStatus", "Exception is : " + e.getMessage());
        }
    }

    public void setToolbarTitle(String str) {
        this.tvTitle.setText(str);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this screen and those below it in the same affinity, then
        // HomeActivity starts.
        finishAffinity();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void onClick(View view, int i, VehicleInfoByStatusResponse vehicleInfoByStatusResponse) {
        Intent intent = new Intent(this, LiveTraversedActivity.class);
        intent.putExtra("VehicleInfo", vehicleInfoByStatusResponse);
        intent.putExtra("From", "StatusActivity");
        intent.setFlags(16777216);
        startActivity(intent);
    }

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
