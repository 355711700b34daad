package com.galvevel.acon.entities.livegraph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the "fConsum" array: the fuel consumed, in litres, per vehicle. No
 * screen reads these entries yet; they only keep LiveGraphResponse's list typed.
 */
public class FConsum {

    @SerializedName("vNo")
    @Expose
    private String vNo;
    @SerializedName("litres")
    @Expose
    private Double litres;
}
