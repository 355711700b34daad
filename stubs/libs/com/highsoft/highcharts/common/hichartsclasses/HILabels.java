// Stand-in for Highcharts Android's HILabels: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * An axis's labels.
 */
public class HILabels {

    /** In degrees. */
    public void setRotation(Number rotation) {
    }

    /** Every step-th label is shown. */
    public void setStep(Number step) {
    }

    /** Horizontal offset in px. */
    public void setX(Number x) {
    }

    public void setStyle(HICSSObject style) {
    }
}
