// Stand-in for Highcharts Android's HIColumn: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * A column series, or the options of every column series in HIPlotOptions.
 */
public class HIColumn extends HISeries {

    private Number borderRadius;
    private Number borderWidth;

    public void setBorderRadius(Number borderRadius) {
        this.borderRadius = borderRadius;
    }

    public Number getBorderRadius() {
        return borderRadius;
    }

    public void setBorderWidth(Number borderWidth) {
        this.borderWidth = borderWidth;
    }

    public Number getBorderWidth() {
        return borderWidth;
    }
}
