/*
 * Callback for a row tap that passes the position and an AlertAndAlertDetails1 item.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.AlertAndAlertDetails1;

public interface OnAlertCountVehicleClickListener2 {
    void onClick(View view, int position, AlertAndAlertDetails1 model);
}
