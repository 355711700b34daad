/*
 * Pairs a geofence ID with a user ID, written by Gson under the keys "geofenceID" and "userID". It
 * can be built empty and filled through setters, or built complete by the two-argument
 * constructor.
 */
package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceDeleteRequest {
    @SerializedName("geofenceID")
    @Expose
    private String geofenceID;
    @SerializedName("userID")
    @Expose
    private String userID;

    public GeofenceDeleteRequest() {
    }

    public GeofenceDeleteRequest(String geofenceID, String userID) {
        this.geofenceID = geofenceID;
        this.userID = userID;
    }

    public String getGeofenceID() {
        return geofenceID;
    }

    public void setGeofenceID(String geofenceID) {
        this.geofenceID = geofenceID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

}
