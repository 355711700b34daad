// Stand-in for Highcharts Android's HIGradient: the library is not served by any registry here.
// Setters keep only what the charts are read back by; nothing is rendered.
package com.highsoft.highcharts.common;

/**
 * A linear gradient's direction, from (x1, y1) to (x2, y2) in fractions of the shape.
 */
public class HIGradient {

    public HIGradient(float x1, float y1, float x2, float y2) {
    }
}
