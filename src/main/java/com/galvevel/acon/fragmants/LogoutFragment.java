/*
 * Logs the user out when the fragment's view is created. It sets "LoginStatus" to false in
 * "SharedPrefs", zeroes two static fragment ids in Config, and finishes the host activity.
 * Becoming visible in a pager also zeroes those ids.
 */
package com.galvevel.acon.fragmants;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvevel.acon.R;
import com.galvevel.acon.utils.Config;

public class LogoutFragment extends Fragment {

    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor;

    public static LogoutFragment newInstance() {
        LogoutFragment trackingFragment = new LogoutFragment();
        return trackingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracking_listview, container, false);
        ButterKnife.bind(this, view);

        String forumninja = getResources().getString(R.string.navbar_logout);
        getActivity().setTitle("" + forumninja);

        sessionSettings = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        sessionEditor = sessionSettings.edit();
        sessionEditor.putBoolean("LoginStatus", false);
        // commit writes synchronously, so the flag is saved before the activity is finished below.
        sessionEditor.commit();
        /*Reset Map fragment Id*/
        Config.ALERT_FRAGMENT_ID = 0;
        Config.TRACKING_FRAGMENT_ID = 0;
        Log.d("Logout", "Now log out and start the activity login");
        // This is the local method below, not a framework back-press callback; it finishes the
        // host activity right away.
        onBackPressed();
        return view;
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            /*Reset all fragment ids to 0*/
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
        }
    }
}
