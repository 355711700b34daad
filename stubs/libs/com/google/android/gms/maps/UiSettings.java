// Stand-in for the Google Maps SDK's UiSettings: the real SDK comes with Google Play services,
// which no host here has. Takes the flags it is given; nothing reads them back.
package com.google.android.gms.maps;

/**
 * The map's gesture and control flags.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
