/*
 * Plain holder for one record of push-messaging details: user id, IMEI, token, subscription
 * status, block status, application name and server IP, all as strings. UserRepo.insertTrip reads
 * it through the getters and copies each value into the column of the same meaning. Parcelable
 * support writes and reads the seven fields in one fixed order, so the object can be passed
 * between Android components.
 */
package com.galvevel.acon.database;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetails implements Parcelable {

    /**
     * The fields are public as well as exposed by getters and setters, so code can change them
     * without going through a setter.
     */
    public String fcmUserId;
    public String fcmImei;
    public String fcmToken;
    public String fcmSubscriptionStatus;
    public String fcmBlockStatus;
    public String fcmApplicationName;
    public String fcmServerIp;

    /**
     * Leaves all seven fields null.
     */
    public UserDetails() {

    }

    /**
     * Arguments run id, IMEI, token, subscription, block, app name, server IP, which is the parcel
     * order. All are strings, so the compiler cannot catch two swapped arguments.
     */
    public UserDetails(String fcmUserId, String fcmImei, String fcmToken, String fcmSubscriptionStatus,
                       String fcmBlockStatus, String fcmApplicationName, String fcmServerIp) {
        this.fcmUserId = fcmUserId;
        this.fcmImei = fcmImei;
        this.fcmToken = fcmToken;
        this.fcmSubscriptionStatus = fcmSubscriptionStatus;
        this.fcmBlockStatus = fcmBlockStatus;
        this.fcmApplicationName = fcmApplicationName;
        this.fcmServerIp = fcmServerIp;
    }

    public String getFcmUserId() {
        return fcmUserId;
    }

    public void setFcmUserId(String fcmUserId) {
        this.fcmUserId = fcmUserId;
    }

    public String getFcmImei() {
        return fcmImei;
    }

    public void setFcmImei(String fcmImei) {
        this.fcmImei = fcmImei;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFcmSubscriptionStatus() {
        return fcmSubscriptionStatus;
    }

    public void setFcmSubscriptionStatus(String fcmSubscriptionStatus) {
        this.fcmSubscriptionStatus = fcmSubscriptionStatus;
    }

    public String getFcmBlockStatus() {
        return fcmBlockStatus;
    }

    public void setFcmBlockStatus(String fcmBlockStatus) {
        this.fcmBlockStatus = fcmBlockStatus;
    }

    public String getFcmApplicationName() {
        return fcmApplicationName;
    }

    public void setFcmApplicationName(String fcmApplicationName) {
        this.fcmApplicationName = fcmApplicationName;
    }

    public String getFcmServerIp() {
        return fcmServerIp;
    }

    public void setFcmServerIp(String fcmServerIp) {
        this.fcmServerIp = fcmServerIp;
    }


    /**
     * Returns the same object as the CREATOR field.
     */
    public static Creator<UserDetails> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side moves values into
     * the wrong fields.
     */
    protected UserDetails(Parcel in) {
        fcmUserId = in.readString();
        fcmImei = in.readString();
        fcmToken = in.readString();
        fcmSubscriptionStatus = in.readString();
        fcmBlockStatus = in.readString();
        fcmApplicationName = in.readString();
        fcmServerIp = in.readString();
    }

    /**
     * flags is ignored. Parcel carries null strings through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fcmUserId);
        dest.writeString(fcmImei);
        dest.writeString(fcmToken);
        dest.writeString(fcmSubscriptionStatus);
        dest.writeString(fcmBlockStatus);
        dest.writeString(fcmApplicationName);
        dest.writeString(fcmServerIp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static field; Android finds it by name when
     * unparceling.
     */
    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel in) {
            return new UserDetails(in);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };
}
