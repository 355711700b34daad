/*
 * Collects constants in an interface, so every field here is implicitly public static final, and
 * the nested Warnings and SharedPreferenceKeys classes are implicitly static, grouping user-facing
 * error messages and preference keys.
 */
package com.galvevel.acon.utils;

public interface Constants {

    /**
     * 1 * 60 * 1000 evaluates to 60000; the int product is widened to long on assignment.
     */
    long REFRESH_TIME = 1 * 60 * 1000;
    /* Constants for Fragment tags */
    String TAG_FRG_DASHBOARD = "Dashboard";
    String TAG_FRG_SETTINGS = "Settings";
    String TAG_FRG_NAVIGATION = "Navigation";
    String TAG_FRG_REPORTS = "Reports";
    String TAG_FRG_LOGOUT = "LogOut";
    String TAG_FRG_TRACKING = "Tracking";
    String TAG_FRG_ALERTS = "Alerts";
    String TAG_FRG_Notification = "Notifications";

    class Warnings {

        public static final String MSG_INTERNET_ERROR = "check your network";
        public static final String MSG_SERVER_ERROR = "internal server error";
        public static final String MSG_SOMETHING_WRONG = "something went wrong";
        public static final String MSG_FAILURE = "Cannot Connect To Server / Network";


    }

    class SharedPreferenceKeys {
        /**
         * Unlike the interface's own fields, this one is not final, so its value can be reassigned
         * at runtime.
         */
        public static String LOGGED_IN = "LoginStatus";
    }

    int count = 0;
    String errorNetworkMessage = "Network not available";

    int NOTIFICATION_ID = 100;
    int NOTIFICATION_ID_BIG_IMAGE = 101;
    String SHARED_PREF = "ah_firebase";
    String PUSH_NOTIFICATION = "pushNotification";
    String TOPIC_GLOBAL = "global";
    String REGISTRATION_COMPLETE = "registrationComplete";
    String PREFS_NAME = "SharedPrefs";
    /**
     * As an interface field this is a constant fixed at false and cannot be reassigned.
     */
    boolean isFloatingIconServiceAlive = false;
}
