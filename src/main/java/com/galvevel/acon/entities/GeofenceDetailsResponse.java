/*
 * Describes one geofence reply: four text values plus a list of GlatLongs points, read from JSON
 * under the keys shown and passed between Android components as a Parcel. writeToParcel writes the
 * four strings and then the list, and the Parcel constructor reads them back in that order. Each
 * point is rebuilt through GlatLongs.CREATOR, so GlatLongs must itself be Parcelable, and both
 * methods must change together.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeofenceDetailsResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("shape")
    @Expose
    private String shape;

    @SerializedName("geofenceName")
    @Expose
    private String geofenceName;

    @SerializedName("radius")
    @Expose
    private String radius;

    /**
     * Unlike the other fields, this list is public, so it can be read or replaced directly without
     * going through the setter.
     */
    @SerializedName("latLongs")
    @Expose
    public List<GlatLongs> latLongs;

    public GeofenceDetailsResponse(String status, String shape, String geofenceName, String radius, List<GlatLongs> latLongs) {
        this.status = status;
        this.shape = shape;
        this.geofenceName = geofenceName;
        this.radius = radius;
        this.latLongs = latLongs;
    }

    protected GeofenceDetailsResponse(Parcel in) {
        status = in.readString();
        shape = in.readString();
        geofenceName = in.readString();
        radius = in.readString();
        // createTypedArrayList returns a new list, or null when a null list was written. An empty
        // list and a missing one therefore stay distinct after a round trip.
        latLongs = in.createTypedArrayList(GlatLongs.CREATOR);
    }

    public static final Creator<GeofenceDetailsResponse> CREATOR = new Creator<GeofenceDetailsResponse>() {
        @Override
        public GeofenceDetailsResponse createFromParcel(Parcel in) {
            return new GeofenceDetailsResponse(in);
        }

        @Override
        public GeofenceDetailsResponse[] newArray(int size) {
            return new GeofenceDetailsResponse[size];
        }
    };


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<GlatLongs> getLatLongs() {
        return latLongs;
    }

    public void setLatLongs(List<GlatLongs> latLongs) {

        this.latLongs = latLongs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(shape);
        dest.writeString(geofenceName);
        dest.writeString(radius);
        dest.writeTypedList(latLongs);
    }
}
