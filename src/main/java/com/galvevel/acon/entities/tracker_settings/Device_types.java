package com.galvevel.acon.entities.tracker_settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One device type choice of Onboard/dropdownvalues: the text shown in the spinner and the value
 * sent as the tracker's "device_type".
 */
public class Device_types {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("value")
    @Expose
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
