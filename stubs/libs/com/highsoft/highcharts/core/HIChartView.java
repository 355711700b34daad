// Stand-in for Highcharts Android's HIChartView: the library is not served by any registry here
// (the real view renders the chart in a WebView with Highcharts' JavaScript). This one is a plain
// FrameLayout (layouts may put children such as a button in it) that keeps its options and draws
// no chart.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

public class HIChartView extends FrameLayout {

    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
    }

    public HIOptions getOptions() {
        return options;
    }

    /** Shows the options set since the last reload. */
    public void reload() {
        invalidate();
    }
}
