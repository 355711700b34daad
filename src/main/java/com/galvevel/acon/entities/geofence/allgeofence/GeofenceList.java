package com.galvevel.acon.entities.geofence.allgeofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved geofence of the "GeofenceList" array, with the keys GeofenceCreationRequest sends
 * when the geofence is saved. No screen reads the entries yet. Parcelable because
 * GetAllGeofenceTypeResponse writes its list into a Parcel.
 */
public class GeofenceList implements Parcelable {

    @SerializedName("geofenceID")
    @Expose
    private String geofenceID;
    @SerializedName("geofenceName")
    @Expose
    private String geofenceName;
    @SerializedName("geoLocation")
    @Expose
    private String geoLocation;
    /**
     * Latitude and longitude are boxed, so null means "not sent"; radius stays text.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("radius")
    @Expose
    private String radius;
    @SerializedName("shapeType")
    @Expose
    private String shapeType;
    @SerializedName("geofenceColor")
    @Expose
    private String geofenceColor;
    @SerializedName("GeofenceType")
    @Expose
    private Integer geofenceType;

    public final static Parcelable.Creator<GeofenceList> CREATOR = new Parcelable.Creator<GeofenceList>() {

        @Override
        public GeofenceList createFromParcel(Parcel in) {
            return new GeofenceList(in);
        }

        @Override
        public GeofenceList[] newArray(int size) {
            return (new GeofenceList[size]);
        }

    };

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected GeofenceList(Parcel in) {
        this.geofenceID = ((String) in.readValue((String.class.getClassLoader())));
        this.geofenceName = ((String) in.readValue((String.class.getClassLoader())));
        this.geoLocation = ((String) in.readValue((String.class.getClassLoader())));
        this.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.radius = ((String) in.readValue((String.class.getClassLoader())));
        this.shapeType = ((String) in.readValue((String.class.getClassLoader())));
        this.geofenceColor = ((String) in.readValue((String.class.getClassLoader())));
        this.geofenceType = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records nulls, so a missing value round-trips as null.
        dest.writeValue(geofenceID);
        dest.writeValue(geofenceName);
        dest.writeValue(geoLocation);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(radius);
        dest.writeValue(shapeType);
        dest.writeValue(geofenceColor);
        dest.writeValue(geofenceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
