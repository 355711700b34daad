// Stand-in for the Google Maps SDK's BitmapDescriptorFactory: the real SDK comes with Google Play
// services, which no host here has. Takes a resource id or bitmap and keeps neither.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }
}
