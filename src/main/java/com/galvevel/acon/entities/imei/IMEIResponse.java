package com.galvevel.acon.entities.imei;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Onboard/imeiwhitelist: the IMEIs matching the one asked for, each with its whitelist,
 * onboard and live flags. The list stays null when the key is absent.
 */
public class IMEIResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("sts")
    @Expose
    private String sts;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getMsg() {
        return msg;
    }

    public String getSts() {
        return sts;
    }

    public List<Data> getData() {
        return data;
    }
}
