package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "fTheft" array: the fuel lost to theft, in litres, per vehicle.
 * No screen reads these entries yet; they only keep LiveGraphResponse's list typed.
 */
public class FTheft {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("litres")
    @Expose
    private Double litres;
}
