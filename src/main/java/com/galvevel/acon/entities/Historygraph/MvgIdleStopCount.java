/*
 * Gson model for one date's counts: reportDate plus mvgCount, idleCount and stoppedCount, each
 * with a getter and setter. HistoryGraphResponse holds a list of these under the key
 * mvgIdleStopCount.
 */
package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MvgIdleStopCount {

    /**
     * Keyed reportDate, not repDate as in the Dist, Idle, Stop and JourneyHr rows, so code that
     * joins rows by date must read both names.
     */
    @SerializedName("reportDate")
    @Expose
    private String reportDate;
    /**
     * The counts arrive and stay as strings; empty or non-numeric text reaches callers unchanged,
     * and parsing is left to them.
     */
    @SerializedName("mvgCount")
    @Expose
    private String mvgCount;
    @SerializedName("idleCount")
    @Expose
    private String idleCount;
    @SerializedName("stoppedCount")
    @Expose
    private String stoppedCount;

    /**
     *
     * @return
     * The reportDate
     */
    public String getReportDate() {
        return reportDate;
    }

    /**
     *
     * @param reportDate
     * The reportDate
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     *
     * @return
     * The mvgCount
     */
    public String getMvgCount() {
        return mvgCount;
    }

    /**
     *
     * @param mvgCount
     * The mvgCount
     */
    public void setMvgCount(String mvgCount) {
        this.mvgCount = mvgCount;
    }

    /**
     *
     * @return
     * The idleCount
     */
    public String getIdleCount() {
        return idleCount;
    }

    /**
     *
     * @param idleCount
     * The idleCount
     */
    public void setIdleCount(String idleCount) {
        this.idleCount = idleCount;
    }

    /**
     *
     * @return
     * The stoppedCount
     */
    public String getStoppedCount() {
        return stoppedCount;
    }

    /**
     *
     * @param stoppedCount
     * The stoppedCount
     */
    public void setStoppedCount(String stoppedCount) {
        this.stoppedCount = stoppedCount;
    }

}
