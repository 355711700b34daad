package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.VehicleAndAlertCount;

/**
 * Implementers must supply both overloads, one with a VehicleAndAlertCount item and one with only
 * the position.
 */
public interface OnShowButtonClickListener {

    void onClick(View view, int position, VehicleAndAlertCount model);
    void onClick(View view, int position);
}
