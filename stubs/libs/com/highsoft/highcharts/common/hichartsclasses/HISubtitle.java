// Stand-in for Highcharts Android's HISubtitle: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * The chart's subtitle.
 */
public class HISubtitle {

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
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
