/*
 * Drives the geofence flow through the UI as a logged-in admin who opens drawer row 2, fills the
 * add form and saves. openAddScreen waits until the type spinner is loaded, and type fills the two
 * fields that the save button reads. The first test follows a good save into the list screen and
 * then into the map screen, checking that the centre and radius come back unchanged. The second
 * test checks the refusals made by the form itself and one refusal that comes back from the
 * server.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drawer row 2 adds a geofence, lists the stored ones and shows one on the map. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    /** Opens the add screen from the drawer and waits for the three types of the stand-in. */
    private static Activity openAddScreen() {
        HomeActivity home = (HomeActivity) AppHost.startLoggedIn("admin", "1");
        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity add = AppHost.follow(home);
        Spinner types = add.findViewById(R.id.spGeofenceType);
        // Waits for all three types rather than for any entry, because setSelection(2) later needs
        // index 2 to exist.
        AppHost.runUntil(() -> types.getCount() == 3);
        return add;
    }

    private static void type(Activity add, String name, String radius) {
        ((EditText) add.findViewById(R.id.etGeofenceName)).setText(name);
        ((EditText) add.findViewById(R.id.etGeofenceRadius)).setText(radius);
    }

    @Test
    public void addedGeofenceIsStoredListedAndShownOnTheMap() {
        Activity add = openAddScreen();
        type(add, "Bangsar Yard", "250");
        // Calls the map's click listener directly, as a tap would, to set the centre; the same
        // 3.13, 101.67 must come back on the circle and the marker below.
        AppHost.map(add).getOnMapClickListener().onMapClick(new LatLng(3.13, 101.67));
        ((Spinner) add.findViewById(R.id.spGeofenceType)).setSelection(2);
        add.findViewById(R.id.btnSaveGeofence).performClick();

        // follow(add) gives the screen that the save opened, the geofence list.
        Activity list = AppHost.follow(add);
        assertEquals("Geofence Bangsar Yard created", ShadowToast.getTextOfLatestToast());

        RecyclerView fences = list.findViewById(R.id.geofenceRecyclerView);
        assertEquals(1, fences.getAdapter().getItemCount());
        // The exact list of visible texts pins the toolbar title, the row labels and the type
        // chosen at index 2, which shows as Terminal.
        assertEquals(Arrays.asList("Geofences", "Type:", "Terminal", "Date:", "Name:", "Bangsar Yard"),
                AppHost.visibleTexts(list.getWindow().getDecorView()));

        // The alertshow view inside row 0, not the row itself, is what opens the map screen.
        fences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alertshow).performClick();
        Activity shown = AppHost.follow(list);
        GoogleMap map = AppHost.map(shown);
        assertEquals(1, map.getCircles().size());
        Circle circle = map.getCircles().get(0);
        assertEquals(new LatLng(3.13, 101.67), circle.getCenter());
        // The radius typed as the text 250 must come back as 250.0 with zero tolerance, so no
        // rounding or change of unit may happen on the way.
        assertEquals(250.0, circle.getRadius(), 0);
        assertEquals(new LatLng(3.13, 101.67), map.getMarkers().get(0).getPosition());
        assertEquals("Geofence Entry", ((TextView) shown.findViewById(R.id.toolbar_tvTitle)).getText().toString());
    }

    @Test
    public void emptyNameOrRadiusShowsAMessageAndARefusedNameStays() {
        Activity add = openAddScreen();
        ((EditText) add.findViewById(R.id.etGeofenceLatitude)).setText("3.15");
        ((EditText) add.findViewById(R.id.etGeofenceLongitude)).setText("101.70");

        // Answered at once, before any network answer could come back on the looper: nothing was sent.
        type(add, "", "300");
        add.findViewById(R.id.btnSaveGeofence).performClick();
        assertEquals("Enter geofence name", ShadowToast.getTextOfLatestToast());
        // The name is filled this time so the check reaches the radius; the name is checked before
        // the radius.
        type(add, "Sentul Depot", "");
        add.findViewById(R.id.btnSaveGeofence).performClick();
        assertEquals("Enter radius", ShadowToast.getTextOfLatestToast());

        // A complete form passes the local checks and reaches the server, which refuses the name,
        // so this toast needs runUntil.
        type(add, "Jalan Ipoh Depot", "300");
        add.findViewById(R.id.btnSaveGeofence).performClick();
        AppHost.runUntil(() -> "A geofence named Jalan Ipoh Depot already exists".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save keeps the add screen open and starts nothing, so the typed values stay
        // for another try.
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
