package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the "Geofence/GetGeofenceDtls" call: the user whose geofences are asked for, under the key
 * "userID" as in the other geofence requests.
 */
public class GetingGeofenceRequest {
    @SerializedName("userID")
    @Expose
    private String userID;

    public GetingGeofenceRequest(String userID) {
        this.userID = userID;
    }
}
