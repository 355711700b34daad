/*
 * Plain holder for one geofence: name, type, latitude, longitude, radius and a date, all as
 * strings, with getters and setters. Parcelable support writes and reads the six fields in one
 * fixed order so the object can be passed between Android components. GeofenceRepo builds these
 * from table rows and sets the date to an empty string.
 */
package com.galvevel.acon.database;

import android.os.Parcel;
import android.os.Parcelable;

public class GeofenceDetails implements Parcelable {

    public String geoUser;
    public String geoType;
    public String geoLat;

    public String geoLon;
    public String geoRad;
    /**
     * Has no column in GEOFENCE_DETAILS, so it is never persisted.
     */
    public String geoDate;

    public String getGeoUser() {
        return geoUser;
    }

    public void setGeoUser(String geoUser) {
        this.geoUser = geoUser;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public String getGeoLon() {
        return geoLon;
    }

    public void setGeoLon(String geoLon) {
        this.geoLon = geoLon;
    }

    public String getGeoRad() {
        return geoRad;
    }

    public void setGeoRad(String geoRad) {
        this.geoRad = geoRad;
    }

    public String getGeoDate() {
        return geoDate;
    }

    public void setGeoDate(String geoDate) {
        this.geoDate = geoDate;
    }

    /**
     * Returns the same object as the CREATOR field.
     */
    public static Creator<GeofenceDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field null until a setter fills it.
     */
    public GeofenceDetails() {

    }

    public GeofenceDetails(String geoUser, String geoType, String geoLat, String geoLon, String geoRad, String geoDate) {
        this.geoUser = geoUser;
        this.geoType = geoType;
        this.geoLat = geoLat;
        this.geoLon = geoLon;
        this.geoRad = geoRad;
        this.geoDate = geoDate;
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Changing one order
     * without the other shifts values into the wrong fields.
     */
    protected GeofenceDetails(Parcel in) {
        geoUser = in.readString();
        geoType = in.readString();
        geoLat = in.readString();
        geoLon = in.readString();
        geoRad = in.readString();
        geoDate = in.readString();
    }

    /**
     * flags is ignored. Parcel's string methods carry null fields through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(geoUser);
        dest.writeString(geoType);
        dest.writeString(geoLat);
        dest.writeString(geoLon);
        dest.writeString(geoRad);
        dest.writeString(geoDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static field; Android looks it up by name to
     * rebuild objects from a Parcel.
     */
    public static final Creator<GeofenceDetails> CREATOR = new Creator<GeofenceDetails>() {
        @Override
        public GeofenceDetails createFromParcel(Parcel in) {
            return new GeofenceDetails(in);
        }

        @Override
        public GeofenceDetails[] newArray(int size) {
            return new GeofenceDetails[size];
        }
    };
}
