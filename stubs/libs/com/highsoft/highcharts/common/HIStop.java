// Stand-in for Highcharts Android's HIStop: the library is not served by any registry here. Setters
// keep their values; nothing is rendered.
package com.highsoft.highcharts.common;

/**
 * A gradient stop: a colour at a position from 0 to 1.
 */
public class HIStop {

    private final float position;
    private final HIColor color;

    public HIStop(float position, HIColor color) {
        this.position = position;
        this.color = color;
    }

    public float getPosition() {
        return position;
    }

    public HIColor getColor() {
        return color;
    }
}
