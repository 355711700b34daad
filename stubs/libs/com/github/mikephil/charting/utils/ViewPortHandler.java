// Stand-in for MPAndroidChart 2.x's ViewPortHandler: the library is not served by any registry
// here. Holds the area a chart draws in.
package com.github.mikephil.charting.utils;

/**
 * Handed to value formatters.
 */
public class ViewPortHandler {
}
