/*
 * Holds the user on a no-network screen until a connectivity check passes. The Try Again button,
 * onBackPressed and the back key in onKeyDown all run the same routine. While
 * VTSHelper.isInternetConnected reports false, the routine shows a toast and keeps the screen.
 * Once it reports true, the routine picks a destination from the "LoginStatus" preference and an
 * optional "caller" extra and starts it as the only activity in a fresh task. The routine is
 * written out three times, so any change must be made in all three places.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.acon.R;
import com.galvevel.acon.utils.VTSHelper;

public class CheckInternetStatusActivity extends AppCompatActivity {

    private String TAG = "CheckInternetStatusActivity";
    private Button btnTryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_internet_status);
        btnTryAgain = (Button) findViewById(R.id.button);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on each tap, so the user can retry as often as needed.
                boolean isNetConnected = VTSHelper.isInternetConnected(CheckInternetStatusActivity.this);
                if (!isNetConnected) {
                    Toast.makeText(CheckInternetStatusActivity.this, "Internet not available.", Toast.LENGTH_SHORT).show();
                } else {
                    // finish only marks the activity to close, so the code below still runs and
                    // starts the next screen.
                    finish();

                    // HomeActivity is the default target, and LoginStatus false sends the
                    // user to LoginActivity. An unset LoginStatus reads as false. A "caller" extra
                    // overrides both and must be a fully qualified class name, e.g.
                    // "com.galvevel.acon.activities.LoginActivity".
                    Class known = HomeActivity.class;
                    String calledName = getIntent().getStringExtra("caller");
                    try {

                        SharedPreferences sharedPreferences = CheckInternetStatusActivity.this.getSharedPreferences("SharedPrefs", CheckInternetStatusActivity.this.MODE_PRIVATE);

                        // A true value keeps HomeActivity as the target, and a false value
                        // switches to LoginActivity.
                        boolean loginStatus = sharedPreferences.getBoolean("LoginStatus", false);
                        if (loginStatus == true) {
                            known = HomeActivity.class;
                        } else if (loginStatus == false) {
                            known = LoginActivity.class;
                        }
                        if (calledName != null) {
                            // A name that cannot be loaded throws ClassNotFoundException. The
                            // catch then closes this screen without starting any other.
                            known = Class.forName(calledName);
                        }
                        Intent intent = new Intent(CheckInternetStatusActivity.this, known);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                        // destination becomes the only activity in it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // While offline, back shows a toast and leaves this screen open rather than closing it.
        boolean isNetConnected = VTSHelper.isInternetConnected(CheckInternetStatusActivity.this);
        if (!isNetConnected) {
            Toast.makeText(CheckInternetStatusActivity.this, "Internet not available.", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            Class known = HomeActivity.class;
            String calledName = getIntent().getStringExtra("caller");
            try {

                SharedPreferences sharedPreferences = getSharedPreferences("SharedPrefs", MODE_PRIVATE);

                // The destination is chosen the same way as for the Try Again button.
                boolean loginStatus = sharedPreferences.getBoolean("LoginStatus", false);
                if (loginStatus == true) {
                    known = HomeActivity.class;
                } else if (loginStatus == false) {
                    known = LoginActivity.class;
                }


                if (calledName != null) {
                    known = Class.forName(calledName);
                }
                Intent intent = new Intent(this, known);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                finish();
            }
        }
    }
    /**
     * Back is handled here as well as in onBackPressed. The back key is consumed here, so default
     * handling does not act on it again; other keys go on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            boolean isNetConnected = VTSHelper.isInternetConnected(CheckInternetStatusActivity.this);
            if (!isNetConnected) {
                Toast.makeText(CheckInternetStatusActivity.this, "Internet not available.", Toast.LENGTH_SHORT).show();
            } else {
                finish();
                Class known = HomeActivity.class;
                String calledName = getIntent().getStringExtra("caller");
                try {

                    SharedPreferences sharedPreferences = getSharedPreferences("SharedPrefs", MODE_PRIVATE);

                    boolean loginStatus = sharedPreferences.getBoolean("LoginStatus", false);
                    if (loginStatus == true) {
                        known = HomeActivity.class;
                    } else if (loginStatus == false) {
                        known = LoginActivity.class;
                    }


                    if (calledName != null) {
                        known = Class.forName(calledName);
                    }
                    Intent intent = new Intent(this, known);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    finish();
                }
            }
            // True is returned whether the device is online or offline, so the back key never
            // reaches default handling.
            return true;
        }
        // Other keys keep the standard behaviour.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
