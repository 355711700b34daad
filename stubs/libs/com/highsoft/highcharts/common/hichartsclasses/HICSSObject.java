// Stand-in for Highcharts Android's HICSSObject: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * CSS text style.
 */
public class HICSSObject {

    public void setColor(String color) {
    }

    public void setFontFamily(String fontFamily) {
    }

    public void setFontSize(String fontSize) {
    }
}
