/*
 * Lets the user cancel push notifications for this device. The back button just finishes. The
 * unsubscribe button checks connectivity, reads the user id, app name, privilege and FCM token
 * from the "SharedPrefs" preferences, and gets a device id from VTSHelper. It then shows a
 * blocking progress dialog and sends a NotificationRequest through Retrofit to the base URL stored
 * under "AppUrl". On HTTP 200 with status "001", it stores two flags, shows a toast and closes.
 * Every response, failure and exception path dismisses the dialog.
 */
package com.galvevel.acon.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.NotificationRequest;
import com.galvevel.acon.entities.NotificationResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.VTSHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotificationUnSubscriptionActivity extends AppCompatActivity {
    private Button btnUnSubscribe, btnBack;
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;
    private String TAG = "NotificationUnSubscriptionActivity";
    APIInterface apiInterface;
    ProgressDialog progressDialog;
    /**
     * Sent as the appID argument of every NotificationRequest built here.
     */
    String appID="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating or wiring the views throws, the error is logged under "URL" and the screen
        // stays partly set up.
        try {
            setContentView(R.layout.activity_fcm_unsub);
            btnUnSubscribe = (Button) findViewById(R.id.btnUnSubscribe);
            btnBack = (Button) findViewById(R.id.btnBack);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            btnUnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VTSHelper.isInternetConnected(NotificationUnSubscriptionActivity.this)) {
                        // The preferences are opened on each tap. sessionEditor is kept in a field
                        // because the response callback later commits through it.
                        sessionSettings = getSharedPreferences("SharedPrefs", 0);
                        sessionEditor = sessionSettings.edit();
                        if (sessionSettings != null) {
                            // The dialog cannot be cancelled by the user. It is built on every tap
                            // but shown only once the device check below passes.
                            progressDialog = new ProgressDialog(NotificationUnSubscriptionActivity.this, R.style.CustomProgressDialogTheme);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom_progress));
                            progressDialog.setCancelable(false);
                            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                            // Missing keys fall back to empty strings, so the request is still
                            // sent with blank values.
                            String userID = sessionSettings.getString("UserID", "");
                            String domain = sessionSettings.getString("AppName", "");
                            String privielege = sessionSettings.getString("Privilege", "");

                            String fcmToken = sessionSettings.getString("FCMToken", "");
                            // Only whether a token exists is logged, never its value.
                            Log.e("fcmToken", "!!!!!!!" + (fcmToken.isEmpty() ? "missing" : "present"));
                            String device = VTSHelper.getDeviceIdsecurity(NotificationUnSubscriptionActivity.this);
                            // When the device id equals "00", nothing is sent and the user gets no
                            // message.
                            if (!device.equalsIgnoreCase("00")) {

                                Log.e("@@@@@@@@@@", "device: " + device);
                                progressDialog.show();
                                // The arguments map to the request as txId "0", imei = device id,
                                // name "0" and email "0".
                                doNotificationUnSubscription(userID, "" + domain, fcmToken, "0", device, "0", "0", privielege);
                            }
                        }
                    } else {
                        // This no-network branch shows the shared custom toast with the no_network
                        // string and sends nothing.
                        LayoutInflater inflater = LayoutInflater.from(NotificationUnSubscriptionActivity.this);
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toastcustom));
                        TextView text = (TextView) layout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);
                        Toast toast = new Toast(NotificationUnSubscriptionActivity.this);
                        toast.setView(layout);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

        } catch (Exception e) {
            Log.e("URL", "Exception  : " + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stamps the request with the current time and builds a Retrofit client from the stored
     * "AppUrl". It enqueues the call asynchronously, and Retrofit on Android delivers the
     * callbacks on the main thread. If building the client or the call throws, the outer catch
     * only dismisses the dialog.
     */
    private void doNotificationUnSubscription(String UerId, String domain, String fcmToken, String txId, String imei, String name, String email, String privelege) {
        try {
            Log.e("", "!!!!!!! getNotificationSubscription   () " + imei);
            // The pattern combines 24-hour HH with an AM/PM marker, so an afternoon time is
            // formatted like "14:05:09 PM" using the default locale.
            String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();
            System.out.println(currentDateTimeString);

            NotificationRequest request = new NotificationRequest(UerId, fcmToken, txId, imei, name, email, appID, currentDateTimeString, privelege);
            Log.e("", "!!!!!!! NotificationRequest() " + imei + " " + currentDateTimeString);

            Retrofit retrofit = APIClient.getClient(sessionSettings.getString("AppUrl", ""));
            apiInterface = retrofit.create(APIInterface.class);
            Call<NotificationResponse> integer = apiInterface.getFcmNotificationSubscription(request);

            integer.enqueue(new Callback<NotificationResponse>() {

                @Override
                public void onResponse(Call<NotificationResponse> call, final Response<NotificationResponse> response) {
                    try {
                        // The dialog is closed before the response is inspected, so it goes away
                        // whatever the outcome.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        if (response != null) {
                            // Only HTTP 200 with status "001" counts as success. Other codes or
                            // statuses close the dialog silently. A null body throws, and the
                            // catch dismisses the dialog.
                            if (response.code() == 200) {
                                NotificationResponse notificationResponse = response.body();
                                if (notificationResponse.getStatus().equalsIgnoreCase("001")) {

                                    // commit writes synchronously, so both flags are saved before
                                    // the activity finishes.
                                    sessionEditor.putString("isLoadingFirst", "1");
                                    sessionEditor.putString("substatus", "0");
                                    sessionEditor.commit();
                                    LayoutInflater inflater = LayoutInflater.from(NotificationUnSubscriptionActivity.this);
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toastcustom));
                                    TextView text = (TextView) layout.findViewById(R.id.texttoast);
                                    text.setText(R.string.unsubscribe);
                                    Toast toast = new Toast(NotificationUnSubscriptionActivity.this);
                                    toast.setView(layout);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.show();
                                    // The toast has already been shown and stays visible after the
                                    // activity closes.
                                    finish();

                                }
                            }
                        }

                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Cancels the failed call; any error here is only logged.
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e("!!!!!", "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Back simply closes the screen without calling super.
     */
    @Override
    public void onBackPressed() {
        this.finish();

    }
}
