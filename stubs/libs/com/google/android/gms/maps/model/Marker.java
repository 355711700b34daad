// Stand-in for the Google Maps SDK's Marker: the real SDK comes with Google Play services, which
// no host here has. A marker that keeps its position, title and tag; snippet, anchor and rotation are
// dropped.
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * A marker on the map, made by GoogleMap.addMarker from a copy of its MarkerOptions. Later
 * changes to the options object do not reach the marker; its own setters do.
 */
public final class Marker {

    private final Collection<Marker> owner;
    private LatLng position;
    private String title;
    private Object tag;

    /**
     * Made by the map, which passes the collection it keeps its markers in; remove() takes the
     * marker out of it.
     */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
    }

    public void setAnchor(float u, float v) {
    }

    public void setRotation(float rotation) {
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
