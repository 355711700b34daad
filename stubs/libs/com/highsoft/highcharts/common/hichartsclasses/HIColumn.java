// Stand-in for Highcharts Android's HIColumn: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * A column series, or the options of every column series in HIPlotOptions.
 */
public class HIColumn extends HISeries {

    public void setBorderRadius(Number borderRadius) {
    }

    public void setBorderWidth(Number borderWidth) {
    }
}
