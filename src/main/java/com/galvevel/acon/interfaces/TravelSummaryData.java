/*
 * Holds one travel segment of a report: asset number, report date, start and end dates,
 * coordinates and location text, plus travel time and distance. Every value is the raw string read
 * by Gson from the key in its annotation. The class also implements Parcelable so rows can be
 * passed between Android components. writeToParcel and the Parcel constructor must keep exactly
 * the same field order. The selected flag has no JSON annotation and is carried through the parcel
 * as a byte.
 */
package com.galvevel.acon.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelSummaryData implements Parcelable {
    /**
     * Android calls this creator to rebuild instances from a Parcel, which it delegates to the
     * protected constructor, and to allocate typed arrays.
     */
    public static final Creator<TravelSummaryData> CREATOR = new Creator<TravelSummaryData>() {
        @Override
        public TravelSummaryData createFromParcel(Parcel in) {
            return new TravelSummaryData(in);
        }

        @Override
        public TravelSummaryData[] newArray(int size) {
            return new TravelSummaryData[size];
        }
    };
    /**
     * Values stay as the response sent them; nothing in this class parses dates or numbers, so
     * callers must convert them and handle null.
     */
    @Expose
    @SerializedName("AssetNo")
    private String AssetNo;
    @Expose
    @SerializedName("ReportDate")
    private String ReportDate;
    @Expose
    @SerializedName("StartDate")
    private String StartDate;
    /**
     * The coordinates are strings, so map code has to parse them and cope with null or non-numeric
     * text itself.
     */
    @Expose
    @SerializedName("StartLatitude")
    private String StartLatitude;
    @Expose
    @SerializedName("StartLongitude")
    private String StartLongitude;


    @Expose
    @SerializedName("StartLocation")
    private String StartLocation;
    @Expose
    @SerializedName("EndDate")
    private String EndDate;
    @Expose
    @SerializedName("EndLatitude")
    private String EndLatitude;
    @Expose
    @SerializedName("EndLongitude")
    private String EndLongitude;


    @Expose
    @SerializedName("EndLocation")
    private String EndLocation;
    @Expose
    @SerializedName("TravelTime")
    private String TravelTime;
    @Expose
    @SerializedName("TravelDistance")
    private String TravelDistance;
    /**
     * Defaults to false and changes only through setSelected or when read from a parcel.
     */
    private boolean selected;
    /**
     * Reads the twelve strings in the order writeToParcel wrote them, then the flag byte.
     * Reordering either side would shift every value into the wrong field.
     */
    protected TravelSummaryData(Parcel in) {
        AssetNo = in.readString();
        ReportDate = in.readString();
        StartDate = in.readString();
        StartLatitude = in.readString();
        StartLongitude = in.readString();
        StartLocation = in.readString();
        EndDate = in.readString();
        EndLatitude = in.readString();
        EndLongitude = in.readString();
        EndLocation = in.readString();
        TravelTime = in.readString();
        TravelDistance = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves every string null and selected false, so Gson or callers can fill the row through the
     * fields or setters.
     */
    public TravelSummaryData() {
    }

    /**
     * Writes twelve strings and then one byte; this sequence is the parcel layout that the
     * protected constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AssetNo);
        dest.writeString(ReportDate);
        dest.writeString(StartDate);
        dest.writeString(StartLatitude);
        dest.writeString(StartLongitude);
        dest.writeString(StartLocation);
        dest.writeString(EndDate);
        dest.writeString(EndLatitude);
        dest.writeString(EndLongitude);
        dest.writeString(EndLocation);
        dest.writeString(TravelTime);
        dest.writeString(TravelDistance);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Builds a fully populated row from twelve strings; selected is not a parameter, so it stays
     * false.
     */
    public TravelSummaryData(String assetNo, String reportDate, String startDate, String startLatitude,
                             String startLongitude, String startLocation, String endDate, String endLatitude, String endLongitude,
                             String endLocation, String travelTime, String travelDistance) {
        AssetNo = assetNo;
        ReportDate = reportDate;
        StartDate = startDate;
        StartLatitude = startLatitude;
        StartLongitude = startLongitude;
        StartLocation = startLocation;
        EndDate = endDate;
        EndLatitude = endLatitude;
        EndLongitude = endLongitude;
        EndLocation = endLocation;
        TravelTime = travelTime;
        TravelDistance = travelDistance;
    }

    /**
     * The accessors neither validate nor copy. A null passed to a setter is stored as is, and
     * writeString then writes it as a null string.
     */
    public String getAssetNo() {
        return AssetNo;
    }

    public void setAssetNo(String assetNo) {
        AssetNo = assetNo;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStartLatitude() {
        return StartLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        StartLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return StartLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        StartLongitude = startLongitude;
    }

    public String getStartLocation() {
        return StartLocation;
    }

    public void setStartLocation(String startLocation) {
        StartLocation = startLocation;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getEndLatitude() {
        return EndLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        EndLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return EndLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        EndLongitude = endLongitude;
    }

    public String getEndLocation() {
        return EndLocation;
    }

    public void setEndLocation(String endLocation) {
        EndLocation = endLocation;
    }

    /**
     * TravelTime and TravelDistance are per-segment values; the response class carries its own
     * totals separately.
     */
    public String getTravelTime() {
        return TravelTime;
    }

    public void setTravelTime(String travelTime) {
        TravelTime = travelTime;
    }

    public String getTravelDistance() {
        return TravelDistance;
    }

    public void setTravelDistance(String travelDistance) {
        TravelDistance = travelDistance;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the same static CREATOR instance through a getter.
     */
    public static Creator<TravelSummaryData> getCREATOR() {
        return CREATOR;
    }
}
