package com.galvevel.acon.entities.livegraph;

/**
 * Gson model for one entry of the "sos" array: the SOS alert count per vehicle. No screen reads
 * its fields, so it declares none; it keeps LiveGraphResponse's list typed.
 */
public class So {
}
