/*
 * Exercises the Reports tab of the home screen as a logged-in driver, end to end through the real
 * fragment and report activities. Each test builds on the setUp, which opens the tab and waits for
 * the vehicle list. The test then drives the form the way a person would: it filters and ticks a
 * vehicle, picks the from and to dates in date-picker dialogs, chooses a report type in the
 * spinner and taps the floating button. The tests either follow into the report screen and check
 * its rows against the trips, idle periods and totals in the class comment, or read the toast or
 * snackbar that refuses the request. Dates are always relative to today, so the expectations hold
 * on any run day.
 */
package com.galvevel.acon.fragmants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.activities.HomeActivity;
import com.galvevel.acon.activities.ReportDistanceInfoActivity;
import com.galvevel.acon.activities.ReportIdleInfoActivity;
import com.galvevel.acon.activities.ReportTravelActivity;
import com.galvevel.acon.activities.ReportsInfoActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Reports tab's four reports for driver's WXB 5678 over the last three days (all its
 * points: trips of 14, 11 and 25 min over 5.55, 6.43 and 12.28 km, idle periods of 5, 6, 4, 5 and
 * 34 min, stopped 95 + 1300 min, top speed 74 against a limit of 70), and the screen's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsFragmentTest {

    /**
     * Set once per test by openReportsTab; every helper finds its views through it or through
     * reports.
     */
    private HomeActivity home;
    /**
     * Root view of the fragment in R.id.container after the Reports tab is tapped; the form's
     * fields, list and button are looked up here.
     */
    private View reports;

    @Before
    public void openReportsTab() {
        // Driver "2" owns three vehicles, which the assertion at the end of this method checks
        // before any test relies on the list.
        home = (HomeActivity) AppHost.startLoggedIn("driver", "2");
        home.findViewById(R.id.tablayoutReports).performClick();
        AppHost.runUntil(() -> true);
        reports = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView vehicles = reports.findViewById(R.id.detailRecyclerView);
        // The vehicle list gets its adapter only once the list request has been answered, so the
        // count is read only after that.
        AppHost.runUntil(() -> vehicles.getAdapter() != null);
        assertEquals(3, vehicles.getAdapter().getItemCount());
    }

    /**
     * Types a filter, waits until exactly one row is left, checks that row is WXB 5678 and ticks
     * its checkbox; every report test uses "5678", so a filter matching several vehicles would
     * stall at the wait.
     */
    private void pickVehicle(String filter) {
        ((EditText) reports.findViewById(R.id.filterView)).setText(filter);
        RecyclerView vehicles = reports.findViewById(R.id.detailRecyclerView);
        AppHost.runUntil(() -> vehicles.getAdapter().getItemCount() == 1);
        View row = row(vehicles, 0);
        assertEquals("WXB 5678", text(row, R.id.list_vehicleNumber));
        row.findViewById(R.id.chkSelected).performClick();
    }

    /**
     * Keeps today's time of day and moves only the date; for example, daysAgo(2) on the 10th gives
     * the 8th at the same clock time, and negative days are not used.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /**
     * The dd-MM-yyyy form the date fields and report headers show, so a picked Calendar can be
     * compared with their text.
     */
    private static String shown(Calendar day) {
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    /** Taps a date field and picks the day in the picker that opens. */
    private void pickDate(int field, Calendar day) {
        // Moves the paused main looper two seconds ahead, running anything due in that time,
        // before the tap.
        wait(2);
        reports.findViewById(field).performClick();
        // The picker is shown asynchronously after the click, so the latest Robolectric dialog is
        // polled until it is a showing DatePickerDialog.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePickerDialog both count months from 0, so the month is passed on
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(() -> true);
        // Confirms that the OK tap wrote the day back into the field in the shown format.
        assertEquals(shown(day), text(reports, field));
    }

    /**
     * The from date is always picked before the to date; pickRange(2, 0) spans two days ago to
     * today, three calendar days.
     */
    private void pickRange(int fromDaysAgo, int toDaysAgo) {
        pickDate(R.id.input_date, daysAgo(fromDaysAgo));
        pickDate(R.id.input_date1, daysAgo(toDaysAgo));
    }

    /** Opens the report type spinner with a tap and taps the named type in its list. */
    private void pickType(String type) {
        MaterialSpinner spinner = reports.findViewById(R.id.reportType);
        // An ACTION_DOWN followed by an ACTION_UP at (0, 0) is a tap, which opens the spinner's
        // dropdown list.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (type.equals(list.getItemAtPosition(i))) {
                // Clicks the entry whose text equals the wanted type; the loop goes on through the
                // rest of the list after a match.
                list.performItemClick(null, i, i);
            }
        }
        // The spinner's own text must now read the chosen type, proving the click selected it.
        assertEquals(type, spinner.getText().toString());
    }

    private void tapShowReport() {
        // Six seconds of looper time pass before the button is tapped.
        wait(6);
        reports.findViewById(R.id.fab).performClick();
    }

    /**
     * The common path of the four report tests: vehicle WXB 5678, two days ago to today, the given
     * type, then the tap; it returns the activity that AppHost.follow gives for home.
     */
    private Activity showReport(String type) {
        pickVehicle("5678");
        pickRange(2, 0);
        pickType(type);
        tapShowReport();
        return AppHost.follow(home);
    }

    private static void wait(int seconds) {
        // Advances Robolectric's main-looper clock by the given seconds and runs the tasks that
        // fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View row(RecyclerView list, int position) {
        // A row far down may have no view holder until it is scrolled to, so it scrolls first and
        // then waits for the holder to be bound.
        list.scrollToPosition(position);
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Turns "hh:mm" into minutes; for example, "01:35" gives 1 * 60 + 35 = 95, and a string
     * without a colon throws.
     */
    private static int minutes(String hoursMinutes) {
        String[] parts = hoursMinutes.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * The refusal toasts use a custom view, so their message is read from its R.id.texttoast
     * TextView, not from the toast's own text.
     */
    private static String customToastText() {
        return text(ShadowToast.getLatestToast().getView(), R.id.texttoast);
    }

    @Test
    public void vehicleSummaryShowsEachDayOfTheVehicle() {
        Activity screen = showReport("Vehicle Summary");
        assertTrue(screen instanceof ReportsInfoActivity);
        assertEquals("Vehicle  Summary Report", text(screen, R.id.toolbar_tvTitle));
        // One row per day with points (two or three, as midnight falls); their figures add up.
        RecyclerView days = screen.findViewById(R.id.detailRecyclerView);
        // The row count depends on where midnight falls among the points, so the totals are summed
        // over all rows instead of being checked row by row.
        int count = days.getAdapter().getItemCount();
        int travel = 0, stopped = 0, idle = 0, overSpeed = 0, maxSpeed = 0;
        double km = 0;
        for (int i = 0; i < count; i++) {
            View day = row(days, i);
            assertEquals("WXB 5678", text(day, R.id.btn_assetno));
            assertEquals("70", text(day, R.id.list_vehicle_alert_count_speed));
            travel += minutes(text(day, R.id.trveledTime));
            stopped += minutes(text(day, R.id.stopdtime));
            idle += minutes(text(day, R.id.ideltime));
            km += Double.parseDouble(text(day, R.id.distance));
            // The text starts with the number followed by a space and a unit, so the first word is
            // parsed; the highest value across all days is kept.
            maxSpeed = Math.max(maxSpeed, Integer.parseInt(text(day, R.id.maxSpeed).split(" ")[0]));
            // Over-speed counts are summed across days; the single reading of 74 against the limit
            // of 70 makes the total 1.
            overSpeed += Integer.parseInt(text(day, R.id.overSpeed).split(" ")[0]);
        }
        // The first day's start place and the last day's end place are the ends of the whole
        // three-day range.
        assertEquals("Shah Alam Warehouse, Shah Alam", text(row(days, 0), R.id.vehiclestartLocation));
        assertEquals("Northport Yard, Port Klang", text(row(days, count - 1), R.id.endReportLocation));
        // A stretch cut at midnight shows as two parts in whole minutes: up to a minute less per cut.
        assertEquals(14 + 11 + 25, travel, count - 1);
        assertEquals(95 + 1300, stopped, count - 1);
        assertEquals(5 + 6 + 4 + 5 + 34, idle, count - 1);
        // The three trips give 5.55 + 6.43 + 12.28 = 24.26 km; each row may round by up to 0.015
        // km, so three rows allow 0.045.
        assertEquals(24.26, km, 0.015 * count);
        assertEquals(74, maxSpeed);
        assertEquals(1, overSpeed);
    }

    @Test
    public void distanceShowsEveryDayOfTheRange() {
        Activity screen = showReport("Distance");
        assertTrue(screen instanceof ReportDistanceInfoActivity);
        RecyclerView days = screen.findViewById(R.id.detailRecyclerView);
        // Exactly three rows: the Distance report lists every day of the range, including days on
        // which the vehicle may not have moved.
        assertEquals(3, days.getAdapter().getItemCount());
        int driving = 0;
        double km = 0;
        for (int i = 0; i < 3; i++) {
            View day = row(days, i);
            assertEquals("WXB 5678", text(day, R.id.vehicleNumber));
            // Rows run oldest first, so row 0 is two days ago and row 2 is today.
            assertEquals(shown(daysAgo(2 - i)), text(day, R.id.reportDate));
            km += Double.parseDouble(text(day, R.id.vehicleTravel_distance));
            driving += minutes(text(day, R.id.vehicleTravel_duration));
        }
        assertEquals(24.26, km, 0.03);
        // The trip times add up to 14 + 11 + 25 = 50 minutes; a 2-minute margin is allowed for
        // per-day rounding.
        assertEquals(50, driving, 2);
    }

    @Test
    public void idleListsEachIdlePeriodWithTheTotal() {
        Activity screen = showReport("Idle");
        assertTrue(screen instanceof ReportIdleInfoActivity);
        assertEquals("WXB 5678", text(screen, R.id.vehicleNumber));
        // The header joins the two dates with " to ", while the Journey screen uses "   to  ";
        // both are asserted exactly.
        assertEquals(shown(daysAgo(2)) + " to " + shown(daysAgo(0)), text(screen, R.id.vehicleReportDate));
        // The five idle periods add up to 5 + 6 + 4 + 5 + 34 = 54 minutes, shown as "00:54".
        assertEquals("00:54", text(screen, R.id.vehicleDuration));
        RecyclerView periods = screen.findViewById(R.id.detailRecyclerView);
        String[] durations = {"00:05", "00:06", "00:04", "00:05", "00:34"};
        String[] places = {"Shah Alam Warehouse, Shah Alam", "Klang", "Klang", "Shah Alam Warehouse, Shah Alam", "Northport Yard, Port Klang"};
        assertEquals(5, periods.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View period = row(periods, i);
            assertEquals(durations[i], text(period, R.id.idleduration));
            assertEquals(places[i], text(period, R.id.idlelocation));
            // Only the separator is checked, because the from and to times depend on when the test
            // runs.
            assertTrue(text(period, R.id.idlefrom).contains("  to   "));
        }
    }

    @Test
    public void journeyListsEachTripWithTheTotals() {
        Activity screen = showReport("Journey");
        assertTrue(screen instanceof ReportTravelActivity);
        assertEquals("WXB 5678", text(screen, R.id.vehicleNumber));
        assertEquals(shown(daysAgo(2)) + "   to  " + shown(daysAgo(0)), text(screen, R.id.vehicleReportDate));
        // The trip distances add up to 5.55 + 6.43 + 12.28 = 24.26 km and their times to 50
        // minutes ("00:50").
        assertEquals("24.26", text(screen, R.id.vehicleDistance));
        assertEquals("00:50", text(screen, R.id.vehicleDuration));
        RecyclerView trips = screen.findViewById(R.id.detailRecyclerView);
        String[][] expected = {
                {"Federal Highway, Shah Alam", "Klang", "5.55", "00:14"},
                {"Jalan Kebun, Klang", "Shah Alam Warehouse, Shah Alam", "6.43", "00:11"},
                {"Federal Highway, Shah Alam", "Northport Yard, Port Klang", "12.28", "00:25"}};
        assertEquals(3, trips.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View trip = row(trips, i);
            // In this row layout, the view with id maxSpeed holds the distance and the one with id
            // distance holds the duration, as the expected values show.
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(text(trip, R.id.vehiclestartLocation),
                    text(trip, R.id.endReportLocation), text(trip, R.id.maxSpeed), text(trip, R.id.distance)));
        }
    }

    @Test
    public void checksNoVehicleToBeforeFromNoNetworkAndMoreThanSevenDays() {
        // With nothing ticked, the vehicle check refuses first, before any date check.
        tapShowReport();
        assertEquals("Please select vehicle", customToastText());

        pickVehicle("5678");
        // From today to yesterday puts the to date before the from date.
        pickRange(0, 1);
        tapShowReport();
        assertEquals("To date should be greater than from date", customToastText());

        // Eight days back to today is longer than seven days, but with no active network the
        // network refusal is shown first.
        pickRange(8, 0);
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active NetworkInfo reads as offline; the connected info is kept so that it can be
        // restored below.
        shadowOf(network).setActiveNetworkInfo(null);
        tapShowReport();
        assertEquals("No network connection", customToastText());

        shadowOf(network).setActiveNetworkInfo(connected);
        tapShowReport();
        // Once the network is back, the same range is refused for its length.
        assertEquals("Select less than 7 days", customToastText());
        // None of the four refusals started a report screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anEmptyWindowShowsDataNotAvailable() {
        pickVehicle("5678");
        // A single day thirty days back, on which WXB 5678 has no points.
        pickRange(30, 30);
        for (String type : new String[]{"Vehicle Summary", "Distance", "Idle", "Journey"}) {
            // Vehicle Summary is the spinner's initial type, so it is not picked again.
            if (!type.equals("Vehicle Summary")) {
                pickType(type);
            }
            // Ten seconds let the previous snackbar go; the null check then ensures the message
            // awaited below comes from this tap.
            wait(10);
            assertNull(AppHost.snackbarText(home));
            tapShowReport();
            AppHost.runUntil(() -> "Data not available".equals(AppHost.snackbarText(home)));
        }
        // An empty window shows the snackbar and opens no report screen for any of the four types.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
