// Stand-in for MPAndroidChart 2.x's ColorTemplate: the library is not served by any registry
// here.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour sets for data sets.
 */
public class ColorTemplate {

    /** Five soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 140), Color.rgb(255, 245, 150), Color.rgb(255, 210, 150),
            Color.rgb(150, 215, 235), Color.rgb(255, 150, 165)
    };
}
