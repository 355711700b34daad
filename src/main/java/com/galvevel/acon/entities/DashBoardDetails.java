/*
 * Holds six vehicle status counts (running, stopped, idle, no GPS, not polled and total) as
 * strings and makes them parcelable so they can be passed between Android components. Unlike
 * DashboardResponse it carries no Gson annotations, so any Gson mapping would use the field names
 * themselves. writeToParcel and the private Parcel constructor move the six strings in the same
 * fixed order, and CREATOR is the only way outside code can reach that constructor.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DashBoardDetails implements Parcelable {

    private String running;
    private String stopped;
    private String idle;
    private String noGps;
    private String notPolled;
    private String total;

    public DashBoardDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(running);
        dest.writeString(stopped);
        dest.writeString(idle);
        dest.writeString(noGps);
        dest.writeString(notPolled);
        dest.writeString(total);
    }

    public DashBoardDetails(String running, String stopped, String idle, String noGps, String notPolled, String total) {
        this.running = running;
        this.stopped = stopped;
        this.idle = idle;
        this.noGps = noGps;
        this.notPolled = notPolled;
        this.total = total;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getStopped() {
        return stopped;
    }

    public void setStopped(String stopped) {
        this.stopped = stopped;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getNoGps() {
        return noGps;
    }

    public void setNoGps(String noGps) {
        this.noGps = noGps;
    }

    public String getNotPolled() {
        return notPolled;
    }

    public void setNotPolled(String notPolled) {
        this.notPolled = notPolled;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static Creator<DashBoardDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * Private, so rebuilding from a Parcel goes through CREATOR; it reads running through total in
     * exactly the order writeToParcel writes them.
     */
    private DashBoardDetails(Parcel in) {
        running = in.readString();
        stopped = in.readString();
        idle = in.readString();
        noGps = in.readString();
        notPolled = in.readString();
        total = in.readString();
    }

    /**
     * Declared after getCREATOR, yet set during class initialisation, so the getter sees it
     * already assigned.
     */
    public static final Creator<DashBoardDetails> CREATOR = new Creator<DashBoardDetails>() {
        @Override
        public DashBoardDetails createFromParcel(Parcel in) {
            return new DashBoardDetails(in);
        }

        @Override
        public DashBoardDetails[] newArray(int size) {
            return new DashBoardDetails[size];
        }
    };

}
