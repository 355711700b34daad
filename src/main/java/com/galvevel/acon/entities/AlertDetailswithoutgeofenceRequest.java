/*
 * Carries the same request parameters as AlertDetailsRequest except that it sends a UserType in
 * place of Privilege, under the JSON keys given in @SerializedName. Every field has @Expose, so
 * all five are written even by a Gson that excludes unannotated fields, and a default Gson omits
 * any that are null.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertDetailswithoutgeofenceRequest {
    @Expose
    @SerializedName("AlertTypeID")
    private String AlertTypeID;
    @Expose
    @SerializedName("AlertCount")
    private String AlertCount;
    @Expose
    @SerializedName("Hours")
    private String Hours;
    @Expose
    @SerializedName("UserID")
    private String UserID;
    @Expose
    @SerializedName("UserType")
    private String UserType;

    /**
     * Assigns the five strings in argument order, so swapping userID and userType at a call site
     * compiles silently and sends each value under the other's key.
     */
    public AlertDetailswithoutgeofenceRequest(String alertTypeID, String alertCount, String hours, String userID, String userType) {
        AlertTypeID = alertTypeID;
        AlertCount = alertCount;
        Hours = hours;
        UserID = userID;
        UserType = userType;
    }

    public String getAlertTypeID() {
        return AlertTypeID;
    }

    public void setAlertTypeID(String alertTypeID) {
        AlertTypeID = alertTypeID;
    }

    public String getAlertCount() {
        return AlertCount;
    }

    public void setAlertCount(String alertCount) {
        AlertCount = alertCount;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }



}
