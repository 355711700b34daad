/*
 * Signs a user in and remembers the result for later launches. onCreate first checks the stored
 * "LoginStatus" and, if it is set, leaves at once. Otherwise it wires the login button, which
 * validates the fields and calls doLogin, and a link that moves to UrlChangeActivity. doLogin
 * queues a Retrofit call against the base URL in "AppUrl"; its callback runs on the main thread
 * and either writes the session through sessionEditor and opens HomeActivity, or shows a message.
 * sessionSettings and sessionEditor are the state that onCreate and the callback share.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.acon.R;
import com.galvevel.acon.entities.LoginRequest;
import com.galvevel.acon.entities.LoginResponse;
import com.galvevel.acon.interfaces.APIClient;
import com.galvevel.acon.interfaces.APIInterface;
import com.galvevel.acon.utils.Constants;
import com.galvevel.acon.utils.VTSHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. Sends the user id and password to Security/UserDetails; on Status 200 it stores
 * "UserID", "Privilege" and "LoginStatus" in "SharedPrefs" and opens HomeActivity. A user already
 * logged in goes straight on to HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {

    private String TAG = LoginActivity.class.getSimpleName();
    private EditText etUserId, etPassword;
    private Button btnLogin;
    private TextView tvChangeSite;
    private SharedPreferences sessionSettings;
    /**
     * The one editor created in onCreate is reused by the callback; its writes reach the file only
     * on commit.
     */
    private SharedPreferences.Editor sessionEditor;
    private APIInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // The flag is passed as both value and mask, so only the fullscreen bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sessionSettings = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();
        // A stored login skips this screen.
        if (sessionSettings.getBoolean("LoginStatus", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // The return is needed because finish() does not stop onCreate; without it, the views
            // below would still be looked up and wired on a closing activity.
            return;
        }

        etUserId = findViewById(R.id.etUserId);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        tvChangeSite = findViewById(R.id.tvChangeSite);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = etUserId.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are sent as typed;
                // only the user id is trimmed.
                String password = etPassword.getText().toString();
                // Nothing is sent while a field is empty or there is no network.
                if (userId.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter user id", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter password", Toast.LENGTH_SHORT).show();
                } else if (!VTSHelper.isInternetConnected(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, Constants.errorNetworkMessage, Toast.LENGTH_SHORT).show();
                } else {
                    doLogin(userId, password);
                }
            }
        });

        tvChangeSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished, so Back from UrlChangeActivity does not return here.
                startActivity(new Intent(LoginActivity.this, UrlChangeActivity.class));
                finish();
            }
        });
    }

    /**
     * Status 200 in the body stores the login and opens HomeActivity; any other status shows the
     * body's Message.
     */
    private void doLogin(String userId, String password) {
        try {
            // The dialog is closed in each callback and in the catch.
            VTSHelper.progressDialogShow(LoginActivity.this);
            // "AppUrl" is read at every attempt, so a changed value applies to the next login.
            apiInterface = APIClient.getClient(sessionSettings.getString("AppUrl", "")).create(APIInterface.class);
            Call<LoginResponse> call = apiInterface.userAuthentication(new LoginRequest(userId, password));
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        VTSHelper.progressDialogDismiss(LoginActivity.this);
                        // HTTP 200 and a body are required before the body's own Status is read.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            LoginResponse loginResponse = response.body();
                            Log.e(TAG, "Login Status : " + loginResponse.getStatus());
                            // Status is checked for null first, because comparing a null boxed
                            // status with 200 would throw on unboxing.
                            if (loginResponse.getStatus() != null && loginResponse.getStatus() == 200) {
                                // UserID and Privilege are what later requests send. LoginStatus
                                // set to true makes onCreate skip this screen next time.
                                sessionEditor.putString("UserID", loginResponse.getUserID());
                                sessionEditor.putString("Privilege", loginResponse.getPrivilege());
                                sessionEditor.putBoolean("LoginStatus", true);
                                // commit writes synchronously, so the values are stored before
                                // HomeActivity starts.
                                sessionEditor.commit();
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                finish();
                            } else {
                                // Concatenating with "" makes a missing Message show as "null".
                                Toast.makeText(LoginActivity.this, "" + loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached for any other HTTP code, or for an empty body.
                            Toast.makeText(LoginActivity.this, Constants.Warnings.MSG_SOMETHING_WRONG, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception : " + e.getMessage());
                        VTSHelper.progressDialogDismiss(LoginActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    try {
                        Log.e(TAG, "onFailure : " + t);
                        VTSHelper.progressDialogDismiss(LoginActivity.this);
                        Toast.makeText(LoginActivity.this, Constants.Warnings.MSG_FAILURE, Toast.LENGTH_SHORT).show();
                        call.cancel();
                    } catch (Throwable throwable) {
                        Log.e(TAG, "onFailure is : " + throwable.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or queuing the call throws; the dialog is closed and a general
            // warning shown.
            Log.e(TAG, "Exception : " + e.getMessage());
            VTSHelper.progressDialogDismiss(LoginActivity.this);
            Toast.makeText(LoginActivity.this, Constants.Warnings.MSG_SOMETHING_WRONG, Toast.LENGTH_SHORT).show();
        }
    }
}
