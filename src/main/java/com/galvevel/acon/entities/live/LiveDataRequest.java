/*
 * Carries the same three values as IMEIRequest, a user id, "imi" and a privilege, as a Gson body
 * filled through setters after the default constructor.
 */
package com.galvevel.acon.entities.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveDataRequest {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imi")
    @Expose
    private String imi;
    /**
     * JSON keys are case-sensitive, so this lowercase "privilege" and IMEIRequest's "Privilege"
     * produce different bodies.
     */
    @SerializedName("privilege")
    @Expose
    private String privilege;

    public String getImi() {
        return imi;
    }

    public void setImi(String imi) {
        this.imi = imi;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
