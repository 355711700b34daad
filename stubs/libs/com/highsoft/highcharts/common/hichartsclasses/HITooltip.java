// Stand-in for Highcharts Android's HITooltip: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Tooltip text: header format and value suffix.
 */
public class HITooltip {

    private String headerFormat;
    private String valueSuffix;

    public void setHeaderFormat(String headerFormat) {
        this.headerFormat = headerFormat;
    }

    public String getHeaderFormat() {
        return headerFormat;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }

    public String getValueSuffix() {
        return valueSuffix;
    }
}
