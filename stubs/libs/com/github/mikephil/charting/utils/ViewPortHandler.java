// Stand-in for MPAndroidChart 2.x's ViewPortHandler: the library is not served by any registry
// here. Holds the area a chart draws in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's content area, in px; handed to value formatters.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height) {
        contentRect.set(0, 0, width, height);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
