package com.galvevel.acon.entities.livegraph;

/**
 * Gson model for one entry of the "GBreech" array: the geofence breach count per vehicle. No
 * screen reads its fields, so it declares none; it keeps LiveGraphResponse's list typed.
 */
public class GBreech {
}
