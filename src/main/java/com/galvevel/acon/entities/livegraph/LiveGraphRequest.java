package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the live graphs (Dashboard/DashboardLiveNew), serialised by Gson to the keys
 * UserID and Privilege.
 */
public class LiveGraphRequest {

    @Expose
    @SerializedName("UserID")
    private String userId;
    @Expose
    @SerializedName("Privilege")
    private String privilege;

    public LiveGraphRequest(String userId, String privilege) {
        this.userId = userId;
        this.privilege = privilege;
    }
}
