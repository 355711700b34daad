// Stand-in for Highcharts Android's HIColor: the library is not served by any registry here.
// Setters keep their values; nothing is rendered.
package com.highsoft.highcharts.common;

import java.util.LinkedList;

/**
 * A colour: plain rgb/rgba, or a linear gradient with its stops.
 */
public class HIColor {

    private final String rgba;
    private final HIGradient gradient;
    private final LinkedList<HIStop> stops;

    private HIColor(String rgba, HIGradient gradient, LinkedList<HIStop> stops) {
        this.rgba = rgba;
        this.gradient = gradient;
        this.stops = stops;
    }

    public static HIColor initWithRGB(int red, int green, int blue) {
        return new HIColor("rgb(" + red + "," + green + "," + blue + ")", null, null);
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor("rgba(" + red + "," + green + "," + blue + "," + alpha + ")", null, null);
    }

    public static HIColor initWithLinearGradient(HIGradient gradient, LinkedList<HIStop> stops) {
        return new HIColor(null, gradient, stops);
    }

    /** The CSS colour, e.g. "rgb(255,255,255)"; null for a gradient. */
    public String getRgba() {
        return rgba;
    }

    public HIGradient getGradient() {
        return gradient;
    }

    public LinkedList<HIStop> getStops() {
        return stops;
    }
}
