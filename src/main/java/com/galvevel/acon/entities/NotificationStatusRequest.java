/*
 * Request body asking for a device's notification status. It carries IMEI, privilege, user id and
 * application name as strings for Gson to serialize.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationStatusRequest {

    /**
     * The IMEI is sent under "ImeiNo" and privilege under lowercase "privilege". Gson matches keys
     * case-sensitively, so the annotation text defines the JSON.
     */
    @Expose
    @SerializedName("ImeiNo")
    private String IMEI;

    @Expose
    @SerializedName("privilege")
    private String privilege;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose
    @SerializedName("ApplicationName")
    private String ApplicationName;

    /**
     * Stores the arguments unchecked. A null one is simply left out of Gson's default output
     * rather than sent as an empty value.
     */
    public NotificationStatusRequest(String IMEI, String privilege, String userId, String applicationName) {
        this.IMEI = IMEI;
        this.privilege = privilege;
        UserId = userId;
        ApplicationName = applicationName;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }
}
