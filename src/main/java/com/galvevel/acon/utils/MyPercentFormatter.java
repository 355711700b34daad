/*
 * Formats chart data labels and Y-axis labels as whole numbers with thousands grouping, using one
 * DecimalFormat for both formatter interfaces. The default constructor builds that integer
 * pattern, while the second constructor lets a caller supply any other format.
 */
package com.galvevel.acon.utils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Used for showing no decimals.
 *
 */
public class MyPercentFormatter implements ValueFormatter,YAxisValueFormatter {


    /**
     * Read by both getFormattedValue overloads, so a format given to the constructor changes data
     * and axis labels alike.
     */
    protected DecimalFormat mFormat;

    public MyPercentFormatter() {
        // With no fraction digits, values are rounded to integers; for example 1234.6 becomes
        // "1,235" where the default locale groups with commas.
        mFormat = new DecimalFormat("###,###,###");
    }

    public MyPercentFormatter(DecimalFormat format) {
        this.mFormat = format;
    }


    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler handler) {
        // Only the value is used; the entry, data set index and view port handler have no effect
        // on the text.
        return mFormat.format(value);
    }

    @Override
    public String getFormattedValue(float v, YAxis axis) {
        return mFormat.format(v);
    }



}
