/*
 * Holds the device IMEI, the blocked flag and the subscription status returned inside a status
 * reply. They are strings that Gson reads from the keys "ImeiNo", "IsBlocked" and
 * "SubscriptionStatus".
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusDetails {

    @Expose
    @SerializedName("ImeiNo")
    private String ImeiNo;

    @Expose
    @SerializedName("IsBlocked")
    private String IsBlocked;

    /**
     * The key here is "SubscriptionStatus", a different string from the "SubcriptionStatus" key
     * used by the request classes. Gson matches each one exactly, so the two are not
     * interchangeable.
     */
    @Expose
    @SerializedName("SubscriptionStatus")
    private String SubscriptionStatus;

    /**
     * Stores the values unchecked. With no no-argument constructor, Gson does not call this and
     * sets the fields directly instead.
     */
    public StatusDetails(String imeiNo, String isBlocked, String subscriptionStatus) {
        ImeiNo = imeiNo;
        IsBlocked = isBlocked;
        SubscriptionStatus = subscriptionStatus;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    public String getIsBlocked() {
        return IsBlocked;
    }

    public void setIsBlocked(String isBlocked) {
        IsBlocked = isBlocked;
    }

    public String getSubscriptionStatus() {
        return SubscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        SubscriptionStatus = subscriptionStatus;
    }
}
