/*
 * Holds a custom permission name as a string constant, nested under permission.
 */
package com.galvevel.acon;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String MAPS_RECEIVE = "com.galvevel.assetconnect.permission.MAPS_RECEIVE";
    }
}
