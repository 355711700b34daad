/*
 * Holds one id and name pair for a geofence type, mapped by Gson to the keys "id" and
 * "geofenceType".
 */
package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenecType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("geofenceType")
    @Expose
    private String geofenceType;

    public GeofenecType() {
    }

    public GeofenecType(Integer id, String geofenceType) {
        this.id = id;
        this.geofenceType = geofenceType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGeofenceType() {
        return geofenceType;
    }

    public void setGeofenceType(String geofenceType) {
        this.geofenceType = geofenceType;
    }

}
