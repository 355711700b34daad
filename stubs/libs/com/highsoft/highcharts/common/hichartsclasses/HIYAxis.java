// Stand-in for Highcharts Android's HIYAxis: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The y axis: its title, labels and look.
 */
public class HIYAxis {

    private HITitle title;
    private HILabels labels;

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
    }

    public void setLineWidth(Number lineWidth) {
    }

    /** 0 draws no grid lines. */
    public void setGridLineWidth(Number gridLineWidth) {
    }
}
