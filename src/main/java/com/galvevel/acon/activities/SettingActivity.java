/*
 * Lets the user pick refresh intervals, in seconds, for four screens from drop-down spinners and
 * saves them as millisecond strings in the "SharedPrefs" preferences file. onCreate sets up the
 * toolbar, builds one adapter per spinner, opens the preferences and then calls
 * initSpinnerHintAndFloatingLabel. That method attaches adapters and selection listeners and moves
 * each spinner to its saved value. Picking an item only updates an in-memory field. Nothing is
 * stored until the floating button is tapped; it commits every non-null field, rebuilds the
 * adapters and runs the same initialisation again, so the spinners show what was just saved.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SettingActivity extends AppCompatActivity {

    /**
     * Title view inside the custom toolbar layout; written only through setToolbarTitle.
     */
    private TextView ReportTittle;
    private FloatingActionButton fab;

    MaterialSpinner dashboardSpinner;
    MaterialSpinner trackingSpinner;
    MaterialSpinner alertsSpinner;
    MaterialSpinner liveTraversedSpinner;

    /**
     * Interval choices in seconds: ITEMS1 feeds the live traversed spinner and ITEMS2 the other
     * three. Saved values are these numbers times 1000.
     */
    private static final String[] ITEMS1 = {"10", "20", "30", "60"};
    private static final String[] ITEMS2 = {"30", "60"};

    private ArrayAdapter<String> dashboardAdapter;
    private ArrayAdapter<String> trackingAdapter;
    private ArrayAdapter<String> alertsAdapter;
    private ArrayAdapter<String> liveTraversedAdapter;

    /**
     * The same "SharedPrefs" file the splash screens open; this screen uses the keys "Dashboard",
     * "Tracking", "Alerts" and "Live Traversed".
     */
    private SharedPreferences sessionSettings;
    /**
     * One editor, obtained in onCreate and reused for every commit made by the floating button.
     */
    private SharedPreferences.Editor sessionEditor;

    /**
     * Pending selections as millisecond strings, e.g. "30000" for item "30". Each stays null until
     * its spinner's listener accepts an item, and a null field is not written when saving.
     */
    private String dashboardRefreshTime = null;
    private String trackingRefreshTime = null;
    private String alertsRefreshTime = null;
    private String reportsRefreshTime = null;
    private String liveTraversedRefreshTime = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // SRC_ATOP keeps the arrow's shape but paints every visible pixel in R.color.white.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The navigation icon goes through onBackPressed, which here simply finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ReportTittle = (TextView) findViewById(R.id.reports_tvTitle);
        setToolbarTitle("Settings");

        dashboardSpinner = (MaterialSpinner) findViewById(R.id.dashboardSpinner);
        trackingSpinner = (MaterialSpinner) findViewById(R.id.trackingSpinner);
        alertsSpinner = (MaterialSpinner) findViewById(R.id.alertsSpinner);
        liveTraversedSpinner = (MaterialSpinner) findViewById(R.id.liveTraversedSpinner);

        fab = (FloatingActionButton) findViewById(R.id.fab);

        alertsSpinner.setPopupBackgroundResource(R.drawable.spinner_background);
        alertsSpinner.setBackgroundResource(R.drawable.spinner_background);
        trackingSpinner.setPopupBackgroundResource(R.drawable.spinner_background);
        trackingSpinner.setBackgroundResource(R.drawable.spinner_background);
        dashboardSpinner.setPopupBackgroundResource(R.drawable.spinner_background);
        dashboardSpinner.setBackgroundResource(R.drawable.spinner_background);
        liveTraversedSpinner.setPopupBackgroundResource(R.drawable.spinner_background);
        liveTraversedSpinner.setBackgroundResource(R.drawable.spinner_background);

        // Dashboard, tracking and alerts offer 30 or 60 seconds; live traversed offers 10, 20, 30
        // or 60. settings_items draws the closed spinner and the platform row layout draws the
        // open list.
        dashboardAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
        dashboardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        trackingAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
        trackingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        alertsAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
        alertsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        liveTraversedAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS1);
        liveTraversedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Preferences must be open before initSpinnerHintAndFloatingLabel runs, because it reads
        // the saved intervals from them to choose each spinner's position.
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();

        dashboardSpinner.setAdapter(dashboardAdapter);
        dashboardSpinner.setPaddingSafe(0, 0, 0, 0);

        trackingSpinner.setAdapter(trackingAdapter);
        trackingSpinner.setPaddingSafe(0, 0, 0, 0);

        alertsSpinner.setAdapter(alertsAdapter);
        alertsSpinner.setPaddingSafe(0, 0, 0, 0);

        liveTraversedSpinner.setAdapter(liveTraversedAdapter);
        liveTraversedSpinner.setPaddingSafe(0, 0, 0, 0);

        // Attaches the listeners and restores saved positions; it relies on the adapters, spinners
        // and preferences prepared above.
        initSpinnerHintAndFloatingLabel();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("!!!!!!", "onClick : " + dashboardRefreshTime);
                Log.e("!!!!!!", "onClick : " + trackingRefreshTime);
                Log.e("!!!!!!", "onClick : " + alertsRefreshTime);
                Log.e("!!!!!!", "onClick : " + liveTraversedRefreshTime);

                // Each key is written and committed on its own. A null field leaves that key's
                // earlier stored value untouched.
                if (dashboardRefreshTime != null && sessionEditor != null) {
                    sessionEditor.putString("Dashboard", dashboardRefreshTime);
                    sessionEditor.commit();
                }
                if (trackingRefreshTime != null && sessionEditor != null) {
                    sessionEditor.putString("Tracking", trackingRefreshTime);
                    sessionEditor.commit();
                }
                if (alertsRefreshTime != null && sessionEditor != null) {
                    sessionEditor.putString("Alerts", alertsRefreshTime);
                    sessionEditor.commit();
                }
                if (liveTraversedRefreshTime != null && sessionEditor != null) {
                    sessionEditor.putString("Live Traversed", liveTraversedRefreshTime);
                    sessionEditor.commit();
                }

                VTSHelper.customToast(SettingActivity.this, "Settings Applied", 45000);

                // Fresh adapters plus a rerun of initSpinnerHintAndFloatingLabel put every spinner
                // back on the value just committed; e.g. a saved "60000" returns the dashboard
                // spinner to "60".
                dashboardAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
                dashboardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                trackingAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
                trackingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                alertsAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS2);
                alertsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                liveTraversedAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.settings_items, ITEMS1);
                liveTraversedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                initSpinnerHintAndFloatingLabel();


            }
        });


    }

    /**
     * Finishes directly instead of using the default back handling; the toolbar arrow also ends up
     * here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Sets the custom title view, not the action bar's own title.
     */
    public void setToolbarTitle(String title) {
        ReportTittle.setText(title);
    }


    /**
     * Reattaches the current adapters, installs one selection listener per spinner, then moves
     * each spinner to its saved interval. Listeners are set before setSelection so that, when the
     * restored selection is reported, it fills the matching RefreshTime field. Each listener
     * ignores an item whose text is the spinner's own name, and restored positions are adapter
     * index plus one. Spinner position 0 is therefore a label slot, not an interval.
     */
    private void initSpinnerHintAndFloatingLabel() {

        dashboardSpinner.setAdapter(dashboardAdapter);
        dashboardSpinner.setPaddingSafe(0, 0, 0, 0);

        trackingSpinner.setAdapter(trackingAdapter);
        trackingSpinner.setPaddingSafe(0, 0, 0, 0);

        alertsSpinner.setAdapter(alertsAdapter);
        alertsSpinner.setPaddingSafe(0, 0, 0, 0);

        liveTraversedSpinner.setAdapter(liveTraversedAdapter);
        liveTraversedSpinner.setPaddingSafe(0, 0, 0, 0);

        dashboardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                String str = parent.getItemAtPosition(i).toString();
                // Items other than the "Dashboard" label (any case) are converted from seconds to
                // milliseconds, so "30" becomes "30000". The spinner's first child, the closed
                // view showing the choice, then turns grey. The label leaves the field unchanged.
                if (!str.equalsIgnoreCase("Dashboard")) {

                    dashboardRefreshTime = "" + Integer.parseInt("" + str) * 1000;

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same conversion as the dashboard listener, skipping the "Tracking" label; "60" stores
        // "60000".
        trackingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                String str = parent.getItemAtPosition(i).toString();
                if (!str.equalsIgnoreCase("Tracking")) {

                    trackingRefreshTime = "" + Integer.parseInt("" + str) * 1000;

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Same pattern for alerts, skipping the "Alerts" label.
        alertsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                String str = parent.getItemAtPosition(i).toString();
                if (!str.equalsIgnoreCase("Alerts")) {

                    alertsRefreshTime = "" + Integer.parseInt("" + str) * 1000;

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern for live traversed, whose list also has 10 and 20; picking "10" stores
        // "10000".
        liveTraversedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                String str = parent.getItemAtPosition(i).toString();
                if (!str.equalsIgnoreCase("Live Traversed")) {

                    liveTraversedRefreshTime = "" + Integer.parseInt("" + str) * 1000;

                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Each stored value is milliseconds and is divided back to seconds to find its adapter
        // entry. An empty string means nothing was saved for that key, and a fixed default
        // position is used instead.
        if (sessionSettings != null) {

            String dashboard = sessionSettings.getString("Dashboard", "");
            String tracking = sessionSettings.getString("Tracking", "");
            String alerts = sessionSettings.getString("Alerts", "");
            String liveTraversed = sessionSettings.getString("Live Traversed", "");

            if (!dashboard.equalsIgnoreCase("")) {

                // E.g. "30000" gives 30; getPosition("30") returns index 0 in ITEMS2, so
                // setSelection(1) shows "30". A number not in the list gives -1 and lands on
                // position 0, the label slot.
                int s = Integer.parseInt(dashboard) / 1000;
                Log.e("!!!!!!", "!!!!!!!!!!    1: " + s);

                if (dashboardAdapter != null && dashboardSpinner != null) {
                    int pos = dashboardAdapter.getPosition(String.valueOf(s));
                    Log.e("!!!!!!", "!!!!!!!!!!    1: " + pos);

                    dashboardSpinner.setSelection(pos + 1);
                }
            } else {
                // Nothing saved: position 2 is adapter index 1, the "60" second entry.
                dashboardSpinner.setSelection(2);
            }


            if (!tracking.equalsIgnoreCase("")) {

                // Same decoding as dashboard: "60000" gives 60, index 1, position 2.
                int s = Integer.parseInt(tracking) / 1000;
                Log.e("!!!!!!", "!!!!!!!!!!    2: " + s);

                if (trackingAdapter != null && trackingSpinner != null) {
                    int pos = trackingAdapter.getPosition(String.valueOf(s));
                    Log.e("!!!!!!", "!!!!!!!!!!    2: " + pos);

                    trackingSpinner.setSelection(pos + 1);
                }
            } else {
                // Same default as dashboard, "60" seconds.
                trackingSpinner.setSelection(2);
            }


            if (!alerts.equalsIgnoreCase("")) {

                int s = Integer.parseInt(alerts) / 1000;
                Log.e("!!!!!!", "!!!!!!!!!!    3: " + s);

                if (alertsAdapter != null && alertsSpinner != null) {
                    int pos = alertsAdapter.getPosition(String.valueOf(s));
                    Log.e("!!!!!!", "!!!!!!!!!!    3: " + pos);

                    alertsSpinner.setSelection(pos + 1);
                }
            } else {
                // Same default as dashboard, "60" seconds.
                alertsSpinner.setSelection(2);
            }


            if (!liveTraversed.equalsIgnoreCase("")) {

                // With ITEMS1, "10000" gives 10 at index 0, so position 1; "60000" maps to index
                // 3, position 4.
                int s = Integer.parseInt(liveTraversed) / 1000;
                Log.e("!!!!!!", "!!!!!!!!!!    4: " + s);

                if (liveTraversedAdapter != null && liveTraversedSpinner != null) {
                    int pos = liveTraversedAdapter.getPosition(String.valueOf(s));
                    Log.e("!!!!!!", "!!!!!!!!!!   4: " + pos);

                    liveTraversedSpinner.setSelection(pos + 1);
                }
            } else {
                // Live traversed defaults to position 3, index 2 in ITEMS1, the "30" second entry.
                liveTraversedSpinner.setSelection(3);
            }
        }

    }


}
