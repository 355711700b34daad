/*
 * Models one JSON reply as a status, five counts and eleven lists, all filled by Gson through the
 * @SerializedName keys. The key strings must match the JSON, while the Java names may differ, as
 * with "GBreech" and "Dist". The only constructor takes every field, so Gson creates instances
 * without calling it, and any key missing from the JSON leaves its field null. Getters and setters
 * pass list references straight through, so a caller that edits a returned list changes this
 * object.
 */
package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveGraphResponse {

    /**
     * The status is kept as the raw string from the JSON; no value is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The counts are boxed Integers, so an absent key gives null rather than 0, and unboxing such
     * a value throws NullPointerException.
     */
    @SerializedName("mvgCount")
    @Expose
    private Integer mvgCount;
    @SerializedName("idleCount")
    @Expose
    private Integer idleCount;
    @SerializedName("stopCount")
    @Expose
    private Integer stopCount;
    @SerializedName("noGpsCount")
    @Expose
    private Integer noGpsCount;
    @SerializedName("noPollingCnt")
    @Expose
    private Integer noPollingCnt;
    /**
     * The "= null" only restates the default; a missing key leaves the list null, while an empty
     * JSON array gives an empty list, so callers must handle both cases before iterating.
     */
    @SerializedName("evd")
    @Expose
    private List<Evd> evd = null;
    @SerializedName("sos")
    @Expose
    private List<So> sos = null;
    @SerializedName("ospd")
    @Expose
    private List<Ospd> ospd = null;
    /**
     * The JSON key starts with a capital G, and the accessors are getGBreech and setGBreech.
     */
    @SerializedName("GBreech")
    @Expose
    private List<GBreech> gBreech = null;
    @SerializedName("fFill")
    @Expose
    private List<FFill> fFill = null;
    @SerializedName("fTheft")
    @Expose
    private List<FTheft> fTheft = null;
    @SerializedName("fConsum")
    @Expose
    private List<FConsum> fConsum = null;
    /**
     * The key "Dist" is capitalised, unlike its neighbours; each element pairs a vNo with a Double
     * dist.
     */
    @SerializedName("Dist")
    @Expose
    private List<Dist> dist = null;
    /**
     * Idle and Stop elements hold hours as a Double, while the Journey elements below hold hours
     * as a String.
     */
    @SerializedName("idle")
    @Expose
    private List<Idle> idle = null;
    @SerializedName("stop")
    @Expose
    private List<Stop> stop = null;
    /**
     * Journey elements are Parcelable even though this class is not.
     */
    @SerializedName("journey")
    @Expose
    private List<Journey> journey = null;

    /**
     * Assigns each argument as given, lists included, so later edits to a passed list show through
     * the getters. Several neighbouring parameters share a type, such as the five Integers, so
     * swapping two of them still compiles but stores counts in the wrong fields.
     */
    public LiveGraphResponse(String status, Integer mvgCount, Integer idleCount, Integer stopCount, Integer noGpsCount, Integer noPollingCnt, List<Evd> evd, List<So> sos, List<Ospd> ospd, List<GBreech> gBreech, List<FFill> fFill, List<FTheft> fTheft, List<FConsum> fConsum, List<Dist> dist, List<Idle> idle, List<Stop> stop, List<Journey> journey) {
        this.status = status;
        this.mvgCount = mvgCount;
        this.idleCount = idleCount;
        this.stopCount = stopCount;
        this.noGpsCount = noGpsCount;
        this.noPollingCnt = noPollingCnt;
        this.evd = evd;
        this.sos = sos;
        this.ospd = ospd;
        this.gBreech = gBreech;
        this.fFill = fFill;
        this.fTheft = fTheft;
        this.fConsum = fConsum;
        this.dist = dist;
        this.idle = idle;
        this.stop = stop;
        this.journey = journey;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The mvgCount
     */
    public Integer getMvgCount() {
        // Like the other count getters, this may return null.
        return mvgCount;
    }

    /**
     * 
     * @param mvgCount
     *     The mvgCount
     */
    public void setMvgCount(Integer mvgCount) {
        this.mvgCount = mvgCount;
    }

    /**
     * 
     * @return
     *     The idleCount
     */
    public Integer getIdleCount() {
        return idleCount;
    }

    /**
     * 
     * @param idleCount
     *     The idleCount
     */
    public void setIdleCount(Integer idleCount) {
        this.idleCount = idleCount;
    }

    /**
     * 
     * @return
     *     The stopCount
     */
    public Integer getStopCount() {
        // The stop count is independent of the stop list; nothing here checks that the count
        // equals the list size.
        return stopCount;
    }

    /**
     * 
     * @param stopCount
     *     The stopCount
     */
    public void setStopCount(Integer stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * 
     * @return
     *     The noGpsCount
     */
    public Integer getNoGpsCount() {
        return noGpsCount;
    }

    /**
     * 
     * @param noGpsCount
     *     The noGpsCount
     */
    public void setNoGpsCount(Integer noGpsCount) {
        this.noGpsCount = noGpsCount;
    }

    /**
     * 
     * @return
     *     The noPollingCnt
     */
    public Integer getNoPollingCnt() {
        return noPollingCnt;
    }

    /**
     * 
     * @param noPollingCnt
     *     The noPollingCnt
     */
    public void setNoPollingCnt(Integer noPollingCnt) {
        this.noPollingCnt = noPollingCnt;
    }

    /**
     * 
     * @return
     *     The evd
     */
    public List<Evd> getEvd() {
        // Returns the stored list itself, or null when the key was absent.
        return evd;
    }

    /**
     * 
     * @param evd
     *     The evd
     */
    public void setEvd(List<Evd> evd) {
        this.evd = evd;
    }

    /**
     * 
     * @return
     *     The sos
     */
    public List<So> getSos() {
        return sos;
    }

    /**
     * 
     * @param sos
     *     The sos
     */
    public void setSos(List<So> sos) {
        this.sos = sos;
    }

    /**
     * 
     * @return
     *     The ospd
     */
    public List<Ospd> getOspd() {
        return ospd;
    }

    /**
     * 
     * @param ospd
     *     The ospd
     */
    public void setOspd(List<Ospd> ospd) {
        this.ospd = ospd;
    }

    /**
     * 
     * @return
     *     The gBreech
     */
    public List<GBreech> getGBreech() {
        return gBreech;
    }

    /**
     * 
     * @param gBreech
     *     The GBreech
     */
    public void setGBreech(List<GBreech> gBreech) {
        this.gBreech = gBreech;
    }

    /**
     * 
     * @return
     *     The fFill
     */
    public List<FFill> getFFill() {
        return fFill;
    }

    /**
     * 
     * @param fFill
     *     The fFill
     */
    public void setFFill(List<FFill> fFill) {
        this.fFill = fFill;
    }

    /**
     * 
     * @return
     *     The fTheft
     */
    public List<FTheft> getFTheft() {
        return fTheft;
    }

    /**
     * 
     * @param fTheft
     *     The fTheft
     */
    public void setFTheft(List<FTheft> fTheft) {
        this.fTheft = fTheft;
    }

    /**
     * 
     * @return
     *     The fConsum
     */
    public List<FConsum> getFConsum() {
        return fConsum;
    }

    /**
     * 
     * @param fConsum
     *     The fConsum
     */
    public void setFConsum(List<FConsum> fConsum) {
        this.fConsum = fConsum;
    }

    /**
     * 
     * @return
     *     The dist
     */
    public List<Dist> getDist() {
        // Each Dist's dist may itself be null, since it is a boxed Double.
        return dist;
    }

    /**
     * 
     * @param dist
     *     The Dist
     */
    public void setDist(List<Dist> dist) {
        this.dist = dist;
    }

    /**
     * 
     * @return
     *     The idle
     */
    public List<Idle> getIdle() {
        return idle;
    }

    /**
     * 
     * @param idle
     *     The idle
     */
    public void setIdle(List<Idle> idle) {
        this.idle = idle;
    }

    /**
     * 
     * @return
     *     The stop
     */
    public List<Stop> getStop() {
        return stop;
    }

    /**
     * 
     * @param stop
     *     The stop
     */
    public void setStop(List<Stop> stop) {
        this.stop = stop;
    }

    /**
     * 
     * @return
     *     The journey
     */
    public List<Journey> getJourney() {
        // Unlike Idle and Stop, each Journey gives hours as a String, which must be parsed before
        // any arithmetic.
        return journey;
    }

    /**
     * 
     * @param journey
     *     The journey
     */
    public void setJourney(List<Journey> journey) {
        // Replaces the list reference; the old list is neither cleared nor copied.
        this.journey = journey;
    }

}
