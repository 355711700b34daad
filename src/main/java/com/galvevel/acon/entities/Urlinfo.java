/*
 * Holds two string values, ipaddress and appurl, that Gson fills from the JSON keys of the same
 * names. An instance can travel through Java serialization or through an Android Parcel. On the
 * Parcel path, writeToParcel writes both values in a fixed order, and the Parcel constructor,
 * called by CREATOR, reads them back in that same order.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Urlinfo implements Serializable, Parcelable
{

    /**
     * Kept fixed so that Java serialization accepts copies written earlier, for as long as the
     * field layout stays compatible.
     */
    private final static long serialVersionUID = 7994791634083836537L;
    @SerializedName("ipaddress")
    @Expose
    private String ipaddress;
    @SerializedName("appurl")
    @Expose
    private String appurl;
    public final static Parcelable.Creator<Urlinfo> CREATOR = new Creator<Urlinfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Urlinfo createFromParcel(Parcel in) {
            return new Urlinfo(in);
        }

        public Urlinfo[] newArray(int size) {
            return (new Urlinfo[size]);
        }

    }
            ;

    /**
     * Reads in the order writeToParcel wrote, ipaddress then appurl; swapping either side would
     * put each value into the other field. A null survives the trip because writeValue records a
     * type tag before each value.
     */
    protected Urlinfo(Parcel in) {
        this.ipaddress = ((String) in.readValue((String.class.getClassLoader())));
        this.appurl = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Urlinfo() {
    }

    /**
     * @return The ipaddress
     */
    public String getIpaddress() {
        return ipaddress;
    }

    /**
     * @param ipaddress The ipaddress
     */
    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    /**
     * @return The appurl
     */
    public String getAppurl() {
        return appurl;
    }

    /**
     * @param appurl The appurl
     */
    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ipaddress);
        dest.writeValue(appurl);
    }

}
