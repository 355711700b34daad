package com.galvevel.acon.entities.tracker_adding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Onboard/Create: a status and the message shown to the user.
 */
public class TrackerAddingResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("sts")
    @Expose
    private String sts;

    public String getMsg() {
        return msg;
    }

    public String getSts() {
        return sts;
    }
}
