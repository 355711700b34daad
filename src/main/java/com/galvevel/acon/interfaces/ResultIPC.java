package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.HistoryDataResponse;

import java.util.List;

// Holds a history list too large for an Intent; the token from setLargeData fetches it back.
public class ResultIPC
{
    private List<HistoryDataResponse> largeData;

    private static ResultIPC ourInstance;

    public static synchronized ResultIPC get()
    {
        if (ourInstance == null)
        {
            ourInstance = new ResultIPC();
        }
        return ourInstance;
    }

    private int sync = 0;

    public int setLargeData(List<HistoryDataResponse> largeData)
    {
        this.largeData = largeData;
        return ++sync;
    }

    public List<HistoryDataResponse> getLargeData(int sync)
    {
        return this.sync == sync ? largeData : null;
    }
}
