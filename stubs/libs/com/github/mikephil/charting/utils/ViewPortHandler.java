// Stand-in for MPAndroidChart 2.x's ViewPortHandler: the library is not served by any registry
// here. Holds nothing; it is only handed to value formatters.
package com.github.mikephil.charting.utils;

/**
 * Handed to value formatters.
 */
public class ViewPortHandler {
}
