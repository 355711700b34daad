/*
 * Holds one idle period for a vehicle on a report date as eight strings. Gson fills it from JSON,
 * and Android components pass it between them as a Parcelable. Gson matches each field to the JSON
 * key named in its @SerializedName. The Parcel constructor and writeToParcel move the same eight
 * fields by position, so the two must keep the same order.
 */
package com.galvevel.acon.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayWiseIdleSummary implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so swapping two lines silently puts one value into another field.
     */
    protected DayWiseIdleSummary(Parcel in) {
        AssetNo = in.readString();
        ReportDate = in.readString();
        StartTime = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Location = in.readString();
        EndTime = in.readString();
        IdleTime = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild single instances and arrays when
     * unparcelling, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<DayWiseIdleSummary> CREATOR = new Creator<DayWiseIdleSummary>() {
        @Override
        public DayWiseIdleSummary createFromParcel(Parcel in) {
            return new DayWiseIdleSummary(in);
        }

        @Override
        public DayWiseIdleSummary[] newArray(int size) {
            return new DayWiseIdleSummary[size];
        }
    };

    /**
     * Gson uses a no-argument constructor when one exists, and any field missing from the JSON
     * stays null.
     */
    public DayWiseIdleSummary() {
    }

    /**
     * Null strings are written and read back as null, so missing fields survive a parcel round
     * trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AssetNo);
        dest.writeString(ReportDate);
        dest.writeString(StartTime);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Location);
        dest.writeString(EndTime);
        dest.writeString(IdleTime);
    }

    /**
     * Every value, including coordinates and times, stays the string the server sent, and callers
     * must parse it if they need a number.
     */
    @Expose
    @SerializedName("AssetNo")
    private String AssetNo;

    @Expose
    @SerializedName("ReportDate")
    private String ReportDate;

    @Expose
    @SerializedName("StartTime")
    private String StartTime;

    @Expose
    @SerializedName("Latitude")
    private String Latitude;

    @Expose
    @SerializedName("Longitude")
    private String Longitude;

    @Expose
    @SerializedName("Location")
    private String Location;

    @Expose
    @SerializedName("EndTime")
    private String EndTime;

    @Expose
    @SerializedName("IdleTime")
    private String IdleTime;

    public DayWiseIdleSummary(String assetNo, String reportDate, String startTime, String latitude, String longitude, String location, String endTime, String idleTime) {
        AssetNo = assetNo;
        ReportDate = reportDate;
        StartTime = startTime;
        Latitude = latitude;
        Longitude = longitude;
        Location = location;
        EndTime = endTime;
        IdleTime = idleTime;
    }

    public String getAssetNo() {
        return AssetNo;
    }

    public void setAssetNo(String assetNo) {
        AssetNo = assetNo;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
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

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getIdleTime() {
        return IdleTime;
    }

    public void setIdleTime(String idleTime) {
        IdleTime = idleTime;
    }

    public static Creator<DayWiseIdleSummary> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
