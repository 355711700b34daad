// Stand-in for the Google Maps SDK's Polygon: the real SDK comes with Google Play services, which
// no host here has. A polygon on the map that keeps its outline and look.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Made by GoogleMap.addPolygon from a copy of the options' points.
 */
public final class Polygon {

    private final Collection<Polygon> owner;
    private final List<LatLng> points;
    private final int strokeColor;
    private final float strokeWidth;
    private final int fillColor;

    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.fillColor = options.getFillColor();
    }

    public List<LatLng> getPoints() {
        return points;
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
