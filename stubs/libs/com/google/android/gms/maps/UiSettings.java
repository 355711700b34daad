// Stand-in for the Google Maps SDK's UiSettings: the real SDK comes with Google Play services,
// which no host here has. Keeps the flags it is given.
package com.google.android.gms.maps;

/**
 * The map's gesture and control flags, all on at first.
 */
public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
