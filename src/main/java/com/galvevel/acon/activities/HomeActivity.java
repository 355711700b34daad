/*
 * Hosts the main screen after login: a toolbar with a drawer toggle, a navigation drawer list and
 * a bottom tab bar whose selections swap a fragment into the container view. onCreate builds the
 * drawer rows from a string array paired with the icon table, greets the user with the saved user
 * id, and starts on the dashboard tab. Drawer row clicks arrive through the INavigation callbacks
 * and either open another activity or log out. The back key closes an open drawer first and
 * otherwise needs two presses within two seconds to leave.
 */
package com.galvevel.acon.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.R;
import com.galvevel.acon.adapters.NavigationAdapter;
import com.galvevel.acon.entities.NavigationData;
import com.galvevel.acon.fragmants.AlertsFragment;
import com.galvevel.acon.fragmants.DashboardFragmentChange;
import com.galvevel.acon.fragmants.GraphFragment;
import com.galvevel.acon.fragmants.ReportsFragment;
import com.galvevel.acon.fragmants.TrackingFragment;
import com.galvevel.acon.interfaces.INavigation;
import com.galvevel.acon.utils.Config;
import com.stfalcon.bottomtablayout.BottomTabLayout;

import java.util.ArrayList;

/**
 * Passed as itself to NavigationAdapter; onViewClick and onIconClick below are its INavigation
 * callbacks.
 */
public class HomeActivity extends AppCompatActivity implements INavigation {
    //Toolbar
    private Toolbar toolbar;
    private TextView textviewTitle, toolbarTitle,profile_name;

    //Bottom Bar
    private BottomTabLayout bottomTabLayout;

    /**
     * View id of the layout that switchFragment places its fragment into, set once in onCreate.
     */
    private int container;

    private RecyclerView nav_drawer_recycler_view;

    private NavigationAdapter adapter;

    /**
     * Icons for drawer rows, matched by index to the entries of the navigation string array in
     * fillData; that array must have no more than five entries or the icon lookup goes out of
     * bounds.
     */
    private int[] array_icons = {
            R.drawable.ic_alert_bell,
            R.drawable.navbar_settings,
            R.drawable.map_marker_menu,
            R.drawable.navbar_logout,
            R.drawable.navbar_logout,
    };

    /**
     * Preferences file read for the greeting and edited on logout.
     */
    private SharedPreferences sessionSettings;
    private SharedPreferences.Editor sessionEditor ;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a second press
     * while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Mode 0 is Context.MODE_PRIVATE.
        sessionSettings = getSharedPreferences("SharedPrefs",0);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_tvTitle);
        toolbarTitle.setTextColor(Color.WHITE);

        container = R.id.container;

        nav_drawer_recycler_view = (RecyclerView) findViewById(R.id.nav_drawer_recycler_view);
        fillData();
        setAdapter();

        profile_name = (TextView) findViewById(R.id.profile_name);
        // The greeting shows whatever value is stored under UserID.
        String UserName = sessionSettings.getString("UserID","");
        profile_name.setText("Hello, "+UserName);

        bottomTabLayout = (BottomTabLayout) findViewById(R.id.bottomTabLayout);
        bottomTabLayout.setItems(R.menu.menu_bottom_layout);
        // Each tab tap routes its menu item id to switchFragment, which shows the matching
        // fragment and title.
        bottomTabLayout.setListener(new BottomTabLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int itemId) {
                switchFragment(itemId);
            }
        });
        bottomTabLayout.setSelectedTab(R.id.tablayoutDashboard);

        bottomTabLayout.setIndicatorVisible(true);
        bottomTabLayout.setIndicatorHeight(getResources().getDimension(R.dimen.Margin_2dp));
        bottomTabLayout.setIndicatorColor(R.color.whiteTextColor);
        bottomTabLayout.setIndicatorLineColor(R.color.whiteTextColor);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState matches its
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle (
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

    }

    /**
     * Order matters: an open drawer consumes the press; otherwise the first press only arms the
     * flag and shows a toast, and a second press within 2000 ms either ends the task or falls back
     * to the default back handling, depending on the back stack count.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {

                // With exactly one back stack entry the whole task is finished and the process
                // ended; any other count goes to the default handling.
                if (getFragmentManager().getBackStackEntryCount() == 1)
                {
                    try {

                        finishAffinity();
                        System.exit(0);

                    }
                    catch (Exception e)
                    {

                    }
                    return;

                }else {
                    super.onBackPressed();
                    return;
                }
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();

            // Disarms the flag after 2000 ms, so presses further apart than that each show the
            // toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }

    /**
     * Maps a bottom tab item id to a new fragment instance and toolbar title; the Settings tab
     * shows graphs. An id not listed leaves fragment null and nothing changes.
     */
    public void switchFragment(int itemId) {
        Fragment fragment = null;
        switch (itemId) {
            case R.id.tablayoutDashboard: {
                fragment = DashboardFragmentChange.newInstance();
                toolbarTitle.setText("Dashboard");
            }
            break;
            case R.id.tablayoutReports: {
                toolbarTitle.setText("Reports");
                fragment = ReportsFragment.newInstance();
            }
            break;
            case R.id.tablayoutTracking: {
                fragment = TrackingFragment.newInstance();
                toolbarTitle.setText("Tracking");

            }
            break;
            case R.id.tablayoutAlerts: {
                fragment = AlertsFragment.newInstance();
                toolbarTitle.setText("Alerts");
                // Selecting Alerts also resets the shared tracking id in Config to 0.
                Config.TRACKING_FRAGMENT_ID = 0;

            }
            break;
            case R.id.tablayoutSettings: {
                toolbarTitle.setText("Graphs");
                fragment = GraphFragment.newInstance();
            }
            break;
        }
        if (null != fragment) {
            // replace removes whatever fragment is in the container and adds the new one; the
            // transaction is not added to the back stack.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(container, fragment);
            ft.commit();
        }
    }

    /**
     * Builds the drawer list: a vertical linear layout, an adapter given this activity, then a
     * freshly built row list from fillData.
     */
    private void setAdapter() {
        adapter = new NavigationAdapter(this);
        nav_drawer_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        nav_drawer_recycler_view.setAdapter(adapter);
        adapter.refreshAdapter(fillData());
    }

    /**
     * Closes the drawer if open, then acts on the row position, which follows the order of the
     * navigation string array and icon table: 0 notifications, 1 settings, 2 geofence, 3
     * onboarding, 4 logout.
     */
    @Override
    public void onViewClick(int position) {
        Log.e("!!!!!!!!", "OnClick : " + position);
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (position == 0) {
            Intent notificationIntent = new Intent(this, NotificationSubscriptionActivity.class);
            startActivity(notificationIntent);
        } else if (position == 1) {
            try {
                Intent settingsIntent = new Intent(this, SettingActivity.class);
                startActivity(settingsIntent);
            } catch (Exception e) {
                Log.e("@@@@@@@@@@", "Rating bar" + e.getMessage());
            }
        } else if (position == 2) {
            Intent intentAddgeofence = new Intent(this, AddGeoFenceActivity.class);
            startActivity(intentAddgeofence);
        } else if (position == 3) {
            Intent onBoardingActivity = new Intent(this, OnBoardingActivity.class);
            startActivity(onBoardingActivity);
        } else if (position == 4) {
            // Logout leaves LoginStatus absent from preferences, written synchronously by commit,
            // resets the shared fragment ids in Config to 0, and returns to the login screen.
            sessionSettings = getSharedPreferences("SharedPrefs",0);
            sessionEditor = sessionSettings.edit();
            sessionEditor.putBoolean("LoginStatus", false);
            sessionEditor.remove("LoginStatus");
            sessionEditor.commit();
            Config.ALERT_FRAGMENT_ID = 0;
            Config.TRACKING_FRAGMENT_ID = 0;
            closeApp();
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task, then LoginActivity is
     * started as the new screen; any exception is only logged.
     */
    private void closeApp() {
        try{
            finishAffinity();
            startActivity(new Intent(this, LoginActivity.class));
        }catch (Exception ex){
            Log.e("Live Traversed","Exception is : " + ex);
        }
    }


    /**
     * Icon taps only close the drawer; no navigation happens.
     */
    @Override
    public void onIconClick(int position) {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Builds one NavigationData per navigation string, pairing entry i with array_icons[i]; for
     * example the third string, at index 2, gets the map marker icon.
     */
    private ArrayList<NavigationData> fillData() {
        ArrayList<NavigationData> data = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.array_navigation);
        for (int i = 0; i < array.length; i++) {
            NavigationData curent = new NavigationData();
            curent.setName(array[i]);
            curent.setDrawableId(array_icons[i]);
            data.add(curent);
        }
        return data;
    }
}
