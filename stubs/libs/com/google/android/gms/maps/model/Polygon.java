// Stand-in for the Google Maps SDK's Polygon: the real SDK comes with Google Play services, which
// no host here has. A polygon on the map that keeps its outline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Made by GoogleMap.addPolygon from a copy of the options' points.
 */
public final class Polygon {

    private final List<LatLng> points;

    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
