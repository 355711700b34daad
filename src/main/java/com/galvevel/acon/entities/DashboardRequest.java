package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the dashboard counts (Dashboard/DashBoard), serialised by Gson to the keys UserID
 * and Privilege.
 */
public class DashboardRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public DashboardRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
