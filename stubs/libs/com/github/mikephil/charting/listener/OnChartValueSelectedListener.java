// Stand-in for MPAndroidChart 2.x's OnChartValueSelectedListener: the library is not served by any
// registry here.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a tap selects a slice, or selects nothing.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
