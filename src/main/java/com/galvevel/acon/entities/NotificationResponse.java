/*
 * Holds the reply to a notification request as three strings, filled by Gson or by the
 * constructor. It has no no-argument constructor, so Gson creates it without running any
 * constructor and sets the fields directly.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    /**
     * The JSON key "Name" is read into the field called UserId, and getUserId returns that value.
     */
    @Expose
    @SerializedName("Name")
    private String UserId;


    @Expose
    @SerializedName("Status")
    private String Status;


    @Expose
    @SerializedName("Description")
    private String Description;

    public NotificationResponse(String userId, String status, String description) {
        UserId = userId;
        Status = status;
        Description = description;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
