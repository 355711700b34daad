// Stand-in for Highcharts Android's HIStop: the library is not served by any registry here. Setters
// keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common;

/**
 * A gradient stop: a colour at a position from 0 to 1.
 */
public class HIStop {

    public HIStop(float position, HIColor color) {
    }
}
