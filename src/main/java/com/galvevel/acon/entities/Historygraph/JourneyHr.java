/*
 * Gson model for one row giving an hours value under the JSON key journeyHrs, tagged with the vNo
 * and repDate strings. It can be built empty and filled through setters, or built in one step with
 * the three-argument constructor.
 */
package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyHr {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    /**
     * Shares the name journeyHrs with the list in HistoryGraphResponse, but here it is one boxed
     * Double, null when the value is absent.
     */
    @SerializedName("journeyHrs")
    @Expose
    private Double journeyHrs;
    @SerializedName("repDate")
    @Expose
    private String repDate;

    /**
     * The no-argument constructor lets Gson build the object through it, and all fields start null
     * until they are set.
     */
    public JourneyHr() {
    }

    public JourneyHr(String vNo, Double journeyHrs, String repDate) {
        this.vNo = vNo;
        this.journeyHrs = journeyHrs;
        this.repDate = repDate;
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
     * The journeyHrs
     */
    public Double getJourneyHrs() {
        return journeyHrs;
    }

    /**
     *
     * @param journeyHrs
     * The journeyHrs
     */
    public void setJourneyHrs(Double journeyHrs) {
        this.journeyHrs = journeyHrs;
    }

    /**
     *
     * @return
     * The repDate
     */
    public String getRepDate() {
        return repDate;
    }

    /**
     *
     * @param repDate
     * The repDate
     */
    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

}
