/*
 * Drives tracker onboarding from drawer row 3. openOnBoarding logs in, opens the screen and waits
 * for the speed limits to load, keeping the home activity in a field so the tests can return to
 * it. pick types part of an IMEI, clears the list's adapter, presses Check and picks the first
 * row; create presses the create button and waits for a given toast. The tests cover a full
 * onboarding that ends on the Tracking list, the checks that block create, and a form filled from
 * kept choices when its requests fail.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding a tracker from drawer row 3 (OnBoardingActivity, IMEIAdapter, TimeZoneActivity). */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    /**
     * Set by openOnBoarding; the tests use it again after they finish the onboarding screen.
     */
    private Activity home;

    private Activity openOnBoarding(String user, String privilege) {
        home = AppHost.startLoggedIn(user, privilege);
        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity screen = AppHost.follow(home);
        Spinner speed = screen.findViewById(R.id.spSpeedLimit);
        // Eight speed-limit entries mean the form's lists have loaded; the tests read the other
        // spinners only after this.
        AppHost.runUntil(() -> speed.getCount() == 8);
        return screen;
    }

    /** Lists the IMEIs containing the typed text (Check) and picks the first row. */
    private static RecyclerView pick(Activity screen, String imei) {
        RecyclerView imeis = screen.findViewById(R.id.imeiRecyclerView);
        type(screen, R.id.etImei, imei);
        // Clearing the adapter first makes the wait below pass only after Check has answered and
        // set a new one.
        imeis.setAdapter(null);
        screen.findViewById(R.id.btnCheckImei).performClick();
        AppHost.runUntil(() -> imeis.getAdapter() != null);
        imeis.findViewHolderForAdapterPosition(0).itemView.performClick();
        return imeis;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void create(Activity screen, String message) {
        screen.findViewById(R.id.btnCreateTracker).performClick();
        AppHost.runUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onboardingATrackerAddsItToTheUsersVehicles() {
        Activity screen = openOnBoarding("driver", "2");
        // The expected report time is three minutes before the backend's start, formatted to the
        // minute and checked with startsWith, so the seconds shown on screen do not matter.
        String reported = new SimpleDateFormat("dd-MM-yyyy hh:mm").format(new Date(AppHost.backendStart() - 3 * 60000L));
        assertEquals(5, ((Spinner) screen.findViewById(R.id.spPollingInterval)).getCount());
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spDeviceType)).getCount());
        assertEquals(6, ((Spinner) screen.findViewById(R.id.spVehicleType)).getCount());

        RecyclerView imeis = screen.findViewById(R.id.imeiRecyclerView);
        screen.findViewById(R.id.btnCheckImei).performClick();
        AppHost.runUntil(() -> imeis.getAdapter() != null);
        // Check with an empty field lists all nine IMEIs.
        assertEquals(9, imeis.getAdapter().getItemCount());
        type(screen, R.id.etImei, "077");
        // Lets the looper run once so the filter applied on typing shows before the list is read.
        AppHost.runUntil(() -> true);
        assertEquals("[354018110000077]", AppHost.visibleTexts(imeis).toString());
        imeis.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.runUntil(() -> text(screen, R.id.tvLivePlace).length() > 0);
        assertEquals("354018110000077", text(screen, R.id.tvSelectedImei));
        assertEquals("Section 17, Petaling Jaya", text(screen, R.id.tvLivePlace));
        assertEquals("0", text(screen, R.id.tvLiveSpeed));
        assertEquals("ON", text(screen, R.id.tvLiveIgnition));
        assertTrue(text(screen, R.id.tvLiveTime), text(screen, R.id.tvLiveTime).startsWith(reported));

        screen.findViewById(R.id.tvTimeZone).performClick();
        // The intent is kept so the zone screen's result can be delivered back to this screen
        // below.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity zones = AppHost.follow(screen);
        RecyclerView zoneRows = zones.findViewById(R.id.recycler_view_search_result);
        assertEquals(8, zoneRows.getAdapter().getItemCount());
        type(zones, R.id.search_et, "kuala");
        AppHost.runUntil(() -> true);
        assertEquals("[(UTC+08:00) Kuala Lumpur, Singapore]", AppHost.visibleTexts(zoneRows).toString());
        zoneRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_tv).performClick();
        assertTrue(zones.isFinishing());
        // Robolectric does not pass results between activities by itself, so the zone screen's
        // result code and intent are handed to the onboarding screen here.
        shadowOf(screen).receiveResult(asked, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        assertEquals("(UTC+08:00) Kuala Lumpur, Singapore", text(screen, R.id.tvTimeZone));

        type(screen, R.id.etTagName, "Van 7");
        type(screen, R.id.etRegNo, "WXG 7777");
        ((Spinner) screen.findViewById(R.id.spSpeedLimit)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spVehicleType)).setSelection(2);
        create(screen, "Tracker 354018110000077 onboarded as WXG 7777");

        // The driver's three vehicles and the new one on the Tracking list.
        screen.finish();
        // The Tracking tab on the home screen is pressed after the onboarding screen has finished.
        home.findViewById(R.id.tablayoutTracking).performClick();
        AppHost.runUntil(() -> {
            RecyclerView list = home.findViewById(R.id.detailRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 4;
        });
        RecyclerView list = home.findViewById(R.id.detailRecyclerView);
        // The new vehicle is the fourth row; scrolling to it binds the row so its text can be
        // read.
        list.scrollToPosition(3);
        AppHost.runUntil(() -> AppHost.visibleTexts(list).contains("WXG 7777"));
    }

    @Test
    public void createChecksThePickAndTheFieldsAndSendsNothing() {
        Activity screen = openOnBoarding("admin", "1");
        type(screen, R.id.etTagName, "Van 7");
        type(screen, R.id.etRegNo, "WXG 7777");
        // A tag name and a registration number are not enough without a picked IMEI.
        create(screen, "Select an IMEI");

        pick(screen, "077");
        AppHost.runUntil(() -> text(screen, R.id.tvLivePlace).length() > 0);
        // Picking an IMEI that is not whitelisted shows a refusal, clears the place from the
        // earlier pick and drops the selection, so create asks for an IMEI again.
        pick(screen, "088");
        assertEquals("IMEI not whitelisted", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.tvLivePlace));
        create(screen, "Select an IMEI");

        pick(screen, "099");
        // An IMEI with no reported data can still be selected; only its live fields stay empty.
        AppHost.runUntil(() -> "No data from this tracker yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("354018110000099", text(screen, R.id.tvSelectedImei));
        // A single space counts as an empty tag name.
        type(screen, R.id.etTagName, " ");
        create(screen, "Enter tag name");
        type(screen, R.id.etTagName, "Van 7");
        type(screen, R.id.etRegNo, "");
        create(screen, "Enter registration number");

        // Waits half a second of real time and checks that no further toast appears, so none of
        // the refused creates sent a request that answered late.
        int shown = ShadowToast.shownToastCount();
        long end = System.currentTimeMillis() + 500;
        AppHost.runUntil(() -> System.currentTimeMillis() > end);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void theFormFillsFromTheKeptChoicesWhenTheAnswerFails() {
        Activity screen = openOnBoarding("admin", "1");
        screen.finish();
        String shared = System.getProperty("acon.api.url");
        // Port 9 on localhost makes the second visit's requests fail, so its spinners must fill
        // from the choices kept by the first visit.
        System.setProperty("acon.api.url", "http://127.0.0.1:9/AC_PROD_MobileAPI_Core/api/");
        try {
            RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
            rows.findViewHolderForAdapterPosition(3).itemView.performClick();
            Activity again = AppHost.follow(home);
            Spinner vehicles = again.findViewById(R.id.spVehicleType);
            AppHost.runUntil(() -> vehicles.getCount() == 6);
            // Index 5 of the vehicle types must be Prime Mover, which shows that the kept list
            // keeps its order.
            assertEquals("Prime Mover", vehicles.getAdapter().getItem(5));
            assertEquals(8, ((Spinner) again.findViewById(R.id.spSpeedLimit)).getCount());
        } finally {
            // Restored in finally so that later tests in the same JVM use the shared address
            // again.
            System.setProperty("acon.api.url", shared);
        }
    }
}
