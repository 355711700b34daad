// Stand-in for Highcharts Android's HITheme: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * A button's look.
 */
public class HITheme {

    public void setFill(HIColor fill) {
    }
}
