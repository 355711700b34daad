/*
 * Holds a vNo and an hours value as strings, filled by Gson from the keys "vNo" and "hours" and
 * copied through an Android Parcel. It matches the livegraph Journey field for field, and both
 * methods keep the order vNo, then hours.
 */
package com.galvevel.acon.entities.newlivegraph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Journey implements Parcelable {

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
    public Journey() {
    }

    /**
     * A null written for either field comes back as null; because both fields are strings, reading
     * them in the wrong order would not throw but would swap the values.
     */
    protected Journey(Parcel in) {
        vNo = (String) in.readValue(String.class.getClassLoader());
        hours = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * 
     * @return
     *     The vNo
     */
    public String getVNo() {
        return vNo;
    }

    /**
     * 
     * @param vNo
     *     The vNo
     */
    public void setVNo(String vNo) {
        this.vNo = vNo;
    }

    /**
     * 
     * @return
     *     The hours
     */
    public String getHours() {
        return hours;
    }

    /**
     * 
     * @param hours
     *     The hours
     */
    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(vNo);
        parcel.writeValue(hours);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field under the exact name CREATOR.
     */
    public static final Parcelable.Creator<Journey> CREATOR = new Parcelable.Creator<Journey>() {
        @Override
        public Journey createFromParcel(Parcel in) {
            return new Journey(in);
        }

        @Override
        public Journey[] newArray(int size) {
            return new Journey[size];
        }
    };
}
