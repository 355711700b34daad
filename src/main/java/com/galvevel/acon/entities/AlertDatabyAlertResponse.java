/*
 * Wraps a status string and a list of AlertAndAlertDetails1 alerts, the alert records without
 * geofence fields, as Gson maps them from the Status and Details keys. It follows the same Parcel
 * scheme as the geofence variant: status first, then the typed list, with elements rebuilt by
 * AlertAndAlertDetails1.CREATOR.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertDatabyAlertResponse implements Parcelable {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Details")
    private List<AlertAndAlertDetails1> Details;



    public static final Creator<AlertDatabyAlertResponse> CREATOR = new Creator<AlertDatabyAlertResponse>() {
        @Override
        public AlertDatabyAlertResponse createFromParcel(Parcel in) {
            return new AlertDatabyAlertResponse(in);
        }

        @Override
        public AlertDatabyAlertResponse[] newArray(int size) {
            return new AlertDatabyAlertResponse[size];
        }
    };

    protected AlertDatabyAlertResponse(Parcel in) {
        Status = in.readString();
        // The CREATOR passed here must belong to the element type writeTypedList wrote; each
        // element is rebuilt by the AlertAndAlertDetails1 Parcel constructor, so any change to
        // that class's field order changes what this list reads.
        Details = in.createTypedArrayList(AlertAndAlertDetails1.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeTypedList(Details);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public AlertDatabyAlertResponse(String status, List<AlertAndAlertDetails1> details) {
        Status = status;
        Details = details;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public List<AlertAndAlertDetails1> getDetails() {
        return Details;
    }

    public void setDetails(List<AlertAndAlertDetails1> details) {
        Details = details;
    }

    public static Creator<AlertDatabyAlertResponse> getCREATOR() {
        return CREATOR;
    }

}
