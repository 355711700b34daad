/*
 * Holds the idle-time report read from JSON: a status string, a total idle time string and a list
 * of DayWiseIdleSummary rows. Gson maps each field by the exact key in its @SerializedName
 * annotation.
 */
package com.galvevel.acon.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportIdelResponse {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("SumOfIdleTime")
    private String SumOfIdleTime;
    /**
     * Gson leaves this null when the response has no IdleSummaryData key, so callers should check
     * it before iterating.
     */
    @Expose
    @SerializedName("IdleSummaryData")
    private List<DayWiseIdleSummary> IdleSummaryData;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSumOfIdleTime() {
        return SumOfIdleTime;
    }

    public void setSumOfIdleTime(String sumOfIdleTime) {
        SumOfIdleTime = sumOfIdleTime;
    }

    public List<DayWiseIdleSummary> getIdleSummaryData() {
        return IdleSummaryData;
    }

    public void setIdleSummaryData(List<DayWiseIdleSummary> idleSummaryData) {
        IdleSummaryData = idleSummaryData;
    }
}
