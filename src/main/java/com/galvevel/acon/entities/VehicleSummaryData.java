/*
 * Holds one summary report for an asset as 14 strings that Gson fills from capitalized JSON keys.
 * The strings cover the report date, start and end dates and locations, travelling, stopped and
 * idle times, engine hours, distance, top speed, overspeed count and speed limit. It is
 * Parcelable: writeToParcel writes the strings with writeString in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. A 14-argument constructor
 * builds an instance by hand in the same order.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleSummaryData implements Parcelable {

    /**
     * Each field uses the JSON key, capital letter included, as its Java name. Setters take a
     * parameter of the same name, so they must assign through this to reach the field, as they do.
     */
    @SerializedName("AssetNo")
    @Expose
    private String AssetNo;
    @SerializedName("ReportDate")
    @Expose
    private String ReportDate;
    /**
     * StartDate and EndDate are stored as received; nothing here parses them or checks that the
     * end comes after the start.
     */
    @SerializedName("StartDate")
    @Expose
    private String StartDate;
    @SerializedName("StartLocation")
    @Expose
    private String StartLocation;
    @SerializedName("EndDate")
    @Expose
    private String EndDate;
    @SerializedName("EndLocation")
    @Expose
    private String EndLocation;
    /**
     * TravelTime, StoppedTime and IdleTime are plain strings. This class neither adds them up nor
     * converts them, so a caller that needs a total must parse them first.
     */
    @SerializedName("TravelTime")
    @Expose
    private String TravelTime;
    @SerializedName("StoppedTime")
    @Expose
    private String StoppedTime;
    @SerializedName("IdleTime")
    @Expose
    private String IdleTime;
    @SerializedName("EngineHours")
    @Expose
    private String EngineHours;
    @SerializedName("DistanceTravelled")
    @Expose
    private String DistanceTravelled;
    /**
     * MaxSpeed and SpeedLimit are both strings, so comparing them as text puts "100" before "90";
     * parse them before comparing.
     */
    @SerializedName("MaxSpeed")
    @Expose
    private String MaxSpeed;
    /**
     * Arrives as text, not as an int; a JSON number is stored in its string form, so 3 becomes
     * "3".
     */
    @SerializedName("OverSpeedCount")
    @Expose
    private String OverSpeedCount;
    @SerializedName("SpeedLimit")
    @Expose
    private String SpeedLimit;
    /**
     * Android looks up this field by name to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray(2) returns two null slots.
     */
    public final static Parcelable.Creator<VehicleSummaryData> CREATOR = new Creator<VehicleSummaryData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VehicleSummaryData createFromParcel(Parcel in) {
            return new VehicleSummaryData(in);
        }

        public VehicleSummaryData[] newArray(int size) {
            return (new VehicleSummaryData[size]);
        }

    }
            ;

    /**
     * Gson uses this constructor, so any key absent from the JSON leaves its field null.
     */
    public VehicleSummaryData() {
    }

    /**
     * Reads the 14 strings in the order writeToParcel writes them, AssetNo first and SpeedLimit
     * last; readString gives back null where null was written.
     */
    protected VehicleSummaryData(Parcel in) {

        AssetNo = in.readString();
        ReportDate = in.readString();
        StartDate = in.readString();
        StartLocation = in.readString();
        EndDate = in.readString();
        EndLocation = in.readString();
        TravelTime = in.readString();
        StoppedTime = in.readString();
        IdleTime = in.readString();
        EngineHours = in.readString();
        DistanceTravelled = in.readString();
        MaxSpeed = in.readString();
        OverSpeedCount = in.readString();
        SpeedLimit = in.readString();
    }

    /**
     * Uses writeString, which stores no type tag, so the constructor must use readString.
     * Switching one side to writeValue or readValue would misread every field from that point on.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(AssetNo);
        dest.writeString(ReportDate);
        dest.writeString(StartDate);
        dest.writeString(StartLocation);
        dest.writeString(EndDate);
        dest.writeString(EndLocation);
        dest.writeString(TravelTime);
        dest.writeString(StoppedTime);
        dest.writeString(IdleTime);
        dest.writeString(EngineHours);
        dest.writeString(DistanceTravelled);
        dest.writeString(MaxSpeed);
        dest.writeString(OverSpeedCount);
        dest.writeString(SpeedLimit);
    }

    /**
     * Parameter order matches both the field order and the parcel order, which makes the three
     * lists easy to check against each other. All 14 values are stored as given, without null
     * checks.
     */
    public VehicleSummaryData(String assetNo, String reportDate, String startDate, String startLocation, String endDate, String endLocation, String travelTime, String stoppedTime, String idleTime, String engineHours, String distanceTravelled, String maxSpeed, String overSpeedCount, String speedLimit) {

        AssetNo = assetNo;
        ReportDate = reportDate;
        StartDate = startDate;
        StartLocation = startLocation;
        EndDate = endDate;
        EndLocation = endLocation;
        TravelTime = travelTime;
        StoppedTime = stoppedTime;
        IdleTime = idleTime;
        EngineHours = engineHours;
        DistanceTravelled = distanceTravelled;
        MaxSpeed = maxSpeed;
        OverSpeedCount = overSpeedCount;
        SpeedLimit = speedLimit;
    }

    /**
     * @return The AssetNo
     */
    public String getAssetNo() {
        return AssetNo;
    }

    /**
     * @param AssetNo The AssetNo
     */
    public void setAssetNo(String AssetNo) {
        this.AssetNo = AssetNo;
    }

    /**
     * @return The ReportDate
     */
    public String getReportDate() {
        return ReportDate;
    }

    /**
     * @param ReportDate The ReportDate
     */
    public void setReportDate(String ReportDate) {
        this.ReportDate = ReportDate;
    }

    /**
     * @return The StartDate
     */
    public String getStartDate() {
        return StartDate;
    }

    /**
     * @param StartDate The StartDate
     */
    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    /**
     * @return The StartLocation
     */
    public String getStartLocation() {
        return StartLocation;
    }

    /**
     * @param StartLocation The StartLocation
     */
    public void setStartLocation(String StartLocation) {
        this.StartLocation = StartLocation;
    }

    /**
     * @return The EndDate
     */
    public String getEndDate() {
        return EndDate;
    }

    /**
     * @param EndDate The EndDate
     */
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    /**
     * @return The EndLocation
     */
    public String getEndLocation() {
        return EndLocation;
    }

    /**
     * @param EndLocation The EndLocation
     */
    public void setEndLocation(String EndLocation) {
        this.EndLocation = EndLocation;
    }

    /**
     * @return The TravelTime
     */
    public String getTravelTime() {
        return TravelTime;
    }

    /**
     * @param TravelTime The TravelTime
     */
    public void setTravelTime(String TravelTime) {
        this.TravelTime = TravelTime;
    }

    /**
     * @return The StoppedTime
     */
    public String getStoppedTime() {
        return StoppedTime;
    }

    /**
     * @param StoppedTime The StoppedTime
     */
    public void setStoppedTime(String StoppedTime) {
        this.StoppedTime = StoppedTime;
    }

    /**
     * @return The IdleTime
     */
    public String getIdleTime() {
        return IdleTime;
    }

    /**
     * @param IdleTime The IdleTime
     */
    public void setIdleTime(String IdleTime) {
        this.IdleTime = IdleTime;
    }

    /**
     * @return The EngineHours
     */
    public String getEngineHours() {
        return EngineHours;
    }

    /**
     * @param EngineHours The EngineHours
     */
    public void setEngineHours(String EngineHours) {
        this.EngineHours = EngineHours;
    }

    /**
     * @return The DistanceTravelled
     */
    public String getDistanceTravelled() {
        return DistanceTravelled;
    }

    /**
     * @param DistanceTravelled The DistanceTravelled
     */
    public void setDistanceTravelled(String DistanceTravelled) {
        this.DistanceTravelled = DistanceTravelled;
    }

    /**
     * @return The MaxSpeed
     */
    public String getMaxSpeed() {
        return MaxSpeed;
    }

    /**
     * @param MaxSpeed The MaxSpeed
     */
    public void setMaxSpeed(String MaxSpeed) {
        this.MaxSpeed = MaxSpeed;
    }

    /**
     * @return The OverSpeedCount
     */
    public String getOverSpeedCount() {
        return OverSpeedCount;
    }

    /**
     * @param OverSpeedCount The OverSpeedCount
     */
    public void setOverSpeedCount(String OverSpeedCount) {
        this.OverSpeedCount = OverSpeedCount;
    }

    /**
     * @return The SpeedLimit
     */
    public String getSpeedLimit() {
        return SpeedLimit;
    }

    /**
     * @param SpeedLimit The SpeedLimit
     */
    public void setSpeedLimit(String SpeedLimit) {
        this.SpeedLimit = SpeedLimit;
    }

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Parcelable.Creator<VehicleSummaryData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because only strings are parceled and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
