// Stand-in for Highcharts Android's HIXAxis: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * The x axis: its categories (one label per point) and look.
 */
public class HIXAxis {

    private ArrayList<String> categories;
    private HILabels labels;

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    public HILabels getLabels() {
        return labels;
    }

    public void setTickColor(HIColor tickColor) {
    }

    public void setLineColor(HIColor lineColor) {
    }
}
