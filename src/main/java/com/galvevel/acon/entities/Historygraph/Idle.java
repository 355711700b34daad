package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of idle hours for one vNo and repDate. hours is a boxed Double and is null when the
 * key is missing, so unboxing it can throw.
 */
public class Idle {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("hours")
    @Expose
    private Double hours;

    @SerializedName("repDate")
    @Expose
    private String repDate;

    /**
     * @return The vNo
     */
    public String getVNo() {
        return vNo;
    }

    /**
     * @param vNo The vNo
     */
    public void setVNo(String vNo) {
        this.vNo = vNo;
    }

    /**
     * @return The hours
     */
    public Double getHours() {
        return hours;
    }

    /**
     * @param hours The hours
     */
    public void setHours(Double hours) {
        this.hours = hours;
    }

    /**
     * @return The repDate
     */
    public String getRepDate() {
        return repDate;
    }

    /**
     * @param repDate The repDate
     */
    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

}
