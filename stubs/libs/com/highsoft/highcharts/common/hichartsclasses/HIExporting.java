// Stand-in for Highcharts Android's HIExporting: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Whether the export menu shows.
 */
public class HIExporting {

    private Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
