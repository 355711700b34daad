/*
 * Keeps one shared list of live tracking results in a lazily created singleton. Each store returns
 * a new counter value, and a reader gets the list back only with the counter from the latest
 * store.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.LiveTrackingResponse;

import java.util.List;

public class SelectedVehicleLargeData {

    private static SelectedVehicleLargeData instance;
    private List<LiveTrackingResponse> largeData;
    private int sync = 0;

    public static synchronized SelectedVehicleLargeData get() {
        if (instance == null) {
            instance = new SelectedVehicleLargeData();
        }
        return instance;
    }

    public int setLargeData(List<LiveTrackingResponse> largeData) {
        this.largeData = largeData;
        // The first store returns 1 and a second returns 2, after which getLargeData(1) gives
        // null.
        return ++sync;
    }

    public List<LiveTrackingResponse> getLargeData(int sync) {
        if (sync == this.sync)
            return largeData;
        else
            return null;
    }
}
