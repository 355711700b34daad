// Stand-in for Highcharts Android's HIButtonOptions: the library is not served by any registry
// here. Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The menu button: its symbol's colour and its theme.
 */
public class HIButtonOptions {

    public void setSymbolStroke(HIColor symbolStroke) {
    }

    public void setTheme(HITheme theme) {
    }
}
