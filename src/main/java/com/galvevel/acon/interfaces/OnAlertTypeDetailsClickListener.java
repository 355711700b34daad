/*
 * Callback for a row tap that hands over the position and its AlertDatabyAlertResponse item.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

import com.galvevel.acon.entities.AlertDatabyAlertResponse;

public interface OnAlertTypeDetailsClickListener {
    void onClick(View view, int position, AlertDatabyAlertResponse model);
}
