package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for Security/UserDetails, serialised to JSON only, under the keys "UserID" and
 * "Password".
 */
public class LoginRequest {
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("Password")
    @Expose
    private String password;

    public LoginRequest(String userID, String password) {
        this.userID = userID;
        this.password = password;
    }
}
