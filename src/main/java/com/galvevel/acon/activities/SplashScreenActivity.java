/*
 * Configures the splash library's circular reveal, logo and title animations. Once they finish, it
 * reads the shared preferences and opens LoginActivity in every case, finishing itself so it
 * leaves the back stack.
 */
package com.galvevel.acon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.WindowManager;

import com.galvevel.acon.R;
import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class SplashScreenActivity extends AwesomeSplash {

    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;

    private String appUrlValue = "";

    @Override
    public void initSplash(ConfigSplash configSplash) {

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        configSplash.setBackgroundColor(R.color.colorNavyBlue); //any color you want form colors.xml
        configSplash.setAnimCircularRevealDuration(2000); //int ms
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);

        //Customize Logo
        configSplash.setAnimLogoSplashDuration(3000); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.DropOut); //choose one form Techniques


        //Customize Title
        configSplash.setTitleSplash(" ");

        // The title text is a single space, so these colour, size and animation settings apply to
        // a blank-looking title.
        configSplash.setTitleTextColor(R.color.colorWhite);
        configSplash.setTitleTextSize(40f); //float value
        configSplash.setAnimTitleDuration(2000);
        configSplash.setAnimTitleTechnique(Techniques.DropOut);
    }

    /**
     * Called by the splash library when the animations end. AppUrl and LoginStatus are read and
     * the status is only logged; the next screen depends on neither.
     */
    @Override
    public void animationsFinished() {


        sessionSettings = getSharedPreferences("SharedPrefs",
                Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();

        appUrlValue = sessionSettings.getString("AppUrl", "");

        boolean loginStatus = sessionSettings.getBoolean("LoginStatus", false);
        Log.e("###", "LoginStatus     : " + loginStatus);

        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }
}
