/*
 * Models one asset's live tracking record as twenty-three strings that Gson fills from the JSON
 * keys named in @SerializedName, plus a selected flag that has no Gson annotations and is set
 * through the constructor or setSelected. The class is Parcelable, so Android can pass a record
 * between components. writeToParcel writes the strings in one fixed order and then selected as a
 * byte, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Those two lists must be changed together, since a mismatch shifts every later value into the
 * wrong field. No value is parsed or validated; coordinates, speed and durations stay raw text.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingResponse implements Parcelable {
    /**
     * The only key here that starts in lower case; Gson matches keys case-sensitively, so the
     * annotation string must match the JSON exactly, while the field name itself plays no part in
     * the mapping.
     */
    @SerializedName("dailyDistance")
    @Expose
    private String dailyDistance;
    /**
     * Fields start with a capital letter like their JSON keys, which lets the constructor and
     * setters assign them without this, because the lower-case parameters have different names.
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
     * The key, the field, getTemparature and setTemparature all keep this spelling; the annotation
     * string has to match whatever key the JSON actually uses.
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
    private boolean selected;

    /**
     * Takes the twenty-three strings in declaration order followed by selected, storing each
     * unchanged with no null or format checks.
     */
    public LiveTrackingResponse(String dailyDistance, String assetNo, String deviceNo, String latitude, String longitude, String ignition, String gpsFix, String speed, String location, String trackDateTime, String ac, String allotedDriverName, String presentDriverName, String mobileNo, String typeofAlert, String recordStatus, String assetType, String alertDatetime, String duration, String vehicleStatus, String temparature, String idleTime, String haltedMin, boolean selected) {
        this.dailyDistance = dailyDistance;
        AssetNo = assetNo;
        DeviceNo = deviceNo;
        Latitude = latitude;
        Longitude = longitude;
        Ignition = ignition;
        GpsFix = gpsFix;
        Speed = speed;
        Location = location;
        TrackDateTime = trackDateTime;
        // The parameter is named ac in lower case, so this assignment reaches the field without
        // this; setAC instead needs this because its parameter is also named AC.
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
        this.selected = selected;
    }

    /**
     * Reached through CREATOR; the reads follow writeToParcel position by position, so a field
     * read here out of order would silently take a neighbour's value.
     */
    protected LiveTrackingResponse(Parcel in) {
        dailyDistance = in.readString();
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
        HaltedMin = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so a selected record
        // comes back selected and an unselected one comes back unselected.
        selected = in.readByte() != 0;
    }

    public String getDailyDistance() {
        return dailyDistance;
    }

    public void setDailyDistance(String dailyDistance) {
        this.dailyDistance = dailyDistance;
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
     * The parameter shadows the field, so the this prefix is what makes the assignment reach the
     * field instead of assigning the parameter to itself.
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

    public boolean isSelected() {
        return selected;
    }

    /**
     * Not tied to any JSON key; it changes only local state, which is kept when the record is
     * parcelled.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a key missing from the JSON comes back as null after a
        // round trip, not as an empty string.
        dest.writeString(dailyDistance);
        dest.writeString(AssetNo);
        dest.writeString(DeviceNo);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Ignition);
        dest.writeString(GpsFix);
        dest.writeString(Speed);
        dest.writeString(Location);
        dest.writeString(TrackDateTime);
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
        // Written last as a single byte, 1 for true and 0 for false, matching the final readByte
        // in the Parcel constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because the record holds only strings and a boolean, with no file descriptors.
        return 0;
    }

    /**
     * Android looks this up by reflection under the exact name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Creator<LiveTrackingResponse> CREATOR = new Creator<LiveTrackingResponse>() {
        @Override
        public LiveTrackingResponse createFromParcel(Parcel in) {
            return new LiveTrackingResponse(in);
        }

        @Override
        public LiveTrackingResponse[] newArray(int size) {
            // Returns an array of the requested size holding nulls.
            return new LiveTrackingResponse[size];
        }
    };
}
