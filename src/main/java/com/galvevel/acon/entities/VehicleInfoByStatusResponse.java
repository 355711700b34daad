/*
 * Bundles what is known about one vehicle at one moment as 24 strings that Gson fills from JSON
 * keys. These cover position, ignition and GPS readings, speed, a location text, driver and
 * contact details, alert and status values, and idle and halt durations. The class is Parcelable:
 * writeToParcel writes each field with writeValue in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back with readValue in that same order. Otherwise it offers
 * a getter and a setter per field and does no parsing or validation.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleInfoByStatusResponse implements Parcelable {

    @SerializedName("dailyDistance")
    @Expose
    private String dailyDistance;
    @SerializedName("AssetNo")
    @Expose
    private String assetNo;
    @SerializedName("DeviceNo")
    @Expose
    private String deviceNo;
    /**
     * All measures are kept as strings. Gson's string handling also accepts JSON numbers and
     * booleans for these fields, so a value sent as 12.5 or true is stored as "12.5" or "true".
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Ignition")
    @Expose
    private String ignition;
    @SerializedName("GpsFix")
    @Expose
    private String gpsFix;
    @SerializedName("Speed")
    @Expose
    private String speed;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * Kept as raw text; no date parsing or time zone handling happens in this class, and the same
     * holds for alertDatetime.
     */
    @SerializedName("TrackDateTime")
    @Expose
    private String trackDateTime;
    /**
     * The field is aC with a lowercase first letter, and its accessors are getAC and setAC.
     */
    @SerializedName("AC")
    @Expose
    private String aC;
    /**
     * The annotation string is matched against the JSON key exactly as written; changing that
     * string alone would stop Gson from filling this field.
     */
    @SerializedName("AllotedDriverName")
    @Expose
    private String allotedDriverName;

    @SerializedName("PresentDriverName")
    @Expose
    private String presentDriverName;
    /**
     * Stored as a string, which keeps leading zeros and a leading plus sign that a numeric type
     * would drop.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("TypeofAlert")
    @Expose
    private String typeofAlert;
    @SerializedName("BloodGroup")
    @Expose
    private String bloodGroup;
    /**
     * Like idleTime and haltedMin below, this is kept as text with no unit conversion in this
     * class.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("VehicleStatus")
    @Expose
    private String vehicleStatus;
    @SerializedName("RecordStatus")
    @Expose
    private String recordStatus;
    @SerializedName("AssetType")
    @Expose
    private String assetType;
    @SerializedName("AlertDatetime")
    @Expose
    private String alertDatetime;
    /**
     * As with every key here, Gson matches this one letter for letter, so the spelling must agree
     * with the JSON.
     */
    @SerializedName("Temparature")
    @Expose
    private String temparature;
    @SerializedName("IdleTime")
    @Expose
    private String idleTime;
    @SerializedName("HaltedMin")
    @Expose
    private String haltedMin;
    /**
     * Android finds this public static field by name when unparceling. createFromParcel delegates
     * to the Parcel constructor, and newArray(n) returns n empty slots; for example, newArray(3)
     * gives three nulls for the framework to fill.
     */
    public final static Parcelable.Creator<VehicleInfoByStatusResponse> CREATOR = new Creator<VehicleInfoByStatusResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VehicleInfoByStatusResponse createFromParcel(Parcel in) {
            return new VehicleInfoByStatusResponse(in);
        }

        public VehicleInfoByStatusResponse[] newArray(int size) {
            return (new VehicleInfoByStatusResponse[size]);
        }

    }
            ;

    /**
     * Reads all 24 values in the exact order writeToParcel wrote them, so a new field has to be
     * added at the same position in both methods. Otherwise every later value shifts into the
     * wrong field: a value added after speed only in writeToParcel would land in location here,
     * and location's text would move into trackDateTime.
     */
    protected VehicleInfoByStatusResponse(Parcel in) {
        // readValue first reads the type tag that writeValue stored, so a null field comes back
        // null, and the cast holds because every value written is a String or null.
        // String.class.getClassLoader() is the bootstrap loader, null, and reading a string tag
        // does not need a loader.
        this.dailyDistance = ((String) in.readValue((String.class.getClassLoader())));
        this.assetNo = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceNo = ((String) in.readValue((String.class.getClassLoader())));
        this.latitude = ((String) in.readValue((String.class.getClassLoader())));
        this.longitude = ((String) in.readValue((String.class.getClassLoader())));
        this.ignition = ((String) in.readValue((String.class.getClassLoader())));
        this.gpsFix = ((String) in.readValue((String.class.getClassLoader())));
        this.speed = ((String) in.readValue((String.class.getClassLoader())));
        this.location = ((String) in.readValue((String.class.getClassLoader())));
        this.trackDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.aC = ((String) in.readValue((String.class.getClassLoader())));
        this.allotedDriverName = ((String) in.readValue((String.class.getClassLoader())));
        this.presentDriverName = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        this.typeofAlert = ((String) in.readValue((String.class.getClassLoader())));
        this.bloodGroup = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((String) in.readValue((String.class.getClassLoader())));
        this.vehicleStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.recordStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.assetType = ((String) in.readValue((String.class.getClassLoader())));
        this.alertDatetime = ((String) in.readValue((String.class.getClassLoader())));
        this.temparature = ((String) in.readValue((String.class.getClassLoader())));
        this.idleTime = ((String) in.readValue((String.class.getClassLoader())));
        this.haltedMin = ((String) in.readValue((String.class.getClassLoader())));

    }

    /**
     * Gson calls this and then fills the fields by reflection; any key absent from the JSON leaves
     * its field null.
     */
    public VehicleInfoByStatusResponse() {
    }

    /**
     * @return The dailyDistance
     */
    public String getDailyDistance() {
        return dailyDistance;
    }

    /**
     * @param dailyDistance The dailyDistance
     */
    public void setDailyDistance(String dailyDistance) {
        this.dailyDistance = dailyDistance;
    }

    /**
     * @return The assetNo
     */
    public String getAssetNo() {
        return assetNo;
    }

    /**
     * @param assetNo The AssetNo
     */
    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    /**
     * @return The deviceNo
     */
    public String getDeviceNo() {
        return deviceNo;
    }

    /**
     * @param deviceNo The DeviceNo
     */
    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * @return The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * @param latitude The Latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * @param longitude The Longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * @return The ignition
     */
    public String getIgnition() {
        return ignition;
    }

    /**
     * @param ignition The Ignition
     */
    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    /**
     * @return The gpsFix
     */
    public String getGpsFix() {
        return gpsFix;
    }

    /**
     * @param gpsFix The GpsFix
     */
    public void setGpsFix(String gpsFix) {
        this.gpsFix = gpsFix;
    }

    /**
     * @return The speed
     */
    public String getSpeed() {
        return speed;
    }

    /**
     * @param speed The Speed
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * @return The location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @param location The Location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @return The trackDateTime
     */
    public String getTrackDateTime() {
        return trackDateTime;
    }

    /**
     * @param trackDateTime The TrackDateTime
     */
    public void setTrackDateTime(String trackDateTime) {
        this.trackDateTime = trackDateTime;
    }

    /**
     * @return The aC
     */
    public String getAC() {
        return aC;
    }

    /**
     * @param aC The AC
     */
    public void setAC(String aC) {
        this.aC = aC;
    }

    /**
     * @return The allotedDriverName
     */
    public String getAllotedDriverName() {
        return allotedDriverName;
    }

    /**
     * @param allotedDriverName The AllotedDriverName
     */
    public void setAllotedDriverName(String allotedDriverName) {
        this.allotedDriverName = allotedDriverName;
    }

    /**
     * @return The presentDriverName
     */
    public String getPresentDriverName() {
        return presentDriverName;
    }

    /**
     * @param presentDriverName The PresentDriverName
     */
    public void setPresentDriverName(String presentDriverName) {
        this.presentDriverName = presentDriverName;
    }

    /**
     * @return The mobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * @param mobileNo The MobileNo
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * @return The typeofAlert
     */
    public String getTypeofAlert() {
        return typeofAlert;
    }

    /**
     * @param typeofAlert The TypeofAlert
     */
    public void setTypeofAlert(String typeofAlert) {
        this.typeofAlert = typeofAlert;
    }

    /**
     * @return The bloodGroup
     */
    public String getBloodGroup() {
        return bloodGroup;
    }

    /**
     * @param bloodGroup The BloodGroup
     */
    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @param duration The Duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return The vehicleStatus
     */
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    /**
     * @param vehicleStatus The VehicleStatus
     */
    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * @return The recordStatus
     */
    public String getRecordStatus() {
        return recordStatus;
    }

    /**
     * @param recordStatus The RecordStatus
     */
    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * @return The assetType
     */
    public String getAssetType() {
        return assetType;
    }

    /**
     * @param assetType The AssetType
     */
    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    /**
     * @return The alertDatetime
     */
    public String getAlertDatetime() {
        return alertDatetime;
    }

    /**
     * @param alertDatetime The AlertDatetime
     */
    public void setAlertDatetime(String alertDatetime) {
        this.alertDatetime = alertDatetime;
    }

    /**
     * @return The temparature
     */
    public String getTemparature() {
        return temparature;
    }

    /**
     * @param temparature The Temparature
     */
    public void setTemparature(String temparature) {
        this.temparature = temparature;
    }

    /**
     * @return The idleTime
     */
    public String getIdleTime() {
        return idleTime;
    }

    /**
     * @param idleTime The IdleTime
     */
    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    /**
     * @return The haltedMin
     */
    public String getHaltedMin() {
        return haltedMin;
    }

    /**
     * @param haltedMin The HaltedMin
     */
    public void setHaltedMin(String haltedMin) {
        this.haltedMin = haltedMin;
    }





    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each string, and the constructor reads it back with
     * readValue. The flags argument is not used. The two styles must not be mixed for one field: a
     * writeString here read by readValue there would misread that value and every value after it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence starts with dailyDistance and ends with haltedMin, mirroring the
        // constructor line for line.
        dest.writeValue(dailyDistance);
        dest.writeValue(assetNo);
        dest.writeValue(deviceNo);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(ignition);
        dest.writeValue(gpsFix);
        dest.writeValue(speed);
        dest.writeValue(location);
        dest.writeValue(trackDateTime);
        dest.writeValue(aC);
        dest.writeValue(allotedDriverName);
        dest.writeValue(presentDriverName);
        dest.writeValue(mobileNo);
        dest.writeValue(typeofAlert);
        dest.writeValue(bloodGroup);
        dest.writeValue(duration);
        dest.writeValue(vehicleStatus);
        dest.writeValue(recordStatus);
        dest.writeValue(assetType);
        dest.writeValue(alertDatetime);
        dest.writeValue(temparature);
        dest.writeValue(idleTime);
        dest.writeValue(haltedMin);
    }

}
