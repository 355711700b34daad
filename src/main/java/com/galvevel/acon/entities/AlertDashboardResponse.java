/*
 * Holds one row of the alert dashboard: an alert type label, its count and its type id, each kept
 * as a string exactly as Gson reads it from the AlertType, AlertCount and AlertTypeId keys.
 * Instances can be passed between Android components as a Parcel, where CREATOR rebuilds them
 * through the protected constructor.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertDashboardResponse implements Parcelable {
    @Expose
    @SerializedName("AlertType")
    private String AlertType;
    /**
     * The count stays a string, so a caller that needs a number must parse it (Integer.parseInt on
     * "12" gives 12) and must handle a null or non-numeric value itself.
     */
    @Expose
    @SerializedName("AlertCount")
    private String AlertCount;
    @Expose
    @SerializedName("AlertTypeId")
    private String AlertTypeId;


    public static final Creator<AlertDashboardResponse> CREATOR = new Creator<AlertDashboardResponse>() {
        @Override
        public AlertDashboardResponse createFromParcel(Parcel in) {
            return new AlertDashboardResponse(in);
        }

        @Override
        public AlertDashboardResponse[] newArray(int size) {
            return new AlertDashboardResponse[size];
        }
    };

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    protected AlertDashboardResponse(Parcel in) {
        AlertType = in.readString();
        AlertCount = in.readString();
        AlertTypeId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlertType);
        dest.writeString(AlertCount);
        dest.writeString(AlertTypeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public AlertDashboardResponse(String alertType, String alertCount, String alertTypeId) {
        AlertType = alertType;
        AlertCount = alertCount;
        AlertTypeId = alertTypeId;
    }


    public String getAlertType() {
        return AlertType;
    }

    public void setAlertType(String alertType) {
        AlertType = alertType;
    }

    public String getAlertCount() {
        return AlertCount;
    }

    public void setAlertCount(String alertCount) {
        AlertCount = alertCount;
    }

    public String getAlertTypeId() {
        return AlertTypeId;
    }

    public void setAlertTypeId(String alertTypeId) {
        AlertTypeId = alertTypeId;
    }

    public static Creator<AlertDashboardResponse> getCREATOR() {
        return CREATOR;
    }
}
