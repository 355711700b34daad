/*
 * Checks the Dashboard tab's six status counts, their timed refresh and what tapping a tile opens.
 * counts reads the tiles into one space-separated string that tests wait on. assetNos pulls asset
 * numbers out of a list's visible texts, and idle advances the main-looper clock so a scheduled
 * refresh falls due. Tests shift the backend's clock or run the fragment's periodicUpdate directly
 * to place a refresh exactly, then follow screens to the vehicle list and live view.
 */
package com.galvevel.acon.fragmants;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.activities.LiveTraversedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Dashboard tab's counts and refresh, a tile's vehicle list with its filter, and on to the live view. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentChangeTest {

    /** Moving, Stopped, Idle, No GPS, Not Polled and Total, as the six tiles show them. */
    private static String counts(Activity home) {
        // The order fixes the string's layout, with Total last, e.g. "1 1 2 1 1 6".
        int[] ids = {R.id.tvMovingCount, R.id.tvStoppedCount, R.id.tvIdleCount, R.id.tvNoGpsCount, R.id.tvNotPolledCount, R.id.tvAllCount};
        StringBuilder counts = new StringBuilder();
        for (int id : ids) {
            counts.append(((TextView) home.findViewById(id)).getText()).append(' ');
        }
        // trim drops the trailing space the loop always leaves.
        return counts.toString().trim();
    }

    private static List<String> assetNos(RecyclerView rows) {
        List<String> shown = new ArrayList<>();
        for (String text : AppHost.visibleTexts(rows)) {
            // Only texts shaped like asset numbers (WX, one character, a space, four digits) are
            // kept, in visible order, so other labels in a row are skipped.
            if (text.matches("WX. \\d{4}")) {
                shown.add(text);
            }
        }
        return shown;
    }

    private static void idle(int seconds) {
        // Advances the main-looper clock and runs the tasks that fall due within that time.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void countsMatchTheUsersVehiclesAndRefreshAtTheDefaultInterval() {
        AppHost.backendClock(-11); // WXA 1234 idles at its depot, WXB 5678 waits at Northport
        Activity home = AppHost.startLoggedIn("admin", "1");
        AppHost.runUntil(() -> counts(home).equals("1 1 2 1 1 6"));

        AppHost.backendClock(1); // WXA 1234 has set off, WXB 5678 is still idle
        // 55 s is inside the 60-second default interval, so the counts stay the same although the
        // backend moved on. Seven more seconds (62 in all) pass the interval, and the next answer
        // shows WXA 1234 moved from idle to moving: "2 1 1 1 1 6".
        idle(55);
        assertEquals("1 1 2 1 1 6", counts(home));
        idle(7);
        AppHost.runUntil(() -> counts(home).equals("2 1 1 1 1 6"));
    }

    @Test
    public void theDriverSeesHisThreeVehiclesAndAnEmptyTileSaysNoData() {
        Activity home = AppHost.startLoggedIn("driver", "2");
        AppHost.runUntil(() -> counts(home).equals("1 1 1 0 0 3"));
        home.findViewById(R.id.noGpsLayout).performClick();
        // The driver has no vehicle without GPS, so that tile only shows a snackbar and starts no
        // screen.
        AppHost.runUntil(() -> "NO DATA".equals(AppHost.snackbarText(home)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aTileTappedAsTheRefreshRunsLeavesNoSpinnerAndTheCardsItHidReturn() {
        Activity home = AppHost.startLoggedIn("admin", "1");
        AppHost.runUntil(() -> counts(home).endsWith(" 6"));
        // the refresh is due, and the No GPS tile is tapped before its answer
        DashboardFragmentChange dashboard = (DashboardFragmentChange) ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
        // Calling the scheduled refresh directly makes it due now, so the tile tap below lands
        // while its request is still open.
        dashboard.periodicUpdate.run();
        home.findViewById(R.id.noGpsLayout).performClick();
        AppHost.follow(home);
        // While the tile's list is open the Idle tile stays hidden, and once the late refresh
        // answers, no dialog may be left showing.
        assertEquals(View.GONE, home.findViewById(R.id.idleLayout).getVisibility());
        AppHost.runUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        AppHost.comeBackTo(home);
        // Coming back restores the tiles the tap hid. The Not Polled round trip below checks the
        // same for the Total tile.
        assertEquals(View.VISIBLE, home.findViewById(R.id.idleLayout).getVisibility());
        home.findViewById(R.id.notPolledLayout).performClick();
        AppHost.follow(home);
        AppHost.comeBackTo(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.totalLayout).getVisibility());
    }

    @Test
    public void aTileListsItsVehiclesTheFilterNarrowsThemAndTrackOpensTheLiveView() {
        Activity home = AppHost.startLoggedIn("admin", "1");
        AppHost.runUntil(() -> counts(home).endsWith(" 6"));

        // a finger on the Moving tile's icon: the icon has no listener and must pass the tap to its card
        View icon = home.findViewById(R.id.btnMoving);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The tap is aimed at the icon's centre in window coordinates. Sending a down and up 80 ms
        // apart through the activity lets the normal hit testing route it, which performClick on
        // the icon would bypass.
        float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        Activity list = AppHost.follow(home);
        RecyclerView rows = list.findViewById(R.id.detailRecyclerView);
        assertEquals("Moving", ((TextView) list.findViewById(R.id.toolbar_tvTitle)).getText().toString());
        assertEquals(Arrays.asList("WXA 1234", "WXF 2468"), assetNos(rows));

        EditText filter = list.findViewById(R.id.filterView);
        // "f 24" matches across the space in "WXF 2468", so the filter matches any part of the
        // number, case ignored.
        filter.setText("f 24");
        AppHost.runUntil(() -> assetNos(rows).equals(Arrays.asList("WXF 2468")));
        filter.setText("");
        AppHost.runUntil(() -> assetNos(rows).equals(Arrays.asList("WXA 1234", "WXF 2468")));

        // Position 1 is WXF 2468, and its Track button opens the live view for that vehicle.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonTrack).performClick();
        Activity live = AppHost.follow(list);
        assertTrue(live instanceof LiveTraversedActivity);
        assertEquals("WXF 2468", ((TextView) live.findViewById(R.id.list_AssetNo)).getText().toString());

        home.findViewById(R.id.totalLayout).performClick();
        list = AppHost.follow(home);
        assertEquals("All", ((TextView) list.findViewById(R.id.toolbar_tvTitle)).getText().toString());
        // The Total tile lists all six of admin's vehicles.
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.detailRecyclerView)).getAdapter().getItemCount());
    }
}
