/*
 * Shows a notification settings screen where the user can subscribe to push notifications and
 * switch a block toggle, backed by a remote service reached through Retrofit. Session values (user
 * id, app name, FCM token, privilege, service URL) come from the "SharedPrefs" preferences, and
 * the "substatus" key holding "1" marks the device as subscribed. Subscribing or toggling posts a
 * NotificationRequest. A reply with status "001" leads to getNotificationStatus, whose reply sets
 * the toggle from the server's block flag. onResume fetches that status when online, so the toggle
 * is refreshed from the server each time the screen returns. The fields sessionSettings,
 * sessionEditor, progressDialog and apiInterface are shared by every request path.
 */
package com.galvevel.acon.fragmants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.NotificationUnSubscriptionActivity;
import com.galvevel.acon.entities.NotificationRequest;
import com.galvevel.acon.entities.NotificationResponse;
import com.galvevel.acon.entities.NotificationStatusRequest;
import com.galvevel.acon.entities.NotificationStatusResponse;
import com.galvevel.acon.entities.StatusDetails;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Config;
import com.galvevel.acon.utils.VTSHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the subscribe button, the block toggle and an options menu entry for unsubscribing. All
 * network replies arrive through Retrofit callbacks that touch these views.
 */
public class NotificationFragment extends Fragment {
    /**
     * Assigned in onCreateView. Every request builder, listener and onResume reads it, so they
     * depend on the view having been created first.
     */
    private SharedPreferences sessionSettings;
   /**
    * Used after a successful subscription to persist "substatus" and "isLoadingFirst".
    */
   private SharedPreferences.Editor sessionEditor;
    public Button btnRegister;
    APIInterface apiInterface;
    /**
     * Replaced before each request from the toggle or the button. Every callback and catch block
     * dismisses it only if it is showing, so a dialog that was never shown is left alone.
     */
    ProgressDialog progressDialog;
    TextView tvUsername;
    Context mContext;
    /**
     * Checked means blocked: a checked state is sent as "1" and unchecked as "0". The server's
     * block flag sets it back in getNotificationStatus.
     */
    ToggleButton IsBlocked;
    /**
     * Sent as the app id in every NotificationRequest, whatever app name is stored.
     */
    String appID = "1";
    public String subscription ;
    /**
     * Hold the block and subscription flags last prepared for a request. The subscribe click sets
     * both to "1".
     */
    String  isBlockStatus = "0";
    String  subStatus = "0";
    private LinearLayout notificationLayout;

    /**
     * Creates the fragment with no arguments bundle. All its state comes from shared preferences
     * at view creation.
     */
    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the unsubscribe menu item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fcm_registration123, container, false);
        ButterKnife.bind(this, rootView);
        // Uses the same private "SharedPrefs" file that holds the login and subscription data read
        // by every method below.
        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
         sessionEditor = sessionSettings.edit();
        btnRegister = (Button) rootView.findViewById(R.id.btnRegister);
         btnRegister.setText("Subscribe");
        // A subscribed device hides the button. INVISIBLE keeps its layout space, so the screen
        // does not shift.
        if(sessionSettings!=null && sessionSettings.getString("substatus","").equalsIgnoreCase("1")){
            btnRegister.setVisibility(View.INVISIBLE);
        }
        IsBlocked = (ToggleButton) rootView.findViewById(R.id.toggleButton);
        notificationLayout = (LinearLayout)rootView.findViewById(R.id.notificationEnableLayout);

        IsBlocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Without a stored "substatus" of "1" the toggle is forced off and the user is
                // asked to subscribe, so no block request is sent.
                if(!sessionSettings.getString("substatus","").equalsIgnoreCase("1")) {
                    IsBlocked.setChecked(false);
                    IsBlocked.setTextOff("off");
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                    TextView text = (TextView) layout.findViewById(R.id.texttoast);
                    text.setText("please Subscribe Notifications");
                    Toast toast = new Toast(getActivity());
                    toast.setView(layout);
                    toast.setDuration(toast.LENGTH_LONG);
                    toast.show();
                }else {
                    // The block request is sent only when subscribed and online. Offline, the
                    // toggle reverts to its previous position and the no-network toast appears.
                    if (VTSHelper.isInternetConnected(getContext())) {
                        if (sessionSettings != null) {
                            // Not cancelable, so it can only be closed by the dismiss calls in the
                            // request callbacks.
                            progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                            progressDialog.setCancelable(false);
                            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                            String userId = sessionSettings.getString("UserID", "");
                            String appName = sessionSettings.getString("AppName", "");
                            String fcmToken = sessionSettings.getString("FCMToken", "");
                            String privilege = sessionSettings.getString("Privilege", "");
                            String deviceId = VTSHelper.getDeviceIdsecurity(getActivity());
                            // No request is made when the device id helper returns "00". The
                            // toggle then keeps its new position.
                            if (!deviceId.equalsIgnoreCase("00")) {

                                // Maps the toggle state to the block flag: checked gives "1",
                                // unchecked gives "0".
                                if (isChecked) {
                                    isBlockStatus = "1";
                                } else {
                                    isBlockStatus = "0";
                                }
                                String osType = "1";
                                // This local shadows the field. Block requests from this listener
                                // carry "0" as the subscription status and "1" as the OS type.
                                String subStatus = "0";

                                doNotificationBlock(userId, "" + appName, fcmToken, subStatus, deviceId, osType, isBlockStatus, privilege);

                            }
                       }
                    }  else {
                        // Detaching the listener before reverting keeps the revert from
                        // re-entering this method. Reattaching with this restores the same
                        // listener.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(this);
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                        TextView text = (TextView) layout.findViewById(R.id.texttoast);
                        text.setText(R.string.no_network);
                        Toast toast = new Toast(getActivity());
                        toast.setView(layout);
                        toast.setDuration(toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }
        });
         btnRegister.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (VTSHelper.isInternetConnected(getContext())) {
                     // Reloads the preferences at click time, so values saved after the view was
                     // created are used.
                     sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                     sessionEditor = sessionSettings.edit();
                  if (sessionSettings != null) {
                       progressDialog = new ProgressDialog(getActivity(), R.style.CustomProgressDialogTheme);
                       progressDialog.setIndeterminate(true);
                       progressDialog.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.custom_progress));
                       progressDialog.setCancelable(false);
                       progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
                      String userId = sessionSettings.getString("UserID","");
                      String appName = sessionSettings.getString("AppName","");
                      String fcmToken = sessionSettings.getString("FCMToken","");
                      String privilege = sessionSettings.getString("Privilege","");
                      // Logs only whether a token is stored, never the token itself.
                      Log.e("fcmToken","!!!!!!!" + (fcmToken.isEmpty() ? "missing" : "present"));
                       String deviceId = VTSHelper.getDeviceIdsecurity(getContext());
                      if(!deviceId.equalsIgnoreCase("00")) {
                          // The request is sent with both flags set to "1". These fields keep
                          // those values afterwards.
                          subStatus = "1";
                          isBlockStatus = "1";
                          // Arguments map by position: "0" fills the subStatus parameter, and the
                          // subStatus field (now "1") fills osType.
                          doNotificationSubscription(userId, "" + appName, fcmToken, "0", deviceId,
                                  subStatus, isBlockStatus, privilege);
                      }
                 }
                 }else {
                     // Offline, nothing is sent and only the no-network toast is shown.
                     LayoutInflater inflater = LayoutInflater.from(getActivity());
                     View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                     TextView text = (TextView) layout.findViewById(R.id.texttoast);
                     text.setText(R.string.no_network);
                     Toast toast = new Toast(getActivity());
                     toast.setView(layout);
                     toast.setDuration(toast.LENGTH_LONG);
                     toast.show();
                 }
             }
         });
        return rootView;
    }


    /**
     * Posts a block-state NotificationRequest asynchronously. On an HTTP 200 reply whose body
     * status is "001", it refreshes the toggle through getNotificationStatus. Failures and
     * exceptions only close the progress dialog, so the toggle keeps whatever position the user
     * gave it.
     */
    private void doNotificationBlock(String userId, String appName, String fcmToken, String subStatus , String deviceId,
                                     String osType , String isBlocked , String privilege) {
        try {
            Log.e("", "!!!!!!! getNotificationSubscription   () " + deviceId);
            // HH gives a 24-hour hour, and the trailing "a" adds the locale's AM/PM marker. The
            // default locale and time zone are used.
            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();

            System.out.println(strDate);

            NotificationRequest request = new NotificationRequest(userId, fcmToken, subStatus, deviceId, osType,
                    isBlocked, appID, strDate, privilege);

            // A client is built on each call from the stored "AppUrl". An empty stored value
            // reaches APIClient as an empty string.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl","")).create(APIInterface.class);

            apiInterface.getFcmNotificationSubscription(request).enqueue(new Callback<NotificationResponse>() {

                @Override
                public void onResponse(Call<NotificationResponse> call,
                                       Response<NotificationResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only HTTP 200 is handled. Any other code just closes the dialog.
                        if ( response != null && response.code() == 200) {

                            // A missing body throws here. The catch below then closes the dialog
                            // and nothing else happens.
                            if (response.body().getStatus().equalsIgnoreCase("001")) {
                                // The refresh is skipped if the network dropped while the request
                                // was in flight.
                                if (VTSHelper.isInternetConnected(getActivity())) {
                                 String appName = sessionSettings.getString("AppName","");
                                 String deviceId = VTSHelper.getDeviceIdsecurity(getActivity());
                                    Log.e("Response : ", " " + appName + " " + deviceId);
                                    getNotificationStatus(appName, deviceId);
                                }
                            }
                            }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Called after a failure, so the call object is not reused.
                        call.cancel();
                    } catch (Throwable localThrowable) {
                        Log.e("!!!!!", "onFailure is : " + localThrowable.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Catches errors raised while building or enqueueing the request, before any callback
            // runs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Posts the subscribe request. On an HTTP 200 reply with status "001", it stores the
     * subscribed flag, shows a confirmation toast, hides the button and refreshes the block toggle
     * from the server.
     */
    private void doNotificationSubscription(String userId, String appName, String fcmToken, String subStatus , String deviceId,
                                    String osType , String isBlocked , String privilege) {
        try {
            Log.e("", "!!!!!!! getNotificationSubscription   () " + deviceId);

            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a").format(new Date()).toString();

            System.out.println(strDate);

            NotificationRequest request = new NotificationRequest(userId, fcmToken, subStatus, deviceId, osType,
                   isBlocked, appID, strDate, privilege);

            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);

            apiInterface.getFcmNotificationSubscription(request).enqueue(new Callback<NotificationResponse>() {

                @Override
                public void onResponse(Call<NotificationResponse> call,
                                       Response<NotificationResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response != null && response.code() == 200) {

                            if (response.body().getStatus().equalsIgnoreCase("001")) {
                                // commit writes synchronously, so any later read of "substatus",
                                // including the toggle listener and the menu, sees the device as
                                // subscribed.
                                sessionEditor.putString("isLoadingFirst","1");
                                sessionEditor.putString("substatus","1");
                                sessionEditor.commit();
                                // The UI updates and status refresh below run only if the
                                // network is still up when the reply arrives.
                                if (VTSHelper.isInternetConnected(getActivity())) {


                                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                                    TextView text = (TextView) layout.findViewById(R.id.texttoast);
                                    text.setText(R.string.subscribe);
                                    Toast toast = new Toast(getActivity());
                                    toast.setView(layout);
                                    toast.setDuration(toast.LENGTH_LONG);
                                    toast.show();
                                    // Hidden the same way as in onCreateView, so the screen looks
                                    // the same after a restart.
                                    btnRegister.setVisibility(View.INVISIBLE);
                                    String appName = sessionSettings.getString("AppName","");
                                    String deviceId = VTSHelper.getDeviceIdsecurity(getActivity());
                                    Log.e("Response : ", " " + appName + " " + deviceId);
                                    getNotificationStatus(appName, deviceId);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable localThrowable) {
                        Log.e("!!!!!", "onFailure is : " + localThrowable.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Asks the server for this device's subscription and block state and copies the block flag
     * onto the toggle. The request uses the stored user id and privilege, with the stored
     * "AppName" value as its app id. The appName argument is not read; the stored value is read
     * again here.
     */
    private void getNotificationStatus(String appName, String deviceId) {
        try {
            Log.e("!!", "getNotificationStatus  : ");

            String userId = sessionSettings.getString("UserID","");
            String privilege = sessionSettings.getString("Privilege","");
            String appId = sessionSettings.getString("AppName","");
            String apiURL = sessionSettings.getString("AppUrl","");
            NotificationStatusRequest request = new NotificationStatusRequest(deviceId,
                    privilege, userId, appId);

            // Resolves the client from the same stored URL as the subscribe and block calls.
            apiInterface = APIClient.getClient(apiURL).create(APIInterface.class);
            apiInterface.getNotificationStatus(request).enqueue(new Callback<NotificationStatusResponse>() {
                @Override
                public void onResponse(Call<NotificationStatusResponse> call,
                                       Response<NotificationStatusResponse> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response != null && response.code() == 200) {

                            Log.e("!!", "Response jsonObject is  : " + new Gson().toJson(response.body()));
                            Log.e("!!", "Response is : " + response.message());
                            NotificationStatusResponse body = response.body();

                            // The body carries its own status separate from the HTTP code. Only
                            // "200" changes the screen; "204", "400" and "500" are matched but
                            // leave the view untouched.
                            if (body.getStatus().equalsIgnoreCase("200")) {
                                StatusDetails details = body.getStatusDetails();
                                if (details != null) {
                                    Log.e("!!", "Response is :  SUB status  : " + details.getSubscriptionStatus());
                                    Log.e("!!", "Response is : Block Status : " + details.getIsBlocked());
                                    // setChecked fires the toggle listener only when the state
                                    // changes. For a subscribed user who is online, that sends a
                                    // block request with this same value. Its "001" reply calls
                                    // this method again, where the toggle already matches, so no
                                    // further change event occurs.
                                    if(details.getIsBlocked().equalsIgnoreCase("1")) {
                                        IsBlocked.setChecked(true);
                                        IsBlocked.setTextOn("on");
                                    }else {
                                        IsBlocked.setChecked(false);
                                        IsBlocked.setTextOff("off");
                                    }

                                }
                            } else if (body.getStatus().equalsIgnoreCase("204")) {

                            } else if (body.getStatus().equalsIgnoreCase("400")) {


                            } else if (body.getStatus().equalsIgnoreCase("500")) {


                            }
                        }
                    } catch (Exception ex) {
                        // A missing body or missing status details field ends up here and only
                        // closes the dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(Call<NotificationStatusResponse> call, Throwable t) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                    } catch (Throwable localThrowable) {
                        Log.e("!!!!!", "onFailure is : " + localThrowable.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Refreshes the button and toggle whenever the fragment resumes. When offline it shows a toast
     * and blanks the button label. It relies on onCreateView having set sessionSettings and
     * btnRegister.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            Log.e("onResume", "Called");
            if (VTSHelper.isInternetConnected(getActivity())) {
              // Restores the label that the offline branch below clears.
              btnRegister.setText("Subscribe");
              String appName = sessionSettings.getString("AppName","");
                String deviceId = VTSHelper.getDeviceIdsecurity(getActivity());

            // Both branches fetch the status. Subscribed devices also have the button hidden.
            if(sessionSettings!=null){
                if(sessionSettings.getString("substatus","").equalsIgnoreCase("1")) {
                    btnRegister.setVisibility(View.INVISIBLE);
                    getNotificationStatus(appName, deviceId);
                }else {
                    getNotificationStatus(appName, deviceId);
                }
            }

            } else {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                TextView text = (TextView) layout.findViewById(R.id.texttoast);
                text.setText(R.string.no_network);
                Toast toast = new Toast(getActivity());
                toast.setView(layout);
                toast.setDuration(toast.LENGTH_LONG);
                toast.show();
                // Clears the button label while offline. It is restored on the next online
                // resume.
                btnRegister.setText("");
            }
        } catch (Exception e) {

        }
    }



    /**
     * Adds the main menu, which includes the unsubscribe item handled below.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater menuInflater){
        menuInflater.inflate(R.menu.menu_main, menu);

    }

    /**
     * The unsubscribe item opens NotificationUnSubscriptionActivity only for a subscribed device.
     * Otherwise it turns the toggle off and prompts the user to subscribe. Every item still falls
     * through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
            switch (item.getItemId()){
                case R.id.fragUnSubscription:
                          if(sessionSettings.getString("substatus","").equalsIgnoreCase("1")){
                              Intent btnUnSubscription = new Intent(getActivity(),NotificationUnSubscriptionActivity.class);
                              startActivity(btnUnSubscription);
                          }else {
                              // If the toggle was on, this fires its listener. For an unsubscribed
                              // user that repeats the same subscribe prompt.
                              IsBlocked.setChecked(false);
                              IsBlocked.setTextOff("off");
                              LayoutInflater inflater = LayoutInflater.from(getActivity());
                              View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastcustom));
                              TextView text = (TextView) layout.findViewById(R.id.texttoast);
                              text.setText("please Subscribe Notifications");
                              Toast toast = new Toast(getActivity());
                              toast.setView(layout);
                              toast.setDuration(toast.LENGTH_LONG);
                              toast.show();
                          }
                    break;

                    default:
                        break;

            }
            return super.onOptionsItemSelected(item);
        }

    /**
     * When the fragment becomes visible to the user, the two shared Config ids are reset to 0.
     * Becoming hidden leaves them unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
        }
    }



}
