/*
 * Receives a tracker-settings reply parsed by Gson: status text in sts and msg, plus option lists
 * for speed limits, polling intervals, device types, vehicle types and timezones, each bound to
 * the JSON key in its annotation.
 */
package com.galvevel.acon.entities.tracker_settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackerSettingsResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("sts")
    @Expose
    private String sts;


    /**
     * Held as strings even though the request side uses an int speed limit, so a caller must parse
     * an entry before setting it on a request.
     */
    @SerializedName("speed_limit")
    @Expose
    private List<String> speed_limit;

    /**
     * The key is spelled pollint_interval and must stay so to match the JSON; any key absent from
     * the reply leaves its list null.
     */
    @SerializedName("pollint_interval")
    @Expose
    private List<String> pollint_interval;

    @SerializedName("device_types")
    @Expose
    private List<Device_types> device_types;

    @SerializedName("vehicle_types")
    @Expose
    private List<Vehicle_types> vehicle_types;

    @SerializedName("timezones")
    @Expose
    private List<Timezones> timezones;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * getter call.
     */
    public List<String> getSpeed_limit() {
        return speed_limit;
    }

    public void setSpeed_limit(List<String> speed_limit) {
        this.speed_limit = speed_limit;
    }

    public List<String> getPollint_interval() {
        return pollint_interval;
    }

    public void setPollint_interval(List<String> pollint_interval) {
        this.pollint_interval = pollint_interval;
    }

    public List<Device_types> getDevice_types() {
        return device_types;
    }

    public void setDevice_types(List<Device_types> device_types) {
        this.device_types = device_types;
    }

    public List<Vehicle_types> getVehicle_types() {
        return vehicle_types;
    }

    public void setVehicle_types(List<Vehicle_types> vehicle_types) {
        this.vehicle_types = vehicle_types;
    }

    public List<Timezones> getTimezones() {
        return timezones;
    }

    public void setTimezones(List<Timezones> timezones) {
        this.timezones = timezones;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }
}
