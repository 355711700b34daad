package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "evd" array. Every value, numeric-looking or not, is held as a
 * String, so callers parse it themselves.
 */
public class Evd {

    @SerializedName("imi")
    @Expose
    private String imi;
    @SerializedName("tms")
    @Expose
    private String tms;
    /**
     * epochTms and tms are separate keys. Both are kept as received, with no conversion between
     * them.
     */
    @SerializedName("epochTms")
    @Expose
    private String epochTms;
    /**
     * lat and lon stay text. Gson accepts a JSON number here and stores its literal text, so a
     * caller must parse them.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("dir")
    @Expose
    private String dir;
    /**
     * spd, odo and alt are likewise text. A missing key leaves the field null, not "0", so check
     * for null before parsing.
     */
    @SerializedName("spd")
    @Expose
    private String spd;
    @SerializedName("pos")
    @Expose
    private String pos;
    @SerializedName("igs")
    @Expose
    private String igs;
    @SerializedName("loc")
    @Expose
    private String loc;
    /**
     * di1 and di2 are stored verbatim. No value set is enforced, so any string or null may arrive.
     */
    @SerializedName("di1")
    @Expose
    private String di1;
    @SerializedName("di2")
    @Expose
    private String di2;
    @SerializedName("odo")
    @Expose
    private String odo;
    @SerializedName("alt")
    @Expose
    private String alt;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Evd() {
    }

    /**
     * 
     * @return
     *     The imi
     */
    public String getImi() {
        return imi;
    }

    /**
     * 
     * @param imi
     *     The imi
     */
    public void setImi(String imi) {
        this.imi = imi;
    }

    /**
     * 
     * @return
     *     The tms
     */
    public String getTms() {
        return tms;
    }

    /**
     * 
     * @param tms
     *     The tms
     */
    public void setTms(String tms) {
        this.tms = tms;
    }

    /**
     * 
     * @return
     *     The epochTms
     */
    public String getEpochTms() {
        return epochTms;
    }

    /**
     * 
     * @param epochTms
     *     The epochTms
     */
    public void setEpochTms(String epochTms) {
        this.epochTms = epochTms;
    }

    /**
     * 
     * @return
     *     The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * 
     * @param lat
     *     The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 
     * @return
     *     The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     * 
     * @param lon
     *     The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * 
     * @return
     *     The dir
     */
    public String getDir() {
        return dir;
    }

    /**
     * 
     * @param dir
     *     The dir
     */
    public void setDir(String dir) {
        this.dir = dir;
    }

    /**
     * 
     * @return
     *     The spd
     */
    public String getSpd() {
        return spd;
    }

    /**
     * 
     * @param spd
     *     The spd
     */
    public void setSpd(String spd) {
        this.spd = spd;
    }

    /**
     * 
     * @return
     *     The pos
     */
    public String getPos() {
        return pos;
    }

    /**
     * 
     * @param pos
     *     The pos
     */
    public void setPos(String pos) {
        this.pos = pos;
    }

    /**
     * 
     * @return
     *     The igs
     */
    public String getIgs() {
        return igs;
    }

    /**
     * 
     * @param igs
     *     The igs
     */
    public void setIgs(String igs) {
        this.igs = igs;
    }

    /**
     * 
     * @return
     *     The loc
     */
    public String getLoc() {
        return loc;
    }

    /**
     * 
     * @param loc
     *     The loc
     */
    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * 
     * @return
     *     The di1
     */
    public String getDi1() {
        return di1;
    }

    /**
     * 
     * @param di1
     *     The di1
     */
    public void setDi1(String di1) {
        this.di1 = di1;
    }

    /**
     *
     * @return
     *     The di2
     */
    public String getDi2() {
        return di2;
    }

    /**
     *
     * @param di2
     *     The di2
     */
    public void setDi2(String di2) {
        this.di2 = di2;
    }

    /**
     *
     * @return
     *     The odo
     */
    public String getOdo() {
        return odo;
    }

    /**
     *
     * @param odo
     *     The odo
     */
    public void setOdo(String odo) {
        this.odo = odo;
    }

    /**
     *
     * @return
     *     The alt
     */
    public String getAlt() {
        return alt;
    }

    /**
     *
     * @param alt
     *     The alt
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

}
