/*
 * Carries the result of a login call: user ID, privilege, a numeric status, a message, a unique
 * user id and a client id. Gson reads it from JSON, and it can be passed between Android
 * components as a Parcelable. Status is the only boxed Integer, so the parcel format puts a
 * presence byte before it to keep null distinct from any number. The other fields are strings
 * written and read in the same fixed order.
 */
package com.galvevel.acon.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Parcelable {

    /**
     * Leaves every field null, so the object can be built field by field through the setters.
     */
    public LoginResponse(){

    }
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("Privilege")
    private String privilege;
    /**
     * Integer rather than int, so a missing or null "Status" key leaves null instead of 0.
     */
    @Expose
    @SerializedName("Status")
    private Integer status;
    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("UserUniqueId")
    private String userUniqueId;

    @Expose
    @SerializedName("ClinetId")
    private String clinetId;

    public LoginResponse(String userID, String privilege, Integer status, String message, String userUniqueId, String clinetId) {
        this.userID = userID;
        this.privilege = privilege;
        this.status = status;
        this.message = message;
        this.userUniqueId = userUniqueId;
        this.clinetId = clinetId;
    }

    /**
     * Reads in writeToParcel's order. For status, a byte of 0 means null was written and no int
     * follows; any other byte means an int follows. For example, status 1 is written as byte 1
     * then int 1 and read back as 1, while a null status is only the single byte 0.
     */
    protected LoginResponse(Parcel in) {
        userID = in.readString();
        privilege = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        message = in.readString();
        userUniqueId = in.readString();
        clinetId = in.readString();
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    public String getClinetId() {
        return clinetId;
    }

    public void setClinetId(String clinetId) {
        this.clinetId = clinetId;
    }

    /**
     * Returns the same CREATOR instance as the static field.
     */
    public static Creator<LoginResponse> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The presence byte must come before the int and must be the only thing written when status is
     * null. Calling writeInt on a null Integer would unbox it and throw NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(privilege);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(message);
        dest.writeString(userUniqueId);
        dest.writeString(clinetId);
    }

}
