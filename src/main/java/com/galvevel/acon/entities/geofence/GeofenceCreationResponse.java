package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status and Message returned by the Geofence/InsertGeofence, Modify and GeofenceDelete calls.
 * Status "200" means the geofence was accepted.
 */
public class GeofenceCreationResponse {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
