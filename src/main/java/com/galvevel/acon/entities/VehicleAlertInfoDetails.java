/*
 * Describes one alert for a vehicle as five strings: its type, a date-time, a place name and two
 * coordinates, which Gson maps from capitalized JSON keys. It is Parcelable, so it can be packed
 * into a Parcel on its own or inside the info list of VehicleAndAlertCount. writeToParcel and the
 * Parcel constructor move the five strings in one shared order, and CREATOR relies on that order
 * when rebuilding an instance.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleAlertInfoDetails implements Parcelable {

    @SerializedName("AlertType")
    @Expose
    private String AlertType;
    @SerializedName("DateTime")
    @Expose
    private String DateTime;
    @SerializedName("Location")
    @Expose
    private String Location;
    /**
     * Latitude and Longitude are kept as the text that arrived; any caller that needs numbers
     * parses them itself and must handle null.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    public final static Parcelable.Creator<VehicleAlertInfoDetails> CREATOR = new Creator<VehicleAlertInfoDetails>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VehicleAlertInfoDetails createFromParcel(Parcel in) {
            return new VehicleAlertInfoDetails(in);
        }

        public VehicleAlertInfoDetails[] newArray(int size) {
            return (new VehicleAlertInfoDetails[size]);
        }

    }
            ;

    /**
     * The order here must match writeToParcel: AlertType, DateTime, Location, Latitude, Longitude.
     * readString returns null where null was written, so a key missing from the JSON stays null
     * after the round trip.
     */
    protected VehicleAlertInfoDetails(Parcel in) {

        AlertType = in.readString();
        DateTime = in.readString();
        Location = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();


    }

    public VehicleAlertInfoDetails() {
    }


    /**
     * The flags argument is not used; each field goes out through writeString, which writes no
     * type tag, so the constructor must read with readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(AlertType);
        parcel.writeString(DateTime);
        parcel.writeString(Location);
        parcel.writeString(Latitude);
        parcel.writeString(Longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the five values as given, with no null or format checks, in the same order as the
     * parcel layout.
     */
    public VehicleAlertInfoDetails(String alertType, String dateTime, String location, String latitude, String longitude) {

        AlertType = alertType;
        DateTime = dateTime;
        Location = location;
        Latitude = latitude;
        Longitude = longitude;
    }

    /**
     * @return The AlertType
     */
    public String getAlertType() {
        return AlertType;
    }

    /**
     * @param AlertType The AlertType
     */
    public void setAlertType(String AlertType) {
        this.AlertType = AlertType;
    }

    /**
     * @return The DateTime
     */
    public String getDateTime() {
        return DateTime;
    }

    /**
     * @param DateTime The DateTime
     */
    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    /**
     * @return The Location
     */
    public String getLocation() {
        return Location;
    }

    /**
     * @param Location The Location
     */
    public void setLocation(String Location) {
        this.Location = Location;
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

    /**
     * Returns the same object as the public CREATOR field, for code that prefers a method call.
     */
    public static Parcelable.Creator<VehicleAlertInfoDetails> getCREATOR() {
        return CREATOR;
    }
}
