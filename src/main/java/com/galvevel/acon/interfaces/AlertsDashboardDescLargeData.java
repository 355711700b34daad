/*
 * Shares one list of alert dashboard descriptions through a lazily created singleton. Storing
 * bumps a counter and returns it as a token, and reading hands the list back only for the latest
 * token.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.AlertDashBoardDescritption;

import java.util.List;

// Holds a list too large for an Intent; the token from setLargeData fetches it back.
public class AlertsDashboardDescLargeData
{
    private List<AlertDashBoardDescritption> largeData;

    private static AlertsDashboardDescLargeData ourInstance;

    public static synchronized AlertsDashboardDescLargeData get()
    {
        if (ourInstance == null)
        {
            ourInstance = new AlertsDashboardDescLargeData();
        }
        return ourInstance;
    }

    private int sync = 0;

    public int setLargeData(List<AlertDashBoardDescritption> largeData)
    {
        this.largeData = largeData;
        return ++sync;
    }

    public List<AlertDashBoardDescritption> getLargeData(int sync)
    {
        // A stale token returns null. For example, the first store returns 1 and a second returns
        // 2, so a later read with 1 yields null.
        return this.sync == sync ? largeData : null;
    }
}
