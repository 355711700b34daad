/*
 * Lets the user pick a server site from a list fetched with Retrofit, saves its base address and
 * app name in the "SharedPrefs" preferences, and then moves on to LoginActivity. onCreate skips
 * the screen when a site is saved and the login flag is set. Otherwise, when online, it binds an
 * adapter to urlChangeList, starts getMobileUrlInfo, and wires up the save button and the spinner
 * listener. The asynchronous reply fills mobileUrlResponseList and urlChangeList in the same
 * order, and the selection listener uses the spinner position as an index into
 * mobileUrlResponseList to derive selectedSite and appName, which the button then saves. The
 * permission helpers ask for location and phone-state access, and ask again through a dialog when
 * access is denied.
 */
package com.galvevel.acon.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.MobileUrlResponse;
import com.galvevel.acon.entities.Urlinfo;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.ApiUtils;
import com.galvevel.acon.utils.DialogUtils;
import com.galvevel.acon.utils.VTSHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UrlChangeActivity extends AppCompatActivity {

    public MaterialSpinner urlSpinner;
    public ArrayAdapter<String> urlAdapter;
    /**
     * Labels the spinner shows: each is getIpaddress of the entry at the same index of
     * mobileUrlResponseList, and this list object is the one the adapter holds.
     */
    public ArrayList<String> urlChangeList;
    /**
     * Starts empty and is replaced by the server list in onResponse; the selection listener reads
     * it by position, so no selection can set selectedSite before the reply arrives.
     */
    List<Urlinfo> mobileUrlResponseList;
    /**
     * Protocol and host of the selected entry's appurl, saved under "AppUrl"; it stays null until
     * a selection is parsed.
     */
    private String selectedSite;
    /**
     * Site saved earlier under "AppUrl", or empty when none is saved.
     */
    String appUrlValue;
    /**
     * Fourth slash-separated part of the selected appurl, saved under "AppName" together with
     * selectedSite.
     */
    String appName = "";
    private Button btnCancel, btnSave;
    private TextView toolbarTitle;
    private String currentUrl;
    private String TAG = UrlChangeActivity.class.getSimpleName();
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private EditText inputUrl;
    private FloatingActionButton fabChangeUrl;
    private NestedScrollView snackbarLayout;
    /**
     * Request code that onRequestPermissionsResult matches to handle the answer for both
     * permissions.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private APIInterface apiInterface;
    /**
     * Created and shown by getMobileUrlInfo and dismissed by every reply, failure or error path;
     * it is not cancelable, so it blocks the screen until the request ends.
     */
    private ProgressDialog progressDialog;
    private TextInputLayout inputLayoutMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            appUrlValue="";
            setContentView(R.layout.activity_changeurl_new);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The same preferences file is read by the alert details screen as well.
            sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarTitle = findViewById(R.id.toolbar_tvTitle);
            toolbarTitle.setText("Change site");
            final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            appUrlValue = sessionSettings.getString("AppUrl", "");
            boolean isLogged = sessionSettings.getBoolean("LoginStatus", false);
            // If a site is already saved and the user is logged in, this screen is skipped.
            // finish() does not return, so onCreate returns right after the redirect.
            if (!appUrlValue.isEmpty() && isLogged) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            Log.e("@@@@@@@@", "appUrlValue" + appUrlValue);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
                @Override
                public void onClick(View v) {
                    // Both branches do the same thing, so the back arrow always opens
                    // LoginActivity and closes this screen, whether or not a site is saved.
                    if (!appUrlValue.isEmpty()) {
                        Intent intent = new Intent(UrlChangeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(UrlChangeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            if (urlChangeList == null) {
                urlChangeList = new ArrayList<>();
            }
            if (mobileUrlResponseList == null) {
                mobileUrlResponseList = new ArrayList<>();
            }
            urlSpinner = (MaterialSpinner) findViewById(R.id.urlSpinner);
            // Must be set before getMobileUrlInfo, which calls getMobileAppUrls on it.
            apiInterface = ApiUtils.getRetrofitService();
            if (VTSHelper.isInternetConnected(UrlChangeActivity.this)) {
                // getMobileUrlInfo returns at once with this same list instance. The network reply
                // appends to it later and gives the spinner the adapter again.
                urlChangeList = getMobileUrlInfo();
                // The adapter wraps the same list object that the reply later appends to, so the
                // new labels show once setAdapter is called again.
                urlAdapter = new ArrayAdapter<>(UrlChangeActivity.this, android.R.layout.simple_spinner_dropdown_item, urlChangeList);
                urlSpinner.setAdapter(urlAdapter);
                fabChangeUrl = findViewById(R.id.fabChangeUrl);
                fabChangeUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The values are written only after the check below, so an empty
                        // selection leaves the saved "AppUrl" in place.
                        // Only a selection parsed from a server URL sets selectedSite, so an empty
                        // or null value means nothing was picked yet.
                        if (selectedSite != null && !selectedSite.isEmpty()) {
                            sessionEditor.putString("AppUrl", selectedSite);
                            sessionEditor.putString("AppName", appName);
                            sessionEditor.commit();
                            Intent intent = new Intent(UrlChangeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            try {
                                Snackbar.make(findViewById(android.R.id.content), "Select your site", Snackbar.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.e("Snackbar", " : " + e);
                            }
                        }
                    }
                });
                // Only the online path installs the selection listener; offline, selectedSite can
                // never be set.
                initSpinnerHintAndFloatingLabel();
            } else {
                try {
                    Snackbar.make(findViewById(android.R.id.content), "No internet connection", Snackbar.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Snackbar", " : " + e);
                }
            }
        } catch (Exception e) {
            // Any setup failure is only logged, and the screen stays as far as it got.
            Log.e("URL", "Exception  : " + e.getMessage());
        }
    }

    /**
     * Collects whichever of the two permissions are not yet granted and requests them together; it
     * returns true only when both are already granted, and on false the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkRuntimePermissions() {
        int locationPermission = ContextCompat.checkSelfPermission(UrlChangeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int phoneStatePermission = ContextCompat.checkSelfPermission(UrlChangeActivity.this, Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The soft keyboard is forced visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {

                // Both permissions start as granted, so a permission missing from the reply counts
                // as granted; only the entries that are returned override them.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Pairs permissions[i] with grantResults[i], so the loop relies on both arrays
                    // having the same length.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                        Log.d(TAG, "sms & location services permission granted");
                    } else {
                        // Permission Denied
                        Log.d(TAG, "Some permissions are not granted ask again ");
                        // A rationale can be shown: explain and ask again
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            showDialogOK("Location Services and Call phone Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkRuntimePermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        // No rationale (never ask again): send the user to the settings
                        else {
                            DialogUtils.showSettingsDialogPositiveButton(UrlChangeActivity.this, getString(R.string.no_network_dialog_title), "Go to settings and enable permissions", "ENABLE NOW");
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(UrlChangeActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Connects the spinner selection to the saved values: the picked position is mapped to an
     * entry of mobileUrlResponseList.
     */
    private void initSpinnerHintAndFloatingLabel() {
        urlSpinner.setPaddingSafe(0, 0, 0, 0);

        urlSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedItem = parent.getItemAtPosition(position).toString();
                // Only i == position does anything, so this acts as a bounds check: a position at
                // or beyond the list size leaves selectedSite unchanged.
                for (int i = 0; i < mobileUrlResponseList.size(); i++) {
                    if (i == position) {
                        String appurl = mobileUrlResponseList.get(position).getAppurl();
                        Log.e("@@@@@@@@@@@@", "selectedItem" + selectedItem + position);
                        Log.e("@@@@@@@@@@@@", "appurl" + appurl);
                        // appurl has the form protocol://host/appName/...
                        String[] tokens = appurl.split("/");
                        String protocal = tokens[0];
                        String host = tokens[2];
                        appName = tokens[3];
                        selectedSite = protocal + "//" + host;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows the progress dialog, enqueues the request and returns the current urlChangeList at
     * once, before any reply; the callbacks later fill that same list on the main thread.
     */
    public ArrayList<String> getMobileUrlInfo() {
        try {
            progressDialog = new ProgressDialog(this, R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
            Call<MobileUrlResponse> responseCall = apiInterface.getMobileAppUrls();
            responseCall.enqueue(new Callback<MobileUrlResponse>() {
                @Override
                public void onResponse(Call<MobileUrlResponse> call, Response<MobileUrlResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                          Log.e("!!!!", "Response: " + response.body().getStatus());
                        // Reads entry 0 of the list; an empty or null body throws and ends up in
                        // the catch, which dismisses the dialog and says the sites could not load.
                        Log.e("!!!!", "Response: " + response.body().getUrlinfo().get(0).getAppurl());
                        // From here on the selection listener indexes this server list.
                        mobileUrlResponseList = response.body().getUrlinfo();
                          Log.e("!!!!", "mobileUrlResponseList: " + mobileUrlResponseList);
                        // Appends to the existing object instead of replacing it, so that the
                        // adapter built in onCreate sees the labels.
                        for (int i = 0; i < mobileUrlResponseList.size(); i++) {
                            urlChangeList.add(mobileUrlResponseList.get(i).getIpaddress());
                        }
                        Log.e("!!!!", "mobileUrlResponseList: " + urlChangeList);
                        // The spinner's hint wrapper doesn't pass on data changes: give it the filled list again.
                        urlSpinner.setAdapter(urlAdapter);


                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Log.e(TAG, "Site list error : " + e);
                        Snackbar.make(findViewById(android.R.id.content), "Unable to load sites", Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<MobileUrlResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cancels the call, dismisses the dialog and tells the user the list could
                        // not be loaded.
                        call.cancel();
                        Snackbar.make(findViewById(android.R.id.content), "Unable to load sites", Snackbar.LENGTH_LONG).show();
                    } catch (Throwable throwable) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        } catch (Exception retrofitError) {
            // If building or enqueuing the request throws, the dialog is closed and the unchanged
            // list is returned.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        return urlChangeList;
    }

}
