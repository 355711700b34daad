// Stand-in for Highcharts Android's HILabels: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * An axis's labels.
 */
public class HILabels {

    private Number rotation;
    private Number step;
    private Number x;
    private HICSSObject style;

    /** In degrees. */
    public void setRotation(Number rotation) {
        this.rotation = rotation;
    }

    public Number getRotation() {
        return rotation;
    }

    /** Every step-th label is shown. */
    public void setStep(Number step) {
        this.step = step;
    }

    public Number getStep() {
        return step;
    }

    /** Horizontal offset in px. */
    public void setX(Number x) {
        this.x = x;
    }

    public Number getX() {
        return x;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

    public HICSSObject getStyle() {
        return style;
    }
}
