/*
 * Wraps a status string and a Data list of VehicleAndAlertCount entries, as Gson maps them from
 * the Status and Data keys, and makes the pair parcelable. writeToParcel stores the status and
 * then the typed list, and the protected constructor reads them back in that order and rebuilds
 * each entry with VehicleAndAlertCount.CREATOR.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertDatabyVehicleResponse implements Parcelable {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Data")
    private List<VehicleAndAlertCount> Data;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    public AlertDatabyVehicleResponse(String status, List<VehicleAndAlertCount> data) {
        Status = status;
        Data = data;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public List<VehicleAndAlertCount> getData() {
        return Data;
    }

    public void setData(List<VehicleAndAlertCount> data) {
        Data = data;
    }

    /**
     * Although CREATOR is declared below, it is set during class initialisation, before this
     * getter can run.
     */
    public static Creator<AlertDatabyVehicleResponse> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<AlertDatabyVehicleResponse> CREATOR = new Creator<AlertDatabyVehicleResponse>() {
        @Override
        public AlertDatabyVehicleResponse createFromParcel(Parcel source) {
            return new AlertDatabyVehicleResponse(source);
        }

        @Override
        public AlertDatabyVehicleResponse[] newArray(int size) {
            return new AlertDatabyVehicleResponse[size];
        }
    };

    protected AlertDatabyVehicleResponse(Parcel in) {
        Status = in.readString();
        Data = in.createTypedArrayList(VehicleAndAlertCount.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeTypedList(Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
