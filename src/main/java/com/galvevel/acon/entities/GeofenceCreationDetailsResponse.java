/*
 * Holds the Status and Message text of a reply, readable from JSON under those keys and passable
 * between Android components as a Parcel. writeToParcel and the Parcel constructor use the same
 * two-field order.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceCreationDetailsResponse implements Parcelable {
    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("Message")
    @Expose
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the same static CREATOR instance as the field and adds no behaviour.
     */
    public static Creator<GeofenceCreationDetailsResponse> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads Status then Message, mirroring writeToParcel; changing the order on either side alone
     * would exchange the two values.
     */
    protected GeofenceCreationDetailsResponse(Parcel in) {
        Status = in.readString();
        Message = in.readString();
    }

    public static final Creator<GeofenceCreationDetailsResponse> CREATOR = new Creator<GeofenceCreationDetailsResponse>() {
        @Override
        public GeofenceCreationDetailsResponse createFromParcel(Parcel in) {
            return new GeofenceCreationDetailsResponse(in);
        }

        @Override
        public GeofenceCreationDetailsResponse[] newArray(int size) {
            return new GeofenceCreationDetailsResponse[size];
        }
    };

    public GeofenceCreationDetailsResponse(String status, String message) {
        Status = status;
        Message = message;
    }

    /**
     * Zero because only strings are parcelled, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(Message);
    }

}
