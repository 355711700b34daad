/*
 * Checks the Graphs tab's live and history pages against fixed backend data. page opens the tab
 * when needed, turns its ViewPager to the requested page and returns that child fragment's view.
 * slices, values and vehicles read the pie chart's slices and the first series and x-axis
 * categories of the four Highcharts views. The figures asserted are hours and distances worked out
 * from the data, with worked examples in the comments.
 */
package com.galvevel.acon.fragmants;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.galvevel.acon.activities.HomeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.highsoft.highcharts.core.HIChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Graphs tab's live and history pages. */
@RunWith(RobolectricTestRunner.class)
public class GraphFragmentTest {

    /**
     * All four charts share one vehicle axis per page, so the tests check the categories of each.
     */
    private static final int[] CHARTS = {R.id.areas, R.id.column, R.id.idleGraph, R.id.stopGraph};

    /** Opens the Graphs tab's page (0 live, 1 history) and returns its view. */
    private static View page(HomeActivity home, int index) {
        Fragment graphs = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The Graphs fragment sits behind tablayoutSettings. The tab is clicked only when it isn't
        // already shown, so a second call reuses the same GraphFragment and its pages.
        if (!(graphs instanceof GraphFragment)) {
            home.findViewById(R.id.tablayoutSettings).performClick();
            AppHost.runUntil(() -> true);
            graphs = home.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        ((ViewPager) graphs.getView().findViewById(R.id.simpleViewPager)).setCurrentItem(index);
        AppHost.runUntil(() -> true);
        Class<?> type = index == 0 ? LiveGraphFragment.class : HistoryDashboardFragment.class;
        // The pages are child fragments, found by class. A missing page fails the test with its
        // index instead of a NullPointerException.
        for (Fragment f : graphs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static List<Float> slices(PieChart pie) {
        List<Float> values = new ArrayList<>();
        // Slice values come back in data-set order, which lines up with the x labels.
        for (Entry e : pie.getData().getDataSet().getYVals()) {
            values.add(e.getVal());
        }
        return values;
    }

    private static List<?> values(View page, int chart) {
        // Reads the first series only. getOptions stays null on a chart that never got data, which
        // the guest test relies on.
        return ((HIChartView) page.findViewById(chart)).getOptions().getSeries().get(0).getData();
    }

    private static List<String> vehicles(View page, int chart) {
        return ((HIChartView) page.findViewById(chart)).getOptions().getXAxis().get(0).getCategories();
    }

    @Test
    public void liveGraphsChartTodayAndRefreshFetchesAgain() {
        HomeActivity home = (HomeActivity) AppHost.startLoggedIn("admin", "1");
        View live = page(home, 0);
        PieChart pie = live.findViewById(R.id.pieLiveChart);
        AppHost.runUntil(() -> pie.getData() != null);
        // Now: WXA 1234 and WXF 2468 running, WXB 5678 idle, WXC 9012 stopped, WXD 3456 no GPS, WXE 7890 not reporting.
        assertEquals(Arrays.asList("Moving", "Idle", "Stopped", "No Gps", "Not Reporting"), pie.getData().getXVals());
        // Two vehicles are moving (WXA, WXF), and one each is idle, stopped, without GPS and not
        // reporting.
        assertEquals(Arrays.asList(2f, 1f, 1f, 1f, 1f), slices(pie));

        // Today, the vehicles that reported (not WXE). E.g. WXD: moving -146..-132 = 14 min (0.23 h),
        // idle -150..-146 and -132..-125 = 11 min (0.18 h), stopped -125..-3 = 122 min (2.03 h).
        // WXA's distance and journey grow as its points still to come arrive: the others' are counted.
        for (int chart : CHARTS) {
            assertEquals(Arrays.asList("WXA 1234", "WXB 5678", "WXC 9012", "WXD 3456", "WXF 2468"), vehicles(live, chart));
        }
        // subList(1, 5) skips WXA at index 0, whose values still grow as its points arrive, and
        // compares the other four.
        assertEquals(Arrays.asList(12.28, 12.99, 5.91, 11.07), values(live, R.id.areas).subList(1, 5));
        assertEquals(Arrays.asList(0.42, 0.70, 0.23, 0.32), values(live, R.id.column).subList(1, 5));
        // These are idle hours rounded to two places; for WXD, 11 min / 60 = 0.183 gives 0.18.
        assertEquals(Arrays.asList(0.27, 0.65, 0.38, 0.18, 0.03), values(live, R.id.idleGraph));
        // For WXD, 122 min stopped / 60 = 2.033 gives 2.03.
        assertEquals(Arrays.asList(11.17, 10.92, 10.88, 2.03, 11.63), values(live, R.id.stopGraph));

        PieData shown = pie.getData();
        live.findViewById(R.id.btnRefresh).performClick();
        // It waits for a new PieData object, since a refresh with unchanged data yields the same
        // values.
        AppHost.runUntil(() -> pie.getData() != shown);
        assertEquals(Arrays.asList(2f, 1f, 1f, 1f, 1f), slices(pie));
    }

    @Test
    public void historyGraphsChartTheDaysBeforeToday() {
        HomeActivity home = (HomeActivity) AppHost.startLoggedIn("admin", "1");
        View history = page(home, 1);
        PieChart pie = history.findViewById(R.id.pieHistoryChart);
        AppHost.runUntil(() -> pie.getData() != null);
        // Hours before minute -720 of all vehicles: moving 158 min, idle 115 min, stopped 6725 min.
        assertEquals(Arrays.asList("Moving", "Idle", "Stopped"), pie.getData().getXVals());
        // 158/60 = 2.633 gives 2.63, 115/60 = 1.917 gives 1.92, and 6725/60 = 112.083 gives
        // 112.08.
        assertEquals(Arrays.asList(2.63f, 1.92f, 112.08f), slices(pie));

        // Per day (3, 2 and 1 days ago) and vehicle that reported; e.g. WXE 3 days ago: moving
        // -4395..-4380 (0.25 h), idle -4400..-4395 and -4380..-4372 (0.22 h), never stopped.
        for (int chart : CHARTS) {
            // A vehicle appears once for each day it reported, oldest day first: WXA and WXE 3
            // days ago, WXA and WXF 2 days ago, then four vehicles 1 day ago.
            assertEquals(Arrays.asList("WXA 1234", "WXE 7890", "WXA 1234", "WXF 2468", "WXA 1234", "WXB 5678", "WXC 9012", "WXF 2468"),
                    vehicles(history, chart));
        }
        assertEquals(Arrays.asList(5.29, 3.77, 12.14, 7.2, 17.9, 11.98, 12.32, 0.0), values(history, R.id.areas));
        assertEquals(Arrays.asList(0.2, 0.25, 0.27, 0.33, 0.63, 0.42, 0.53, 0.0), values(history, R.id.column));
        assertEquals(Arrays.asList(0.15, 0.22, 0.17, 0.23, 0.5, 0.25, 0.4, 0.0), values(history, R.id.idleGraph));
        // The last entry, WXF 1 day ago, has 24.0 stopped hours and no distance: the whole day
        // stopped. WXE's 0.0 matches "never stopped".
        assertEquals(Arrays.asList(11.82, 0.0, 23.57, 8.43, 22.87, 12.33, 9.07, 24.0), values(history, R.id.stopGraph));

    }

    @Test
    public void aUserWithoutVehiclesGetsTheNoDataMessagesAndNoCharts() {
        HomeActivity home = (HomeActivity) AppHost.startLoggedIn("guest", "2");
        View live = page(home, 0);
        // Waits for the live page's load to finish before turning to the history page.
        AppHost.runUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Each page fetches again when it is shown, and shows its own message.
        View history = page(home, 1);
        // Snackbar texts are compared exactly as the app spells them.
        AppHost.runUntil(() -> "No HistoryGraph Date".equals(AppHost.snackbarText(home)));
        page(home, 0);
        AppHost.runUntil(() -> "No LiveVehicle Date".equals(AppHost.snackbarText(home)));
        assertNull(((PieChart) live.findViewById(R.id.pieLiveChart)).getData());
        assertNull(((PieChart) history.findViewById(R.id.pieHistoryChart)).getData());
        for (int chart : CHARTS) {
            // Charts that never received data keep null options.
            assertNull(((HIChartView) live.findViewById(chart)).getOptions());
            assertNull(((HIChartView) history.findViewById(chart)).getOptions());
        }
    }
}
