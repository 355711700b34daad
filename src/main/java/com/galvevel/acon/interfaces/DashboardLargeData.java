/*
 * Passes a large list of vehicle status responses between screens through a lazily created
 * singleton, keyed by a counter token that each store advances.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.VehicleInfoByStatusResponse;

import java.util.List;

// Holds a list too large for an Intent; the token from setLargeData fetches it back.
public class DashboardLargeData
{
    private List<VehicleInfoByStatusResponse> largeData;

    private static DashboardLargeData ourInstance;

    public static synchronized DashboardLargeData get()
    {
        if (ourInstance == null)
        {
            ourInstance = new DashboardLargeData();
        }
        return ourInstance;
    }

    private int sync = 0;

    public int setLargeData(List<VehicleInfoByStatusResponse> largeData)
    {
        this.largeData = largeData;
        // The counter starts at 0, so the first token is 1. Being an int, it wraps to a negative
        // value after Integer.MAX_VALUE stores.
        return ++sync;
    }

    public List<VehicleInfoByStatusResponse> getLargeData(int sync)
    {
        return this.sync == sync ? largeData : null;
    }
}
