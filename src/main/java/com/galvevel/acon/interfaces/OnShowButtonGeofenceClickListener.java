package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.GeofenceDetailsResponse;

/**
 * Implementers must supply both overloads, one with a GeofenceDetailsResponse item and one with
 * only the view and position.
 */
public interface OnShowButtonGeofenceClickListener {

    void onClick(View view, int position, GeofenceDetailsResponse model);
    void onClick(View view, int position);
}
