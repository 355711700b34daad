/*
 * Callback for a bottom sheet tap that passes the position and an imei string.
 */
package com.galvevel.acon.interfaces;

import android.view.View;

public interface OnBottomsheetClick {
    void onClick(View view, int position, String imei);
}
