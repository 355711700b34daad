/*
 * Carries one dated record for an asset as five text values. They are filled from JSON by the keys
 * in the SerializedName annotations or by the constructors, and moved between Android components
 * as a Parcel. The Parcel constructor reads fields in the same order writeToParcel writes them, so
 * the two must change together. No value is parsed or checked, so each field holds text or null
 * exactly as given.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayWiseSummary implements Parcelable {
    @SerializedName("AssetNo")
    @Expose

    private String AssetNo;
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("Distance")
    @Expose
    private String Distance;
    @SerializedName("DistanceOdometer")
    @Expose
    private String DistanceOdometer;
    @SerializedName("Duration")
    @Expose
    private String Duration;

    public DayWiseSummary(String assetNo, String date, String distance, String distanceOdometer, String duration) {
        AssetNo = assetNo;
        Date = date;
        Distance = distance;
        DistanceOdometer = distanceOdometer;
        Duration = duration;
    }
    /**
     * Rebuilds an instance through CREATOR. A Parcel carries no field names, so this read order of
     * AssetNo, Date, Distance, DistanceOdometer and Duration must match writeToParcel exactly, or
     * values land in the wrong fields.
     */
    protected DayWiseSummary(Parcel in) {
        AssetNo = in.readString();
        Date = in.readString();
        Distance = in.readString();
        DistanceOdometer = in.readString();
        Duration = in.readString();
    }

    /**
     * Leaves all five fields null until the setters assign them.
     */
    public DayWiseSummary() {
    }

    public static final Creator<DayWiseSummary> CREATOR = new Creator<DayWiseSummary>() {
        @Override
        public DayWiseSummary createFromParcel(Parcel in) {
            return new DayWiseSummary(in);
        }

        @Override
        public DayWiseSummary[] newArray(int size) {
            return new DayWiseSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive a round trip unchanged.
        dest.writeString(AssetNo);
        dest.writeString(Date);
        dest.writeString(Distance);
        dest.writeString(DistanceOdometer);
        dest.writeString(Duration);
    }
    public String getAssetNo() {
        return AssetNo;
    }

    public void setAssetNo(String assetNo) {
        AssetNo = assetNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getDistanceOdometer() {
        return DistanceOdometer;
    }

    public void setDistanceOdometer(String distanceOdometer) {
        DistanceOdometer = distanceOdometer;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }
}
