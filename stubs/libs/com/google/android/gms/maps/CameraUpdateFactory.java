// Stand-in for the Google Maps SDK's CameraUpdateFactory: the real SDK comes with Google Play
// services, which no host here has. Computes the new camera from the current one.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /** Zoom levels a camera update may reach. */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    /** Width in dp of the whole world at zoom 0 (one Web Mercator tile). */
    private static final double WORLD_DP = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(current.target, clampZoom(current.zoom + 1), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, mapView) ->
                new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map view, less
     * padding px on each side. Like the real map, this needs the view laid out: a map of size 0
     * throws IllegalStateException when the update is applied.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, mapView) -> {
            if (mapView == null || mapView.getWidth() == 0 || mapView.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet.");
            }
            float density = mapView.getResources().getDisplayMetrics().density;
            double width = Math.max(1, mapView.getWidth() - 2 * padding) / density;
            double height = Math.max(1, mapView.getHeight() - 2 * padding) / density;

            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
            double latFraction = (north - south) / (2 * Math.PI);

            double zoom = Math.min(log2(width / (WORLD_DP * lngFraction)),
                    log2(height / (WORLD_DP * latFraction)));
            LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(center, clampZoom((float) zoom), current.tilt, current.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    /** A span of 0 gives +infinity, which the clamp turns into the largest zoom. */
    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) {
            return MAX_ZOOM;
        }
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
