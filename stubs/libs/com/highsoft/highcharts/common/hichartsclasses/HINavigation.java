// Stand-in for Highcharts Android's HINavigation: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Navigation: the menu button's options.
 */
public class HINavigation {

    private HIButtonOptions buttonOptions;

    public void setButtonOptions(HIButtonOptions buttonOptions) {
        this.buttonOptions = buttonOptions;
    }

    public HIButtonOptions getButtonOptions() {
        return buttonOptions;
    }
}
