/*
 * Carries the parameters of an alert-details request (alert type id, alert count, hours, user id
 * and privilege) as strings that Gson writes under the keys given in @SerializedName. A default
 * Gson leaves any null field out of the JSON. It has no Parcel support and is only built through
 * its constructor and read or changed through plain accessors.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertDetailsRequest {

    @Expose
    @SerializedName("AlertTypeID")
    private String AlertTypeID;
    @Expose
    @SerializedName("AlertCount")
    private String AlertCount;
    /**
     * Hours travels as text, so a caller holding the number 24 must convert it first;
     * String.valueOf(24) gives "24".
     */
    @Expose
    @SerializedName("Hours")
    private String Hours;
    @Expose
    @SerializedName("UserID")
    private String UserID;
    @Expose
    @SerializedName("Privilege")
    private String Privilege;

    public AlertDetailsRequest(String alertTypeID, String alertCount, String hours, String userID, String privilege) {
        AlertTypeID = alertTypeID;
        AlertCount = alertCount;
        Hours = hours;
        UserID = userID;
        Privilege = privilege;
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

    public String getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(String privilege) {
        Privilege = privilege;
    }
}
