/*
 * Wraps a server reply made of a status string and a list of AlertDashBoardDescritption alerts,
 * mapped by Gson from the Status and Details keys. To move it as a Parcel, writeToParcel stores
 * the status and then the typed list, and the protected constructor reads them back in that order,
 * rebuilding each list element through AlertDashBoardDescritption.CREATOR.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertDatabyAlertGeofenceResponse implements Parcelable {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Details")
    private List<AlertDashBoardDescritption> Details;

    public static final Creator<AlertDatabyAlertGeofenceResponse> CREATOR = new Creator<AlertDatabyAlertGeofenceResponse>() {
        @Override
        public AlertDatabyAlertGeofenceResponse createFromParcel(Parcel in) {
            return new AlertDatabyAlertGeofenceResponse(in);
        }

        @Override
        public AlertDatabyAlertGeofenceResponse[] newArray(int size) {
            return new AlertDatabyAlertGeofenceResponse[size];
        }
    };

    protected AlertDatabyAlertGeofenceResponse(Parcel in) {
        Status = in.readString();
        // createTypedArrayList returns a new ArrayList, so after a round trip Details is a
        // different list from the one written; a null list written by writeTypedList reads back as
        // null.
        Details = in.createTypedArrayList(AlertDashBoardDescritption.CREATOR);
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

    public AlertDatabyAlertGeofenceResponse(String status, List<AlertDashBoardDescritption> details) {
        Status = status;
        Details = details;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public List<AlertDashBoardDescritption> getDetails() {
        return Details;
    }

    public void setDetails(List<AlertDashBoardDescritption> details) {
        Details = details;
    }

    public static Creator<AlertDatabyAlertGeofenceResponse> getCREATOR() {
        return CREATOR;
    }


}
