// Stand-in for the Google Maps SDK's CameraUpdate: the real SDK comes with Google Play services,
// which no host here has. A change of camera that GoogleMap applies at once.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Made by CameraUpdateFactory; GoogleMap.moveCamera and animateCamera apply it to the current
 * camera.
 */
public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, View mapView);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, View mapView) {
        return change.apply(current, mapView);
    }
}
