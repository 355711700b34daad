/*
 * Holds one record of ten String fields that Gson maps from keys such as "spd", "ign", "tms",
 * "lat" and "lon". Every value, numeric-looking ones included, stays a String, so callers parse
 * them themselves. A key missing from the JSON leaves its field null.
 */
package com.galvevel.acon.entities.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("spd")
    @Expose
    private String spd;
    /**
     * Field and accessor names keep the underscores of their JSON keys, as in device_type and
     * getDevice_type.
     */
    @SerializedName("device_type")
    @Expose
    private String device_type;
    @SerializedName("ign")
    @Expose
    private String ign;
    @SerializedName("tms")
    @Expose
    private String tms;
    @SerializedName("lon")
    @Expose
    private String lon;
    /**
     * lat and lon are Strings, so using them as numbers needs a parse. Double.parseDouble throws
     * NumberFormatException for non-numeric text and NullPointerException for null.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("loc")
    @Expose
    private String loc;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    @SerializedName("tagname")
    @Expose
    private String tagname;
    @SerializedName("regno")
    @Expose
    private String regno;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getSpd() {
        return spd;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public String getIgn() {
        return ign;
    }

    public void setIgn(String ign) {
        this.ign = ign;
    }

    public String getTms() {
        return tms;
    }

    public void setTms(String tms) {
        this.tms = tms;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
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

}
