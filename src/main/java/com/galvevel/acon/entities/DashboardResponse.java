/*
 * Maps the dashboard's vehicle-count reply from JSON through Gson: six counts for running,
 * stopped, idle, no-GPS, not-polled and total vehicles, each read from the key named in its
 * @SerializedName and kept as a string. It is not parcelable; DashBoardDetails holds the same six
 * values in a parcelable form, though nothing in this class converts between the two.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponse {


    @Expose
    @SerializedName("RunningVehsCount")
    private String RunningVehsCount;
    @Expose
    @SerializedName("StoppedVehsCount")
    private String StoppedVehsCount;
    @Expose
    @SerializedName("IdleVehsCount")
    private String IdleVehsCount;
    @Expose
    @SerializedName("NoGpsVehCount")
    private String NoGpsVehCount;
    @Expose
    @SerializedName("NotPolledVehCount")
    private String NotPolledVehCount;
    /**
     * TotalVehsCount is stored as sent and is not computed from the other five, so counts of 3, 2,
     * 1, 0 and 0 with a total of 7 are kept unchanged.
     */
    @Expose
    @SerializedName("TotalVehsCount")
    private String TotalVehsCount;

    /**
     * With no no-argument constructor, Gson creates instances without running this constructor.
     */
    public DashboardResponse(String runningVehsCount, String stoppedVehsCount, String idleVehsCount, String noGpsVehCount, String notPolledVehCount, String totalVehsCount) {
        RunningVehsCount = runningVehsCount;
        StoppedVehsCount = stoppedVehsCount;
        IdleVehsCount = idleVehsCount;
        NoGpsVehCount = noGpsVehCount;
        NotPolledVehCount = notPolledVehCount;
        TotalVehsCount = totalVehsCount;
    }

    public String getRunningVehsCount() {
        return RunningVehsCount;
    }

    public void setRunningVehsCount(String runningVehsCount) {
        RunningVehsCount = runningVehsCount;
    }

    public String getStoppedVehsCount() {
        return StoppedVehsCount;
    }

    public void setStoppedVehsCount(String stoppedVehsCount) {
        StoppedVehsCount = stoppedVehsCount;
    }

    public String getIdleVehsCount() {
        return IdleVehsCount;
    }

    public void setIdleVehsCount(String idleVehsCount) {
        IdleVehsCount = idleVehsCount;
    }

    public String getNoGpsVehCount() {
        return NoGpsVehCount;
    }

    public void setNoGpsVehCount(String noGpsVehCount) {
        NoGpsVehCount = noGpsVehCount;
    }

    public String getNotPolledVehCount() {
        return NotPolledVehCount;
    }

    public void setNotPolledVehCount(String notPolledVehCount) {
        NotPolledVehCount = notPolledVehCount;
    }

    public String getTotalVehsCount() {
        return TotalVehsCount;
    }

    public void setTotalVehsCount(String totalVehsCount) {
        TotalVehsCount = totalVehsCount;
    }

}
