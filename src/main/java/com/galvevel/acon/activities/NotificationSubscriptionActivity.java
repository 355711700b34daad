/*
 * Runs the notification subscription screen. The user can subscribe to push notifications, switch
 * delivery on or off with a toggle, and unsubscribe through a bottom-sheet menu action. Each
 * action reads the account values and the stored FCM token from the "SharedPrefs" preferences and
 * builds a NotificationRequest. It posts that request through Retrofit to the base URL stored
 * under "AppUrl". When the subscribe or toggle call succeeds, getNotificationStatus reads the
 * server state back and sets the button and toggle to match. The stored "substatus" value decides
 * whether the toggle may send anything. The shared progressDialog field is created by each action
 * and dismissed by whichever callback returns.
 */
package com.galvevel.acon.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.NotificationRequest;
import com.galvevel.acon.entities.NotificationResponse;
import com.galvevel.acon.entities.NotificationStatusRequest;
import com.galvevel.acon.entities.NotificationStatusResponse;
import com.galvevel.acon.entities.StatusDetails;
import com.galvevel.acon.fragmants.BottomSheetFragment;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.interfaces.OnEventListener;
import com.galvevel.acon.utils.Helper;
import com.galvevel.acon.utils.VTSHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSubscriptionActivity extends AppCompatActivity {

    /**
     * Subscribe button. It is shown while the stored or server subscription status is not "1" and
     * hidden once it is.
     */
    public Button btnRegister;
    /**
     * Toggle that sends the enable/block status. Its checked state mirrors the server's isBlocked
     * value whenever getNotificationStatus runs.
     */
    public ToggleButton IsBlocked;
    /**
     * Rebuilt before every request from the current "AppUrl" preference, so a changed base URL
     * takes effect on the next call.
     */
    APIInterface apiInterface;
    /**
     * Replaced by a new dialog each time an action starts. Every response and failure callback
     * dismisses whichever instance is current, if it is showing.
     */
    ProgressDialog progressDialog;
    TextView tvUsername;
    private SharedPreferences.Editor sessionEditor;
    private SharedPreferences sessionSettings;
    private LinearLayout subscriptionLayout, notificationLayout;
    Context mContext;
    /**
     * device starts as "00", and the toggle and subscribe paths send nothing while it still equals
     * "00". appID "1" goes into every NotificationRequest. isBlockStatus and subStatus hold the
     * values most recently sent.
     */
    String device = "00",appID="1",isBlockStatus="0",subStatus="0";
    private TextView toolbarTitle;
    public String subscription;
    /**
     * Starts at 2 and is set to 1 or 0 only by a toggle request; nothing resets it.
     * getNotificationStatus shows its result toast only for 0 or 1. So the first sync after
     * opening the screen is silent, and every sync after a toggle request shows a toast.
     */
    public  int tempNoteValuel=2;
    /**
     * Source type sent with toggle requests. The subscribe and unsubscribe paths pass a literal
     * "0" instead.
     */
    String sourceType="0";

    /**
     * Set to true on every onResume and handed to doNotificationSubscription as onResumeFlag.
     */
    public boolean onResumeValue=false;

    // true while getNotificationStatus sets the toggle to match the server
    private boolean syncingToggle = false;

    /**
     * Builds the toolbar, makes sure an FCM token is stored, and wires the subscribe button and
     * the toggle. The whole body sits in one try block, so an exception at any step logs a message
     * and leaves every later view and listener unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fcm_registration123);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarTitle = findViewById(R.id.toolbar_tvTitle);
            toolbarTitle.setText("Subscribe");
            // Tints the back-arrow drawable black with SRC_ATOP before installing it as the up
            // indicator.
            final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back_arrow);
            upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The same private preferences file is shared with the rest of the app. It holds
            // UserID, AppName, Privilege, AppUrl, FCMToken, device and substatus.
            sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            Log.e("!!!!!!!", "onCreate() ");
            // An empty stored token triggers one fetch from FirebaseInstanceId. That call can
            // return null before a token exists, so only a non-empty result is written back and
            // committed.
            String fcmToken = sessionSettings.getString("FCMToken", "");
            Log.e("fcmToken", "!!!!!!!" + fcmToken.toString());
            if (fcmToken.equalsIgnoreCase("")) {
                try {
                    fcmToken = FirebaseInstanceId.getInstance().getToken();
                    if (fcmToken != null && !fcmToken.equalsIgnoreCase("")) {
                        sessionEditor.putString("FCMToken", fcmToken);
                        sessionEditor.commit();
                    }
                } catch (Exception e) {
                    Log.e("!!!!!", "FCM Ex: " + e.getMessage());
                }
            }
            btnRegister = findViewById(R.id.btnRegister);
            IsBlocked = findViewById(R.id.toggleButton);
            notificationLayout = findViewById(R.id.notificationEnableLayout);
            btnRegister.setText("Subscribe");
            // Sets the initial button visibility from the cached substatus: "1" hides it, and any
            // other value, including the empty default, shows it. onResume and the status call can
            // later override this.
            if (sessionSettings != null) {
                String substatus = sessionSettings.getString("substatus", "");
                Log.e("substatus", "" + sessionSettings.getString("substatus", ""));
                if (substatus.equalsIgnoreCase("1")) {
                    btnRegister.setVisibility(View.INVISIBLE);
                } else {
                    btnRegister.setVisibility(View.VISIBLE);
                }
            }

            // Sends the new enable/block state to the server whenever the user flips the toggle.
            // The subscription status saved by a successful subscribe decides whether the toggle
            // is allowed to act at all.
            IsBlocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (syncingToggle) {
                        return;
                    }

                    // Read fresh on each change, so a subscribe that succeeded earlier in this
                    // session already counts here.
                    String substatus = sessionSettings.getString("substatus", "");
                    if (!substatus.equalsIgnoreCase("1")) {
                        // With no stored subscription, the toggle is forced back off and the user
                        // is prompted to subscribe. The inner check always takes the visible
                        // branch here, because substatus is known not to be "1".
                        IsBlocked.setChecked(false);
                        IsBlocked.setTextOff("off");
                        if (substatus.equalsIgnoreCase("1")) {
                            btnRegister.setVisibility(View.INVISIBLE);
                        } else {
                            btnRegister.setVisibility(View.VISIBLE);
                        }
                        VTSHelper.customToast(NotificationSubscriptionActivity.this, "please Subscribe Notifications", 40000);
                    } else {
                        // The network check comes before any dialog or request is built. When it
                        // fails, only a toast is shown and the toggle keeps its new state.
                        if (VTSHelper.isInternetConnected(NotificationSubscriptionActivity.this)) {
                            if (sessionSettings != null) {
                                // The dialog is only configured at this point. It is shown just
                                // before the request is sent, and only if the device id passes the
                                // "00" check.
                                progressDialog = new ProgressDialog(NotificationSubscriptionActivity.this, R.style.CustomProgressDialogTheme);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
                                progressDialog.setCancelable(false);
                                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                                // Account fields for the request. AppName is read but not sent by
                                // doNotificationBlock, and Privilege travels as the request's last
                                // field.
                                String userName = sessionSettings.getString("UserID", "");
                                String reseller_id = sessionSettings.getString("AppName", "");
                                String fcmToken = sessionSettings.getString("FCMToken", "");
                                String strOS = sessionSettings.getString("Privilege", "");
                                if (fcmToken.equalsIgnoreCase("")) {
                                    try {
                                        String token = FirebaseInstanceId.getInstance().getToken();
                                        // only a non-empty token replaces the stored (empty) one
                                        if (token != null && !token.equalsIgnoreCase("")) {
                                            fcmToken = token;
                                            sessionEditor.putString("FCMToken", fcmToken);
                                            sessionEditor.commit();
                                        }
                                    } catch (Exception e) {
                                        Log.e("!!!!!", "FCM Ex: " + e.getMessage());
                                    }
                                }

                                // Both SDK branches get the id from VTSHelper.getDeviceIdsecurity
                                // in the same way and store it under "device". onResume and the
                                // callbacks read it from VTSHelper again rather than from this
                                // preference.
                                int Sdk_Int = Build.VERSION.SDK_INT;
                                if (Sdk_Int >= android.os.Build.VERSION_CODES.O) {
                                    device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                    Log.e("@@@@@@@@", "device" + device);
                                    sessionEditor.putString("device", device);
                                    sessionEditor.commit();
                                } else {
                                    device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                    Log.e("@@@@@@@@", "device" + device);
                                    sessionEditor.putString("device", device);
                                    sessionEditor.commit();
                                }
                                // A device id equal to the "00" default suppresses the request. In
                                // that case the dialog is never shown and the toggle simply keeps
                                // its local state.
                                if (!device.equalsIgnoreCase("00")) {
                                    // Checked maps to block status "1" and unchecked to "0". For
                                    // example, switching the toggle on sends isBlockStatus "1" and
                                    // sets tempNoteValuel to 1, so the follow-up status sync will
                                    // show the "Notifications Subscribed" toast.
                                    if (isChecked == true) {
                                        isBlockStatus = "1";
                                        tempNoteValuel = 1;
                                    } else {
                                        isBlockStatus = "0";
                                        tempNoteValuel = 0;
                                    }
                                    progressDialog.show();
                                    // Sends subscription status "1" along with the chosen block
                                    // status, because a toggle change only happens for a
                                    // subscribed user.
                                    doNotificationBlock(userName, "" + reseller_id, fcmToken, sourceType, device, "1", isBlockStatus, strOS);
                                }


                            }

                        } else {
                            VTSHelper.customToast(NotificationSubscriptionActivity.this, "Network not available", 40000);
                        }

                    }

                }
            });

            // Subscribes this device. It sends subscription status "1" and block status "1", and
            // on success the server-confirmed status is cached as "substatus".
            btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VTSHelper.isInternetConnected(NotificationSubscriptionActivity.this)) {
                        // Re-reads the preferences and makes a new editor, so values written
                        // elsewhere since onCreate are picked up.
                        sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
                        sessionEditor = sessionSettings.edit();
                        if (sessionSettings != null) {
                            progressDialog = new ProgressDialog(NotificationSubscriptionActivity.this, R.style.CustomProgressDialogTheme);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
                            progressDialog.setCancelable(false);
                            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);

                            String username = sessionSettings.getString("UserID", "");
                            String Privilege = sessionSettings.getString("Privilege", "");
                            String reseller_id = sessionSettings.getString("AppName", "");

                            String fcmToken = sessionSettings.getString("FCMToken", "");
                            Log.e("fcmToken", "!!!!!!!" + fcmToken.toString());
                            if (fcmToken.equalsIgnoreCase("")) {
                                try {
                                    String token = FirebaseInstanceId.getInstance().getToken();
                                    // only a non-empty token replaces the stored (empty) one
                                    if (token != null && !token.equalsIgnoreCase("")) {
                                        fcmToken = token;
                                        sessionEditor.putString("FCMToken", fcmToken);
                                        sessionEditor.commit();
                                    }
                                } catch (Exception e) {
                                    Log.e("!!!!!", "FCM Ex: " + e.getMessage());
                                }
                            }

                            // If the first fetch still left the token empty, a second attempt is
                            // made after touching getId. That result is used for this request only
                            // and is never stored in the preferences.
                            if (fcmToken.equalsIgnoreCase("")) {
                                try {
                                    FirebaseInstanceId.getInstance().getId();
                                    fcmToken = FirebaseInstanceId.getInstance().getToken();
                                    Log.e("!!!!!", "FCM TOKEN: " + fcmToken);
                                } catch (Exception e) {
                                    Log.e("!!!!!", "FCM Ex: " + e.getMessage());
                                }
                            }
                            // The stored "device" preference is the starting value here. On older
                            // SDKs, any stored value other than "00" is replaced by a fresh id
                            // from VTSHelper. doNotificationSubscription fetches the id again
                            // anyway, so this value only feeds the "00" check below.
                            int Sdk_Int = Build.VERSION.SDK_INT;
                            if (Sdk_Int >= android.os.Build.VERSION_CODES.O) {
                                device = sessionSettings.getString("device", "");
                                if (device == null) {
                                    device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                }
                            } else {
                                device =  sessionSettings.getString("device","");
                                Log.e("!!!!!", "FCM device: " + device);
                                if (!device.equalsIgnoreCase("00")) {
                                    device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                }

                            }

                            Log.e("!!!!!", "FCM device: " + device);
                            // Both statuses are set to "1" for a subscribe. The subscription value
                            // is what the success callback later stores as "substatus".
                            subStatus = "1";
                            isBlockStatus = "1";
                            Log.e("!!!!!", "FCM subStatus: " + subStatus);
                            Log.e("!!!!!", "FCM isBlockStatus: " + isBlockStatus);
                            if (!device.equalsIgnoreCase("00") )
                            {
                                progressDialog.show();
                                // Passes "0" as the source type. onResumeValue is true here
                                // whenever onResume has already run, which happens before the user
                                // can tap.
                                doNotificationSubscription(username, "" + reseller_id, fcmToken, "0", device, subStatus, isBlockStatus, Privilege, onResumeValue);
                            }
                        }
                    }
                }
            });
        }catch (Exception e)
        {
            Log.e("URL", "Exception  : " + e.getMessage());
        }

    }

    /**
     * Back and the toolbar navigation arrow both simply finish this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Syncs the screen with the server every time it comes to the foreground, including right
     * after onCreate.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            Log.e("onResume", "Called");
            onResumeValue = true;

        // Without a network connection, only a toast is shown and the button label is reset. No
        // status request is made.
        if (VTSHelper.isInternetConnected(this)) {
            String reseller_id = sessionSettings.getString("AppName", "");
            device = sessionSettings.getString("device", "");
            // The device id sent in the status query comes from VTSHelper, so the value just read
            // from the preferences is replaced.
            device = VTSHelper.getDeviceIdsecurity(this);
            Log.e("device", "device " + device);
            if (device == null) {
                device = VTSHelper.getDeviceIdsecurity(this);
            }
            // Both branches query the server. They differ only in the button visibility shown
            // until the response arrives and overrides it.
            if (sessionSettings != null) {
                String substatus = sessionSettings.getString("substatus", "");
                if (substatus.equalsIgnoreCase("1")) {
                    btnRegister.setVisibility(View.INVISIBLE);
                    getNotificationStatus(reseller_id, device);

                } else {
                    btnRegister.setVisibility(View.VISIBLE);
                    getNotificationStatus(reseller_id, device);

                }

            }

        } else {
            VTSHelper.customToast(this, "Network not available", 40000);
            btnRegister.setText("Subscribe");

        }

        } catch (Exception e) {
        }

    }

    /**
     * Sends the toggle's enable/block state and, on an application-level status of "200",
     * refreshes from the server. The reseller_idd parameter is not included in the request body.
     */
    private void doNotificationBlock(final String userName,final String reseller_idd, final String fcmToken, final String sourceType, final String device, String status, final String isBlockStatus, final String Privilege)
    {
        try {
            Log.e("", "!!!!!!! getNotificationSubscription   () " + device);
            // Timestamp sent with the request. It uses 24-hour HH together with the "a" AM/PM
            // marker, in the default locale.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();
            System.out.println(date);
            // The argument order must follow the NotificationRequest constructor: user, token,
            // source, device, subscription status, block status, app id, date, privilege.
            NotificationRequest notificationRequest = new NotificationRequest(userName, fcmToken, sourceType, device, status, isBlockStatus, appID, date, Privilege);
            String domainUrl = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(domainUrl).create(APIInterface.class);
            apiInterface.getFcmNotificationSubscription(notificationRequest).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    try {

                        // The dialog is dismissed before the response is inspected, so it closes
                        // on every response path, including the ones that show no message.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            // Two checks apply here: the HTTP code must be 200, and then the
                            // body's own status string decides the outcome. A body status other
                            // than "200", "400" or "500" produces no feedback.
                            if (response.code() == 200) {
                                NotificationResponse notificationResponse = response.body();
                                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                                    if (VTSHelper.isInternetConnected(NotificationSubscriptionActivity.this)) {
                                        String reseller_id = sessionSettings.getString("AppName", "");
                                        String device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                        Log.e("Response : ", " " + reseller_id + " " + device);
                                        // The toggle is not trusted to show the result. The server
                                        // state is fetched again, and that fetch sets the toggle
                                        // and shows the toast.
                                        getNotificationStatus(reseller_id,device);

                                    }

                                } else if (notificationResponse.getStatus().equalsIgnoreCase("400")) {
                                    Helper.showMessage(getApplicationContext(), "No data found for ", subscriptionLayout);

                                } else if (notificationResponse.getStatus().equalsIgnoreCase("500")) {
                                    Helper.showMessage(getApplicationContext(), "Something went wrong try again", subscriptionLayout);

                                }
                            } else {
                                Helper.showMessage(getApplicationContext(), "Something went wrong try again", subscriptionLayout);

                            }
                        }
                    } catch (Exception ex) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                // On a transport failure, the dialog is closed and the call is cancelled. No
                // message is shown, and the toggle keeps whatever state the user set.
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        call.cancel();
                    } catch (Throwable e1) {
                        Log.e("!!!!!", "onFailure is : " + e1.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the request, so a dialog
            // already shown does not stay up.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    

    /**
     * Sends a subscribe request and, on success, caches the subscription status and refreshes the
     * screen from the server. The onResumeFlag parameter is not read in the body.
     */
    private void doNotificationSubscription(String userName, String reseller_id, String fcmToken, String sourceType, String device, String subStatus, String isBlockStatus, String Privilege, final boolean onResumeFlag) {
        try {
            Log.e("!!!!!", "!!!!!!! getNotificationSubscription   () called ");
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();
            System.out.println(date);
            // Replaces the caller's device value with a fresh id, so the request always carries
            // the id VTSHelper reports at send time.
            device = VTSHelper.getDeviceIdsecurity(this);
            NotificationRequest notificationRequest = new NotificationRequest(userName, fcmToken, sourceType, device, subStatus, isBlockStatus, appID, date, Privilege);
            String domainUrl = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(domainUrl).create(APIInterface.class);
            // Logs the full request as JSON, including the token and the user id.
            Log.e("@@@@@@@@@@", "doNotificationSubscriptionRequest :  " + new Gson().toJson(notificationRequest));
            apiInterface.getFcmNotificationSubscription(notificationRequest).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response)
                {
                    try {

                        // The dialog is closed on every response before any branching happens.
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        if (response != null)
                        {
                            if (response.code() == 200)
                            {
                                NotificationResponse notificationResponse = response.body();
                                // Only a body status of "200" counts as success. Even then,
                                // caching and the refresh happen only while the device is still
                                // online.
                                if (notificationResponse.getStatus().equalsIgnoreCase("200"))
                                {
                                    if (VTSHelper.isInternetConnected(NotificationSubscriptionActivity.this))
                                    {
                                        // Here subStatus is this method's parameter, which is "1"
                                        // from the subscribe button. Committing it is what unlocks
                                        // the toggle listener and the unsubscribe menu.
                                        sessionEditor.putString("isLoadingFirst", "1");
                                        sessionEditor.putString("substatus", subStatus);
                                        sessionEditor.commit();
                                        VTSHelper.customToast(NotificationSubscriptionActivity.this, "You have subscribed for notifications", 40000);
                                        String reseller_id = sessionSettings.getString("AppName", "");
                                         String device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                                        Log.e("Response : ", " " + reseller_id + " " + device);
                                        // The refresh hides the button once the server reports
                                        // subscription status "1".
                                        getNotificationStatus(reseller_id, device);

                                    }
                                }
                                else if (notificationResponse.getStatus().equalsIgnoreCase("400"))
                                {
                                    // "400" and "500" body statuses show a message, and nothing is
                                    // cached.
                                    Helper.showMessage(getApplicationContext(), "Notification subcriptionFailed", subscriptionLayout);

                                }
                                else if (notificationResponse.getStatus().equalsIgnoreCase("500"))
                                {
                                    Helper.showMessage(getApplicationContext(), "Something Went Wrong try again", subscriptionLayout);
                                }
                            } else {
                                Helper.showMessage(getApplicationContext(), "Something went wrong try again", subscriptionLayout);
                            }
                        }
                    } catch (Exception ex) {
                        // An exception while handling the response is logged and the dialog is
                        // dismissed. "substatus" is committed only if no earlier step threw.
                        Log.e("Exception : ", "" + ex.getMessage());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {
                        // The failure is logged, the dialog closed and the call cancelled. The
                        // cached "substatus" is left unchanged.
                        Log.e("Exception : ", "" + t);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        call.cancel();
                    } catch (Throwable e1) {
                        Log.e("!!!!!", "onFailure is : " + e1.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building the request, such as a malformed stored URL.
            Log.e("!!!!!", "Exception getNotificationSubscription  " + e.getMessage());
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Queries the server for this device's subscription and block state and applies the result to
     * the button and the toggle. Subscribe success, toggle success and every onResume call it.
     */
    private void getNotificationStatus(String reseller_id, String device)
    {
        try {
            Log.e("!!","getNotificationStatus  : ");
            // The request takes its reseller from the "AppName" preference, not from the
            // reseller_id argument. Only the device argument is used.
            String userName = sessionSettings.getString("UserID", "");
            String Privilege = sessionSettings.getString("Privilege", "");
            String reseller = sessionSettings.getString("AppName", "");
            // Constructor order is device, privilege, user, reseller.
            NotificationStatusRequest notificationRequest = new NotificationStatusRequest(device,Privilege,userName,reseller);
            String domainUrl = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(domainUrl).create(APIInterface.class);
            Log.e("@@@@@@@@@@", "getNotificationStatus" + new Gson().toJson(notificationRequest));
            apiInterface.getNotificationStatus(notificationRequest).enqueue(new Callback<NotificationStatusResponse>() {
                @Override
                public void onResponse(Call<NotificationStatusResponse> call, Response<NotificationStatusResponse> response)
                {
                    try {

                        // This query normally runs with no dialog shown, so the dismiss only
                        // matters when it is chained from an action whose dialog is still up.
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        if (response != null)
                        {
                            if (response.code() == 200)
                            {

                                NotificationStatusResponse notificationResponse = response.body();
                                Log.e("!!","Response is : "+response.message());
                                Log.e("!!","Response is : "+new Gson().toJson(notificationResponse));

                                // With a body status of "200", a missing statusDetails leaves the
                                // screen unchanged.
                                if (notificationResponse.getStatus().equalsIgnoreCase("200"))
                                {
                                    StatusDetails statusDetails = notificationResponse.getStatusDetails();
                                    if (statusDetails != null)
                                    {

                                        Log.e("!!","Response is :  SUB status  : "+statusDetails.getSubscriptionStatus());
                                        Log.e("!!","Response is : Block Status : "+statusDetails.getIsBlocked());
                                        // The button follows the server's subscription status. It
                                        // is hidden for "1" and shown for anything else.
                                        if (statusDetails.getSubscriptionStatus().equalsIgnoreCase("1"))
                                        {
                                            Log.e("!!","Response is : Block Status : "+statusDetails.getIsBlocked());
                                            btnRegister.setVisibility(View.INVISIBLE);
                                        }
                                        else
                                        {
                                            // When the server reports no subscription, the toggle
                                            // is forced off even if isBlocked says otherwise. The
                                            // check below may then set it again.
                                            btnRegister.setVisibility(View.VISIBLE);
                                            IsBlocked.setChecked(false);
                                            IsBlocked.setTextOff("off");

                                        }

                                        // The server's isBlocked value drives the toggle: "1"
                                        // shows it checked and "on", and any other value shows it
                                        // unchecked and "off".
                                        if (statusDetails.getIsBlocked().equalsIgnoreCase("1"))
                                        {
                                            Log.e("!!","Response is : Block Status : "+statusDetails.getIsBlocked());
                                            // setChecked fires the OnCheckedChangeListener
                                            // whenever the state actually changes, so the
                                            // listener is muted while the toggle is set to
                                            // match the server and no request is sent.
                                            syncingToggle = true;
                                            IsBlocked.setChecked(true);
                                            syncingToggle = false;
                                            IsBlocked.setTextOn("on");
                                            // The toast appears only after a toggle request has
                                            // set tempNoteValuel to 1 or 0. Its text follows the
                                            // server value, not the value that was sent.
                                            if (tempNoteValuel==1 ||tempNoteValuel==0)
                                            {
                                                VTSHelper.customToast(NotificationSubscriptionActivity.this, "Notifications Subscribed", 40000);

                                            }
                                        }

                                        else
                                        {
                                            Log.e("!!","Response is : Block Status :setChecked "+statusDetails.getIsBlocked());
                                            syncingToggle = true;
                                            IsBlocked.setChecked(false);
                                            syncingToggle = false;
                                            IsBlocked.setTextOff("off");
                                            if (tempNoteValuel==1 || tempNoteValuel== 0)
                                            {
                                                VTSHelper.customToast(NotificationSubscriptionActivity.this, "Notifications  Temporally stopped", 40000);
                                            }
                                        }

                                    }
                                }

                                else if (notificationResponse.getStatus().equalsIgnoreCase("204"))
                                {
                                // A "204" body status shows the server's own description text.
                                VTSHelper.customToast(NotificationSubscriptionActivity.this, ""+notificationResponse.getDescription(), 40000);
                                }

                                else if (notificationResponse.getStatus().equalsIgnoreCase("400"))
                                {
                                    // A "400" or "500" body status only shows a toast. The toggle
                                    // and button keep their current state.
                                    VTSHelper.customToast(NotificationSubscriptionActivity.this, "Notifications  Temporally status update failed", 40000);
                                }
                                else if (notificationResponse.getStatus().equalsIgnoreCase("500"))
                                {
                                    VTSHelper.customToast(NotificationSubscriptionActivity.this, "Something went wrong try again", 40000);
                                }
                            } else {
                                // A non-200 HTTP code leaves the views unchanged and shows a
                                // generic message.
                                Helper.showMessage(getApplicationContext(), "Something went wrong try again", subscriptionLayout);
                            }
                        }
                    } catch (Exception ex) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                // A failed status query leaves the views as they were, with no message.
                @Override
                public void onFailure(Call<NotificationStatusResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        call.cancel();
                    } catch (Throwable e1) {
                        Log.e("!!!!!", "onFailure is : " + e1.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the status query.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }



    /**
     * Inflates the menu that holds the unsubscribe action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only the unsubscribe item is handled here. Every selection is still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if (id == R.id.fragUnSubscription) {
            String substatus = sessionSettings.getString("substatus", "");
            // The unsubscribe sheet is offered only when the cached "substatus" is "1". Otherwise
            // the toggle is turned off and the user is asked to subscribe.
            if (substatus.equalsIgnoreCase("1")) {
                final BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                // The sheet reports button clicks through this listener. Unsubscribe starts the
                // request, and close dismisses the sheet. The sheet is not dismissed on
                // unsubscribe; a successful request ends the whole activity.
                bottomSheetFragment.setOnEventListener(new OnEventListener() {
                    @Override
                    public void onEvent(int eventId) {

                        if (eventId == R.id.btnUnSubscribe) {
                            doUnSubscribe();
                        }
                        else if (eventId== R.id.btnCloseBottomSheet)
                        {
                            bottomSheetFragment.dismiss();
                        }
                    }
                });
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            }
            else {
                IsBlocked.setChecked(false);
                IsBlocked.setTextOff("off");
                VTSHelper.customToast(NotificationSubscriptionActivity.this, "please Subscribe Notifications", 40000);

            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepares and starts an unsubscribe request when the network is available.
     */
    private void doUnSubscribe() {
        if (VTSHelper.isInternetConnected(NotificationSubscriptionActivity.this)) {
            sessionSettings = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
            sessionEditor = sessionSettings.edit();
            if (sessionSettings != null) {
                progressDialog = new ProgressDialog(NotificationSubscriptionActivity.this, R.style.CustomProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                String userName = sessionSettings.getString("UserID", "");
                String reseller_id = sessionSettings.getString("AppName", "");
                String strOS = sessionSettings.getString("Privilege", "");
                String fcmToken = sessionSettings.getString("FCMToken", "");
                Log.e("fcmToken", "!!!!!!!" + fcmToken.toString());
                String device = VTSHelper.getDeviceIdsecurity(NotificationSubscriptionActivity.this);
                // This path only checks that the device id is non-empty, unlike the "00" check
                // used by the subscribe and toggle paths.
                if (!device.equalsIgnoreCase("")) {
                    progressDialog.show();
                    // Sends source type "0", subscription status "0" and block status "0".
                    doNotificationUnSubscription(userName,""+ reseller_id, fcmToken, "0", device, "0", "0", strOS);
                }
            }
        } else {
            VTSHelper.customToast(NotificationSubscriptionActivity.this, "Network not available", 40000);
        }
    }

    /**
     * Posts the unsubscribe request to the same endpoint used for subscribing. The server tells
     * the two apart only by the status fields. The reseller_idd parameter is not sent.
     */
    private void doNotificationUnSubscription(final String userName, String reseller_idd, final String fcmToken, final String sourceType, final String device, String subStatus, String isBlockStatus, final String Privilege) {
        try {
            Log.e("", "!!!!!!! getNotificationSubscription   () " + fcmToken);
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();
            System.out.println(date);
            // The same argument order as the other NotificationRequest calls, with both statuses
            // "0".
            NotificationRequest notificationRequest = new NotificationRequest(userName, fcmToken, sourceType, device, subStatus, isBlockStatus, appID, date, Privilege);

            String domainUrl = sessionSettings.getString("AppUrl", "");
            apiInterface = APIClient.getClient(domainUrl).create(APIInterface.class);
            apiInterface.getFcmNotificationSubscription(notificationRequest).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    try {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            if (response.code() == 200) {
                                NotificationResponse notificationResponse = response.body();
                                // Only a body status of "200" changes anything. It stores
                                // "substatus" as "0", so the toggle and menu are locked again,
                                // shows a toast and finishes the activity.
                                if (notificationResponse.getStatus().equalsIgnoreCase("200")) {
                                    sessionEditor.putString("isLoadingFirst", "1");
                                    sessionEditor.putString("substatus", "0");
                                    sessionEditor.commit();
                                    VTSHelper.customToast(NotificationSubscriptionActivity.this, "You have permanently unsubscribe from notifications", 40000);
                                    finish();
                                }else if (notificationResponse.getStatus().equalsIgnoreCase("400"))
                                {
                                }
                                else if (notificationResponse.getStatus().equalsIgnoreCase("500"))
                                {
                                }
                            }
                        }
                    } catch (Exception ex) {


                        // "400" and "500" body statuses, non-200 HTTP codes and exceptions just
                        // close the dialog, and the screen stays open.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                // A transport failure closes the dialog and cancels the call. Nothing is changed
                // in the preferences.
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        call.cancel();
                    } catch (Throwable e1) {
                        Log.e("!!!!!", "onFailure is : " + e1.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the unsubscribe request.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
