// Stand-in for the Google Maps SDK's OnMapReadyCallback: the real SDK comes with Google Play
// services, which no host here has.
package com.google.android.gms.maps;

/**
 * Called by SupportMapFragment.getMapAsync once the fragment's map exists.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
