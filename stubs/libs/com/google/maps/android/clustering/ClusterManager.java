// Stand-in for android-maps-utils' ClusterManager: the real library drives the real Google map,
// which no host here has. Built on the Maps stand-in: keeps the items and renders one marker per
// item (no grouping), synchronously.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Items added here appear on the map after cluster(). Set it as the map's camera idle listener
 * to re-render when the zoom changes, and as its marker click listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final Algorithm<T> algorithm = new OneItemPerCluster<>();
    private ClusterRenderer<T> renderer;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** Drops the old renderer's markers; the new renderer draws on the next cluster(). */
    public void setRenderer(ClusterRenderer<T> renderer) {
        markers.clear();
        clusterMarkers.clear();
        this.renderer = renderer;
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    /** The markers of single items. */
    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    /** The markers of grouped items; always empty here, as nothing is grouped. */
    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    /** The markers stay until the next cluster(). */
    public void clearItems() {
        algorithm.clearItems();
    }

    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(algorithm.getClusters(clusteredZoom));
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) {
            cluster();
        }
    }

    /** No cluster or item click listener here: the map's default handling goes on. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private static class OneItemPerCluster<T extends ClusterItem> implements Algorithm<T> {
        private final List<T> items = new ArrayList<>();

        @Override
        public void addItems(Collection<T> items) {
            this.items.addAll(items);
        }

        @Override
        public void clearItems() {
            items.clear();
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public Set<? extends Cluster<T>> getClusters(double zoom) {
            Set<SingleItemCluster<T>> clusters = new LinkedHashSet<>();
            for (T item : items) {
                clusters.add(new SingleItemCluster<>(item));
            }
            return clusters;
        }
    }

    private static class SingleItemCluster<T extends ClusterItem> implements Cluster<T> {
        private final T item;

        SingleItemCluster(T item) {
            this.item = item;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.singletonList(item);
        }
    }
}
