/*
 * Lets the user pick a time zone from a list passed in by the caller and returns it as the
 * activity result. onCreate parses the list from the TIME_ZONES_LIST_STR extra before initViews,
 * which needs it to build the RecyclerView adapter. Typing in the search field filters that
 * adapter. Tapping an entry calls the listener field, which hides the keyboard, puts the zone's
 * text and value into the result with RESULT_OK and finishes.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.TimeZoneListAdapter;
import com.galvevel.acon.entities.tracker_settings.Timezones;
import com.galvevel.acon.interfaces.TimeZoneSearchInterface;
import com.galvevel.acon.utils.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TimeZoneActivity extends AppCompatActivity {

    List<Timezones> timeZonesList;
    Context mcontext;
    EditText searchET;
    RecyclerView searchResultRV;
    TimeZoneListAdapter timeZoneListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_zone);
        mcontext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getIntentValues();
        initViews();
    }

    /**
     * The extra is JSON that Gson decodes into List<Timezones>; the TypeToken keeps the element
     * type. A missing extra gives a null list.
     */
    private void getIntentValues() {
        Intent intent = getIntent();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Timezones>>() {
        }.getType();
        String timeZonesListStr = intent.getStringExtra("TIME_ZONES_LIST_STR");
        timeZonesList = gson.fromJson(timeZonesListStr, type);
        Log.e("timeZonesListStr", "" + timeZonesListStr);
    }

    private void initViews() {
        searchET = (EditText) findViewById(R.id.search_et);
        searchResultRV = (RecyclerView) findViewById(R.id.recycler_view_search_result);


        searchResultRV.setLayoutManager(new LinearLayoutManager(mcontext));

        // An adapter is created only for a non-empty list; otherwise the list stays blank and
        // typing does nothing.
        if (timeZonesList != null && timeZonesList.size() > 0) {
            timeZoneListAdapter = new TimeZoneListAdapter(timeZonesList, listener);
            searchResultRV.setAdapter(timeZoneListAdapter);
        }

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // no adapter exists when the time zone list was missing or empty
                if (timeZoneListAdapter == null) {
                    return;
                }
                // Every change passes the whole current search text to the adapter's filter, not
                // just the typed characters.
                String text = charSequence.toString();
                timeZoneListAdapter.filter(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Created with the instance, so it exists before initViews hands it to the adapter. Callers
     * read TIME_ZONE for the display text and TIME_ZONE_VALUE for the value.
     */
    TimeZoneSearchInterface listener = new TimeZoneSearchInterface() {
        @Override
        public void getTimeZone(Timezones timezones) {
            Helper.hideKeyboard(TimeZoneActivity.this);
            Intent intent = new Intent();
            intent.putExtra("TIME_ZONE", timezones.getText());
            intent.putExtra("TIME_ZONE_VALUE", timezones.getValue());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * The up button finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
