// Stand-in for the Google Maps SDK's BitmapDescriptor: the real SDK comes with Google Play
// services, which no host here has. Keeps the image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: either a drawable resource id or a bitmap. Made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, or 0 for a bitmap descriptor. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null for a resource descriptor. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
