// Stand-in for MPAndroidChart 2.x's PieDataSet: the library is not served by any registry here.
// Keeps the slice values and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie. Colours are used in turn: slice i gets colour i modulo their count.
 */
public class PieDataSet {

    private final List<Entry> yVals;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        colors.add(0xff8ceaff);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : yVals) {
            sum += entry.getVal();
        }
        return sum;
    }
}
