// Stand-in for MPAndroidChart 2.x's PercentFormatter: the library is not served by any registry
// here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Writes a value with one decimal and a percent sign, e.g. 60 as "60.0 %".
 */
public class PercentFormatter implements ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + " %";
    }
}
