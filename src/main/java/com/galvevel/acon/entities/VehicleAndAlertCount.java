/*
 * Groups one vehicle number with its alert count and a list of VehicleAlertInfoDetails, read by
 * Gson from the keys VehicleNo, alertCount and Info, plus a selected flag. When parceled, the
 * number and the count are written first and the typed list last. The Parcel constructor reads
 * them back in that order and rebuilds the nested alerts through VehicleAlertInfoDetails.CREATOR.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleAndAlertCount implements Parcelable {

    @SerializedName("VehicleNo")
    @Expose
    private String VehicleNo;
    public final static Parcelable.Creator<VehicleAndAlertCount> CREATOR = new Creator<VehicleAndAlertCount>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VehicleAndAlertCount createFromParcel(Parcel in) {
            return new VehicleAndAlertCount(in);
        }

        public VehicleAndAlertCount[] newArray(int size) {
            return (new VehicleAndAlertCount[size]);
        }

    }
            ;
    /**
     * The count is the string as received and is not derived from info; nothing here keeps it
     * equal to info.size().
     */
    @SerializedName("alertCount")
    @Expose
    private String alertCount;
    /**
     * Each element is a full VehicleAlertInfoDetails, so that class's parcel layout is part of
     * this one's.
     */
    @SerializedName("Info")
    @Expose
    private List<VehicleAlertInfoDetails> info;
    /**
     * Starts false for objects made with the no-argument constructor, which Gson uses; Gson
     * overwrites it only when the JSON carries a selected key.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected = false;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Takes the list reference as given rather than copying it, so later changes to that list show
     * through getInfo.
     */
    public VehicleAndAlertCount(String vehicleNo, String alertCount, List<VehicleAlertInfoDetails> info, boolean selected) {

        VehicleNo = vehicleNo;
        this.alertCount = alertCount;
        this.info = info;
        this.selected = selected;
    }

    public VehicleAndAlertCount() {
    }

    /**
     * @return The VehicleNo
     */
    public String getVehicleNo() {
        return VehicleNo;
    }

    /**
     * @param VehicleNo The VehicleNo
     */
    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    /**
     * @return The alertCount
     */
    public String getAlertCount() {
        return alertCount;
    }

    /**
     * @param alertCount The alertCount
     */
    public void setAlertCount(String alertCount) {
        this.alertCount = alertCount;
    }

    /**
     * @return The info
     */
    public List<VehicleAlertInfoDetails> getInfo() {
        return info;
    }

    /**
     * @param info The Info
     */
    public void setInfo(List<VehicleAlertInfoDetails> info) {
        this.info = info;
    }

    public static Parcelable.Creator<VehicleAndAlertCount> getCREATOR() {
        return CREATOR;
    }



    /**
     * createTypedArrayList has to come after the two strings because writeToParcel writes the list
     * last. A null list written by writeTypedList comes back as null, not as an empty list.
     */
    protected VehicleAndAlertCount(Parcel in) {
        VehicleNo = in.readString();
        alertCount = in.readString();
        info = in.createTypedArrayList(VehicleAlertInfoDetails.CREATOR);


    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(VehicleNo);
        parcel.writeString(alertCount);
        parcel.writeTypedList(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
