package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the history graphs (Dashboard/DashboardHistoryNew), serialised by Gson to the
 * keys UserID and Privilege.
 */
public class HistoryGraphRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public HistoryGraphRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
