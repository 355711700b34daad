// Stand-in for Highcharts Android's HICredits: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * The credits line.
 */
public class HICredits {

    private Boolean enabled;
    private HICSSObject style;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

    public HICSSObject getStyle() {
        return style;
    }
}
