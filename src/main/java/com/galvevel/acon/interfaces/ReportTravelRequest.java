/*
 * Carries the parameters of a travel report request: user, privilege, a date range and a device
 * number, all strings written to JSON under the keys in the annotations. The constructor fills
 * every field at once, and the setters can change any of them before the object is serialized.
 */
package com.galvevel.acon.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportTravelRequest {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("privilege")
    private String privilege;
    /**
     * Key casing is mixed: userId and deviceNo are lower-case while FromDate and ToDate are
     * capitalized. Changing an annotation changes the JSON key that is sent.
     */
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
     * The date strings are stored as given; nothing here checks their format or that fromDate
     * comes before toDate.
     */
    public ReportTravelRequest(String userId, String privilege, String fromDate, String toDate, String deviceNo) {
        this.userId = userId;
        this.privilege = privilege;
        FromDate = fromDate;
        ToDate = toDate;
        this.deviceNo = deviceNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
