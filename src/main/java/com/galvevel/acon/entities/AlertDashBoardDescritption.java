/*
 * Holds one alert with its geofence context (asset number, position, alert time, geofence name and
 * type, and a selection flag) as filled by Gson from JSON and carried between Android components
 * as a Parcel. It has the same fields and Parcel layout as AlertAndAlertDetails but adds an empty
 * constructor, and AlertDatabyAlertGeofenceResponse relies on its CREATOR to rebuild its Details
 * list. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertDashBoardDescritption implements Parcelable {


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
    @Expose
    @SerializedName("selected")
    private boolean selected;

    public static final Creator<AlertDashBoardDescritption> CREATOR = new Creator<AlertDashBoardDescritption>() {
        @Override
        public AlertDashBoardDescritption createFromParcel(Parcel in) {
            return new AlertDashBoardDescritption(in);
        }

        @Override
        public AlertDashBoardDescritption[] newArray(int size) {
            return new AlertDashBoardDescritption[size];
        }
    };

    /**
     * Reads six strings and then a byte, in the order writeToParcel wrote them; adding a field
     * means inserting it at the same position in both methods.
     */
    protected AlertDashBoardDescritption(Parcel in) {
        AssetNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        AlertDateTime = in.readString();
        GeofenceName= in.readString();
        GeofenceType = in.readString();
        // Any nonzero byte maps to true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves all strings null and selected false, so a caller building an instance piecemeal must
     * use the setters.
     */
    public AlertDashBoardDescritption() {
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

    /**
     * Copies each argument straight into its field with no checks.
     */
    public AlertDashBoardDescritption(String assetNo, String latitude, String longitude, String alertDateTime, String geofenceName,String geofenceType, boolean selected) {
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

    public static Creator<AlertDashBoardDescritption> getCREATOR() {
        return CREATOR;
    }
}
