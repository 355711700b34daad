package com.galvevel.acon.entities.tracker_settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time zone choice of Onboard/dropdownvalues: the text shown in TimeZoneActivity and the value
 * sent back as the tracker's "timezone".
 */
public class Timezones {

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
