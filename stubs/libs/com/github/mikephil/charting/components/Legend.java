// Stand-in for MPAndroidChart 2.x's Legend: the library is not served by any registry here. Keeps
// its settings and lays out the rows the chart draws under the pie.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry per slice: a coloured form and the slice's label. Spaces and offsets are in dp.
 * Without word wrap all entries share one row.
 */
public class Legend {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    /** Size of the coloured form, and the space between form and label, in dp. */
    public static final float FORM_SIZE = 8f;
    public static final float FORM_TO_TEXT_SPACE = 5f;

    private boolean enabled = true;
    private LegendForm form = LegendForm.SQUARE;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 5f;
    private boolean wordWrapEnabled;

    private List<String> computedLabels = new ArrayList<>();
    private final List<Float> calculatedLineSizes = new ArrayList<>();
    private final List<Integer> entryLines = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setComputedColors(List<Integer> colors) {
    }

    public void setComputedLabels(List<String> labels) {
        computedLabels = labels;
    }

    /**
     * Splits the entries into rows no wider than maxWidth px (one row without word wrap) and
     * keeps each row's width for getCalculatedLineSizes.
     */
    public void calculateDimensions(Paint labelPaint, float maxWidth, float density) {
        calculatedLineSizes.clear();
        entryLines.clear();
        float lineWidth = 0;
        for (int i = 0; i < computedLabels.size(); i++) {
            String label = computedLabels.get(i) == null ? "" : computedLabels.get(i);
            float entryWidth = (FORM_SIZE + FORM_TO_TEXT_SPACE) * density + labelPaint.measureText(label);
            float spaced = lineWidth == 0 ? entryWidth : lineWidth + xEntrySpace * density + entryWidth;
            if (wordWrapEnabled && lineWidth > 0 && spaced > maxWidth) {
                calculatedLineSizes.add(lineWidth);
                lineWidth = entryWidth;
            } else {
                lineWidth = spaced;
            }
            entryLines.add(calculatedLineSizes.size());
        }
        if (lineWidth > 0) {
            calculatedLineSizes.add(lineWidth);
        }
    }

    /** The width in px of each row, as last laid out. */
    public List<Float> getCalculatedLineSizes() {
        return calculatedLineSizes;
    }

    /** The row of each entry, as last laid out. */
    public List<Integer> getEntryLines() {
        return entryLines;
    }
}
