/*
 * Gson model for one history-graph reply: a status string, three totals kept as strings, and five
 * lists of per-date rows (MvgIdleStopCount, JourneyHr, Dist, Idle, Stop), each decoded from its
 * own JSON key. The constructor fills every field at once, and each getter or setter reads or
 * replaces one field. Lists are stored and handed out by reference, not copied, so editing a
 * returned list edits this object's data. With no no-argument constructor, Gson creates the object
 * without running the constructor, and any key absent from the JSON leaves its field null.
 */
package com.galvevel.acon.entities.Historygraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryGraphResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The totals stay as the text received; nothing here parses them, so consumers must convert
     * them and handle empty or non-numeric values.
     */
    @SerializedName("totalMvg")
    @Expose
    private String totalMvg;
    @SerializedName("totalIdle")
    @Expose
    private String totalIdle;
    @SerializedName("totalStop")
    @Expose
    private String totalStop;
    @SerializedName("mvgIdleStopCount")
    @Expose
    private List<MvgIdleStopCount> mvgIdleStopCount;
    @SerializedName("journeyHrs")
    @Expose
    private List<JourneyHr> journeyHrs;
    /**
     * This key is capitalised "Dist", unlike the lowercase keys around it, and it must match the
     * JSON exactly or the list decodes as null.
     */
    @SerializedName("Dist")
    @Expose
    private List<Dist> dist;
    @SerializedName("idle")
    @Expose
    private List<Idle> idle;
    @SerializedName("stop")
    @Expose
    private List<Stop> stop;

    /**
     * Arguments follow field order and are stored as given; null is accepted for any of them, and
     * the lists are kept as the same objects the caller passed.
     */
    public HistoryGraphResponse(String status, String totalMvg, String totalIdle, String totalStop, List<MvgIdleStopCount> mvgIdleStopCount, List<JourneyHr> journeyHrs, List<Dist> dist, List<Idle> idle, List<Stop> stop) {
        this.status = status;
        this.totalMvg = totalMvg;
        this.totalIdle = totalIdle;
        this.totalStop = totalStop;
        this.mvgIdleStopCount = mvgIdleStopCount;
        this.journeyHrs = journeyHrs;
        this.dist = dist;
        this.idle = idle;
        this.stop = stop;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The totalMvg
     */
    public String getTotalMvg() {
        return totalMvg;
    }

    /**
     * @param totalMvg The totalMvg
     */
    public void setTotalMvg(String totalMvg) {
        this.totalMvg = totalMvg;
    }

    /**
     * @return The totalIdle
     */
    public String getTotalIdle() {
        return totalIdle;
    }

    /**
     * @param totalIdle The totalIdle
     */
    public void setTotalIdle(String totalIdle) {
        this.totalIdle = totalIdle;
    }

    /**
     * @return The totalStop
     */
    public String getTotalStop() {
        return totalStop;
    }

    /**
     * @param totalStop The totalStop
     */
    public void setTotalStop(String totalStop) {
        this.totalStop = totalStop;
    }

    /**
     * @return The mvgIdleStopCount
     */
    public List<MvgIdleStopCount> getMvgIdleStopCount() {
        return mvgIdleStopCount;
    }

    /**
     * @param mvgIdleStopCount The mvgIdleStopCount
     */
    public void setMvgIdleStopCount(List<MvgIdleStopCount> mvgIdleStopCount) {
        this.mvgIdleStopCount = mvgIdleStopCount;
    }

    /**
     * @return The journeyHrs
     */
    public List<JourneyHr> getJourneyHrs() {
        return journeyHrs;
    }

    /**
     * @param journeyHrs The journeyHrs
     */
    public void setJourneyHrs(List<JourneyHr> journeyHrs) {
        this.journeyHrs = journeyHrs;
    }

    /**
     * @return The dist
     */
    public List<Dist> getDist() {
        // Returns the stored list itself, or null when the reply had no "Dist" key.
        return dist;
    }

    /**
     * @param dist The Dist
     */
    public void setDist(List<Dist> dist) {
        this.dist = dist;
    }

    /**
     * @return The idle
     */
    public List<Idle> getIdle() {
        return idle;
    }

    /**
     * @param idle The idle
     */
    public void setIdle(List<Idle> idle) {
        this.idle = idle;
    }

    /**
     * @return The stop
     */
    public List<Stop> getStop() {
        return stop;
    }

    /**
     * @param stop The stop
     */
    public void setStop(List<Stop> stop) {
        this.stop = stop;
    }
}
