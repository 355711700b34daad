/*
 * Shows every stored geofence in a vertical list. onCreate reads the rows once through
 * GeofenceRepo, passes them to UserWiseGeofenceDetailsAdapter along with an empty second list,
 * sets the adapter's alertType and attaches it. Nothing reloads the rows later, so a geofence
 * added elsewhere appears only when the screen is created again. A failure while reading the rows
 * or building the adapter is logged and leaves the list empty. Back and the toolbar arrow both
 * just finish.
 */
package com.galvevel.acon.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.UserWiseGeofenceDetailsAdapter;
import com.galvevel.acon.database.GeofenceDetails;
import com.galvevel.acon.database.GeofenceRepo;

import java.util.ArrayList;

/**
 * Lists the geofences kept in GEOFENCE_DETAILS, oldest first.
 */
public class GeofenceUserListDetailsActivity extends AppCompatActivity {

    private String TAG = GeofenceUserListDetailsActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private UserWiseGeofenceDetailsAdapter adapter;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_user_list_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_tvTitle);
        toolbarTitle.setText("Geofences");
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.geofenceRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            // Called directly in onCreate, so the read completes before the list is attached.
            ArrayList<GeofenceDetails> geofenceDetailsList = new GeofenceRepo(this).getAllGoefenceDetails();
            Log.e(TAG, "Stored geofences : " + geofenceDetailsList.size());
            // The second list starts empty; the stored geofences go only in the first.
            adapter = new UserWiseGeofenceDetailsAdapter(GeofenceUserListDetailsActivity.this, geofenceDetailsList, new ArrayList<GeofenceDetails>());
            // A stored geofence has no alert type, but the map screen needs one: it draws the fence
            // with its full radius for "Geofence Entry" only.
            adapter.alertType = "Geofence Entry";
            // The adapter is attached only after alertType is set, so the first bind already sees
            // it.
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(TAG, "Exception is : " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
