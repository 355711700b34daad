package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the alert counts by vehicle (Alert/AlertDataByAssetNoNew), serialised by Gson
 * to the keys UserID, Privilege and Hours. hours is the window in hours, sent as text ("24").
 */
public class AlertDatabyVehicleRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;
    @Expose
    @SerializedName("Hours")
    private String hours;

    public AlertDatabyVehicleRequest(String userId, String privilege, String hours) {
        this.userId = userId;
        this.privilege = privilege;
        this.hours = hours;
    }
}
