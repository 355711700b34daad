/*
 * Holds one tracked asset's latest reading as twelve strings: daily distance, asset number,
 * coordinates, GPS fix, speed, location, ignition, two track timestamps, asset type and vehicle
 * status. Gson fills it from the JSON keys in @SerializedName, or a caller fills it through the
 * all-field constructor. It implements Parcelable so it can pass between Android components.
 * writeToParcel writes the twelve fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Every value, including coordinates and
 * speed, stays a String, so any numeric use needs parsing first.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTraversedResponseNew implements Parcelable {

    /**
     * Assigns each argument to its field with no checks, in the same order the parcel format uses.
     * Null arguments are kept as they are, and Parcel.writeString accepts null, so such an object
     * still parcels and unparcels with those fields null.
     */
    public LiveTraversedResponseNew(String dailyDistance, String assetNo, String latitude, String longitude, String gpsFix, String speed, String location, String ignition, String trackDateTime, String assetType, String trackDateTime1, String vehicleStatus) {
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
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, dailyDistance first and
     * vehicleStatus last. Each value is an untagged string, so adding, removing or reordering a
     * field on only one side does not fail. Instead it shifts every later value into the wrong
     * field, for example putting the longitude text into latitude.
     */
    protected LiveTraversedResponseNew(Parcel in) {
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
    }

    /**
     * Android's unparcelling looks up this public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray returns a typed array of the requested
     * size with every slot null.
     */
    public static final Creator<LiveTraversedResponseNew> CREATOR = new Creator<LiveTraversedResponseNew>() {
        @Override
        public LiveTraversedResponseNew createFromParcel(Parcel in) {
            return new LiveTraversedResponseNew(in);
        }

        @Override
        public LiveTraversedResponseNew[] newArray(int size) {
            return new LiveTraversedResponseNew[size];
        }
    };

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

    @Expose
    @SerializedName("dailyDistance")
    private String dailyDistance;

    @Expose
    @SerializedName("AssetNo")
    private String assetNo;

    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @Expose
    @SerializedName("Longitude")
    private String longitude;

    @Expose
    @SerializedName("GpsFix")
    private String gpsFix;

    @Expose
    @SerializedName("Speed")
    private String speed;

    @Expose
    @SerializedName("Location")
    private String location;

    @Expose
    @SerializedName("Ignition")
    private String ignition;

    @Expose
    @SerializedName("TrackDateTime")
    private String trackDateTime;

    @Expose
    @SerializedName("AssetType")
    private String assetType;

    /**
     * TrackDateTime1 is a separate JSON key from TrackDateTime. Both are kept as raw strings and
     * are never parsed or compared here.
     */
    @Expose
    @SerializedName("TrackDateTime1")
    private String trackDateTime1;

    @Expose
    @SerializedName("VehicleStatus")
    private String vehicleStatus;


    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The sequence of writes is the contract the Parcel
     * constructor relies on, so any new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }
}
