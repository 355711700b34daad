/*
 * Holds a vNo string and a Double hours value, filled by Gson from the keys "vNo" and "hours" or
 * through the two-argument constructor.
 */
package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stop {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("hours")
    @Expose
    private Double hours;

    /**
     * Keeps both arguments as given; nulls are accepted.
     */
    public Stop(String vNo, Double hours) {
        this.vNo = vNo;
        this.hours = hours;
    }

    public Stop() {

    }

    /**
     *
     * @return
     * The vNo
     */
    public String getvNo() {
        return vNo;
    }

    /**
     *
     * @param vNo
     * The vNo
     */
    public void setvNo(String vNo) {
        this.vNo = vNo;
    }

    /**
     *
     * @return
     * The hours
     */
    public Double getHours() {
        // Returns null, not 0, when Gson found no "hours" key, so unbox with care.
        return hours;
    }

    /**
     *
     * @param hours
     * The hours
     */
    public void setHours(Double hours) {
        this.hours = hours;
    }

}
