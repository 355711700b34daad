/*
 * Carries a user id, an "imi" value and a privilege string as a Gson body. It has only the default
 * constructor, so callers fill it through the setters.
 */
package com.galvevel.acon.entities.imei;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMEIRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("imi")
    @Expose
    private String imi;
    /**
     * The key here is "Privilege" with a capital P, unlike the lowercase "privilege" key in
     * LiveDataRequest.
     */
    @SerializedName("Privilege")
    @Expose
    private String Privilege;

    public String getImi() {
        return imi;
    }

    public void setImi(String imi) {
        this.imi = imi;
    }

    public String getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(String privilege) {
        this.Privilege = privilege;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
