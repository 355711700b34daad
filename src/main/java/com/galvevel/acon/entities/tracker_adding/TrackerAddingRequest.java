/*
 * Carries the values of a tracker-adding request as a Gson-mapped bean: each field is bound to the
 * JSON key named in its @SerializedName, and callers fill it through the setters before it is
 * serialized. No checks happen here, so any string or int that is set is written as given.
 */
package com.galvevel.acon.entities.tracker_adding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackerAddingRequest {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * Primitive int, so an unset limit is written as 0 rather than left out; with Gson's default
     * settings only the null String fields are dropped from the output.
     */
    @SerializedName("speed_limit")
    @Expose
    private int speed_limit;

    /**
     * Like speed_limit, this defaults to 0 when never set.
     */
    @SerializedName("polling_sec")
    @Expose
    private int polling_sec;

    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;

    @SerializedName("device_type")
    @Expose
    private String device_type;

    @SerializedName("tagname")
    @Expose
    private String tagname;

    @SerializedName("regno")
    @Expose
    private String regno;

    @SerializedName("imi")
    @Expose
    private String imi;

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("privilege")
    @Expose
    private String privilege;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * When the object is filled from JSON that lacks this key, this returns 0.
     */
    public int getSpeed_limit() {
        return speed_limit;
    }

    public void setSpeed_limit(int speed_limit) {
        this.speed_limit = speed_limit;
    }

    public int getPolling_sec() {
        return polling_sec;
    }

    public void setPolling_sec(int polling_sec) {
        this.polling_sec = polling_sec;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getImi() {
        return imi;
    }

    public void setImi(String imi) {
        this.imi = imi;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
