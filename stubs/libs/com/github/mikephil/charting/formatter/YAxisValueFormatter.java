// Stand-in for MPAndroidChart 2.x's YAxisValueFormatter: the library is not served by any
// registry here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/**
 * Writes a y axis label.
 */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
