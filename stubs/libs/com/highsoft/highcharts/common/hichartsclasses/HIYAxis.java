// Stand-in for Highcharts Android's HIYAxis: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The y axis: its title, labels and look.
 */
public class HIYAxis {

    private HITitle title;
    private HILabels labels;
    private HIColor lineColor;
    private Number lineWidth;
    private Number gridLineWidth;

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    public HILabels getLabels() {
        return labels;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public HIColor getLineColor() {
        return lineColor;
    }

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Number getLineWidth() {
        return lineWidth;
    }

    /** 0 draws no grid lines. */
    public void setGridLineWidth(Number gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    public Number getGridLineWidth() {
        return gridLineWidth;
    }
}
