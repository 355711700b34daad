package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the latest position of one or more vehicles (Tracker/LiveRefresh), serialised
 * by Gson to the keys UserID, Privilege and DeviceNo. Several devices go as one comma-joined
 * string ("D1,D2").
 */
public class LiveTraversedRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;
    @Expose
    @SerializedName("DeviceNo")
    private String deviceNos;

    public LiveTraversedRequest(String userId, String privilege, String deviceNos) {
        this.userId = userId;
        this.privilege = privilege;
        this.deviceNos = deviceNos;
    }
}
