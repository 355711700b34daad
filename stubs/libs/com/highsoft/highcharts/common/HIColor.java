// Stand-in for Highcharts Android's HIColor: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common;

import java.util.LinkedList;

/**
 * A colour: plain rgb/rgba, or a linear gradient with its stops.
 */
public class HIColor {

    private HIColor() {
    }

    public static HIColor initWithRGB(int red, int green, int blue) {
        return new HIColor();
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor();
    }

    public static HIColor initWithLinearGradient(HIGradient gradient, LinkedList<HIStop> stops) {
        return new HIColor();
    }
}
