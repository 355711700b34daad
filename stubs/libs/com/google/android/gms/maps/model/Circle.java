// Stand-in for the Google Maps SDK's Circle: the real SDK comes with Google Play services, which
// no host here has. A circle on the map that keeps its centre and radius.
package com.google.android.gms.maps.model;

/**
 * Made by GoogleMap.addCircle.
 */
public final class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
