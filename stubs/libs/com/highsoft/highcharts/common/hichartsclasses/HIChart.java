// Stand-in for Highcharts Android's HIChart: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The chart's own settings: series type, background and corner radius.
 */
public class HIChart {

    private String type;
    private HIColor backgroundColor;
    private Number borderRadius;

    /** e.g. "line", "area", "column". */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setBackgroundColor(HIColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public HIColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBorderRadius(Number borderRadius) {
        this.borderRadius = borderRadius;
    }

    public Number getBorderRadius() {
        return borderRadius;
    }
}
