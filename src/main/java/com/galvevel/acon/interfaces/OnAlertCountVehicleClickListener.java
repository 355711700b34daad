/*
 * Callback for a tap on an alert-count row, passing its position and AlertAndAlertDetails.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.AlertAndAlertDetails;

public interface OnAlertCountVehicleClickListener {
    void onClick(View view, int position, AlertAndAlertDetails model);
}
