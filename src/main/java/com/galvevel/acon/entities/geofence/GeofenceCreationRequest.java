/*
 * Holds one geofence's identity, name, centre point, radius, shape, owner, save mode, colour and
 * numeric type as a Gson-mapped object, filled through the full constructor or field by field
 * through setters. Each JSON key comes from its @SerializedName, so renaming a Java field leaves
 * the wire format unchanged, while editing an annotation string changes it. Nothing is validated
 * or derived: each getter returns whatever was last stored.
 */
package com.galvevel.acon.entities.geofence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceCreationRequest {

    @SerializedName("geofenceID")
    @Expose
    private String geofenceID;
    @SerializedName("geofenceName")
    @Expose
    private String geofenceName;
    @SerializedName("geoLocation")
    @Expose
    private String geoLocation;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Radius is a String, not a number, so any arithmetic on it needs a parse first.
     */
    @SerializedName("radius")
    @Expose
    private String radius;
    @SerializedName("shapeType")
    @Expose
    private String shapeType;
    @SerializedName("clientID")
    @Expose
    private String clientID;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("saveMode")
    @Expose
    private String saveMode;
    @SerializedName("geofenceColor")
    @Expose
    private String geofenceColor;
    /**
     * Unlike every other key here this one starts with a capital letter, so the JSON must spell it
     * "GeofenceType" exactly; as a primitive int it reads 0 until a value is set.
     */
    @SerializedName("GeofenceType")
    @Expose
    private int GeofenceType;

    /**
     * Leaves every reference field null and the type 0, and gives Gson a no-argument way to build
     * the object before filling it.
     */
    public GeofenceCreationRequest() {

    }

    public GeofenceCreationRequest(String geofenceID, String geofenceName, String geoLocation, Double latitude, Double longitude, String radius, String shapeType, String clientID, String userID, String saveMode, String geofenceColor, int geofenceType) {
        this.geofenceID = geofenceID;
        this.geofenceName = geofenceName;
        this.geoLocation = geoLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.shapeType = shapeType;
        this.clientID = clientID;
        this.userID = userID;
        this.saveMode = saveMode;
        this.geofenceColor = geofenceColor;
        // No this. prefix is needed because the field GeofenceType differs in case from the
        // parameter geofenceType.
        GeofenceType = geofenceType;
    }

    public String getGeofenceID() {
        return geofenceID;
    }

    public void setGeofenceID(String geofenceID) {
        this.geofenceID = geofenceID;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSaveMode() {
        return saveMode;
    }

    public void setSaveMode(String saveMode) {
        this.saveMode = saveMode;
    }

    public String getGeofenceColor() {
        return geofenceColor;
    }

    public void setGeofenceColor(String geofenceColor) {
        this.geofenceColor = geofenceColor;
    }

    public int getGeofenceType() {
        return GeofenceType;
    }

    public void setGeofenceType(int geofenceType) {
        GeofenceType = geofenceType;
    }

}
