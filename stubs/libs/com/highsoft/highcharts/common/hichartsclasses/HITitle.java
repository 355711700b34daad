// Stand-in for Highcharts Android's HITitle: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * A chart or axis title.
 */
public class HITitle {

    public void setText(String text) {
    }

    /** "left", "center" or "right". */
    public void setAlign(String align) {
    }

    public void setStyle(HICSSObject style) {
    }

    /** Vertical position in px. */
    public void setY(Number y) {
    }
}
