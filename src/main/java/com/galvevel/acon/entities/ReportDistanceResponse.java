/*
 * Holds a status string and a list of DayWiseSummary entries that Gson fills from the
 * "DayWiseSummary" JSON array.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportDistanceResponse {

    @Expose
    @SerializedName("Status")
    private String Status;

    /**
     * Stays null, not empty, when the key is absent, since the field has no initializer and the
     * class declares no constructor.
     */
    @Expose
    @SerializedName("DayWiseSummary")
    private List<DayWiseSummary> DayWiseSummary;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public List<DayWiseSummary> getDayWiseSummary() {
        return DayWiseSummary;
    }

    public void setDayWiseSummary(List<DayWiseSummary> dayWiseSummary) {
        DayWiseSummary = dayWiseSummary;
    }
}
