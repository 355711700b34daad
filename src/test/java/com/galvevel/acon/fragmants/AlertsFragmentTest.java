/*
 * Walks the Alerts tab under Robolectric from its counts down to one alert on a map, against fixed
 * backend data. alerts logs in, opens the tab and selects a page. typeCard and rows wait for cards
 * and lists to fill, row waits for one row to be bound, and filter types into a screen's filter
 * box. Each test taps through a list screen to a map screen and checks the markers, circles or
 * polygons on the GoogleMap that AppHost.map returns. The empty cases check snackbars, toasts and
 * empty-data text instead of a new screen.
 */
package com.galvevel.acon.fragmants;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.activities.AlertDashboardGeoFenceDetailsActivity;
import com.galvevel.acon.activities.NormaAlertCountDetailsActivity;
import com.galvevel.acon.activities.VehicleAlertCountDetailsActivity;
import com.galvevel.acon.activities.VehicleAlertShowGeofencePlaceActivity;
import com.galvevel.acon.activities.VehicleAlertShowPlaceActivity;
import com.galvevel.acon.activities.VehicleAlertShowWithoutGeofencePlaceActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Alerts tab's two pages, alerts by type and by vehicle, down to the alert on the map.
 * Figures from data.json: in the last 6 hours admin has Over Speed 4, Panic 0, Geofence Entry 3
 * and alerts on five vehicles; 24 hours add two Battery Disconnected, one of them without a position.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsFragmentTest {

    /**
     * These are adapter positions of type cards in the grid. typeCard also asserts each card's
     * label, so a reordered grid fails on the label instead of tapping the wrong type.
     */
    private static final int OVER_SPEED = 0, PANIC = 1, GEOFENCE_ENTRY = 4, GEOFENCE_EXIT = 5, BATTERY = 6;

    /**
     * Set by alerts and used later to follow screens started from the tab and to read its
     * snackbar.
     */
    private AppCompatActivity home;

    /** Starts logged in, opens the Alerts tab and the given page (0 by type, 1 by vehicle). */
    private View alerts(String user, String privilege, int page) {
        home = (AppCompatActivity) AppHost.startLoggedIn(user, privilege);
        home.findViewById(R.id.tablayoutAlerts).performClick();
        AppHost.runUntil(() -> true);
        // The container holds the Alerts fragment, whose view carries the page tabs and both
        // pages.
        View alerts = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((TabLayout) alerts.findViewById(R.id.tabs)).getTabAt(page).select();
        // Showing a page fetches again: wait for the last answer, as its spinner closes.
        AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return alerts;
    }

    /** The card of one alert type in the grid, once it shows the expected count. */
    private View typeCard(View alerts, int position, String type, String count) {
        // A lambda can capture only effectively final locals, so a one-slot array carries the
        // found card out of the wait condition.
        View[] card = new View[1];
        AppHost.runUntil(() -> {
            RecyclerView grid = alerts.findViewById(R.id.alertsRecyclerView);
            // Scrolling first makes the RecyclerView lay out and bind the position. Without it, an
            // off-screen card such as BATTERY at position 6 has no holder and the wait never ends.
            grid.scrollToPosition(position);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
            card[0] = holder == null ? null : holder.itemView;
            // The condition waits for the expected count, not just for a card, because the card
            // may still show an earlier fetch's figure, such as the 6-hour count before a 24-hour
            // answer arrives.
            return card[0] != null && count.equals(text(card[0], R.id.alertCount));
        });
        assertEquals(type, text(card[0], R.id.alertType));
        return card[0];
    }

    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rows = root.findViewById(id);
        // It waits for an adapter holding exactly count items, so a list that is still loading or
        // holds stale items is never checked.
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    private static RecyclerView rows(Activity screen, int id, int count) {
        return rows(screen.getWindow().getDecorView(), id, count);
    }

    private static View row(RecyclerView rows, int position) {
        // A null holder means the row isn't laid out yet, so the loop waits until it is.
        AppHost.runUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void filter(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.filterView)).setText(text);
        // After the text changes, the filter's reaction gets a turn on the main looper before the
        // caller counts rows.
        AppHost.runUntil(() -> true);
    }

    @Test
    public void byTypeToAnOverSpeedOnTheMap() {
        View alerts = alerts("admin", "1", 0);
        // cvClick is the tappable area of the card.
        typeCard(alerts, OVER_SPEED, "Over Speed", "4").findViewById(R.id.cvClick).performClick();

        Activity list = AppHost.follow(home);
        assertTrue(list instanceof NormaAlertCountDetailsActivity);
        assertEquals("Over Speed", text(list, R.id.toolbar_tvTitle));
        RecyclerView rows = rows(list, R.id.detailRecyclerView, 4);
        assertEquals("WXA 1234", text(row(rows, 0), R.id.AlertType));
        // The lower-case "wxf" narrows the four Over Speed rows to the single WXF 2468 row, so
        // matching ignores case.
        filter(list, "wxf");
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.alertshow).performClick();

        Activity place = AppHost.follow(list);
        assertTrue(place instanceof VehicleAlertShowWithoutGeofencePlaceActivity);
        assertEquals("Over Speed", text(place, R.id.toolbar_tvTitle));
        assertEquals("WXF 2468", text(place, R.id.list_AssetNo));
        GoogleMap map = AppHost.map(place);
        assertEquals(1, map.getMarkers().size());
        // The one marker is the alert's own position; an alert without a fence draws nothing else.
        assertEquals(new LatLng(3.12, 101.715), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void byTypeToAGeofenceEntryWithItsFenceOnTheMap() {
        View alerts = alerts("admin", "1", 0);
        typeCard(alerts, GEOFENCE_ENTRY, "Geofence Entry", "3").findViewById(R.id.cvClick).performClick();

        Activity list = AppHost.follow(home);
        assertTrue(list instanceof AlertDashboardGeoFenceDetailsActivity);
        RecyclerView rows = rows(list, R.id.detailRecyclerView, 3);
        assertEquals("WXB 5678", text(row(rows, 0), R.id.AlertType));
        // In the geofence list, this text field carries the fence name instead of a date.
        assertEquals("Northport Yard", text(row(rows, 0), R.id.vehicleTrackDateTime));
        row(rows, 0).findViewById(R.id.alertshow).performClick();

        // Northport Yard is a circle of 500 m.
        Activity place = AppHost.follow(list);
        assertTrue(place instanceof VehicleAlertShowGeofencePlaceActivity);
        assertEquals("WXB 5678", text(place, R.id.list_vehicleNumber));
        GoogleMap map = AppHost.map(place);
        // The marker is the alert point, 0.0005 from the fence centre in each coordinate. The
        // circle sits on the centre with the stored 500 m radius.
        assertEquals(new LatLng(3.0005, 101.3905), map.getMarkers().get(0).getPosition());
        assertEquals(1, map.getCircles().size());
        assertEquals(new LatLng(3.0, 101.39), map.getCircles().get(0).getCenter());
        assertEquals(500, map.getCircles().get(0).getRadius(), 0);

        // KL Sentral Hub is a polygon.
        filter(list, "wxa");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("KL Sentral Hub", text(row(rows, 0), R.id.vehicleTrackDateTime));
        row(rows, 0).findViewById(R.id.alertshow).performClick();
        map = AppHost.map(AppHost.follow(list));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(3.136, 101.6868), map.getMarkers().get(0).getPosition());
        // A polygon fence draws no circle, and its four corners come back in stored order.
        assertEquals(0, map.getCircles().size());
        assertEquals(Arrays.asList(new LatLng(3.1365, 101.684), new LatLng(3.1365, 101.6885),
                new LatLng(3.1318, 101.6885), new LatLng(3.1318, 101.684)), map.getPolygons().get(0).getPoints());
    }

    @Test
    public void aGeofenceExitShowsItsFenceAtTheStoredRadius() {
        View alerts = alerts("admin", "1", 0);
        typeCard(alerts, GEOFENCE_EXIT, "Geofence Exit", "2").findViewById(R.id.cvClick).performClick();
        Activity list = AppHost.follow(home);
        RecyclerView rows = rows(list, R.id.detailRecyclerView, 2);
        filter(list, "wxa");
        row(rows, 0).findViewById(R.id.alertshow).performClick();

        // Jalan Ipoh Depot is a circle of 300 m.
        GoogleMap map = AppHost.map(AppHost.follow(list));
        // This is 300, not the 500 of Northport Yard, which shows the radius is taken from each
        // alert's own fence.
        assertEquals(300, map.getCircles().get(0).getRadius(), 0);
    }

    @Test
    public void byVehicleToAnAlertOnTheMap() {
        View alerts = alerts("admin", "1", 1);
        RecyclerView vehicles = rows(alerts, R.id.vehicle_recyclerview, 5);
        ((EditText) alerts.findViewById(R.id.filterView)).setText("wxc");
        assertEquals(1, vehicles.getAdapter().getItemCount());
        assertEquals("WXC 9012", text(row(vehicles, 0), R.id.list_vehicleNumber));
        // WXC 9012 has three alerts, and its detail list below holds the same three.
        assertEquals("3", text(row(vehicles, 0), R.id.list_vehicle_alert_count));
        row(vehicles, 0).findViewById(R.id.detail_list_navigation).performClick();

        Activity list = AppHost.follow(home);
        assertTrue(list instanceof VehicleAlertCountDetailsActivity);
        assertEquals("WXC 9012", text(list, R.id.toolbar_tvTitle));
        RecyclerView rows = rows(list, R.id.detailRecyclerView, 3);
        filter(list, "geo");
        // "geo" keeps the two Geofence alerts of the three; the empty filter then restores all of
        // them.
        assertEquals(2, rows.getAdapter().getItemCount());
        filter(list, "");
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Geofence Entry", text(row(rows, 0), R.id.AlertType));
        row(rows, 0).findViewById(R.id.alertshow).performClick();

        Activity place = AppHost.follow(list);
        // An alert reached by vehicle opens a different map screen class than one reached by type.
        assertTrue(place instanceof VehicleAlertShowPlaceActivity);
        assertEquals("Geofence Entry", text(place, R.id.toolbar_tvTitle));
        assertEquals("WXC 9012", text(place, R.id.list_AssetNo));
        GoogleMap map = AppHost.map(place);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(3.0785, 101.7105), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void aZeroCountOrAnAlertWithoutPositionOpensNoScreen() {
        View alerts = alerts("admin", "1", 0);
        typeCard(alerts, PANIC, "Panic", "0").findViewById(R.id.cvClick).performClick();
        // A zero count opens nothing; it only shows a snackbar naming the type in quotes.
        AppHost.runUntil(() -> "No \" Panic alerts found\"".equals(AppHost.snackbarText(home)));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Both pages have the 6/12/24 h radios: choose 24 h on the by-type page.
        for (Fragment page : home.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (page instanceof AlertDashBoardFragmentNew) {
                // 24 h is chosen as the refresh falls due: the two requests overlap, and no spinner
                // may stay behind
                page.getView().findViewById(R.id.rb_day).performClick();
                ((AlertDashBoardFragmentNew) page).periodicUpdate.run();
            }
        }
        // Battery shows 2 only once the 24-hour answer has replaced the 6-hour counts.
        View battery = typeCard(alerts, BATTERY, "Battery Disconnected", "2");
        // Every dialog shown so far must be closed: the two overlapping requests may leave no
        // spinner open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        battery.findViewById(R.id.cvClick).performClick();
        Activity list = AppHost.follow(home);
        RecyclerView rows = rows(list, R.id.detailRecyclerView, 2);
        assertEquals("WXD 3456", text(row(rows, 1), R.id.AlertType));
        // The second Battery row, WXD 3456, has a (0,0) position, so the tap shows a toast and
        // starts no screen.
        row(rows, 1).findViewById(R.id.alertshow).performClick();
        assertEquals("We can't show in map view, Position is (0,0)", text(ShadowToast.getLatestToast().getView(), R.id.texttoast));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aWindowWithoutAlertsShowsNoData() {
        // Guest has no alerts in the window. Each page shows its own empty text, spelled
        // differently: "NoData" and "No Data".
        View alerts = alerts("guest", "2", 0);
        TextView noData = alerts.findViewById(R.id.alertsCountEmptyData);
        AppHost.runUntil(noData::isShown);
        assertEquals("NoData", noData.getText().toString());

        ((TabLayout) alerts.findViewById(R.id.tabs)).getTabAt(1).select();
        TextView empty = alerts.findViewById(R.id.emptyData);
        AppHost.runUntil(empty::isShown);
        assertEquals("No Data", empty.getText().toString());
    }
}
