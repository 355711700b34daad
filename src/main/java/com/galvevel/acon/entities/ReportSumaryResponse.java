/*
 * Holds a status string and a list of VehicleSummaryData entries that Gson parses from the
 * "VehicleSummaryData" JSON array.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportSumaryResponse {

    @Expose
    @SerializedName("Status")
    private String Status;

    @Expose
    @SerializedName("VehicleSummaryData")
    private List<VehicleSummaryData> VehicleSummaryData;

    /**
     * The fully qualified name here and the plain VehicleSummaryData in the field declaration
     * refer to the same class in this package.
     */
    public ReportSumaryResponse(String status, List<com.galvevel.acon.entities.VehicleSummaryData> vehicleSummaryData) {
        Status = status;
        VehicleSummaryData = vehicleSummaryData;
    }

    public List<com.galvevel.acon.entities.VehicleSummaryData> getVehicleSummaryData() {
        return VehicleSummaryData;
    }

    public void setVehicleSummaryData(List<com.galvevel.acon.entities.VehicleSummaryData> vehicleSummaryData) {
        VehicleSummaryData = vehicleSummaryData;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
