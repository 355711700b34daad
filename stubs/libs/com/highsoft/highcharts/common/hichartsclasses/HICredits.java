// Stand-in for Highcharts Android's HICredits: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * The credits line.
 */
public class HICredits {

    public void setEnabled(Boolean enabled) {
    }

    public void setStyle(HICSSObject style) {
    }
}
