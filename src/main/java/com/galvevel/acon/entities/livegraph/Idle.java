/*
 * Holds a vNo string and a Double hours value, set by Gson from the JSON keys "vNo" and "hours" or
 * by the two-argument constructor.
 */
package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Idle {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("hours")
    @Expose
    private Double hours;

    /**
     * Stores both boxed values as given, so either may be null.
     */
    public Idle(String vNo, Double hours) {
        this.vNo = vNo;
        this.hours = hours;
    }

    public Idle() {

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
        // May be null when "hours" was missing from the JSON.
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
