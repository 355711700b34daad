package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the live view of every vehicle (Tracker/ListView), serialised by Gson to the keys
 * UserID and Privilege.
 */
public class LiveTrackingRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public LiveTrackingRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
