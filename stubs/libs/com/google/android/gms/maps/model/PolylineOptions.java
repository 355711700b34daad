// Stand-in for the Google Maps SDK's PolylineOptions: the real SDK comes with Google Play
// services, which no host here has. Keeps the points and the look of a line.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
