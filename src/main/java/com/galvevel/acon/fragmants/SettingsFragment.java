/*
 * Lets the user pick refresh intervals for four screens from drop-down lists and saves them to
 * private shared preferences. onCreateView inflates the layout, looks up the spinners and the save
 * button, opens the "SharedPrefs" store, builds one adapter per spinner and then calls
 * initSpinnerHintAndFloatingLabel. That method attaches the adapters and listeners and restores
 * earlier choices. Each listener turns a picked entry into milliseconds and keeps it in a String
 * field. Nothing is written until the button is clicked, when every non-null field is committed
 * under its own key, and textAsBitmap is a standalone helper that renders a string to a bitmap.
 */
package com.galvevel.acon.fragmants;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * A simple {@link Fragment} subclass.
 */

public class SettingsFragment extends Fragment {

    MaterialSpinner dashboardSpinner;
    MaterialSpinner trackingSpinner;
    MaterialSpinner alertsSpinner;
    MaterialSpinner liveTraversedSpinner;

    /**
     * Interval choices offered by the live-traversed spinner; the selection listener multiplies
     * the chosen entry by 1000 before it is kept.
     */
    private static final String[] ITEMS1 = {
            "10",
            "20",
            "30",
            "60"
    };

    /**
     * Interval choices shared by the dashboard, tracking and alerts spinners.
     */
    private static final String[] ITEMS2 = {
            "30",
            "60"
    };

    private ArrayAdapter<String> dashboardAdapter;
    private ArrayAdapter<String> trackingAdapter;
    private ArrayAdapter<String> alertsAdapter;
    private ArrayAdapter<String> liveTraversedAdapter;
    /**
     * Chosen intervals as millisecond strings, for example "30000" for entry "30"; null means no
     * selection has reached a listener yet, and the save button skips null fields.
     */
    private String dashboardRefreshTime = null;
    private String trackingRefreshTime = null;
    private String alertsRefreshTime = null;
    private String reportsRefreshTime = null;
    private String liveTraversedRefreshTime = null;
    private FloatingActionButton fab;
    private SharedPreferences sessionSettings ;
    /**
     * Editor obtained once from sessionSettings in onCreateView and reused for every save.
     */
    private SharedPreferences.Editor sessionEditor ;
    private View view;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance(){

        return new SettingsFragment();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.bind(this,view);

        String title = getResources().getString(R.string.navbar_settings);
        getActivity().setTitle(""+title);


        dashboardSpinner=(MaterialSpinner)view.findViewById(R.id.dashboardSpinner);
        trackingSpinner=(MaterialSpinner)view.findViewById(R.id.trackingSpinner);
        alertsSpinner=(MaterialSpinner)view.findViewById(R.id.alertsSpinner);
        liveTraversedSpinner=(MaterialSpinner)view.findViewById(R.id.liveTraversedSpinner);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // The store must be opened before initSpinnerHintAndFloatingLabel runs, because that
        // method reads the saved values from it.
        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();

        // Saving happens only here: each non-null interval is put and committed separately, under
        // the same keys that initSpinnerHintAndFloatingLabel reads back.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("!!!!!!", "onClick : "+dashboardRefreshTime);
                Log.e("!!!!!!", "onClick : "+trackingRefreshTime);
                Log.e("!!!!!!", "onClick : "+alertsRefreshTime);
                Log.e("!!!!!!", "onClick : "+liveTraversedRefreshTime);
                if(dashboardRefreshTime!=null && sessionEditor != null){
                    sessionEditor.putString("Dashboard", dashboardRefreshTime);
                    sessionEditor.commit();
                }
                if(trackingRefreshTime!=null && sessionEditor != null){
                    sessionEditor.putString("Tracking", trackingRefreshTime);
                    sessionEditor.commit();
                }
                if(alertsRefreshTime!=null && sessionEditor != null){
                    sessionEditor.putString("Alerts", alertsRefreshTime);
                    sessionEditor.commit();
                }
                if(liveTraversedRefreshTime!=null && sessionEditor != null){
                    sessionEditor.putString("Live Traversed", liveTraversedRefreshTime);
                    sessionEditor.commit();
                }


                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Builds the confirmation toast from the custom_toast layout; it is shown after
                // every click, even when all fields were null and nothing was written.
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) SettingsFragment.this.view.findViewById(R.id.toastcustom));
                TextView text = (TextView) layout.findViewById(R.id.texttoast);
                text.setText("Settings Applied");
                Toast customtoast = new Toast(getActivity());
                customtoast.setView(layout);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.show();
            }
        });

        // Adapters are created before initSpinnerHintAndFloatingLabel is called, because that
        // method attaches them and looks up saved values in them.
        dashboardAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ITEMS2);
        dashboardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        trackingAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ITEMS2);
        trackingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        alertsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ITEMS2);
        alertsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        liveTraversedAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ITEMS1);
        liveTraversedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        initSpinnerHintAndFloatingLabel();
        return view;
    }

    /**
     * Attaches adapters and selection listeners, then restores the saved choices. Listeners are
     * registered first so that the restored selections can reach them and fill the interval
     * fields.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The entry text is compared with the spinner's name so that such an item is never
                // handed to Integer.parseInt; any other entry, for example "60", is stored as
                // "60000".
                String timer = parent.getItemAtPosition(position).toString();

                if(!timer.equalsIgnoreCase("Dashboard")){
                    dashboardRefreshTime = ""+(Integer.parseInt(""+timer)*1000);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        trackingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same conversion as the dashboard listener, written into trackingRefreshTime.
                String timer = parent.getItemAtPosition(position).toString();

                if(!timer.equalsIgnoreCase("Tracking")){
                    trackingRefreshTime = ""+(Integer.parseInt(""+timer)*1000);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        alertsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same conversion, written into alertsRefreshTime; the text compared against is
                // "Alerts".
                String timer = parent.getItemAtPosition(position).toString();
                if(!timer.equalsIgnoreCase("Alerts")){
                    alertsRefreshTime = ""+(Integer.parseInt(""+timer)*1000);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        liveTraversedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same conversion for the live-traversed list, whose entries come from ITEMS1, so
                // "10" becomes "10000".
                String timer = parent.getItemAtPosition(position).toString();
                if(!timer.equalsIgnoreCase("Live Traversed")){
                    liveTraversedRefreshTime = ""+(Integer.parseInt(""+timer)*1000);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        // after set adapter
        if(sessionSettings!=null) {
            // Missing keys come back as empty strings, which send each spinner to its default
            // branch below.
            String dashboard = sessionSettings.getString("Dashboard", "");
            String tracking = sessionSettings.getString("Tracking", "");
            String alerts = sessionSettings.getString("Alerts", "");
            String livetraversed = sessionSettings.getString("Live Traversed", "");

            if(!dashboard.equalsIgnoreCase("")) {
                // Stored milliseconds are turned back into the entry text, then shifted by one for
                // the spinner. For example, "30000" gives 30, getPosition("30") is 0 in ITEMS2,
                // and setSelection(1) is called. A value not in the list gives position -1, and
                // therefore setSelection(0).
                int intDseconds = Integer.parseInt(dashboard) / 1000;
                Log.e("!!!!!!","!!!!!!!!!!    1: "+intDseconds);
                if(dashboardAdapter!=null && dashboardSpinner!=null){
                    int position = dashboardAdapter.getPosition(String.valueOf(intDseconds));
                    Log.e("!!!!!!","!!!!!!!!!!    1: "+position);
                    dashboardSpinner.setSelection(position+1);
                }

            }else{
                // With the same one-step shift used for stored values, 2 corresponds to adapter
                // index 1, which is "60" in ITEMS2.
                dashboardSpinner.setSelection(2);
            }
            if(!tracking.equalsIgnoreCase("")) {
                int intTseconds = Integer.parseInt(tracking) / 1000;
                Log.e("!!!!!!","!!!!!!!!!!    2: "+intTseconds);
                if(trackingAdapter!=null && trackingSpinner!=null){
                    int position = trackingAdapter.getPosition(String.valueOf(intTseconds));
                    Log.e("!!!!!!","!!!!!!!!!!    2: "+position);
                    trackingSpinner.setSelection(position+1);
                }
            }else{
                trackingSpinner.setSelection(2);
            }
            if(!alerts.equalsIgnoreCase("")) {
                int intAseconds = Integer.parseInt(alerts) / 1000;
                Log.e("!!!!!!","!!!!!!!!!!    3: "+intAseconds);
                if(alertsAdapter!=null && alertsSpinner!=null){
                    int position = alertsAdapter.getPosition(String.valueOf(intAseconds));
                    Log.e("!!!!!!","!!!!!!!!!!    3: "+position);
                    alertsSpinner.setSelection(position+1);
                }
            }else{
                alertsSpinner.setSelection(2);
            }
            if(!livetraversed.equalsIgnoreCase("")) {
                int intLTseconds = Integer.parseInt(livetraversed) / 1000;
                Log.e("!!!!!!","!!!!!!!!!!    4: "+intLTseconds);
                if(liveTraversedAdapter!=null && liveTraversedSpinner!=null){
                    int position = liveTraversedAdapter.getPosition(String.valueOf(intLTseconds));
                    Log.e("!!!!!!","!!!!!!!!!!   4: "+position);
                    liveTraversedSpinner.setSelection(position+1);
                }
            }else{
                // Live-traversed default: under the one-step shift, 3 corresponds to adapter index
                // 2, which is "30" in ITEMS1.
                liveTraversedSpinner.setSelection(3);
            }
        }
    }

    /**
     * Renders text onto a new bitmap exactly as large as the text, with width from measureText and
     * height from the font's ascent plus descent. A text that measures zero width makes
     * Bitmap.createBitmap throw.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Drawing at y = -ascent puts the top of the tallest glyphs on the bitmap's top edge.
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

}
