// Stand-in for android-maps-utils' ClusterItem: the real library drives the real Google map,
// which no host here has.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * One item for ClusterManager. Its title and snippet become its marker's title and snippet.
 */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
