/*
 * Request body for a summary report: user id, privilege, a from/to date range and a device number.
 * All are strings serialized by Gson under the keys in @SerializedName.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportSumaryRequest {

    @Expose
    @SerializedName("userid")
    private String userid;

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

    /**
     * Takes deviceNo last, while ReportDistanceRequest's constructor takes it third, so check the
     * argument order at call sites.
     */
    public ReportSumaryRequest(String userid, String privilege, String fromDate, String toDate, String deviceNo) {
        this.userid = userid;
        this.privilege = privilege;
        FromDate = fromDate;
        ToDate = toDate;
        this.deviceNo = deviceNo;
    }

    /**
     * The accessor is named getUserId while the field and JSON key are "userid". Gson reads and
     * writes the field, not this method, so renaming the accessor does not change the JSON.
     */
    public String getUserId() {
        return userid;
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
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

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
