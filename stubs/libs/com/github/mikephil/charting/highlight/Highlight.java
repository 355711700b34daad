// Stand-in for MPAndroidChart 2.x's Highlight: the library is not served by any registry here.
package com.github.mikephil.charting.highlight;

/**
 * Which value of the chart is selected.
 */
public class Highlight {
}
