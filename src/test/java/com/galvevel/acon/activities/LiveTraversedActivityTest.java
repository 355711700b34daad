/*
 * Drives the live screen for one vehicle, and the playback screen it opens, with time under the
 * test's control. openLive logs in as admin, opens a status list from a Dashboard tile and presses
 * the track button of one row; the other helpers read a text, the resource an ImageView's drawable
 * came from, and the first marker's position. Each test moves the backend's clock with
 * AppHost.backendClock and advances the main looper with idle, so the next poll sees the next
 * point. The tests check the panel, the marker and the map buttons, an empty answer, and playback
 * through pause, resume and replay.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.entities.VehicleInfoByStatusResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live view of one vehicle, its polling and map buttons, and today's playback. */
@RunWith(RobolectricTestRunner.class)
public class LiveTraversedActivityTest {

    /** Logged in as admin: a Dashboard tile, then the track button of one of its rows. */
    private static Activity openLive(int tile, int row) {
        Activity home = AppHost.startLoggedIn("admin", "1");
        // Waits until the all-vehicles count shows text before any tile is pressed.
        AppHost.runUntil(() -> ((TextView) home.findViewById(R.id.tvAllCount)).length() > 0);
        home.findViewById(tile).performClick();
        Activity list = AppHost.follow(home);
        RecyclerView rows = list.findViewById(R.id.detailRecyclerView);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buttonTrack).performClick();
        return AppHost.follow(list);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(Activity screen, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared as R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void assertAt(double lat, double lon, GoogleMap map) {
        LatLng vehicle = map.getMarkers().get(0).getPosition();
        // A tolerance of 1e-9 treats the coordinates as exact and only absorbs double rounding.
        assertEquals(lat, vehicle.latitude, 1e-9);
        assertEquals(lon, vehicle.longitude, 1e-9);
    }

    /** Lets time pass a second at a time (one long jump would start a new leg's frames only at its end). */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void panelAndMarkerFollowTheVehicleAndTheButtonsChangeTheMap() throws Exception {
        AppHost.backendClock(1);
        // 30 s chosen in SettingActivity, as it stores it
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", 0).edit().putString("Live Traversed", "30000").commit();
        // With the interval stored as 30000 ms, the next poll is due 30 s after the screen opens;
        // idle(28) and then idle(3) below fall on either side of it.
        Activity live = openLive(R.id.movingLayout, 0);
        GoogleMap map = AppHost.map(live);
        ((RadioButton) live.findViewById(R.id.rb_normal)).setChecked(true);
        // The normal map type has no style set, unlike the retro choice at the end of the test.
        assertNull(map.getMapStyle());
        assertEquals("WXA 1234", text(live, R.id.list_AssetNo));
        assertEquals("KLCC, Kuala Lumpur", text(live, R.id.list_vehicleLocation));
        assertEquals("31 Kmph", text(live, R.id.vehicleSpeed));
        assertEquals(R.drawable.icon_carmoving, icon(live, R.id.vehicleType));
        assertEquals(R.drawable.ic_bottom_moving, icon(live, R.id.vehicleStatus));
        assertAt(3.156, 101.7125, map);
        String time = text(live, R.id.list_vehicleTrackDateTime);
        double km = Double.parseDouble(text(live, R.id.vehicleDailyDistance));

        AppHost.backendClock(3); // minute 2's point has come in
        // At 28 s the poll is not yet due, so the place must not have changed; the three further
        // seconds take the clock past 30 s.
        idle(28);
        assertEquals("KLCC, Kuala Lumpur", text(live, R.id.list_vehicleLocation));
        idle(3);
        AppHost.runUntil(() -> text(live, R.id.list_vehicleLocation).equals("Jalan Sultan Ismail, Kuala Lumpur"));
        assertEquals("26 Kmph", text(live, R.id.vehicleSpeed));
        SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        // Both times are parsed with the panel's own format; 120000 ms is the two minutes from the
        // first point to the next one.
        assertEquals(120000, shown.parse(text(live, R.id.list_vehicleTrackDateTime)).getTime() - shown.parse(time).getTime());
        assertEquals(0.448, Double.parseDouble(text(live, R.id.vehicleDailyDistance)) - km, 0.011); // KLCC to Jalan Sultan Ismail
        assertAt(3.152, 101.712, map);

        AppHost.backendClock(5);
        // Polling keeps repeating after the first update: the place is unchanged after 14 more
        // seconds and changes only once the wait goes on.
        idle(14);
        assertEquals("Jalan Sultan Ismail, Kuala Lumpur", text(live, R.id.list_vehicleLocation));
        idle(7);
        AppHost.runUntil(() -> text(live, R.id.list_vehicleLocation).equals("Bukit Bintang, Kuala Lumpur"));
        assertAt(3.148, 101.711, map);

        live.findViewById(R.id.fabTraffic).performClick();
        assertTrue(map.isTrafficEnabled());
        ((RadioButton) live.findViewById(R.id.rb_satellite)).setChecked(true);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        // Changing the map type leaves traffic on, because the traffic button works independently
        // of the type.
        assertTrue(map.isTrafficEnabled());
        live.findViewById(R.id.fabTraffic).performClick();
        assertFalse(map.isTrafficEnabled());
        ((RadioButton) live.findViewById(R.id.rb_retro)).setChecked(true);
        // Retro is the normal map type with a style applied, so the type stays NORMAL while the
        // style is no longer null.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertNotNull(map.getMapStyle());
    }

    @Test
    public void aVehicleTheServerNoLongerReportsShowsDataNotAvailable() {
        Activity home = AppHost.startLoggedIn("driver", "2");
        // WXF 2468 as its row came to an admin; the driver's LiveRefresh answer for it is empty
        VehicleInfoByStatusResponse row = new Gson().fromJson("{AssetNo:'WXF 2468',DeviceNo:'354018110000066',AssetType:'SUV',"
                + "VehicleStatus:'Running',Latitude:'3.07',Longitude:'101.69',Speed:'42',GpsFix:'A',Ignition:'1'}", VehicleInfoByStatusResponse.class);
        // Opens the screen directly, with the row as the VehicleInfo extra and From set to
        // StatusActivity, instead of going through the driver's lists.
        Activity live = AppHost.launch(new Intent(home, LiveTraversedActivity.class).putExtra("VehicleInfo", row).putExtra("From", "StatusActivity"));
        // 31 s of main-looper time lets the first poll fall due.
        idle(31);
        AppHost.runUntil(() -> "Data Not available".equals(AppHost.snackbarText(live)));
        // When the answer is empty, the panel keeps the vehicle it was opened with.
        assertEquals("WXF 2468", text(live, R.id.list_AssetNo));
    }

    @Test
    public void playbackPlaysTodaysRouteWithPauseResumeAndReplay() {
        AppHost.backendClock(1);
        Activity live = openLive(R.id.movingLayout, 1); // WXF 2468: today from minute -22 to -1
        live.findViewById(R.id.fabPlayback).performClick();
        // The playback button starts the history screen only after today's points are answered, so
        // the test waits for the started intent.
        AppHost.runUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        ShadowChoreographer.setPaused(true); // the route's frames run only as the test lets time pass
        // Robolectric records a started activity without creating it, so the test builds the
        // history screen from that intent itself.
        Activity history = AppHost.launch(shadowOf(live).getNextStartedActivity());
        assertTrue(history instanceof VehicleTravelHistoryActivity);
        GoogleMap map = AppHost.map(history);
        assertEquals("Playback", text(history, R.id.toolbar_tvTitle));
        // Playback begins at the first point of the route with the pause icon showing, which means
        // it is already playing.
        assertAt(3.15, 101.76, map);
        assertEquals(R.drawable.pause, icon(history, R.id.fab));

        idle(5);
        history.findViewById(R.id.fab).performClick(); // pause: the first stretch ends, no more
        assertEquals(R.drawable.play, icon(history, R.id.fab));
        // While paused, 60 s move the marker only to the end of the current stretch, 3.147,
        // 101.748, and no further.
        idle(60);
        assertAt(3.147, 101.748, map);
        assertEquals("Ampang Hilir, Kuala Lumpur", text(history, R.id.list_vehicleLocation));

        history.findViewById(R.id.fab).performClick();
        assertEquals(R.drawable.pause, icon(history, R.id.fab));
        // 150 s are enough to run the remaining stretches to the last point, where the button
        // turns to replay.
        idle(150);
        assertAt(3.07, 101.69, map);
        assertEquals("Bandar Tasik Selatan, Kuala Lumpur", text(history, R.id.list_vehicleLocation));
        assertEquals(R.drawable.replay, icon(history, R.id.fab));

        history.findViewById(R.id.fab).performClick();
        // Replay puts the marker back on the first point at once, before any time passes.
        assertAt(3.15, 101.76, map);
        idle(150);
        assertAt(3.07, 101.69, map);
        assertEquals(R.drawable.replay, icon(history, R.id.fab));

        // paused on the last stretch: play after it ends offers the replay, which starts over
        history.findViewById(R.id.fab).performClick();
        // Advances one second at a time, for at most 200 s, until the panel names the last place,
        // so that the pause below lands on the last stretch.
        for (int s = 0; s < 200 && !text(history, R.id.list_vehicleLocation).startsWith("Bandar Tasik"); s++) {
            idle(1);
        }
        history.findViewById(R.id.fab).performClick();
        assertEquals(R.drawable.play, icon(history, R.id.fab));
        // Even while paused, 20 s let the last stretch finish at the final point.
        idle(20);
        assertAt(3.07, 101.69, map);
        history.findViewById(R.id.fab).performClick();
        assertEquals(R.drawable.replay, icon(history, R.id.fab));
        idle(5);
        // Pressing replay starts again from the first point and shows pause, because playback is
        // running again.
        history.findViewById(R.id.fab).performClick();
        assertAt(3.15, 101.76, map);
        assertEquals(R.drawable.pause, icon(history, R.id.fab));
    }

    @Test
    public void playbackWithFewerThanThreePointsTodaySaysNoData() {
        Activity live = openLive(R.id.notPolledLayout, 0); // WXE 7890 last reported three days ago
        live.findViewById(R.id.fabPlayback).performClick();
        // The snackbar names the vehicle, and no history screen is started.
        AppHost.runUntil(() -> "No data found for WXE 7890".equals(AppHost.snackbarText(live)));
        assertNull(shadowOf(live).getNextStartedActivity());
    }
}
