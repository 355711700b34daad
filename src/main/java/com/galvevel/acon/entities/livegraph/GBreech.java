package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "GBreech" array: the geofence breach count per vehicle. No screen
 * reads these entries yet; they only keep LiveGraphResponse's list typed.
 */
public class GBreech {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("count")
    @Expose
    private Integer count;
}
