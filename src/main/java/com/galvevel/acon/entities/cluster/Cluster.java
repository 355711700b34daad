/*
 * Immutable item for the map clustering library, holding a position, a title and a snippet. The
 * clusterer and MarkerClusterRenderer read these back through the ClusterItem getters.
 */
package com.galvevel.acon.entities.cluster;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Cluster implements ClusterItem {

    private final String markerName;
    private final LatLng position;
    private final String snippet;

    public Cluster(String markerName, LatLng position, String snippet) {
        this.markerName = markerName;
        this.position = position;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * The title becomes the marker title, which CustomMarkerInfoWindowView parses as an integer
     * list index, so it must be a decimal index into that list.
     */
    @Override
    public String getTitle() {
        return markerName;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
