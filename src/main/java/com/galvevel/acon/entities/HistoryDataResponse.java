/*
 * Holds one history point for an asset (position, time, location text, ignition, speed and AC) as
 * strings read from JSON under the keys shown. It moves between Android components as a Parcel.
 * The Parcel constructor reads the eight fields in exactly the order writeToParcel writes them, so
 * both must be edited together. Nothing is parsed or checked, so a caller gets the text as
 * received, or null.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryDataResponse implements Parcelable {
    @SerializedName("AssetNo")
    @Expose
    private String AssetNo;
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    /**
     * The keys trackdateTime and ignition are lower camel case while the rest begin with a
     * capital. Gson matches key case exactly, so these must not be normalised.
     */
    @SerializedName("trackdateTime")
    @Expose
    private String trackdateTime;
    @SerializedName("Location")
    @Expose
    private String Location;
    @SerializedName("ignition")
    @Expose
    private String ignition;
    @SerializedName("Speed")
    @Expose
    private String Speed;

    @SerializedName("AC")
    @Expose
    private String AC;

    /**
     * All eight parameters are Strings taken by position, so swapping two, such as latitude and
     * longitude, compiles and stores each in the other's field. this. is needed for trackdateTime,
     * ignition and AC because those parameters share the fields' names.
     */
    public HistoryDataResponse(String assetNo, String latitude, String longitude, String trackdateTime, String location, String ignition, String speed, String AC) {
        AssetNo = assetNo;
        Latitude = latitude;
        Longitude = longitude;
        this.trackdateTime = trackdateTime;
        Location = location;
        this.ignition = ignition;
        Speed = speed;
        this.AC = AC;
    }

    protected HistoryDataResponse(Parcel in) {
        AssetNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        trackdateTime = in.readString();
        Location = in.readString();
        ignition = in.readString();
        Speed = in.readString();
        AC = in.readString();
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<HistoryDataResponse> CREATOR = new Creator<HistoryDataResponse>() {
        @Override
        public HistoryDataResponse createFromParcel(Parcel in) {
            return new HistoryDataResponse(in);
        }

        @Override
        public HistoryDataResponse[] newArray(int size) {
            return new HistoryDataResponse[size];
        }
    };

    public String getAssetNo() {
        return AssetNo;
    }

    public void setAssetNo(String assetNo) {
        AssetNo = assetNo;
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

    public String getTrackdateTime() {
        return trackdateTime;
    }

    public void setTrackdateTime(String trackdateTime) {
        this.trackdateTime = trackdateTime;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getAC() {
        return AC;
    }

    public void setAC(String AC) {
        this.AC = AC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only strings are written, so flags is unused. Null fields are written as null and come back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AssetNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(trackdateTime);
        dest.writeString(Location);
        dest.writeString(ignition);
        dest.writeString(Speed);
        dest.writeString(AC);
    }
}
