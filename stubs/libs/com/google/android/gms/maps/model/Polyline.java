// Stand-in for the Google Maps SDK's Polyline: the real SDK comes with Google Play services, which
// no host here has. A line on the map; it keeps nothing that is read back.
package com.google.android.gms.maps.model;

/**
 * Made by GoogleMap.addPolyline.
 */
public final class Polyline {
}
