// Stand-in for Highcharts Android's HITheme: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * A button's look.
 */
public class HITheme {

    private HIColor fill;

    public void setFill(HIColor fill) {
        this.fill = fill;
    }

    public HIColor getFill() {
        return fill;
    }
}
