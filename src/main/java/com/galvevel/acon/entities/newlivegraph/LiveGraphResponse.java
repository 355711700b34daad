/*
 * Models one JSON reply as a status string, five counts kept as strings and thirteen lists, and
 * lets Android copy the whole object through a Parcel. Nine of the lists take untyped Object
 * elements, so Gson fills them with whatever it builds for each JSON value, while dist, idle, stop
 * and journey use classes of this package. writeToParcel writes the six strings with writeValue
 * and then the thirteen lists with writeList, and the Parcel constructor reads them back in that
 * same order. Adding, removing or moving a field therefore means editing both methods together.
 */
package com.galvevel.acon.entities.newlivegraph;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveGraphResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Counts are strings here, unlike the Integer counts of the livegraph response, so a JSON
     * number such as 3 is kept as "3" and must be parsed before arithmetic.
     */
    @SerializedName("mvgCount")
    @Expose
    private String mvgCount;
    @SerializedName("idleCount")
    @Expose
    private String idleCount;
    @SerializedName("stopCount")
    @Expose
    private String stopCount;
    @SerializedName("noGpsCount")
    @Expose
    private String noGpsCount;
    @SerializedName("noPollingCnt")
    @Expose
    private String noPollingCnt;
    /**
     * Gson builds a generic value for each element, for example a map for a JSON object and a
     * Double for a number, so callers must check and cast every element.
     */
    @SerializedName("evd")
    @Expose
    private List<Object> evd = null;
    @SerializedName("sos")
    @Expose
    private List<Object> sos = null;
    @SerializedName("ospd")
    @Expose
    private List<Object> ospd = null;
    /**
     * tow and tamper have no counterpart in the livegraph response; both parcel methods handle
     * them right after ospd.
     */
    @SerializedName("tow")
    @Expose
    private List<Object> tow = null;
    @SerializedName("tamper")
    @Expose
    private List<Object> tamper = null;
    /**
     * The JSON key begins with a capital G, unlike the field name.
     */
    @SerializedName("GBreech")
    @Expose
    private List<Object> gBreech = null;
    @SerializedName("fFill")
    @Expose
    private List<Object> fFill = null;
    @SerializedName("fTheft")
    @Expose
    private List<Object> fTheft = null;
    @SerializedName("fConsum")
    @Expose
    private List<Object> fConsum = null;
    /**
     * The key "Dist" is capitalised; its elements are the Parcelable Dist of this package.
     */
    @SerializedName("Dist")
    @Expose
    private List<Dist> dist = null;
    @SerializedName("idle")
    @Expose
    private List<Idle> idle = null;
    @SerializedName("stop")
    @Expose
    private List<Stop> stop = null;
    @SerializedName("journey")
    @Expose
    private List<Journey> journey = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public LiveGraphResponse() {
    }

    /**
     * Called by CREATOR. Each read lines up with the write at the same position in writeToParcel.
     * readArrayList returns an untyped list, so nothing checks that the elements match the
     * declared element type. The class loader passed for dist, idle, stop and journey lets the
     * Parcel load those element classes by name.
     */
    protected LiveGraphResponse(Parcel in) {
        // A null written by writeValue is read back as null, so absent counts stay absent.
        status = (String) in.readValue(String.class.getClassLoader());
        mvgCount = (String) in.readValue(String.class.getClassLoader());
        idleCount = (String) in.readValue(String.class.getClassLoader());
        stopCount = (String) in.readValue(String.class.getClassLoader());
        noGpsCount = (String) in.readValue(String.class.getClassLoader());
        noPollingCnt = (String) in.readValue(String.class.getClassLoader());
        // the list fields start out null, so each list is created while reading
        evd = in.readArrayList(Object.class.getClassLoader());
        sos = in.readArrayList(Object.class.getClassLoader());
        ospd = in.readArrayList(Object.class.getClassLoader());
        tow = in.readArrayList(Object.class.getClassLoader());
        tamper = in.readArrayList(Object.class.getClassLoader());
        gBreech = in.readArrayList(Object.class.getClassLoader());
        fFill = in.readArrayList(Object.class.getClassLoader());
        fTheft = in.readArrayList(Object.class.getClassLoader());
        fConsum = in.readArrayList(Object.class.getClassLoader());
        dist = in.readArrayList(Dist.class.getClassLoader());
        idle = in.readArrayList(Idle.class.getClassLoader());
        stop = in.readArrayList(Stop.class.getClassLoader());
        journey = in.readArrayList(Journey.class.getClassLoader());
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        // Returned as stored; no value is checked here.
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
    public String getMvgCount() {
        // Returns the raw text or null; Integer.parseInt throws NumberFormatException on null or
        // non-numeric text.
        return mvgCount;
    }

    /**
     * 
     * @param mvgCount
     *     The mvgCount
     */
    public void setMvgCount(String mvgCount) {
        this.mvgCount = mvgCount;
    }

    /**
     * 
     * @return
     *     The idleCount
     */
    public String getIdleCount() {
        return idleCount;
    }

    /**
     * 
     * @param idleCount
     *     The idleCount
     */
    public void setIdleCount(String idleCount) {
        this.idleCount = idleCount;
    }

    /**
     * 
     * @return
     *     The stopCount
     */
    public String getStopCount() {
        return stopCount;
    }

    /**
     * 
     * @param stopCount
     *     The stopCount
     */
    public void setStopCount(String stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * 
     * @return
     *     The noGpsCount
     */
    public String getNoGpsCount() {
        return noGpsCount;
    }

    /**
     * 
     * @param noGpsCount
     *     The noGpsCount
     */
    public void setNoGpsCount(String noGpsCount) {
        this.noGpsCount = noGpsCount;
    }

    /**
     * 
     * @return
     *     The noPollingCnt
     */
    public String getNoPollingCnt() {
        return noPollingCnt;
    }

    /**
     * 
     * @param noPollingCnt
     *     The noPollingCnt
     */
    public void setNoPollingCnt(String noPollingCnt) {
        this.noPollingCnt = noPollingCnt;
    }

    /**
     * 
     * @return
     *     The evd
     */
    public List<Object> getEvd() {
        // Returns the stored list itself, or null if "evd" was absent or a null list was
        // parcelled.
        return evd;
    }

    /**
     * 
     * @param evd
     *     The evd
     */
    public void setEvd(List<Object> evd) {
        this.evd = evd;
    }

    /**
     * 
     * @return
     *     The sos
     */
    public List<Object> getSos() {
        return sos;
    }

    /**
     * 
     * @param sos
     *     The sos
     */
    public void setSos(List<Object> sos) {
        this.sos = sos;
    }

    /**
     * 
     * @return
     *     The ospd
     */
    public List<Object> getOspd() {
        return ospd;
    }

    /**
     * 
     * @param ospd
     *     The ospd
     */
    public void setOspd(List<Object> ospd) {
        this.ospd = ospd;
    }

    /**
     * 
     * @return
     *     The tow
     */
    public List<Object> getTow() {
        // Like the other Object lists, the elements are whatever Gson or the Parcel produced, not
        // typed classes.
        return tow;
    }

    /**
     * 
     * @param tow
     *     The tow
     */
    public void setTow(List<Object> tow) {
        this.tow = tow;
    }

    /**
     * 
     * @return
     *     The tamper
     */
    public List<Object> getTamper() {
        return tamper;
    }

    /**
     * 
     * @param tamper
     *     The tamper
     */
    public void setTamper(List<Object> tamper) {
        this.tamper = tamper;
    }

    /**
     * 
     * @return
     *     The gBreech
     */
    public List<Object> getGBreech() {
        return gBreech;
    }

    /**
     * 
     * @param gBreech
     *     The GBreech
     */
    public void setGBreech(List<Object> gBreech) {
        this.gBreech = gBreech;
    }

    /**
     * 
     * @return
     *     The fFill
     */
    public List<Object> getFFill() {
        return fFill;
    }

    /**
     * 
     * @param fFill
     *     The fFill
     */
    public void setFFill(List<Object> fFill) {
        this.fFill = fFill;
    }

    /**
     * 
     * @return
     *     The fTheft
     */
    public List<Object> getFTheft() {
        return fTheft;
    }

    /**
     * 
     * @param fTheft
     *     The fTheft
     */
    public void setFTheft(List<Object> fTheft) {
        this.fTheft = fTheft;
    }

    /**
     * 
     * @return
     *     The fConsum
     */
    public List<Object> getFConsum() {
        return fConsum;
    }

    /**
     * 
     * @param fConsum
     *     The fConsum
     */
    public void setFConsum(List<Object> fConsum) {
        this.fConsum = fConsum;
    }

    /**
     * 
     * @return
     *     The dist
     */
    public List<Dist> getDist() {
        // Elements are Dist objects, whether they came from Gson or were restored through their
        // CREATOR.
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
        // Each Journey carries hours as a string, as do the Idle elements above.
        return journey;
    }

    /**
     * 
     * @param journey
     *     The journey
     */
    public void setJourney(List<Journey> journey) {
        this.journey = journey;
    }

    /**
     * The flags argument is not used. writeList writes -1 for a null list, and otherwise the size
     * followed by each element through writeValue, which throws a RuntimeException for an element
     * type it cannot handle. Gson's generic maps, lists, strings, Doubles and Booleans are all
     * accepted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(status);
        parcel.writeValue(mvgCount);
        parcel.writeValue(idleCount);
        parcel.writeValue(stopCount);
        parcel.writeValue(noGpsCount);
        parcel.writeValue(noPollingCnt);
        parcel.writeList(evd);
        parcel.writeList(sos);
        parcel.writeList(ospd);
        parcel.writeList(tow);
        parcel.writeList(tamper);
        parcel.writeList(gBreech);
        parcel.writeList(fFill);
        parcel.writeList(fTheft);
        parcel.writeList(fConsum);
        // Dist, Idle and Journey elements are Parcelable, so each is written as its class name
        // followed by its own writeToParcel output.
        parcel.writeList(dist);
        parcel.writeList(idle);
        parcel.writeList(stop);
        parcel.writeList(journey);
    }

    /**
     * Reports no special contents, such as file descriptors, in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparcelling; newArray
     * lets it build typed arrays.
     */
    public static final Parcelable.Creator<LiveGraphResponse> CREATOR = new Parcelable.Creator<LiveGraphResponse>() {
        @Override
        public LiveGraphResponse createFromParcel(Parcel in) {
            return new LiveGraphResponse(in);
        }

        @Override
        public LiveGraphResponse[] newArray(int size) {
            return new LiveGraphResponse[size];
        }
    };
}
