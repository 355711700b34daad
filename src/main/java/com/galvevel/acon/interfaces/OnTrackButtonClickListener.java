/*
 * Callback for a track button tap that passes the position and a DetailTrackingResponse item.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.DetailTrackingResponse;

public interface OnTrackButtonClickListener {
    void onClick(View view, int position, DetailTrackingResponse model);
}
