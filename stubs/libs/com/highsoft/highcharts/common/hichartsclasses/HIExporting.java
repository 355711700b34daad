// Stand-in for Highcharts Android's HIExporting: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Whether the export menu shows.
 */
public class HIExporting {

    public void setEnabled(Boolean enabled) {
    }
}
