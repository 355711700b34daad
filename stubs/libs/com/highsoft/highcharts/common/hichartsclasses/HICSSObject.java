// Stand-in for Highcharts Android's HICSSObject: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * CSS text style.
 */
public class HICSSObject {

    private String color;
    private String fontFamily;
    private String fontSize;

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontSize() {
        return fontSize;
    }
}
