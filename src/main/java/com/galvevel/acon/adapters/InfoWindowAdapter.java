package com.galvevel.acon.adapters;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of the vehicle marker on the geofence alert map. The screen hands over the alert's
 * details with getInfoContents(String...) before it sets this adapter on the map. The adapter has
 * no Context to inflate a view with, so it puts the details into the marker's title and snippet
 * and lets the map draw its default window from them.
 */
public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private String assetNo;
    private String alertType;
    private String dateTime;
    private String location;

    /**
     * Keeps the details shown when a marker's window opens: the vehicle number as the title, and
     * the alert type, its time and its place as the snippet.
     */
    public void getInfoContents(String assetNo, String alertType, String dateTime, String location) {
        this.assetNo = assetNo;
        this.alertType = alertType;
        this.dateTime = dateTime;
        this.location = location;
    }

    /**
     * Returns null, so the map keeps its default window frame and asks getInfoContents(Marker).
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Writes the details into the marker and returns null, so the map's default contents show
     * them.
     */
    @Override
    public View getInfoContents(Marker marker) {
        marker.setTitle(assetNo);
        marker.setSnippet(alertType + ", " + dateTime + ", " + location);
        return null;
    }
}
