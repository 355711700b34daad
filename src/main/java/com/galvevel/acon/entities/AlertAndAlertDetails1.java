/*
 * Holds a slimmer alert record than AlertAndAlertDetails, with asset number, position, alert time
 * and a selection flag but no geofence fields, for Gson to fill from JSON and for Android to move
 * as a Parcel. AlertDatabyAlertResponse uses CREATOR here to rebuild its Details list, so the read
 * order in the Parcel constructor must keep matching writeToParcel.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertAndAlertDetails1 implements Parcelable {
    @Expose
    @SerializedName("AssetNo")
    private String AssetNo;
    @SerializedName("Latitude")
    private String Latitude;
    @SerializedName("Longitude")
    private String Longitude;
    @Expose
    @SerializedName("AlertDateTime")
    private String AlertDateTime;
    @Expose
    @SerializedName("selected")
    private boolean selected;
    public static final Creator<AlertAndAlertDetails1> CREATOR = new Creator<AlertAndAlertDetails1>() {
        @Override
        public AlertAndAlertDetails1 createFromParcel(Parcel in) {
            return new AlertAndAlertDetails1(in);
        }

        @Override
        public AlertAndAlertDetails1[] newArray(int size) {
            return new AlertAndAlertDetails1[size];
        }
    };

    /**
     * Reads four strings, then one byte for the flag, mirroring writeToParcel step for step.
     */
    protected AlertAndAlertDetails1(Parcel in) {
        AssetNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        AlertDateTime = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * The empty constructor leaves every string null and selected false until setters fill them.
     */
    public AlertAndAlertDetails1() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AssetNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(AlertDateTime);
        // Writes the flag last as a single byte, 1 or 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the arguments as given; null strings are allowed and survive a Parcel round trip as
     * null.
     */
    public AlertAndAlertDetails1(String assetNo, String latitude, String longitude, String alertDateTime, boolean selected) {
        AssetNo = assetNo;
        Latitude = latitude;
        Longitude = longitude;
        AlertDateTime = alertDateTime;
        this.selected = selected;
    }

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

    public String getAlertDateTime() {
        return AlertDateTime;
    }

    public void setAlertDateTime(String alertDateTime) {
        AlertDateTime = alertDateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static Creator<AlertAndAlertDetails1> getCREATOR() {
        return CREATOR;
    }
}
