/*
 * Follows the app from launch through login to the home shell and back out, under Robolectric.
 * Most tests start SplashScreen and use AppHost.follow to reach the next screen, so where a start
 * lands depends on the "SharedPrefs" file that setUp opens. Tests write LoginStatus, UserID and
 * AppUrl into it to set up a case, and read LoginStatus, AppUrl, AppName and Privilege to check
 * results. logIn types into the real login form, while the home tests enter through
 * AppHost.startLoggedIn.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.fragmants.AlertsFragment;
import com.galvevel.acon.fragmants.DashboardFragmentChange;
import com.galvevel.acon.fragmants.GraphFragment;
import com.galvevel.acon.fragmants.ReportsFragment;
import com.galvevel.acon.fragmants.TrackingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fr.ganfra.materialspinner.MaterialSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, choosing the site, logging in, the home shell and logging out. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginHomeTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppHost.playPhone();
        // This is the same preferences file the app's results are read from, so tests can both
        // prepare state in it and verify it.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
    }

    private Activity start() {
        // setup() carries the splash through create, start and resume. follow then hands back the
        // screen it opened, so the returned type shows where a start lands.
        return AppHost.follow(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    private Activity logIn(String user, String password) {
        Activity login = start();
        ((EditText) login.findViewById(R.id.etUserId)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Returns the login screen itself, not the next one. Callers follow it only when the login
        // should succeed, and otherwise check that it stayed open.
        return login;
    }

    @Test
    public void firstStartLandsOnLoginAndALoggedInStartOnHome() {
        assertTrue(start() instanceof LoginActivity);
        // commit writes synchronously, so the very next start already sees the logged-in flag.
        prefs.edit().putBoolean("LoginStatus", true).putString("UserID", "driver").commit();
        assertTrue(start() instanceof HomeActivity);
    }

    @Test
    public void choosingASiteStoresItAndReturnsToLogin() {
        prefs.edit().putString("AppUrl", "http://127.0.0.1:1/Old_Site/api/").commit();
        Activity login = start();
        login.findViewById(R.id.tvChangeSite).performClick();
        Activity site = AppHost.follow(login);
        MaterialSpinner spinner = site.findViewById(R.id.urlSpinner);
        // The site list loads asynchronously. Waiting for its two entries lets the first apply run
        // with nothing chosen.
        AppHost.runUntil(() -> spinner.getCount() == 2);

        site.findViewById(R.id.fabChangeUrl).performClick();
        // With no site chosen, apply only shows a snackbar: the screen stays open and the old
        // AppUrl is kept.
        AppHost.runUntil(() -> "Select your site".equals(AppHost.snackbarText(site)));
        assertFalse(site.isFinishing());
        assertEquals("http://127.0.0.1:1/Old_Site/api/", prefs.getString("AppUrl", ""));

        spinner.setSelection(1);
        AppHost.runUntil(() -> true);
        site.findViewById(R.id.fabChangeUrl).performClick();
        assertTrue(AppHost.follow(site) instanceof LoginActivity);
        // The port of the local host is not fixed, so the new URL is matched by pattern.
        assertTrue(prefs.getString("AppUrl", "").matches("http://127\\.0\\.0\\.1:\\d+"));
        assertEquals("AC_PROD_MobileAPI_Core", prefs.getString("AppName", ""));
    }

    @Test
    public void loginOpensHomeWithTheUsersName() {
        Activity home = AppHost.follow(logIn("driver", "driver123"));
        assertEquals("Hello, driver", ((TextView) home.findViewById(R.id.profile_name)).getText().toString());
        assertTrue(prefs.getBoolean("LoginStatus", false));
        // The driver's privilege is stored as the string "2", not as an int.
        assertEquals("2", prefs.getString("Privilege", ""));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsAMessageAndStays() {
        Activity login = logIn("", "x");
        // An empty user id is rejected locally, so the toast is there at once without waiting.
        assertEquals("Enter user id", ShadowToast.getTextOfLatestToast());

        login = logIn("driver", "wrong");
        // A wrong password needs the server's answer, hence the wait for the toast.
        AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast().equals("Invalid user id or password"));
        assertFalse(login.isFinishing());
        assertFalse(prefs.getBoolean("LoginStatus", false));
    }

    @Test
    public void homeTabsDrawerRowsAndDoubleBack() {
        HomeActivity home = (HomeActivity) AppHost.startLoggedIn("admin", "1");
        TextView title = home.findViewById(R.id.toolbar_tvTitle);
        // The three arrays are parallel. tablayoutSettings is the tab that shows GraphFragment,
        // titled "Graphs", so the ids don't match the titles by name.
        int[] tabs = {R.id.tablayoutReports, R.id.tablayoutTracking, R.id.tablayoutAlerts, R.id.tablayoutSettings, R.id.tablayoutDashboard};
        String[] titles = {"Reports", "Tracking", "Alerts", "Graphs", "Dashboard"};
        Class<?>[] fragments = {ReportsFragment.class, TrackingFragment.class, AlertsFragment.class, GraphFragment.class, DashboardFragmentChange.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            AppHost.runUntil(() -> true);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(fragments[i], shown.getClass());
            assertEquals(titles[i], title.getText().toString());
        }

        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        Class<?>[] screens = {NotificationSubscriptionActivity.class, SettingActivity.class, AddGeoFenceActivity.class, OnBoardingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity consumes the recorded intent, so each drawer row's check sees
            // only the screen that row started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.onBackPressed();
        // The first back press only warns and keeps home open; the second one finishes it.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndTheNextStartShowsLogin() {
        HomeActivity home = (HomeActivity) AppHost.follow(logIn("admin", "admin123"));
        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        // Drawer position 4 is logout.
        View logout = rows.findViewHolderForAdapterPosition(4).itemView;
        logout.performClick();
        assertTrue(AppHost.follow(home) instanceof LoginActivity);
        assertFalse(prefs.getBoolean("LoginStatus", false));
        // With LoginStatus cleared, a fresh start lands on login again.
        assertTrue(start() instanceof LoginActivity);
    }
}
