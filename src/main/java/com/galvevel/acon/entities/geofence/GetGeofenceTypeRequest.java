/*
 * Wraps a status string, a message and a list of GeofenecType entries under the JSON keys
 * "status", "message" and "geofenecType".
 */
package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGeofenceTypeRequest {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key keeps the spelling "geofenecType", so JSON that spells it "geofenceType" leaves this
     * list unset.
     */
    @SerializedName("geofenecType")
    @Expose
    private List<GeofenecType> geofenecType = null;

    /**
     * The only constructor takes all three values, and there is no empty constructor.
     */
    public GetGeofenceTypeRequest(String status, String message, List<GeofenecType> geofenecType) {
        this.status = status;
        this.message = message;
        this.geofenecType = geofenecType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GeofenecType> getGeofenecType() {
        return geofenecType;
    }

    public void setGeofenecType(List<GeofenecType> geofenecType) {
        this.geofenecType = geofenecType;
    }
}
