// Stand-in for the Google Maps SDK's PolylineOptions: the real SDK comes with Google Play
// services, which no host here has. Takes the points and look of a line and keeps none of them, as
// the stand-in map draws no line.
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
