package com.galvevel.acon.entities.geofence.allgeofence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved geofence of the "GeofenceList" array. No screen reads its fields, so it declares none.
 * Parcelable because GetAllGeofenceTypeResponse writes its list into a Parcel.
 */
public class GeofenceList implements Parcelable {

    public GeofenceList() {
    }

    protected GeofenceList(Parcel in) {
    }

    public static final Creator<GeofenceList> CREATOR = new Creator<GeofenceList>() {
        @Override
        public GeofenceList createFromParcel(Parcel in) {
            return new GeofenceList(in);
        }

        @Override
        public GeofenceList[] newArray(int size) {
            return new GeofenceList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
