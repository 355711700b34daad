package com.galvevel.acon.entities.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Onboard/vehiclelive: what the tracker last sent. data stays null when the tracker has
 * sent nothing.
 */
public class LiveDataResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("sts")
    @Expose
    private String sts;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getMsg() {
        return msg;
    }

    public String getSts() {
        return sts;
    }

    public Data getData() {
        return data;
    }
}
