// Stand-in for Highcharts Android's HIOptions: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Everything a chart view shows.
 */
public class HIOptions {

    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HISeries> series;

    public void setChart(HIChart chart) {
    }

    public void setTitle(HITitle title) {
    }

    public void setSubtitle(HISubtitle subtitle) {
    }

    public void setTooltip(HITooltip tooltip) {
    }

    public void setCredits(HICredits credits) {
    }

    public void setExporting(HIExporting exporting) {
    }

    public void setNavigation(HINavigation navigation) {
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
    }

    public void setXAxis(ArrayList<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public ArrayList<HIXAxis> getXAxis() {
        return xAxis;
    }

    public void setYAxis(ArrayList<HIYAxis> yAxis) {
    }

    public void setSeries(ArrayList<HISeries> series) {
        this.series = series;
    }

    public ArrayList<HISeries> getSeries() {
        return series;
    }
}
