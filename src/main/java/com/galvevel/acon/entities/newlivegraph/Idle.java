/*
 * Holds a vNo and an hours value, both as strings, read by Gson from the keys "vNo" and "hours"
 * and copied through an Android Parcel. Unlike the livegraph Idle, hours is not a Double, so a
 * JSON number such as 2.5 is kept as the text "2.5". Writes and reads follow the order vNo, then
 * hours.
 */
package com.galvevel.acon.entities.newlivegraph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Idle implements Parcelable {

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
    public Idle() {
    }

    /**
     * Reads must follow writeToParcel's order; swapping them would put the hours text into vNo.
     */
    protected Idle(Parcel in) {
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
     * The flags argument is ignored.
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
     * Android finds this field by the name CREATOR when Idle objects are unparcelled.
     */
    public static final Parcelable.Creator<Idle> CREATOR = new Parcelable.Creator<Idle>() {
        @Override
        public Idle createFromParcel(Parcel in) {
            return new Idle(in);
        }

        @Override
        public Idle[] newArray(int size) {
            return new Idle[size];
        }
    };
}
