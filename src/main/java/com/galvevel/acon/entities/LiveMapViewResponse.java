/*
 * Models one asset's live map reading as fifteen strings that Gson fills from the JSON keys given
 * in @SerializedName, and that Android can carry between components because the class is
 * Parcelable. Parcelling works by position: writeToParcel writes the fields in one fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * lists must therefore be edited together, or every later value lands in the wrong field. No value
 * is parsed or checked here; latitude, speed and the rest stay as raw text for callers to convert.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveMapViewResponse implements Parcelable {
    /**
     * Gson matches keys case-sensitively, and this is the one key here that starts in lower case;
     * renaming the field is harmless for JSON, but changing the annotation string breaks the
     * mapping.
     */
    @SerializedName("dailyDistance")
    @com.google.gson.annotations.Expose
    private String dailyDistance;

    @SerializedName("AssetNo")
    @com.google.gson.annotations.Expose
    private String assetNo;

    @SerializedName("Latitude")
    @com.google.gson.annotations.Expose
    private String latitude;

    @SerializedName("Longitude")
    @com.google.gson.annotations.Expose
    private String longitude;

    @SerializedName("GpsFix")
    @com.google.gson.annotations.Expose
    private String gpsFix;

    @SerializedName("Speed")
    @com.google.gson.annotations.Expose
    private String speed;

    @SerializedName("Location")
    @com.google.gson.annotations.Expose
    private String location;

    @SerializedName("Ignition")
    @com.google.gson.annotations.Expose
    private String ignition;

    @SerializedName("TrackDateTime")
    @com.google.gson.annotations.Expose
    private String trackDateTime;

    @SerializedName("AssetType")
    @com.google.gson.annotations.Expose
    private String assetType;

    /**
     * A second timestamp key, TrackDateTime1, is kept as its own string; nothing here derives one
     * timestamp from the other.
     */
    @SerializedName("TrackDateTime1")
    @com.google.gson.annotations.Expose
    private String trackDateTime1;

    @SerializedName("VehicleStatus")
    @com.google.gson.annotations.Expose
    private String vehicleStatus;

    @SerializedName("Temperature")
    @com.google.gson.annotations.Expose
    private String temperature;

    @SerializedName("Fuel")
    @com.google.gson.annotations.Expose
    private String fuel;

    /**
     * The field aC takes the key "AC", and its accessors are named getaC and setaC after the
     * field, not after the key.
     */
    @SerializedName("AC")
    @com.google.gson.annotations.Expose
    private String aC;

    public String getDailyDistance() {
        return dailyDistance;
    }

    public void setDailyDistance(String dailyDistance) {
        this.dailyDistance = dailyDistance;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGpsFix() {
        return gpsFix;
    }

    public void setGpsFix(String gpsFix) {
        this.gpsFix = gpsFix;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getTrackDateTime() {
        return trackDateTime;
    }

    public void setTrackDateTime(String trackDateTime) {
        this.trackDateTime = trackDateTime;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getTrackDateTime1() {
        return trackDateTime1;
    }

    public void setTrackDateTime1(String trackDateTime1) {
        this.trackDateTime1 = trackDateTime1;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getaC() {
        return aC;
    }

    public void setaC(String aC) {
        this.aC = aC;
    }

    /**
     * Gives static access to the same CREATOR instance that the Android framework looks up when
     * unparcelling.
     */
    public static Creator<LiveMapViewResponse> getCREATOR() {
        return CREATOR;
    }

    /**
     * Takes the fifteen values in the order the fields are declared and stores each as given,
     * nulls included, with no parsing or checking.
     */
    public LiveMapViewResponse(String dailyDistance, String assetNo, String latitude, String longitude, String gpsFix, String speed, String location, String ignition, String trackDateTime, String assetType, String trackDateTime1, String vehicleStatus, String temperature, String fuel, String aC) {
        this.dailyDistance = dailyDistance;
        this.assetNo = assetNo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.gpsFix = gpsFix;
        this.speed = speed;
        this.location = location;
        this.ignition = ignition;
        this.trackDateTime = trackDateTime;
        this.assetType = assetType;
        this.trackDateTime1 = trackDateTime1;
        this.vehicleStatus = vehicleStatus;
        this.temperature = temperature;
        this.fuel = fuel;
        this.aC = aC;
    }

    /**
     * Reached through CREATOR; reads the strings in exactly the order writeToParcel writes them,
     * so a field added on one side only would shift each later value into its neighbour.
     */
    protected LiveMapViewResponse(Parcel in) {
        dailyDistance = in.readString();
        assetNo = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        gpsFix = in.readString();
        speed = in.readString();
        location = in.readString();
        ignition = in.readString();
        trackDateTime = in.readString();
        assetType = in.readString();
        trackDateTime1 = in.readString();
        vehicleStatus = in.readString();
        temperature = in.readString();
        fuel = in.readString();
        aC = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a key missing from the JSON survives a parcel round trip as
        // null rather than as an empty string.
        dest.writeString(dailyDistance);
        dest.writeString(assetNo);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(gpsFix);
        dest.writeString(speed);
        dest.writeString(location);
        dest.writeString(ignition);
        dest.writeString(trackDateTime);
        dest.writeString(assetType);
        dest.writeString(trackDateTime1);
        dest.writeString(vehicleStatus);
        dest.writeString(temperature);
        dest.writeString(fuel);
        dest.writeString(aC);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this by reflection under the exact name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Creator<LiveMapViewResponse> CREATOR = new Creator<LiveMapViewResponse>() {
        @Override
        public LiveMapViewResponse createFromParcel(Parcel in) {
            return new LiveMapViewResponse(in);
        }

        @Override
        public LiveMapViewResponse[] newArray(int size) {
            // Returns an array of the requested size holding nulls.
            return new LiveMapViewResponse[size];
        }
    };
}
