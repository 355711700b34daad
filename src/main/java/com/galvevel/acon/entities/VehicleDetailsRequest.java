package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the vehicles of a user (Tracker/VehicleDetails), serialised by Gson to the keys
 * UserID and Privilege.
 */
public class VehicleDetailsRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public VehicleDetailsRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
