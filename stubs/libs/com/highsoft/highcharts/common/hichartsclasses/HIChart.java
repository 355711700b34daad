// Stand-in for Highcharts Android's HIChart: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The chart's own settings: series type, background and corner radius.
 */
public class HIChart {

    /** e.g. "line", "area", "column". */
    public void setType(String type) {
    }

    public void setBackgroundColor(HIColor backgroundColor) {
    }

    public void setBorderRadius(Number borderRadius) {
    }
}
