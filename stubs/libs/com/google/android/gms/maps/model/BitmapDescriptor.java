// Stand-in for the Google Maps SDK's BitmapDescriptor: the real SDK comes with Google Play
// services, which no host here has. Keeps the image a marker is drawn with.
package com.google.android.gms.maps.model;

/**
 * A marker image: either a drawable resource id or a bitmap. Made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
