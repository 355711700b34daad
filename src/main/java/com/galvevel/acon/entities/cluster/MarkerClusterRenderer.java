/*
 * Draws each single clustered item as a vehicle icon chosen from the marker snippet. Before a
 * Cluster item's marker is added, the snippet on the marker options is split on "|" into asset
 * type and vehicle status. VehicleStatus maps these two values to a drawable, and the bitmap is
 * scaled to 80 by 80 pixels and set as the icon. Any exception in that step is caught and ignored,
 * so the marker keeps the options it already had.
 */
package com.galvevel.acon.entities.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvevel.acon.utils.ResourceUtil;
import com.galvevel.acon.utils.VehicleStatus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerClusterRenderer extends DefaultClusterRenderer<Cluster> {

    /**
     * Width and height, in pixels, passed to the LayoutParams of markerImageView. The icon bitmap
     * is scaled to 80 separately.
     */
    private static final int MARKER_DIMENSION = 48;

    private final Context mContext;
    private final ImageView markerImageView;

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<Cluster> clusterManager) {
        super(context, map, clusterManager);

        mContext = context;
        markerImageView = new ImageView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION);
        markerImageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBeforeClusterItemRendered(Cluster item, MarkerOptions markerOptions) {
        try {
            // snippet holds "assetType|vehicleStatus"
            String[] infoValues = markerOptions.getSnippet().split("\\|");
            // A snippet such as "typeA|statusB" splits into "typeA" and "statusB". A snippet
            // without "|" makes infoValues[1] throw, and the catch below absorbs it.
            int resourceId = VehicleStatus.getVehicleType(mContext, infoValues[0], infoValues[1]);

            // The bitmap is scaled to exactly 80 by 80 pixels with no filtering, whatever the
            // drawable's own size.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(ResourceUtil.getBitmap(mContext, resourceId),
                    80, 80, false)));
            // The item title is carried onto the marker, where the info window later parses it as
            // a list index.
            markerOptions.title(item.getTitle());
        } catch (Exception e) {
        }
    }
}
