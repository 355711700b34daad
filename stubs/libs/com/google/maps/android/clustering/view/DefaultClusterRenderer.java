// Stand-in for android-maps-utils' DefaultClusterRenderer: the real library drives the real Google
// map, which no host here has. Built on the Maps stand-in: one marker per item, no grouping.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

/**
 * Replaces the item markers of the manager's marker collection on every render. Each marker's
 * options get the item's position, title and snippet first; then onBeforeClusterItemRendered may
 * change them before the marker is added.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private final ClusterManager<T> clusterManager;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        MarkerManager.Collection itemMarkers = clusterManager.getMarkerCollection();
        itemMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            for (T item : cluster.getItems()) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(item.getPosition())
                        .title(item.getTitle())
                        .snippet(item.getSnippet());
                onBeforeClusterItemRendered(item, markerOptions);
                itemMarkers.addMarker(markerOptions);
            }
        }
    }

    /**
     * Called before each item's marker is added; subclasses set the icon and the like here.
     */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }
}
