/*
 * Callback that reports the index of the selected tab as an int.
 */
package com.galvevel.acon.interfaces;

public interface OnEventListener {
    void onEvent(int selectedTab);
}
