// Stand-in for MPAndroidChart 2.x's YAxis: the library is not served by any registry here. Only
// named as the argument of YAxisValueFormatter; the pie chart has no axes.
package com.github.mikephil.charting.components;

public class YAxis {
}
