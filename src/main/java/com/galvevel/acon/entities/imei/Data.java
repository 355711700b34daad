/*
 * Describes one device record with its "imi" string and three Gson-mapped flags, live, onboard and
 * whitelist, plus a local checked state.
 */
package com.galvevel.acon.entities.imei;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("live")
    @Expose
    private boolean live;
    @SerializedName("onboard")
    @Expose
    private boolean onboard;
    @SerializedName("imi")
    @Expose
    private String imi;
    @SerializedName("whitelist")
    @Expose
    private boolean whitelist;

    private Boolean isChecked = false;

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public boolean getLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean getOnboard() {
        return onboard;
    }

    public void setOnboard(boolean onboard) {
        this.onboard = onboard;
    }

    public String getImi() {
        return imi;
    }

    public void setImi(String imi) {
        this.imi = imi;
    }

    public boolean getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

}
