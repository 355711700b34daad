package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a geofence in GeofenceDetailsResponse. Latitude and longitude stay text, as the
 * server sends them, so callers parse them. Parcelable because the response travels in an Intent.
 */
public class GlatLongs implements Parcelable {

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Reads in the order writeToParcel writes: latitude, then longitude.
     */
    protected GlatLongs(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<GlatLongs> CREATOR = new Creator<GlatLongs>() {
        @Override
        public GlatLongs createFromParcel(Parcel in) {
            return new GlatLongs(in);
        }

        @Override
        public GlatLongs[] newArray(int size) {
            return new GlatLongs[size];
        }
    };

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
