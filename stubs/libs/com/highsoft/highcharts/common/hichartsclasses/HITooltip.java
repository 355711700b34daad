// Stand-in for Highcharts Android's HITooltip: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Tooltip text: header format and value suffix.
 */
public class HITooltip {

    public void setHeaderFormat(String headerFormat) {
    }

    public void setValueSuffix(String valueSuffix) {
    }
}
