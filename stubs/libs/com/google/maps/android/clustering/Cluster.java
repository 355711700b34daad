// Stand-in for android-maps-utils' Cluster: the real library drives the real Google map, which no
// host here has.
package com.google.maps.android.clustering;

import java.util.Collection;

/**
 * A group of items at one position, as the algorithm hands it to the renderer. In this stand-in
 * every cluster holds a single item.
 */
public interface Cluster<T extends ClusterItem> {
    Collection<T> getItems();
}
