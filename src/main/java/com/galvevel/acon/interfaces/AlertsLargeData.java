package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.AlertAndAlertDetails1;

import java.util.List;

// Holds a list too large for an Intent; the token from setLargeData fetches it back.
public class AlertsLargeData
{
    private List<AlertAndAlertDetails1> largeData;

    private static AlertsLargeData ourInstance;

    public static synchronized AlertsLargeData get()
    {
        if (ourInstance == null)
        {
            ourInstance = new AlertsLargeData();
        }
        return ourInstance;
    }

    private int sync = 0;

    public int setLargeData(List<AlertAndAlertDetails1> largeData)
    {
        this.largeData = largeData;
        return ++sync;
    }

    public List<AlertAndAlertDetails1> getLargeData(int sync)
    {
        return this.sync == sync ? largeData : null;
    }
}
