// Stand-in for Highcharts Android's HISubtitle: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * The chart's subtitle.
 */
public class HISubtitle {

    private String text;
    private String align;
    private HICSSObject style;
    private Number y;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** "left", "center" or "right". */
    public void setAlign(String align) {
        this.align = align;
    }

    public String getAlign() {
        return align;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

    public HICSSObject getStyle() {
        return style;
    }

    /** Vertical position in px. */
    public void setY(Number y) {
        this.y = y;
    }

    public Number getY() {
        return y;
    }
}
