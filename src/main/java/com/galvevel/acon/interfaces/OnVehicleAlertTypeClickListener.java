/*
 * Callback for an alert type tap that passes the position and a VehicleAlertInfoDetails item.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.VehicleAlertInfoDetails;

public interface OnVehicleAlertTypeClickListener {
    void onClick(View view, int position, VehicleAlertInfoDetails model);
}
