// Stand-in for Highcharts Android's HIButtonOptions: the library is not served by any registry
// here. Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * The menu button: its symbol's colour and its theme.
 */
public class HIButtonOptions {

    private HIColor symbolStroke;
    private HITheme theme;

    public void setSymbolStroke(HIColor symbolStroke) {
        this.symbolStroke = symbolStroke;
    }

    public HIColor getSymbolStroke() {
        return symbolStroke;
    }

    public void setTheme(HITheme theme) {
        this.theme = theme;
    }

    public HITheme getTheme() {
        return theme;
    }
}
