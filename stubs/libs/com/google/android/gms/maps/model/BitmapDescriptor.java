// Stand-in for the Google Maps SDK's BitmapDescriptor: the real SDK comes with Google Play
// services, which no host here has. Keeps nothing, as the stand-in map draws no marker.
package com.google.android.gms.maps.model;

/**
 * Stands for a marker image. Made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
