/*
 * Holds a status, a message and a list of GeofenceList entries that Gson reads from the keys
 * "status", "Message" and "GeofenceList". Implements Parcelable so the whole object can cross an
 * Android Parcel, for example inside an Intent or Bundle. writeToParcel and the Parcel constructor
 * must keep the same field order, status, message, then list, because a Parcel is read back
 * strictly in sequence.
 */
package com.galvevel.acon.entities.geofence.allgeofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAllGeofenceTypeResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("GeofenceList")
    @Expose
    private List<GeofenceList> geofenceList = null;
    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public final static Parcelable.Creator<GetAllGeofenceTypeResponse> CREATOR = new Parcelable.Creator<GetAllGeofenceTypeResponse>() {


        @Override
        public GetAllGeofenceTypeResponse createFromParcel(Parcel in) {
            return new GetAllGeofenceTypeResponse(in);
        }

        @Override
        public GetAllGeofenceTypeResponse[] newArray(int size) {
            return (new GetAllGeofenceTypeResponse[size]);
        }

    };

    /**
     * Swapping two of these reads would put the message into status, since values come back only
     * in write order.
     */
    protected GetAllGeofenceTypeResponse(Parcel in) {
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.geofenceList = new ArrayList<>();
        in.readList(this.geofenceList, (GeofenceList.class.getClassLoader()));
    }

    public GetAllGeofenceTypeResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GeofenceList> getGeofenceList() {
        return geofenceList;
    }

    public void setGeofenceList(List<GeofenceList> geofenceList) {
        this.geofenceList = geofenceList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        // writeList writes each element with writeValue, so every element must be a type a Parcel
        // can write, such as a Parcelable or Serializable.
        dest.writeList(geofenceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
