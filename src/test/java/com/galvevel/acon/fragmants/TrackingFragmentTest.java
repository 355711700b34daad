/*
 * Drives the three pages of the Tracking tab's ViewPager as the admin user: the vehicle list, the
 * live page with its map, and the history page with route playback. AppHost.backendClock sets the
 * minute of the data that the answers reflect, and ShadowLooper moves app time ahead, so a test
 * can make the next periodic refresh show newer points. The helpers read only rows that are laid
 * out (rows, assets, row), open picker dialog fragments by tag (pick), and tap the history button
 * after a pause (tapHistoryButton). Each test starts from setUp at minute 0 and then checks the
 * rows, markers, camera and toasts against the positions given in the class comment.
 */
package com.galvevel.acon.fragmants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.activities.LiveMapActivity;
import com.galvevel.acon.activities.LiveTraversedActivity;
import com.galvevel.acon.activities.VehicleTravelHistoryActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Tracking tab's list, live and history pages for admin (all six vehicles), with the
 * backend stand-in at the data's minute 0 (WXA 1234 at KLCC, 31 km/h; at minute 2 on Jalan Sultan
 * Ismail at (3.152, 101.712), 26 km/h; at minute 4 in Bukit Bintang at (3.148, 101.711)).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TrackingFragmentTest {

    /**
     * The logged-in home screen; page() and every activity follow start from it.
     */
    private FragmentActivity home;

    @Before
    public void setUp() {
        home = (FragmentActivity) AppHost.startLoggedIn("admin", "1");
        // Minute 0 of the data: WXA 1234 at KLCC, 31 km/h.
        AppHost.backendClock(0);
    }

    /**
     * Taps the Tracking tab each time and moves the pager to the given position: 0 is the list, 1
     * live, 2 history.
     */
    private Fragment page(int position) {
        home.findViewById(R.id.tablayoutTracking).performClick();
        AppHost.runUntil(() -> true);
        Fragment tracking = home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((ViewPager) tracking.getView().findViewById(R.id.view_pager)).setCurrentItem(position);
        AppHost.runUntil(() -> true);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // page fragment is found in the tab's child manager by that tag.
        return tracking.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** The rows a person sees: each row's texts joined by "|". */
    private static List<String> rows(Fragment page) {
        // The qualifiers give a 2000 dp tall screen, so all six rows are laid out as children
        // here; on a shorter screen rows beyond the visible ones would be missing.
        RecyclerView list = page.getView().findViewById(R.id.detailRecyclerView);
        List<String> rows = new ArrayList<>();
        // A hidden list yields no rows, so waiting for a given count also waits for the list to
        // appear.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            rows.add(String.join("|", AppHost.visibleTexts(list.getChildAt(i))));
        }
        return rows;
    }

    private static List<String> assets(Fragment page) {
        List<String> assets = new ArrayList<>();
        for (String row : rows(page)) {
            // The asset number is the first visible text of a row, as the regex in the list test
            // shows.
            assets.add(row.split("\\|")[0]);
        }
        return assets;
    }

    private static View row(Fragment page, int position) {
        // Returns the item view of the bound view holder at that position; a position that is not
        // laid out has no holder and this call fails.
        return ((RecyclerView) page.getView().findViewById(R.id.detailRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the marker and returns its info window's asset number and place. */
    private static String infoWindow(GoogleMap map, Marker marker) {
        // Calls the map's click listener directly, then asks the info-window adapter for the
        // window it builds for that marker.
        map.getOnMarkerClickListener().onMarkerClick(marker);
        View window = map.getInfoWindowAdapter().getInfoWindow(marker);
        return ((TextView) window.findViewById(R.id.infoWindoAssetNo)).getText() + "|" + ((TextView) window.findViewById(R.id.infoWindoLocation)).getText();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.texttoast)).getText().toString();
    }

    /** Opens a picker from the field and sets it as a person does (date: days from today; time: hour and minute). */
    private void pick(Fragment page, int field, int daysOrHour, int minute) {
        // Two seconds of main-looper time pass before the field is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.getView().findViewById(field).performClick();
        // A negative minute means the field opens the "Date Picker" dialog fragment; otherwise it
        // opens the "Time Picker".
        String tag = minute < 0 ? "Date Picker" : "Time Picker";
        AppHost.runUntil(() -> {
            Fragment picker = home.getSupportFragmentManager().findFragmentByTag(tag);
            // The dialog fragment is added first and its dialog is created and shown later, so all
            // three conditions are polled.
            return picker != null && ((DialogFragment) picker).getDialog() != null && ((DialogFragment) picker).getDialog().isShowing();
        });
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        if (minute < 0) {
            Calendar day = Calendar.getInstance();
            // daysOrHour is a day offset here; for example, -2 is the day before yesterday.
            day.add(Calendar.DATE, daysOrHour);
            ((DatePickerDialog) dialog).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((TimePickerDialog) dialog).updateTime(daysOrHour, minute);
            ((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets the app handle the OK tap before the caller reads or taps anything else.
        AppHost.runUntil(() -> true);
    }

    private static void tapHistoryButton(Fragment page) {
        // Six seconds of looper time pass before the button is tapped.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        page.getView().findViewById(R.id.fab).performClick();
    }

    @Test
    public void listShowsVehiclesNarrowsByTabAndFilterRefreshesAtTheIntervalAndTracks() {
        // A refresh interval of 300000 ms (5 min) is written under "Tracking" before the page is
        // opened, so the list may read it when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", 0).edit().putString("Tracking", "300000").commit();
        Fragment list = page(0);
        AppHost.runUntil(() -> rows(list).size() == 6);
        List<String> all = Arrays.asList("WXA 1234", "WXB 5678", "WXC 9012", "WXD 3456", "WXE 7890", "WXF 2468");
        assertEquals(all, assets(list));
        String wxa = rows(list).get(0);
        // The row's texts in order: asset number, labels with location, update time (dd-MM-yyyy
        // hh:mm:ss AM/PM), and speed; the trailing .* allows further texts.
        assertTrue(wxa, wxa.matches("WXA 1234\\|Location:\\|KLCC, Kuala Lumpur\\|Updated:\\|\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M\\|Speed:\\|31 Kmph\\|.*"));
        assertTrue(rows(list).get(1).contains("|Northport Yard, Port Klang|"));
        assertTrue(rows(list).get(5).contains("|42 Kmph|"));

        int[] tabs = {R.id.tabMoving, R.id.tabStopped, R.id.tabIdle, R.id.tabNoGps, R.id.tabNotPolled, R.id.tabAll};
        List<List<String>> shown = Arrays.asList(Arrays.asList("WXA 1234", "WXF 2468"), Arrays.asList("WXC 9012"),
                Arrays.asList("WXB 5678"), Arrays.asList("WXD 3456"), Arrays.asList("WXE 7890"), all);
        // Each tab narrows the list to its status, as listed in shown at the same index; tabAll
        // comes last so the filter check starts from all six vehicles.
        for (int i = 0; i < tabs.length; i++) {
            list.getView().findViewById(tabs[i]).performClick();
            List<String> expected = shown.get(i);
            AppHost.runUntil(() -> assets(list).equals(expected));
        }

        EditText filter = list.getView().findViewById(R.id.filterView);
        // "78" is contained in both 5678 and 7890, so the filter matches on any part of the asset
        // number.
        filter.setText("78");
        AppHost.runUntil(() -> assets(list).equals(Arrays.asList("WXB 5678", "WXE 7890")));
        // Clearing the filter restores all six rows, so row indices below match the full list.
        filter.setText("");

        // "Tracking" is 300000 ms: no reload after 4 minutes, the one at 5 shows WXA at minute 2.
        AppHost.backendClock(2);
        // 240 s is before the 5-minute interval, so no reload is due yet.
        ShadowLooper.idleMainLooper(240, TimeUnit.SECONDS);
        // One second of wall-clock time, not looper time, lets a reply to any request made in the
        // 240 s arrive before the check that row 0 is still at KLCC.
        long end = System.currentTimeMillis() + 1000;
        AppHost.runUntil(() -> System.currentTimeMillis() > end);
        assertTrue(rows(list).get(0).contains("|KLCC, Kuala Lumpur|"));
        // Another 60 s reaches 300 s, when the reload runs and shows minute 2.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        AppHost.runUntil(() -> rows(list).get(0).contains("|Jalan Sultan Ismail, Kuala Lumpur|"));
        assertTrue(rows(list).get(0).contains("|26 Kmph|"));

        // Row 5 is WXF 2468, and its track button opens that vehicle's live screen.
        row(list, 5).findViewById(R.id.buttonTrack).performClick();
        Activity live = AppHost.follow(home);
        assertTrue(live instanceof LiveTraversedActivity);
        assertEquals("WXF 2468", ((TextView) live.findViewById(R.id.list_AssetNo)).getText().toString());
    }

    @Test
    public void liveTicksSurviveAPollAndTheMapShowsThemAsMarkersThatFollowLiveRefresh() {
        Fragment live = page(1);
        AppHost.runUntil(() -> rows(live).size() == 6);
        View mapButton = live.getView().findViewById(R.id.fab);
        mapButton.performClick();
        AppHost.runUntil(() -> true);
        // With no vehicle ticked, the map button starts no activity.
        assertNull("nothing ticked opens nothing", shadowOf(home).getNextStartedActivity());

        // Ticks rows 0 and 5 (WXA 1234 and WXF 2468); a poll 60 s later at minute 2 must keep both
        // ticks.
        row(live, 0).findViewById(R.id.chkSelected).performClick();
        row(live, 5).findViewById(R.id.chkSelected).performClick();
        AppHost.backendClock(2);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // WXA's new place in row 0 shows that the poll has redrawn the list before the ticks are
        // read.
        AppHost.runUntil(() -> rows(live).get(0).contains("|Jalan Sultan Ismail, Kuala Lumpur|"));
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ticks.add(((CheckBox) row(live, i).findViewById(R.id.chkSelected)).isChecked());
        }
        assertEquals(Arrays.asList(true, false, false, false, false, true), ticks);

        mapButton.performClick();
        FragmentActivity liveMap = (FragmentActivity) AppHost.follow(home);
        assertTrue(liveMap instanceof LiveMapActivity);
        // Markers follow the order of the ticked rows: WXA at its minute-2 position, then WXF.
        GoogleMap map = AppHost.map(liveMap);
        assertEquals(2, map.getMarkers().size());
        assertEquals(new LatLng(3.152, 101.712), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(3.07, 101.69), map.getMarkers().get(1).getPosition());
        assertEquals("WXF 2468|Bandar Tasik Selatan, Kuala Lumpur", infoWindow(map, map.getMarkers().get(1)));
        // The camera fits both vehicles: it looks at the middle of their box, closer than the whole world.
        assertEquals((3.152 + 3.07) / 2, map.getCameraPosition().target.latitude, 0.001);
        assertEquals((101.712 + 101.69) / 2, map.getCameraPosition().target.longitude, 0.001);
        // A zoom above 2 shows that the camera moved closer than the world view.
        assertTrue(map.getCameraPosition().zoom > 2);

        // Tracker/LiveRefresh for both devices, 20 s after the map opens: WXA is on at minute 4.
        AppHost.backendClock(4);
        // Twenty seconds after the map opens, the map refresh asks for both devices again and WXA
        // moves to its minute-4 point, while WXF stays where it was.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        AppHost.runUntil(() -> map.getMarkers().size() == 2 && map.getMarkers().get(0).getPosition().equals(new LatLng(3.148, 101.711)));
        assertEquals(new LatLng(3.07, 101.69), map.getMarkers().get(1).getPosition());
        assertEquals("WXA 1234|Bukit Bintang, Kuala Lumpur", infoWindow(map, map.getMarkers().get(0)));

        // Select-all ticks every row, so the next map opens with all six vehicles as markers.
        live.getView().findViewById(R.id.chkbSlectAll).performClick();
        mapButton.performClick();
        assertEquals(6, AppHost.map((FragmentActivity) AppHost.follow(home)).getMarkers().size());
    }

    @Test
    public void historyPlaysTheRouteOfThePickedVehicleToItsLastRecord() {
        Fragment history = page(2);
        AppHost.runUntil(() -> rows(history).size() == 6);
        // Row 1 is WXB 5678; the dates keep their defaults and only the times are set, to 10:00
        // and 12:00.
        row(history, 1).findViewById(R.id.chkSelected).performClick();
        pick(history, R.id.input_fromTime, 10, 0);
        pick(history, R.id.input_toTime, 12, 0);
        tapHistoryButton(history);

        FragmentActivity playback = (FragmentActivity) AppHost.follow(home);
        assertTrue(playback instanceof VehicleTravelHistoryActivity);
        GoogleMap map = AppHost.map(playback);
        assertEquals("WXB 5678", ((TextView) playback.findViewById(R.id.list_AssetNo)).getText().toString());
        // 200 s of looper time let the playback run through every point in the window.
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        assertTrue(map.getPolylines().size() > 0);
        // WXB 5678 drives from Shah Alam to Northport Yard, then stands there (hops under 100 m) until 11:59.
        assertEquals(new LatLng(3.0, 101.39), map.getMarkers().get(0).getPosition());
        assertEquals("Northport Yard, Port Klang", ((TextView) playback.findViewById(R.id.list_vehicleLocation)).getText().toString());
        assertTrue(((TextView) playback.findViewById(R.id.list_vehicleTrackDateTime)).getText().toString().contains(" 11:59:"));
    }

    @Test
    public void historyChecksVehicleRangeAndData() {
        Fragment history = page(2);
        AppHost.runUntil(() -> rows(history).size() == 6);
        tapHistoryButton(history);
        assertEquals("Select Vehicle No", toast());

        row(history, 4).findViewById(R.id.chkSelected).performClick();
        tapHistoryButton(history);
        // WXE 7890 has no points in the default window, so the app waits for the answer and then
        // shows this toast.
        AppHost.runUntil(() -> "No data found for WXE 7890".equals(toast()));

        pick(history, R.id.input_fromTime, 1, 0);
        // From 01:00 to 00:30 on the same days puts the to time before the from time.
        pick(history, R.id.input_toTime, 0, 30);
        tapHistoryButton(history);
        assertEquals("To date should be greater than from date", toast());

        // Two days back from 01:00 AM to 01:59 AM: 48 h 59 min.
        pick(history, R.id.input_toTime, 1, 59);
        // The minute of -1 opens the date picker for the from-date field, two days back.
        pick(history, R.id.input_date, -2, -1);
        tapHistoryButton(history);
        assertEquals("Max allowed duration is 48 hours only", toast());
        // None of the refusals, including the empty history, opened the playback screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
