/*
 * Carries a vNo and an hours value, both as strings, that Gson fills from JSON and that Android
 * can copy through a Parcel. The Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must both handle vNo first and hours second.
 */
package com.galvevel.acon.entities.livegraph;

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
     * Called by CREATOR; readValue returns null where null was written, so fields that were
     * missing stay null after the copy.
     */
    protected Journey(Parcel in) {
        this.vNo = (String) in.readValue(String.class.getClassLoader());
        this.hours = (String) in.readValue(String.class.getClassLoader());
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
     * The flags argument is unused; writeValue stores a type tag with each string so that
     * readValue can restore it.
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
     * Android reads this public static field by the exact name CREATOR.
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
