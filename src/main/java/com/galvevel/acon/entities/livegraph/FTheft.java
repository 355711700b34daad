package com.galvevel.acon.entities.livegraph;

/**
 * Gson model for one entry of the "fTheft" array: the fuel lost to theft, in litres, per vehicle.
 * No screen reads its fields, so it declares none; it keeps LiveGraphResponse's list typed.
 */
public class FTheft {
}
