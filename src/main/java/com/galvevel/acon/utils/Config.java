/*
 * Holds app-wide constants alongside mutable static fields that any class can read and overwrite,
 * so the selected vehicle, date range, asset, filter text and position act as process-wide shared
 * state with no synchronization.
 */
package com.galvevel.acon.utils;

public class Config {
    public static String VEHICLE = "";
    public static final String APP_NAME = "AMS";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "global";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String RVEHICLE = "";

    /**
     * These fragment IDs start at the int default of 0 until something assigns them.
     */
    public static int TRACKING_FRAGMENT_ID;
    public static int ALERT_FRAGMENT_ID;
    public static int FRAGMENT_ID;
    public static int Graphs_FRAGMENT_ID;

    public static int DOUBLE_TAP_DURATION = 5000;
    public static int DOUBLE_TAP_DURATION_PLAY_PAUSE = 4000;

    public static String FDate = "";
    public static String ToDate = "";
    public static String assetNo = "";
    /**
     * This is separate from the String assetNo above, differing only in case; -1 is its starting
     * value.
     */
    public static int AssetNo = -1;
    public static String filterText = "";

    public static int POSITION;
}
