package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the track of one vehicle between two times (Tracker/HistoryMapNew), serialised
 * by Gson to the keys UserID, Privilege, DeviceNo, FromDate and ToDate. The times are passed
 * through as the caller formats them ("yyyy-MM-dd hh:mm a").
 */
public class HistoryDataRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;
    @Expose
    @SerializedName("DeviceNo")
    private String deviceNo;
    @Expose
    @SerializedName("FromDate")
    private String from;
    @Expose
    @SerializedName("ToDate")
    private String to;

    public HistoryDataRequest(String userId, String privilege, String deviceNo, String from, String to) {
        this.userId = userId;
        this.privilege = privilege;
        this.deviceNo = deviceNo;
        this.from = from;
        this.to = to;
    }
}
