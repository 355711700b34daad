// Stand-in for Highcharts Android's HISeries: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * One series of points: its values, name and look.
 */
public class HISeries {

    private ArrayList<?> data;
    private String name;
    private HIColor color;
    private Boolean showInLegend;
    private HITooltip tooltip;

    /** The points' values, in category order. */
    public void setData(ArrayList<?> data) {
        this.data = data;
    }

    public ArrayList<?> getData() {
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    public HIColor getColor() {
        return color;
    }

    public void setShowInLegend(Boolean showInLegend) {
        this.showInLegend = showInLegend;
    }

    public Boolean getShowInLegend() {
        return showInLegend;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }
}
