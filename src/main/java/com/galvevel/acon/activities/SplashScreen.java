/*
 * Shows three progress bars filling for about one second, then opens HomeActivity when the
 * LOGGED_IN preference is true and LoginActivity otherwise. onCreate prepares the bars and starts
 * a background thread. That thread runs doWork, then startApp, then finish, in that order, so
 * navigation happens only after the progress loop ends.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.galvevel.acon.R;
import com.galvevel.acon.utils.Constants;

public class SplashScreen extends Activity {

    private ProgressBar mProgress;
    private ProgressBar mProgress1;
    private ProgressBar mProgress2;
    private boolean isLoggedIn;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sessionEditor;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.splash_screen);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mProgress = (ProgressBar) findViewById(R.id.splash_screen_progress_bar);
        mProgress1 = (ProgressBar) findViewById(R.id.splash_screen_progress_bar1);
        mProgress2 = (ProgressBar) findViewById(R.id.splash_screen_progress_bar2);


        // A white MULTIPLY filter changes no colour channel, so each bar keeps its drawable's own
        // colours; all three bars get the same treatment.
        Drawable progressDrawable = mProgress.getProgressDrawable();
        progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mProgress.setProgressDrawable(progressDrawable);


        Drawable progressDrawable1 = mProgress1.getProgressDrawable();
        progressDrawable1.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mProgress1.setProgressDrawable(progressDrawable1);


        Drawable progressDrawable2 = mProgress2.getProgressDrawable();
        progressDrawable2.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mProgress2.setProgressDrawable(progressDrawable2);


        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            public void run() {
                doWork();
                startApp();
                finish();
            }
        }).start();
    }

    /**
     * Ten steps of 100 ms each, about one second in all, setting progress to 0, 10, … 90 on all
     * three bars; the loop stops before reaching 100. A failed step is logged and the loop goes
     * on.
     */
    private void doWork() {
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(100);
                mProgress.setProgress(progress);
                mProgress1.setProgress(progress);
                mProgress2.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("@@@@@@@@@@@", e.getMessage());
            }
        }
    }

    /**
     * Reads the login flag, false when absent, from the shared "SharedPrefs" file and starts the
     * matching activity. It runs on the worker thread after doWork.
     */
    private void startApp() {


        sharedPreferences = getSharedPreferences("SharedPrefs",
                MODE_PRIVATE);
        sessionEditor = sharedPreferences.edit();

        isLoggedIn = sharedPreferences.getBoolean(Constants.SharedPreferenceKeys.LOGGED_IN, false);

        if (isLoggedIn) {

            Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {

            Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


    }
}
