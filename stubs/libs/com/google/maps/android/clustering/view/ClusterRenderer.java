// Stand-in for android-maps-utils' ClusterRenderer: the real library drives the real Google map,
// which no host here has.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

/**
 * Puts ClusterManager's clusters on the map; called by ClusterManager.cluster().
 */
public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);
}
