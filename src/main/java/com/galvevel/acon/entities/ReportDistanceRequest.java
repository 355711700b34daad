/*
 * Request body for a distance report on one device over a date range. Gson sends user id,
 * privilege, device number and from/to dates as strings.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportDistanceRequest {

    @Expose
    @SerializedName("userid")
    private String userid;

    @Expose
    @SerializedName("privilege")
    private String privilege;

    @Expose
    @SerializedName("deviceNo")
    private String deviceNo;

    /**
     * Dates are plain strings passed through unparsed. Their format is whatever the caller
     * supplies, and nothing here checks that FromDate is not after ToDate.
     */
    @Expose
    @SerializedName("FromDate")
    private String FromDate;

    @Expose
    @SerializedName("ToDate")
    private String ToDate;

    /**
     * The parameter order is userid, privilege, deviceNo, fromDate, toDate. ReportSumaryRequest
     * takes the same values with deviceNo last, so its calls cannot be copied here unchanged.
     */
    public ReportDistanceRequest(String userid, String privilege, String deviceNo, String fromDate, String toDate) {
        this.userid = userid;
        this.privilege = privilege;
        this.deviceNo = deviceNo;
        FromDate = fromDate;
        ToDate = toDate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
