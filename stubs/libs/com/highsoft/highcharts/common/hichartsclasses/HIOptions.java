// Stand-in for Highcharts Android's HIOptions: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Everything a chart view shows.
 */
public class HIOptions {

    private HIChart chart;
    private HITitle title;
    private HISubtitle subtitle;
    private HITooltip tooltip;
    private HICredits credits;
    private HIExporting exporting;
    private HINavigation navigation;
    private HIPlotOptions plotOptions;
    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HIYAxis> yAxis;
    private ArrayList<HISeries> series;

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    public HIChart getChart() {
        return chart;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setSubtitle(HISubtitle subtitle) {
        this.subtitle = subtitle;
    }

    public HISubtitle getSubtitle() {
        return subtitle;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }

    public void setCredits(HICredits credits) {
        this.credits = credits;
    }

    public HICredits getCredits() {
        return credits;
    }

    public void setExporting(HIExporting exporting) {
        this.exporting = exporting;
    }

    public HIExporting getExporting() {
        return exporting;
    }

    public void setNavigation(HINavigation navigation) {
        this.navigation = navigation;
    }

    public HINavigation getNavigation() {
        return navigation;
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public HIPlotOptions getPlotOptions() {
        return plotOptions;
    }

    public void setXAxis(ArrayList<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public ArrayList<HIXAxis> getXAxis() {
        return xAxis;
    }

    public void setYAxis(ArrayList<HIYAxis> yAxis) {
        this.yAxis = yAxis;
    }

    public ArrayList<HIYAxis> getYAxis() {
        return yAxis;
    }

    public void setSeries(ArrayList<HISeries> series) {
        this.series = series;
    }

    public ArrayList<HISeries> getSeries() {
        return series;
    }
}
