/*
 * Keeps one shared list of vehicle alert details behind a lazily created singleton. Each store
 * hands out a new int token, so a reader gets the list back only if nothing has replaced it since.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.VehicleAlertInfoDetails;

import java.util.List;

// Holds a list too large for an Intent; the token from setLargeData fetches it back.
public class AlertsByVehicleLargeData
{
    private List<VehicleAlertInfoDetails> largeData;

    private static AlertsByVehicleLargeData ourInstance;

    /**
     * Synchronized so that two threads calling this for the first time at once cannot create two
     * instances.
     */
    public static synchronized AlertsByVehicleLargeData get()
    {
        if (ourInstance == null)
        {
            ourInstance = new AlertsByVehicleLargeData();
        }
        return ourInstance;
    }

    private int sync = 0;

    public int setLargeData(List<VehicleAlertInfoDetails> largeData)
    {
        this.largeData = largeData;
        return ++sync;
    }

    public List<VehicleAlertInfoDetails> getLargeData(int sync)
    {
        return this.sync == sync ? largeData : null;
    }
}
