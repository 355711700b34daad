package com.galvevel.acon.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the idle report. Keys mix casing ("userId" next to "FromDate"), as in
 * ReportTravelRequest, so keep the annotations exactly as they are.
 */
public class ReportIdleRequest {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("privilege")
    private String privilege;
    @Expose
    @SerializedName("FromDate")
    private String FromDate;
    @Expose
    @SerializedName("ToDate")
    private String ToDate;
    @Expose
    @SerializedName("deviceNo")
    private String deviceNo;

    public ReportIdleRequest(String userId, String privilege, String fromDate, String toDate, String deviceNo) {
        this.userId = userId;
        this.privilege = privilege;
        FromDate = fromDate;
        ToDate = toDate;
        this.deviceNo = deviceNo;
    }
}
