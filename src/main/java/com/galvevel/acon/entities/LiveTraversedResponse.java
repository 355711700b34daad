/*
 * Models one point of an asset's traversed track as twenty-two strings that Gson fills from the
 * JSON keys named in @SerializedName, and that Android can pass between components because the
 * class is Parcelable. Its keys match those of LiveTrackingResponse, except that it has no
 * dailyDistance key and no selection flag. writeToParcel writes the strings in one fixed order
 * starting with AssetNo, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order, so the two must be edited together. No value is parsed or checked; coordinates,
 * speed and times stay as raw text.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTraversedResponse implements Parcelable {
    /**
     * Gson matches these keys case-sensitively, so each annotation string must equal the JSON key
     * exactly; the capitalised field names play no part in the JSON mapping.
     */
    @SerializedName("AssetNo")
    @Expose
    private String AssetNo;
    @SerializedName("DeviceNo")
    @Expose
    private String DeviceNo;
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("Ignition")
    @Expose
    private String Ignition;
    @SerializedName("GpsFix")
    @Expose
    private String GpsFix;
    @SerializedName("Speed")
    @Expose
    private String Speed;
    @SerializedName("Location")
    @Expose
    private String Location;
    /**
     * The record keeps a track timestamp and a separate AlertDatetime key, both as unparsed
     * strings.
     */
    @SerializedName("TrackDateTime")
    @Expose
    private String TrackDateTime;
    @SerializedName("AC")
    @Expose
    private String AC;
    @SerializedName("AllotedDriverName")
    @Expose
    private String AllotedDriverName;
    @SerializedName("PresentDriverName")
    @Expose
    private String PresentDriverName;
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    @SerializedName("TypeofAlert")
    @Expose
    private String TypeofAlert;
    @SerializedName("RecordStatus")
    @Expose
    private String RecordStatus;
    @SerializedName("AssetType")
    @Expose
    private String AssetType;
    /**
     * Duration, IdleTime and HaltedMin arrive as text as well, so callers parse any numbers from
     * them.
     */
    @SerializedName("AlertDatetime")
    @Expose
    private String AlertDatetime;
    @SerializedName("Duration")
    @Expose
    private String Duration;
    @SerializedName("VehicleStatus")
    @Expose
    private String VehicleStatus;
    /**
     * The key is spelled Temparature, and the field and its accessors follow that spelling; the
     * annotation has to match whatever spelling the JSON uses.
     */
    @SerializedName("Temparature")
    @Expose
    private String Temparature;
    @SerializedName("IdleTime")
    @Expose
    private String IdleTime;
    @SerializedName("HaltedMin")
    @Expose
    private String HaltedMin;

    /**
     * Takes the twenty-two strings in declaration order and stores each unchanged; nulls are
     * accepted and no format is checked.
     */
    public LiveTraversedResponse(String assetNo, String deviceNo, String latitude, String longitude, String ignition, String gpsFix, String speed, String location, String trackDateTime, String ac, String allotedDriverName, String presentDriverName, String mobileNo, String typeofAlert, String recordStatus, String assetType, String alertDatetime, String duration, String vehicleStatus, String temparature, String idleTime, String haltedMin) {
        // Fields are capitalised and parameters are not, so these assignments need no this prefix;
        // ac, for example, goes to the field AC.
        AssetNo = assetNo;
        DeviceNo = deviceNo;
        Latitude = latitude;
        Longitude = longitude;
        Ignition = ignition;
        GpsFix = gpsFix;
        Speed = speed;
        Location = location;
        TrackDateTime = trackDateTime;
        AC = ac;
        AllotedDriverName = allotedDriverName;
        PresentDriverName = presentDriverName;
        MobileNo = mobileNo;
        TypeofAlert = typeofAlert;
        RecordStatus = recordStatus;
        AssetType = assetType;
        AlertDatetime = alertDatetime;
        Duration = duration;
        VehicleStatus = vehicleStatus;
        Temparature = temparature;
        IdleTime = idleTime;
        HaltedMin = haltedMin;
    }

    /**
     * Reached through CREATOR; each read takes the next string the writer put into the parcel, so
     * the read order has to match writeToParcel position for position.
     */
    protected LiveTraversedResponse(Parcel in) {
        AssetNo = in.readString();
        DeviceNo = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Ignition = in.readString();
        GpsFix = in.readString();
        Speed = in.readString();
        Location = in.readString();
        TrackDateTime = in.readString();
        AC = in.readString();
        AllotedDriverName = in.readString();
        PresentDriverName = in.readString();
        MobileNo = in.readString();
        TypeofAlert = in.readString();
        RecordStatus = in.readString();
        AssetType = in.readString();
        AlertDatetime = in.readString();
        Duration = in.readString();
        VehicleStatus = in.readString();
        Temparature = in.readString();
        IdleTime = in.readString();
        // HaltedMin is the last value read, matching the last write; unlike LiveTrackingResponse,
        // there is no trailing byte after it.
        HaltedMin = in.readString();
    }

    public String getAssetNo() {
        return AssetNo;
    }

    public void setAssetNo(String assetNo) {
        AssetNo = assetNo;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        DeviceNo = deviceNo;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getIgnition() {
        return Ignition;
    }

    public void setIgnition(String ignition) {
        Ignition = ignition;
    }

    public String getGpsFix() {
        return GpsFix;
    }

    public void setGpsFix(String gpsFix) {
        GpsFix = gpsFix;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getTrackDateTime() {
        return TrackDateTime;
    }

    public void setTrackDateTime(String trackDateTime) {
        TrackDateTime = trackDateTime;
    }

    public String getAC() {
        return AC;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is needed; without it the
     * parameter would be assigned to itself and the field would keep its old value.
     */
    public void setAC(String AC) {
        this.AC = AC;
    }

    public String getAllotedDriverName() {
        return AllotedDriverName;
    }

    public void setAllotedDriverName(String allotedDriverName) {
        AllotedDriverName = allotedDriverName;
    }

    public String getPresentDriverName() {
        return PresentDriverName;
    }

    public void setPresentDriverName(String presentDriverName) {
        PresentDriverName = presentDriverName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getTypeofAlert() {
        return TypeofAlert;
    }

    public void setTypeofAlert(String typeofAlert) {
        TypeofAlert = typeofAlert;
    }

    public String getRecordStatus() {
        return RecordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        RecordStatus = recordStatus;
    }

    public String getAssetType() {
        return AssetType;
    }

    public void setAssetType(String assetType) {
        AssetType = assetType;
    }

    public String getAlertDatetime() {
        return AlertDatetime;
    }

    public void setAlertDatetime(String alertDatetime) {
        AlertDatetime = alertDatetime;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        VehicleStatus = vehicleStatus;
    }

    public String getTemparature() {
        return Temparature;
    }

    public void setTemparature(String temparature) {
        Temparature = temparature;
    }

    public String getIdleTime() {
        return IdleTime;
    }

    public void setIdleTime(String idleTime) {
        IdleTime = idleTime;
    }

    public String getHaltedMin() {
        return HaltedMin;
    }

    public void setHaltedMin(String haltedMin) {
        HaltedMin = haltedMin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with AssetNo because this class has no dailyDistance field; changing this first
        // write without changing the first read in the Parcel constructor misaligns every value.
        dest.writeString(AssetNo);
        dest.writeString(DeviceNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Ignition);
        dest.writeString(GpsFix);
        dest.writeString(Speed);
        dest.writeString(Location);
        dest.writeString(TrackDateTime);
        // writeString accepts null, so a key absent from the JSON stays null after the record is
        // rebuilt from the parcel.
        dest.writeString(AC);
        dest.writeString(AllotedDriverName);
        dest.writeString(PresentDriverName);
        dest.writeString(MobileNo);
        dest.writeString(TypeofAlert);
        dest.writeString(RecordStatus);
        dest.writeString(AssetType);
        dest.writeString(AlertDatetime);
        dest.writeString(Duration);
        dest.writeString(VehicleStatus);
        dest.writeString(Temparature);
        dest.writeString(IdleTime);
        dest.writeString(HaltedMin);
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Android reads this field by reflection under the exact name CREATOR when unparcelling, so it
     * must stay public, static and final.
     */
    public static final Creator<LiveTraversedResponse> CREATOR = new Creator<LiveTraversedResponse>() {
        @Override
        public LiveTraversedResponse createFromParcel(Parcel in) {
            return new LiveTraversedResponse(in);
        }

        @Override
        public LiveTraversedResponse[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new LiveTraversedResponse[size];
        }
    };
}
