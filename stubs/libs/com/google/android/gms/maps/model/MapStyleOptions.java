// Stand-in for the Google Maps SDK's MapStyleOptions: the real SDK comes with Google Play
// services, which no host here has. Keeps nothing: the stand-in map neither reads nor draws a style.
package com.google.android.gms.maps.model;

import android.content.Context;

/**
 * A map style.
 */
public final class MapStyleOptions {

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions();
    }
}
