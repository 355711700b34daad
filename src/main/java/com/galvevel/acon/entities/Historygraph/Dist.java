/*
 * Gson-mapped row holding one distance figure (dist) tagged with the vNo and repDate strings. Each
 * field binds to its JSON key through @SerializedName and is read or replaced by its own getter
 * and setter.
 */
package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dist {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    /**
     * A boxed Double, so a missing or null JSON value leaves it null rather than 0, and callers
     * that unbox it must check first.
     */
    @SerializedName("dist")
    @Expose
    private Double dist;

    @SerializedName("repDate")
    @Expose
    private String repDate;

    public String getVNo() {
        return vNo;
    }

    public void setVNo(String vNo) {
        this.vNo = vNo;
    }

    public Double getDist() {
        return dist;
    }

    public void setDist(Double dist) {
        this.dist = dist;
    }

    public String getRepDate() {
        return repDate;
    }

    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

}
