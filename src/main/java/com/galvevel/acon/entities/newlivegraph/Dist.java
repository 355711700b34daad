/*
 * Holds a vNo string and a Double dist, filled by Gson from the keys "vNo" and "dist" and copied
 * through an Android Parcel. writeToParcel writes vNo then dist, and the Parcel constructor reads
 * them back in that order, so both methods must change together.
 */
package com.galvevel.acon.entities.newlivegraph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dist implements Parcelable {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("dist")
    @Expose
    private Double dist;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Dist() {
    }

    /**
     * readValue returns the Double that writeValue stored, or null, so a missing dist stays null
     * rather than becoming 0.
     */
    protected Dist(Parcel in) {
        vNo = (String) in.readValue(String.class.getClassLoader());
        dist = (Double) in.readValue(Double.class.getClassLoader());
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
     *     The dist
     */
    public Double getDist() {
        return dist;
    }

    /**
     * 
     * @param dist
     *     The dist
     */
    public void setDist(Double dist) {
        this.dist = dist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(vNo);
        parcel.writeValue(dist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR when reading a Dist back, including from the
     * dist list of LiveGraphResponse.
     */
    public static final Parcelable.Creator<Dist> CREATOR = new Parcelable.Creator<Dist>() {
        @Override
        public Dist createFromParcel(Parcel in) {
            return new Dist(in);
        }

        @Override
        public Dist[] newArray(int size) {
            return new Dist[size];
        }
    };
}
