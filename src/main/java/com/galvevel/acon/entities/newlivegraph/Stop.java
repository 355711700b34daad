package com.galvevel.acon.entities.newlivegraph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable entry of the "stop" array. hours is a String here, as in this package's Idle, while
 * the livegraph Stop holds a Double.
 */
public class Stop implements Parcelable {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("hours")
    @Expose
    private String hours;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Stop() {
    }

    /**
     * Fields are read in the order writeToParcel writes them. A change to one order needs the same
     * change in the other.
     */
    protected Stop(Parcel in) {
        vNo = (String) in.readValue(String.class.getClassLoader());
        hours = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(vNo);
        parcel.writeValue(hours);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel in) {
            return new Stop(in);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };
}
