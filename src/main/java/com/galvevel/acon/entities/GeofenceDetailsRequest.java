/*
 * Carries a user ID, privilege and geofence name as text, mapped by Gson to the keys userID,
 * Privilege and geofenceName. Key case differs between fields and must match the payload exactly.
 * It is not Parcelable and has only its constructor, getters and setters.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceDetailsRequest {
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("Privilege")
    @Expose
    private String Privilege;
    @SerializedName("geofenceName")
    @Expose
    private String geofenceName;


    public GeofenceDetailsRequest(String userID, String privilege, String geofenceName) {
        this.userID = userID;
        Privilege = privilege;
        this.geofenceName = geofenceName;
    }



    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(String privilege) {
        Privilege = privilege;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

}
