/*
 * Request body that Gson serializes to register a device for notifications. It carries user id,
 * FCM token, source, IMEI, subscription status, a blocked flag, application name, date and
 * privilege, all as strings. It has no logic: each @SerializedName sets the exact JSON key. Fields
 * left null, for example after the no-argument constructor, are left out of Gson's output by
 * default.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRequest {

    /**
     * Field names are capitalized like the JSON keys. The constructor and setters need this. only
     * where a parameter shares the field's exact name, as for IMEI and privilege.
     */
    @Expose
    @SerializedName("UserId")
    private String UserId;

    /**
     * The field FcmToken is sent under the key "FCMToken". Renaming the field leaves the JSON
     * unchanged, while editing the annotation changes the key that is sent.
     */
    @Expose
    @SerializedName("FCMToken")
    private String FcmToken;

    @Expose
    @SerializedName("Source")
    private String Source;

    @Expose
    @SerializedName("IMEI")
    private String IMEI;

    @Expose
    @SerializedName("SubcriptionStatus")
    private String SubcriptionStatus;

    @Expose
    @SerializedName("IsBlocked")
    private String IsBlocked;

    @Expose
    @SerializedName("ApplicationName")
    private String ApplicationName;

    /**
     * A plain String, so no date formatting happens here. Whatever text the caller sets is sent
     * unchanged.
     */
    @Expose
    @SerializedName("Date")
    private String Date;

    /**
     * Unlike the other keys this one is lowercase, and Gson matches keys case-sensitively.
     */
    @Expose
    @SerializedName("privilege")
    private String privilege;

    public NotificationRequest() {
    }

    /**
     * Arguments are assigned by position and all nine are Strings. Swapping two at a call site
     * still compiles and sends the values under the wrong keys.
     */
    public NotificationRequest(String userId, String fcmToken, String source, String IMEI, String subcriptionStatus, String isBlocked, String applicationName, String date, String privilege) {
        UserId = userId;
        FcmToken = fcmToken;
        Source = source;
        this.IMEI = IMEI;
        SubcriptionStatus = subcriptionStatus;
        IsBlocked = isBlocked;
        ApplicationName = applicationName;
        Date = date;
        this.privilege = privilege;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSubcriptionStatus() {
        return SubcriptionStatus;
    }

    public void setSubcriptionStatus(String subcriptionStatus) {
        SubcriptionStatus = subcriptionStatus;
    }

    public String getIsBlocked() {
        return IsBlocked;
    }

    public void setIsBlocked(String isBlocked) {
        IsBlocked = isBlocked;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
