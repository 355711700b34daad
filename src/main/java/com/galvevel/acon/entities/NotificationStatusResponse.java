/*
 * Holds the reply to a status query: a status string, a description, and a nested StatusDetails
 * object that Gson builds from the "StatusDetails" JSON object.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationStatusResponse {

    @Expose
    @SerializedName("Status")
    private String Status;


    @Expose
    @SerializedName("Description")
    private String Description;

    /**
     * Null when the JSON has no "StatusDetails" key or its value is null, so check it before
     * reading its fields.
     */
    @Expose
    @SerializedName("StatusDetails")
    private StatusDetails statusDetails;

    public NotificationStatusResponse(String status, String description, StatusDetails statusDetails) {
        Status = status;
        Description = description;
        this.statusDetails = statusDetails;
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

    public StatusDetails getStatusDetails() {
        return statusDetails;
    }

    public void setStatusDetails(StatusDetails statusDetails) {
        this.statusDetails = statusDetails;
    }
}
