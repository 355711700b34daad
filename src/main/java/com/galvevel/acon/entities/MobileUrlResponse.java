/*
 * Holds a status, a message and a list of Urlinfo entries parsed from JSON. It can move between
 * Android components either as Serializable or as Parcelable. The parcel form writes the two
 * strings with writeValue and the list with writeList. Each element is therefore written through
 * Parcel.writeValue, so Urlinfo must be a type that method handles, and the reader rebuilds
 * entries with Urlinfo's class loader.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileUrlResponse implements Serializable, Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Urlinfo")
    @Expose
    private List<Urlinfo> urlinfo = null;
    /**
     * A fixed serialVersionUID keeps Java serialization working across builds while the fields
     * stay compatible. Changing it makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 6762675434082173732L;

    public final static Parcelable.Creator<MobileUrlResponse> CREATOR = new Parcelable.Creator<MobileUrlResponse>() {

        public MobileUrlResponse createFromParcel(Parcel in) {
            return new MobileUrlResponse(in);
        }

        public MobileUrlResponse[] newArray(int size) {
            return (new MobileUrlResponse[size]);
        }

    };

    public MobileUrlResponse() {
    }

    /**
     * Reads status, message and then the list, matching the write order. readValue returns null or
     * a string because writeValue tags each value's type. A null urlinfo written by writeList
     * comes back as an empty list, not null.
     */
    protected MobileUrlResponse(Parcel in) {
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one must be present first
        this.urlinfo = new ArrayList<>();
        in.readList(this.urlinfo, (Urlinfo.class.getClassLoader()));
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Urlinfo> getUrlinfo() {
        return urlinfo;
    }

    public void setUrlinfo(List<Urlinfo> urlinfo) {
        this.urlinfo = urlinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(urlinfo);
    }
}
