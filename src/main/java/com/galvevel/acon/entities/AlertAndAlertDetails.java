/*
 * Holds one alert record (asset number, position, alert time, geofence name and type, plus a
 * selection flag) that Gson fills from the JSON keys given in @SerializedName and that Android can
 * pass between components as a Parcel. CREATOR rebuilds instances through the protected Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them. Fields can
 * also be set through the public constructor and setters, and nothing is validated.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertAndAlertDetails implements Parcelable {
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
    @SerializedName("GeofenceName")
    private  String GeofenceName;
    @Expose
    @SerializedName("GeofenceType")
    private String GeofenceType;
    /**
     * The selection flag comes from the JSON key selected when present and otherwise stays at the
     * Java default of false.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;
    public static final Creator<AlertAndAlertDetails> CREATOR = new Creator<AlertAndAlertDetails>() {
        @Override
        public AlertAndAlertDetails createFromParcel(Parcel in) {
            return new AlertAndAlertDetails(in);
        }

        @Override
        public AlertAndAlertDetails[] newArray(int size) {
            return new AlertAndAlertDetails[size];
        }
    };

    /**
     * Reads the six strings and then the flag byte in the same sequence writeToParcel uses;
     * swapping any two reads would put, say, the latitude into AssetNo without any error.
     */
    protected AlertAndAlertDetails(Parcel in) {
        AssetNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        AlertDateTime = in.readString();
        GeofenceName= in.readString();
        GeofenceType = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AssetNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(AlertDateTime);
        dest.writeString(GeofenceName);
        dest.writeString(GeofenceType);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AlertAndAlertDetails(String assetNo, String latitude, String longitude, String alertDateTime, String geofenceName,String geofenceType, boolean selected) {
        AssetNo = assetNo;
        Latitude = latitude;
        Longitude = longitude;
        AlertDateTime = alertDateTime;
        GeofenceName = geofenceName;
        GeofenceType = geofenceType;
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

    public String getGeofenceName() {
        return GeofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        GeofenceName = geofenceName;
    }

    public String getGeofenceType() {
        return GeofenceType;
    }

    public void setGeofenceType(String geofenceType) {
        GeofenceType = geofenceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static Creator<AlertAndAlertDetails> getCREATOR() {
        return CREATOR;
    }
}
