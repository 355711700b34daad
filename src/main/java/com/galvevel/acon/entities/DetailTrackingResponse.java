/*
 * Holds one tracking snapshot for an asset as twenty-three text fields. They are filled either
 * from JSON, where each SerializedName gives the exact key, or from the all-argument constructor,
 * and the object is passed between Android components as a Parcel. Parcelling is positional:
 * writeToParcel writes every field in declaration order and the Parcel constructor reads them back
 * in that same order. Adding, removing or reordering a field therefore means editing both methods
 * together and in step. Nothing is parsed or validated, so coordinates, speed, times and flags all
 * stay as the text received, or null.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailTrackingResponse implements Parcelable {
    /**
     * This JSON key is lower camel case while most others start with a capital. Gson matches keys
     * by exact case, so each SerializedName value must be copied from the payload as is.
     */
    @SerializedName("dailyDistance")
    @Expose
    private String dailyDistance;
    @SerializedName("AssetNo")
    @Expose
    private String AssetNo;
    @SerializedName("DeviceNo")
    @Expose
    private String DeviceNo;
    /**
     * Coordinates are kept as strings, so turning them into numbers is left to whoever reads them.
     * This class accepts null or non-numeric text without complaint.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    /**
     * Ignition, GpsFix and AC are strings rather than booleans, so whatever text the payload holds
     * is stored without conversion.
     */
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
    /**
     * Date and time values such as this one and TrackDateTime stay as unparsed text, so their
     * format is whatever the payload uses.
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
     * Only the SerializedName string ties this field to JSON. The Java field can be renamed
     * freely, but changing the annotation value stops the key from being read.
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
     * Every argument is a String taken by position in field-declaration order. Swapping two
     * arguments still compiles and silently stores values in the wrong fields; for example,
     * passing latitude and longitude reversed gives no error.
     */
    public DetailTrackingResponse(String dailyDistance, String assetNo, String deviceNo, String latitude, String longitude, String ignition, String gpsFix, String speed, String location, String trackDateTime, String AC, String allotedDriverName, String presentDriverName, String mobileNo, String typeofAlert, String recordStatus, String assetType, String alertDatetime, String duration, String vehicleStatus, String temparature, String idleTime, String haltedMin) {
        // this. is needed here and for AC because the parameter shadows the field. Without it the
        // parameter is assigned to itself and the field stays null.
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
        this.AC = AC;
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
     * Read order starts with dailyDistance and ends with HaltedMin, mirroring writeToParcel. A
     * mismatch shifts every later value by one slot; for example, dropping the DeviceNo read would
     * make Latitude receive DeviceNo's text.
     */
    protected DetailTrackingResponse(Parcel in) {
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
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so it
     * must keep that name and those modifiers. newArray only allocates a null-filled array of the
     * given size.
     */
    public static final Creator<DetailTrackingResponse> CREATOR = new Creator<DetailTrackingResponse>() {
        @Override
        public DetailTrackingResponse createFromParcel(Parcel in) {
            return new DetailTrackingResponse(in);
        }

        @Override
        public DetailTrackingResponse[] newArray(int size) {
            return new DetailTrackingResponse[size];
        }
    };

    /**
     * The getters and setters below do no conversion or checking. A setter accepts null, and that
     * null is later written as is by writeToParcel.
     */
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

    /**
     * Zero declares that the parcelled content holds no file descriptors, which holds because only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted because every value is a plain string. writeString accepts null and
     * readString returns it as null, so unset fields round-trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }
}
