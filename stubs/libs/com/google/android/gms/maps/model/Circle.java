// Stand-in for the Google Maps SDK's Circle: the real SDK comes with Google Play services, which
// no host here has. A circle on the map that keeps its options.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Made by GoogleMap.addCircle.
 */
public final class Circle {

    private final Collection<Circle> owner;
    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final float strokeWidth;
    private final int fillColor;

    public Circle(CircleOptions options, Collection<Circle> owner) {
        this.owner = owner;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.fillColor = options.getFillColor();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
