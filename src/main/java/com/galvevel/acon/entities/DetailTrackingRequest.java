package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the list of every vehicle (Tracker/ListView), serialised by Gson to the keys
 * UserID and Privilege.
 */
public class DetailTrackingRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public DetailTrackingRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
