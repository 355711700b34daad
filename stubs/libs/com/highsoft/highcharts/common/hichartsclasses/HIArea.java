// Stand-in for Highcharts Android's HIArea: the library is not served by any registry here. Setters
// keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * An area series, or the options of every area series in HIPlotOptions.
 */
public class HIArea extends HISeries {

    public void setFillColor(HIColor fillColor) {
    }
}
