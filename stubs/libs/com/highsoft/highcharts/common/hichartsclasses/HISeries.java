// Stand-in for Highcharts Android's HISeries: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * One series of points: its values, name and look.
 */
public class HISeries {

    private ArrayList<?> data;
    private HITooltip tooltip;

    /** The points' values, in category order. */
    public void setData(ArrayList<?> data) {
        this.data = data;
    }

    public ArrayList<?> getData() {
        return data;
    }

    public void setName(String name) {
    }

    public void setColor(HIColor color) {
    }

    public void setShowInLegend(Boolean showInLegend) {
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }
}
