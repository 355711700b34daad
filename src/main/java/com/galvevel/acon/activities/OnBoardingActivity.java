/*
 * Onboards a tracker through four calls to the server at "AppUrl". At creation the dropdown values
 * are fetched, or read from the local table when offline, and setTrackerSettings fills the four
 * spinners and keeps the answer in trackerSettings. Check IMEI lists the matches in an
 * IMEIAdapter; picking a whitelisted one sets selectedImei and loads its live data. The time zone
 * comes back from TimeZoneActivity through onActivityResult into timeZoneValue. Create reads
 * selectedImei, the text fields, the spinners mapped through trackerSettings, and timeZoneValue,
 * so those fields are the state every step shares.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.IMEIAdapter;
import com.galvevel.acon.database.DatabaseHelper;
import com.galvevel.acon.entities.imei.Data;
import com.galvevel.acon.entities.imei.IMEIRequest;
import com.galvevel.acon.entities.imei.IMEIResponse;
import com.galvevel.acon.entities.live.LiveDataRequest;
import com.galvevel.acon.entities.live.LiveDataResponse;
import com.galvevel.acon.entities.tracker_adding.TrackerAddingRequest;
import com.galvevel.acon.entities.tracker_adding.TrackerAddingResponse;
import com.galvevel.acon.entities.tracker_settings.Device_types;
import com.galvevel.acon.entities.tracker_settings.TrackerSettingsResponse;
import com.galvevel.acon.entities.tracker_settings.Timezones;
import com.galvevel.acon.entities.tracker_settings.Vehicle_types;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Constants;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Onboards a tracker. An IMEI is looked up with Onboard/imeiwhitelist and picked from the list;
 * Onboard/vehiclelive shows what it last sent. The form's choices come from
 * Onboard/dropdownvalues, whose last answer is kept in TRACKER_SETTINGS_DETAILS for when the call
 * fails. Create sends Onboard/Create and shows the answer's message.
 */
public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the time zone picker's answer.
     */
    private static final int TIME_ZONE_REQUEST = 101;
    private String TAG = OnBoardingActivity.class.getSimpleName();
    private EditText etImei, etTagName, etRegNo;
    private Button btnCheckImei, btnCreate;
    private RecyclerView imeiRecyclerView;
    private IMEIAdapter imeiAdapter;
    private TextView tvSelectedImei, tvLivePlace, tvLiveSpeed, tvLiveIgnition, tvLiveTime, tvTimeZone;
    private Spinner spSpeedLimit, spPollingInterval, spDeviceType, spVehicleType;
    private TextView toolbarTitle;
    private SharedPreferences sessionSettings;
    private APIInterface apiInterface;
    /**
     * "" means no IMEI is picked. Only a whitelisted pick sets it, and Create refuses to send
     * while it is empty.
     */
    private String selectedImei = "";
    /**
     * Null until a zone comes back from TimeZoneActivity. It is sent as is, so a tracker created
     * before a zone is picked goes out with a null time zone.
     */
    private String timeZoneValue;
    /**
     * The dropdown answer in use, null until a load succeeds. createTracker maps spinner positions
     * through its type lists, and the time zone picker receives its time zones.
     */
    private TrackerSettingsResponse trackerSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.toolbar_tvTitle);
        toolbarTitle.setText("Onboard Tracker");
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Holds "AppUrl", "UserID" and "Privilege", which every request reads.
        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);

        etImei = findViewById(R.id.etImei);
        btnCheckImei = findViewById(R.id.btnCheckImei);
        imeiRecyclerView = findViewById(R.id.imeiRecyclerView);
        tvSelectedImei = findViewById(R.id.tvSelectedImei);
        tvLivePlace = findViewById(R.id.tvLivePlace);
        tvLiveSpeed = findViewById(R.id.tvLiveSpeed);
        tvLiveIgnition = findViewById(R.id.tvLiveIgnition);
        tvLiveTime = findViewById(R.id.tvLiveTime);
        etTagName = findViewById(R.id.etTagName);
        etRegNo = findViewById(R.id.etRegNo);
        spSpeedLimit = findViewById(R.id.spSpeedLimit);
        spPollingInterval = findViewById(R.id.spPollingInterval);
        spDeviceType = findViewById(R.id.spDeviceType);
        spVehicleType = findViewById(R.id.spVehicleType);
        tvTimeZone = findViewById(R.id.tvTimeZone);
        btnCreate = findViewById(R.id.btnCreateTracker);

        imeiRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Typing narrows the list of the last check.
        etImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first check there is no adapter, so typing only edits the field.
                if (imeiAdapter != null) {
                    imeiAdapter.filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnCheckImei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes as is, even when empty; the server decides what matches.
                if (VTSHelper.isInternetConnected(OnBoardingActivity.this)) {
                    checkImei(etImei.getText().toString().trim());
                } else {
                    Toast.makeText(OnBoardingActivity.this, Constants.errorNetworkMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvTimeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time zones travel as JSON text under TIME_ZONES_LIST_STR. With no settings
                // loaded, Gson writes the string "null".
                Intent intent = new Intent(OnBoardingActivity.this, TimeZoneActivity.class);
                intent.putExtra("TIME_ZONES_LIST_STR", new Gson().toJson(trackerSettings != null ? trackerSettings.getTimezones() : null));
                // The answer arrives in onActivityResult with TIME_ZONE_REQUEST.
                startActivityForResult(intent, TIME_ZONE_REQUEST);
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tagName = etTagName.getText().toString().trim();
                String regNo = etRegNo.getText().toString().trim();
                // Nothing is sent without a picked IMEI, a tag name and a registration number.
                if (selectedImei.isEmpty()) {
                    Toast.makeText(OnBoardingActivity.this, "Select an IMEI", Toast.LENGTH_SHORT).show();
                } else if (tagName.isEmpty()) {
                    Toast.makeText(OnBoardingActivity.this, "Enter tag name", Toast.LENGTH_SHORT).show();
                } else if (regNo.isEmpty()) {
                    Toast.makeText(OnBoardingActivity.this, "Enter registration number", Toast.LENGTH_SHORT).show();
                } else if (!VTSHelper.isInternetConnected(OnBoardingActivity.this)) {
                    Toast.makeText(OnBoardingActivity.this, Constants.errorNetworkMessage, Toast.LENGTH_SHORT).show();
                } else {
                    // Only the two texts are passed; createTracker reads the spinners,
                    // selectedImei and timeZoneValue itself.
                    createTracker(tagName, regNo);
                }
            }
        });

        // Settings load once, at creation, without a progress dialog, so the form stays usable
        // while they arrive.
        if (VTSHelper.isInternetConnected(OnBoardingActivity.this)) {
            getTrackerSettings();
        } else {
            // Offline, the form is filled only from the last stored answer, if there is one.
            loadStoredTrackerSettings();
        }
    }

    /**
     * Lists the IMEIs Onboard/imeiwhitelist gives for the typed one; the answer's msg is shown when
     * there are none.
     */
    private void checkImei(String imei) {
        try {
            IMEIRequest imeiRequest = new IMEIRequest();
            // Each request carries the stored user id and privilege, or "" when none is stored.
            imeiRequest.setUserid(sessionSettings.getString("UserID", ""));
            imeiRequest.setPrivilege(sessionSettings.getString("Privilege", ""));
            imeiRequest.setImi(imei);
            // The dialog is closed in each callback and, if queuing fails, in the catch.
            VTSHelper.progressDialogShow(OnBoardingActivity.this);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<IMEIResponse> call = apiInterface.handleIMEIWhiteListedOrNotRequestCall(imeiRequest);
            call.enqueue(new Callback<IMEIResponse>() {
                @Override
                public void onResponse(Call<IMEIResponse> call, Response<IMEIResponse> response) {
                    try {
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        if (response != null && response.code() == 200 && response.body() != null) {
                            IMEIResponse imeiResponse = response.body();
                            Log.e(TAG, "imeiwhitelist sts : " + imeiResponse.getSts());
                            // A list appears only for a non-empty data array. For null or empty
                            // data the msg is shown and any earlier list stays on screen.
                            if (imeiResponse.getData() != null && imeiResponse.getData().size() > 0) {
                                // The adapter filters this list in place, so it gets its own copy.
                                imeiAdapter = new IMEIAdapter(new ArrayList<>(imeiResponse.getData()), imeiSelectionListener);
                                // Each check replaces the adapter, so the text filter afterwards
                                // works on the new list.
                                imeiRecyclerView.setAdapter(imeiAdapter);
                            } else {
                                // Concatenating with "" makes a missing msg show as "null".
                                Toast.makeText(OnBoardingActivity.this, "" + imeiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OnBoardingActivity.this, Constants.Warnings.MSG_SOMETHING_WRONG, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "checkImei Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<IMEIResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        Toast.makeText(OnBoardingActivity.this, Constants.Warnings.MSG_FAILURE, Toast.LENGTH_SHORT).show();
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
        }
    }

    /**
     * A whitelisted IMEI becomes the one onboarded, and its last data is fetched.
     */
    IMEIAdapter.IMEISelectionInterface imeiSelectionListener = new IMEIAdapter.IMEISelectionInterface() {
        @Override
        public void getTheSelectedIMEI(Data imeiDataNew, int directlyCallStatusList) {
            // The live fields are cleared first, so an earlier tracker's data never shows next to
            // a new pick, whether or not the pick is whitelisted.
            tvLivePlace.setText("");
            tvLiveSpeed.setText("");
            tvLiveIgnition.setText("");
            tvLiveTime.setText("");
            // A pick that isn't whitelisted also clears selectedImei, so Create stays blocked
            // until a whitelisted IMEI is chosen.
            if (imeiDataNew.getWhitelist()) {
                selectedImei = imeiDataNew.getImi();
                tvSelectedImei.setText(selectedImei);
                // Without network the IMEI is still picked; only the live data is skipped.
                if (VTSHelper.isInternetConnected(OnBoardingActivity.this)) {
                    getLiveData(selectedImei);
                }
            } else {
                selectedImei = "";
                tvSelectedImei.setText("");
                Toast.makeText(OnBoardingActivity.this, "IMEI not whitelisted", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shows the place, speed, ignition and time the tracker last sent (Onboard/vehiclelive).
     */
    private void getLiveData(String imei) {
        try {
            LiveDataRequest liveDataRequest = new LiveDataRequest();
            liveDataRequest.setUserid(sessionSettings.getString("UserID", ""));
            liveDataRequest.setPrivilege(sessionSettings.getString("Privilege", ""));
            liveDataRequest.setImi(imei);
            // The dialog is closed in each callback and in the catch.
            VTSHelper.progressDialogShow(OnBoardingActivity.this);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<LiveDataResponse> call = apiInterface.handleLiveDataRequestCall(liveDataRequest);
            call.enqueue(new Callback<LiveDataResponse>() {
                @Override
                public void onResponse(Call<LiveDataResponse> call, Response<LiveDataResponse> response) {
                    try {
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        // Any other HTTP code, or an empty body, leaves the fields blank without a
                        // message; a failed call does the same.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            LiveDataResponse liveDataResponse = response.body();
                            Log.e(TAG, "vehiclelive sts : " + liveDataResponse.getSts());
                            // Fully qualified because this Data comes from the live package, while
                            // the imported Data is the IMEI one.
                            com.galvevel.acon.entities.live.Data liveData = liveDataResponse.getData();
                            if (liveData != null) {
                                tvLivePlace.setText(liveData.getLoc());
                                tvLiveSpeed.setText(liveData.getSpd());
                                tvLiveIgnition.setText(liveData.getIgn());
                                tvLiveTime.setText(liveData.getTms());
                            } else {
                                Toast.makeText(OnBoardingActivity.this, "" + liveDataResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getLiveData Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<LiveDataResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
        }
    }

    /**
     * Fills the form from Onboard/dropdownvalues and keeps the answer; when the call fails the
     * last kept answer fills it.
     */
    private void getTrackerSettings() {
        try {
            // Unlike the other calls here, this one shows no progress dialog.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<TrackerSettingsResponse> call = apiInterface.handleTrackerSettingsCall();
            call.enqueue(new Callback<TrackerSettingsResponse>() {
                @Override
                public void onResponse(Call<TrackerSettingsResponse> call, Response<TrackerSettingsResponse> response) {
                    try {
                        // Only a 200 with a body replaces the stored copy; anything else falls
                        // back to the stored copy.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            Log.e(TAG, "dropdownvalues sts : " + response.body().getSts());
                            // The whole body is stored as one JSON string, the same text that
                            // loadStoredTrackerSettings parses back with Gson.
                            String trackerSettingsStr = new Gson().toJson(response.body());
                            // The copy is written before the spinners are filled, so it is kept
                            // even if filling them throws.
                            DatabaseHelper.insertintoTable(OnBoardingActivity.this, DatabaseHelper.TABLE_NAME,
                                    new String[]{DatabaseHelper.TRACKER_SETTINGS}, new String[]{trackerSettingsStr});
                            setTrackerSettings(response.body());
                        } else {
                            // Any other HTTP code, or an empty body, uses the last stored answer
                            // instead.
                            loadStoredTrackerSettings();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getTrackerSettings Exception : " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<TrackerSettingsResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        // A failed call also falls back to the stored answer, so an offline start
                        // and a network failure end in the same path.
                        loadStoredTrackerSettings();
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Also reached when the client or the call cannot be built.
            loadStoredTrackerSettings();
        }
    }

    /**
     * The newest row of TRACKER_SETTINGS_DETAILS, if any, fills the form.
     */
    private void loadStoredTrackerSettings() {
        try {
            // Every row of the table is read through a DatabaseHelper created for this read.
            List<String[]> rows = new DatabaseHelper(this).getTableData(this, DatabaseHelper.TABLE_NAME);
            // Null means no stored answer, and the spinners stay as they were. An empty list makes
            // the index below throw; the catch logs it, with the same result.
            if (rows != null) {
                // Columns are id, TRACKER_SETTINGS.
                String trackerSettingsStr = rows.get(rows.size() - 1)[1];
                // If the stored JSON fails to parse, the catch logs it and the spinners stay as
                // they were.
                setTrackerSettings(new Gson().fromJson(trackerSettingsStr, TrackerSettingsResponse.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "loadStoredTrackerSettings Exception : " + e.getMessage());
        }
    }

    private void setTrackerSettings(TrackerSettingsResponse settings) {
        // Kept so that createTracker and the time zone picker use the same answer the spinners
        // show.
        trackerSettings = settings;
        // The texts are added in list order, so spinner position i stays entry i of device_types,
        // and likewise for vehicle_types; createTracker maps positions back through this order.
        List<String> deviceTypes = new ArrayList<>();
        if (settings.getDevice_types() != null) {
            for (Device_types deviceType : settings.getDevice_types()) {
                deviceTypes.add(deviceType.getText());
            }
        }
        List<String> vehicleTypes = new ArrayList<>();
        if (settings.getVehicle_types() != null) {
            for (Vehicle_types vehicleType : settings.getVehicle_types()) {
                vehicleTypes.add(vehicleType.getText());
            }
        }
        // Speed limits and polling intervals go in as the server's strings; getSelectedNumber
        // parses the chosen one when the tracker is sent.
        setSpinnerItems(spSpeedLimit, settings.getSpeed_limit());
        setSpinnerItems(spPollingInterval, settings.getPollint_interval());
        setSpinnerItems(spDeviceType, deviceTypes);
        setSpinnerItems(spVehicleType, vehicleTypes);
    }

    private void setSpinnerItems(Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(OnBoardingActivity.this, android.R.layout.simple_spinner_dropdown_item,
                items != null ? items : new ArrayList<String>());
        spinner.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TimeZoneActivity answers with the zone's text and value.
        if (requestCode == TIME_ZONE_REQUEST && resultCode == RESULT_OK && data != null) {
            tvTimeZone.setText(data.getStringExtra("TIME_ZONE"));
            timeZoneValue = data.getStringExtra("TIME_ZONE_VALUE");
        }
    }

    /**
     * Sends the picked IMEI and the form to Onboard/Create and shows the answer's msg.
     */
    private void createTracker(String tagName, String regNo) {
        try {
            TrackerAddingRequest trackerAddingRequest = new TrackerAddingRequest();
            // selectedImei is non-empty here, because the button checks it before calling.
            trackerAddingRequest.setImi(selectedImei);
            trackerAddingRequest.setTagname(tagName);
            trackerAddingRequest.setRegno(regNo);
            trackerAddingRequest.setTimezone(timeZoneValue);
            // A chosen "80" is sent as 80. Text that isn't a whole number throws, and the outer
            // catch ends the attempt before anything is sent.
            trackerAddingRequest.setSpeed_limit(getSelectedNumber(spSpeedLimit));
            trackerAddingRequest.setPolling_sec(getSelectedNumber(spPollingInterval));
            int devicePosition = spDeviceType.getSelectedItemPosition();
            // An empty spinner gives position -1, and the type is then left unset. Otherwise
            // position i picks the value of entry i, because setTrackerSettings built the spinner
            // in the same order.
            if (devicePosition >= 0 && trackerSettings != null && trackerSettings.getDevice_types() != null) {
                trackerAddingRequest.setDevice_type(trackerSettings.getDevice_types().get(devicePosition).getValue());
            }
            int vehiclePosition = spVehicleType.getSelectedItemPosition();
            if (vehiclePosition >= 0 && trackerSettings != null && trackerSettings.getVehicle_types() != null) {
                trackerAddingRequest.setVehicle_type(trackerSettings.getVehicle_types().get(vehiclePosition).getValue());
            }
            trackerAddingRequest.setUserid(sessionSettings.getString("UserID", ""));
            trackerAddingRequest.setPrivilege(sessionSettings.getString("Privilege", ""));

            // The dialog is shown only after the request is built, so a failure above never leaves
            // it open.
            VTSHelper.progressDialogShow(OnBoardingActivity.this);
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<TrackerAddingResponse> call = apiInterface.handleTrackerAddingRequestCall(trackerAddingRequest);
            call.enqueue(new Callback<TrackerAddingResponse>() {
                @Override
                public void onResponse(Call<TrackerAddingResponse> call, Response<TrackerAddingResponse> response) {
                    try {
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        // The answer's msg is shown for any sts; the form stays filled and the
                        // screen stays open.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            Log.e(TAG, "Create sts : " + response.body().getSts());
                            Toast.makeText(OnBoardingActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OnBoardingActivity.this, Constants.Warnings.MSG_SOMETHING_WRONG, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "createTracker Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<TrackerAddingResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
                        Toast.makeText(OnBoardingActivity.this, Constants.Warnings.MSG_FAILURE, Toast.LENGTH_SHORT).show();
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Reached, for example, when a number spinner holds non-numeric text; in that case the
            // dialog has not been shown yet.
            Log.e(TAG, "createTracker Exception : " + e.getMessage());
            VTSHelper.progressDialogDismiss(OnBoardingActivity.this);
        }
    }

    /**
     * The spinner's choice as a number; 0 when it has none.
     */
    private int getSelectedNumber(Spinner spinner) {
        // getSelectedItem is null for an empty spinner, which gives 0. A value of " 30 " parses to
        // 30 after trimming.
        Object selectedItem = spinner.getSelectedItem();
        return selectedItem != null ? Integer.parseInt(selectedItem.toString().trim()) : 0;
    }

    /**
     * Back and the toolbar arrow both only finish this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
