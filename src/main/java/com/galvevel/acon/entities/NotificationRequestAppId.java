/*
 * Request body for notification registration that adds an AppID key, serialized by Gson from
 * string fields. The two constructors differ only in whether appID is set. The eight-argument one
 * leaves it null, so Gson's default output omits the AppID key. Some keys differ from
 * NotificationRequest: the IMEI is sent as "ImeiNo", and there is no privilege field.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRequestAppId {

    @Expose
    @SerializedName("AppID")
    private String appID;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }
    /**
     * The first eight arguments are in the same order as the shorter constructor, so call sites
     * differ only by the trailing appID.
     */
    public NotificationRequestAppId(String userId, String appName, String fcmToken, String sourceType, String IMEI, String subcriptionStatus, String isBlocked, String date, String appID) {
        UserId = userId;
        AppName = appName;
        FcmToken = fcmToken;
        SourceType = sourceType;
        this.IMEI = IMEI;
        SubcriptionStatus = subcriptionStatus;
        IsBlocked = isBlocked;
        Date = date;
        this.appID = appID;
    }

    @Expose
    @SerializedName("UserId")
    private String UserId;

    /**
     * Leaves appID null. Call setAppID afterwards if the AppID key must be sent.
     */
    public NotificationRequestAppId(String userId, String appName, String fcmToken, String sourceType, String IMEI, String subcriptionStatus, String isBlocked, String date) {
        UserId = userId;
        AppName = appName;
        FcmToken = fcmToken;
        SourceType = sourceType;
        this.IMEI = IMEI;
        SubcriptionStatus = subcriptionStatus;
        IsBlocked = isBlocked;
        Date = date;
    }

    /**
     * The field AppName is written under "ApplicationName" and SourceType under "Source", so the
     * getter names do not match the JSON keys.
     */
    @Expose
    @SerializedName("ApplicationName")
    private String AppName;

    @Expose
    @SerializedName("FCMToken")
    private String FcmToken;

    @Expose
    @SerializedName("Source")
    private String SourceType;

    /**
     * Sent as "ImeiNo" here, while NotificationRequest sends its IMEI under "IMEI".
     */
    @Expose
    @SerializedName("ImeiNo")
    private String IMEI;

    @Expose
    @SerializedName("SubcriptionStatus")
    private String SubcriptionStatus;

    @Expose
    @SerializedName("IsBlocked")
    private String IsBlocked;

    @Expose
    @SerializedName("Date")
    private String Date;


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
