package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "Dist" array. vNo and dist map to JSON keys of the same names.
 */
public class Dist {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    /**
     * Boxed Double, so it is null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("dist")
    @Expose
    private Double dist;

    /**
     * No args constructor for use in serialization
     *
     */
    public Dist() {
    }

    public Dist(String vNo, Double dist) {
        this.vNo = vNo;
        this.dist = dist;
    }

    /**
     *
     * @return
     * The vNo
     */
    public String getVNo() {
        return vNo;
    }

    /**
     *
     * @param vNo
     * The vNo
     */
    public void setVNo(String vNo) {
        this.vNo = vNo;
    }

    /**
     *
     * @return
     * The dist
     */
    public Double getDist() {
        return dist;
    }

    /**
     *
     * @param dist
     * The dist
     */
    public void setDist(Double dist) {
        this.dist = dist;
    }

}
