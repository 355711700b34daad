/*
 * Drives the Settings screen under Robolectric and checks that the chosen refresh intervals are
 * stored, shown again and acted on. The test logs in and opens Settings from the home drawer. It
 * changes two spinners and applies them, then checks the stored millisecond strings and the
 * spinners shown when Settings opens again. Back on the dashboard, it steps the main-looper clock
 * and times two successive progress dialogs, whose gap should match the new 30-second dashboard
 * interval rather than the 60-second default.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (drawer row 1), the refresh intervals the screens read. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The order fixes the order of the lists that shown returns: dashboard, tracking, alerts, live
     * traversed.
     */
    private static final int[] SPINNERS = {R.id.dashboardSpinner, R.id.trackingSpinner, R.id.alertsSpinner, R.id.liveTraversedSpinner};

    private static Activity open(Activity home) {
        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the drawer list already being bound when home is passed in.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        return AppHost.follow(home);
    }

    private static List<String> shown(Activity settings) {
        String[] values = new String[SPINNERS.length];
        for (int i = 0; i < SPINNERS.length; i++) {
            // String.valueOf turns a null selection into the text "null" instead of throwing, so a
            // spinner with nothing selected fails the list comparison rather than the helper.
            values[i] = String.valueOf(((MaterialSpinner) settings.findViewById(SPINNERS[i])).getSelectedItem());
        }
        return Arrays.asList(values);
    }

    @Test
    public void intervalsAreStoredShownAgainAndUsedByTheDashboardRefresh() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        Activity home = AppHost.startLoggedIn("admin", "1");
        Activity settings = open(home);
        assertEquals(Arrays.asList("60", "60", "60", "30"), shown(settings));

        ((MaterialSpinner) settings.findViewById(R.id.dashboardSpinner)).setSelection(1);
        ((MaterialSpinner) settings.findViewById(R.id.liveTraversedSpinner)).setSelection(1);
        // A condition that is already true gives pending main-looper work a turn, so the spinners'
        // selection callbacks run before the apply button reads them.
        AppHost.runUntil(() -> true);
        settings.findViewById(R.id.fab).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
        assertEquals("Settings Applied", toast.getText().toString());
        // Values are stored as strings of milliseconds: dashboard position 1 is 30 s, giving
        // "30000". The untouched tracking and alerts keep "60000", and live traversed at position
        // 1 gives "10000".
        assertEquals("30000", prefs.getString("Dashboard", ""));
        assertEquals("60000", prefs.getString("Tracking", ""));
        assertEquals("60000", prefs.getString("Alerts", ""));
        assertEquals("10000", prefs.getString("Live Traversed", ""));
        settings.finish();
        // Reopening from the same home shows the stored values converted back to seconds, which
        // proves they are read back and not just defaulted.
        assertEquals(Arrays.asList("30", "60", "60", "10"), shown(open(home)));

        // Back on the dashboard, each refresh of its counts shows the progress dialog: note the clock at the
        // next two, moving it a second at a time (waiting for an answer also moves Robolectric's clock a little).
        Dialog before = ShadowDialog.getLatestDialog();
        // Leaving the Dashboard tab and returning makes it fetch again. The wait that follows lets
        // that load's dialog close, so the timing loop starts from a settled state.
        home.findViewById(R.id.tablayoutReports).performClick();
        home.findViewById(R.id.tablayoutDashboard).performClick();
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        List<Long> refreshes = new ArrayList<>();
        // The loop stops after 100 one-second steps, so a refresh that never comes ends with a
        // short list instead of a hang.
        for (int s = 0; s < 100 && refreshes.size() < 2; s++) {
            Dialog last = ShadowDialog.getLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (ShadowDialog.getLatestDialog() != last) {
                // A new latest dialog marks one refresh. The loop waits for it to close before
                // stepping on, so the next new dialog counts as a separate refresh.
                refreshes.add(SystemClock.uptimeMillis());
                AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            }
        }
        assertEquals(2, refreshes.size());
        // 30 s apart, not the default 60 s (measured to within the seconds the answers take).
        long gap = refreshes.get(1) - refreshes.get(0);
        // The window allows for the simulated time the answers take; for example, refreshes at
        // 31000 and 61500 ms give a gap of 30500.
        assertTrue("refreshed " + gap + " ms apart", gap > 20000 && gap < 40000);
        assertEquals("6", ((TextView) home.findViewById(R.id.tvAllCount)).getText().toString());
    }
}
