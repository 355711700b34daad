/*
 * Holds a travel report read from JSON: a status, the total travel time and total distance as
 * strings, and a list of TravelSummaryData segments. Gson fills the fields through the annotated
 * keys, and the setters let code build or adjust a response by hand.
 */
package com.galvevel.acon.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportTravelResponse {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("SumOfTravelTime")
    private String SumOfTravelTime;
    /**
     * Both totals arrive as strings, so parsing them into numbers is up to the caller.
     */
    @Expose
    @SerializedName("SumOfTravelDistance")
    private String SumOfTravelDistance;
    /**
     * The Java field name differs from the JSON key TravelSummaryData; the annotation keeps the
     * mapping. The list is null when the key is absent.
     */
    @Expose
    @SerializedName("TravelSummaryData")
    private List<TravelSummaryData> travelSummaryData;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSumOfTravelTime() {
        return SumOfTravelTime;
    }

    public void setSumOfTravelTime(String sumOfTravelTime) {
        SumOfTravelTime = sumOfTravelTime;
    }

    public String getSumOfTravelDistance() {
        return SumOfTravelDistance;
    }

    public void setSumOfTravelDistance(String sumOfTravelDistance) {
        SumOfTravelDistance = sumOfTravelDistance;
    }

    public List<TravelSummaryData> getTravelSummaryData() {
        return travelSummaryData;
    }

    public void setTravelSummaryData(List<TravelSummaryData> travelSummaryData) {
        this.travelSummaryData = travelSummaryData;
    }
}
