package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the vehicles in one status (Tracker/DashBoardDetailsNew), serialised by Gson to
 * the keys UserID, Privilege and Status. status is spelled as VehicleStatus spells it.
 */
public class VehicleInfoByStatusRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;
    @Expose
    @SerializedName("Status")
    private String status;

    public VehicleInfoByStatusRequest(String userId, String privilege, String status) {
        this.userId = userId;
        this.privilege = privilege;
        this.status = status;
    }
}
