/*
 * Groups eight text values for a geofence: coordinates, name, device, created time, application
 * name, radius and user. Each SerializedName fixes the JSON key Gson uses for that field in either
 * direction. Unlike the Parcelable types beside it, it has only a constructor, getters and
 * setters, so it cannot be put in a Bundle or Intent as a Parcelable. No value is converted or
 * checked, so coordinates, radius and time travel as text and may be null.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceCreationDetailsRequest {
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("GeofenceName")
    @Expose
    private String GeofenceName;
    @SerializedName("DeviceNo")
    @Expose
    private String DeviceNo;
    @SerializedName("CreatedTime")
    @Expose
    private String CreatedTime;
    @SerializedName("ApplicationName")
    @Expose
    private String ApplicationName;
    /**
     * Radius is text, so its unit and numeric format are whatever the caller supplies.
     */
    @SerializedName("Radius")
    @Expose
    private String Radius;
    @SerializedName("UserId")
    @Expose
    private String UserId;

    /**
     * Code building a request must supply all eight values here, in field order. Since all are
     * Strings, passing longitude before latitude compiles but swaps them.
     */
    public GeofenceCreationDetailsRequest(String latitude, String longitude, String geofenceName, String deviceNo, String createdTime, String applicationName, String radius, String userId) {
        Latitude = latitude;
        Longitude = longitude;
        GeofenceName = geofenceName;
        DeviceNo = deviceNo;
        CreatedTime = createdTime;
        ApplicationName = applicationName;
        Radius = radius;
        UserId = userId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getGeofenceName() {
        return GeofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        GeofenceName = geofenceName;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        DeviceNo = deviceNo;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
