/*
 * Callback for a track button tap that passes the position and a VehicleInfoByStatusResponse item.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.VehicleInfoByStatusResponse;

public interface OnTrackButtonClickListener2 {
    void onClick(View view, int position, VehicleInfoByStatusResponse model);
}
