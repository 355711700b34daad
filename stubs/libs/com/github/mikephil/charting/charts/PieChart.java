// Stand-in for MPAndroidChart 2.x's PieChart: the library is not served by any registry here. A
// plain View that keeps its data and settings and draws the slices as arcs in the data set's
// colours, with the hole, the slice values and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Slice i is drawn in the data set's colour i and listed in the legend with x value i. Slices
 * start at the top and go clockwise. animateXY does not animate: the pie is drawn whole at once.
 */
public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    private boolean usePercentValues;
    /**
     * Empty by default, so no description is written until one is set; MPAndroidChart 2.x starts
     * with the text "Description" in that corner instead.
     */
    private String description = "";
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieRect = new RectF();
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Taps select no slice here, so the listener is never called. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /** With true, slices show their share of the total in percent instead of the raw value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Written in the bottom right corner; empty writes nothing. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** In percent of the pie's radius: a half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /**
     * Both durations are ignored and the chart is only redrawn, whereas MPAndroidChart's animateXY
     * animates the chart in over those milliseconds on each axis.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float width = getWidth();
        float height = getHeight();
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (data == null || data.getDataSet() == null || data.getDataSet().getYValueSum() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", width / 2, height / 2, textPaint);
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getYVals();

        float legendHeight = legend.isEnabled() ? drawLegend(canvas, dataSet, density) : 0;

        float margin = 8 * density;
        float radius = Math.max(0, Math.min(width, height - legendHeight) / 2 - margin);
        float centerX = width / 2;
        float centerY = (height - legendHeight) / 2;
        pieRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float sum = dataSet.getYValueSum();
        float angle = 270;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / sum * 360;
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(pieRect, angle, sweep, true, slicePaint);
            angle += sweep;
        }

        float innerRadius = 0;
        if (drawHoleEnabled) {
            slicePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100, slicePaint);
            slicePaint.setColor(Color.WHITE);
            innerRadius = radius * holeRadius / 100;
            canvas.drawCircle(centerX, centerY, innerRadius, slicePaint);
        }

        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        float labelRadius = (radius + innerRadius) / 2;
        angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = entry.getVal() / sum * 360;
            double middle = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues ? entry.getVal() / sum * 100 : entry.getVal();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler)
                    : defaultFormat.format(value);
            // Each slice gets only its value here; MPAndroidChart by default also writes the
            // slice's x value, its label, on the slice, while this stub shows labels only in the
            // legend.
            canvas.drawText(text, centerX + (float) (labelRadius * Math.cos(middle)),
                    centerY + (float) (labelRadius * Math.sin(middle)) + textPaint.getTextSize() / 3, textPaint);
            angle += sweep;
        }

        if (description != null && !description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(9 * density);
            canvas.drawText(description, width - margin, height - margin, textPaint);
        }
    }

    /** Draws the legend rows at the bottom and returns the height they take. */
    private float drawLegend(Canvas canvas, PieDataSet dataSet, float density) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < dataSet.getYVals().size(); i++) {
            labels.add(data.getXVals() != null && i < data.getXVals().size() ? data.getXVals().get(i) : "");
            colors.add(dataSet.getColor(i));
        }
        legend.setComputedLabels(labels);

        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float margin = 8 * density;
        legend.calculateDimensions(textPaint, getWidth() - 2 * margin, density);

        List<Float> lineSizes = legend.getCalculatedLineSizes();
        float lineHeight = textPaint.getTextSize() + legend.getYEntrySpace() * density;
        float legendHeight = lineSizes.size() * lineHeight + legend.getYOffset() * density;
        float top = getHeight() - legendHeight;
        float formSize = Legend.FORM_SIZE * density;

        float x = margin;
        int line = -1;
        for (int i = 0; i < labels.size(); i++) {
            int entryLine = legend.getEntryLines().get(i);
            if (entryLine != line) {
                line = entryLine;
                x = margin;
            }
            float baseline = top + (line + 1) * lineHeight - lineHeight / 4;
            float formCenterY = baseline - textPaint.getTextSize() / 3;
            slicePaint.setColor(colors.get(i));
            switch (legend.getForm()) {
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2, formCenterY, formSize / 2, slicePaint);
                    break;
                case LINE:
                    canvas.drawRect(x, formCenterY - density, x + formSize, formCenterY + density, slicePaint);
                    break;
                default:
                    canvas.drawRect(x, formCenterY - formSize / 2, x + formSize, formCenterY + formSize / 2, slicePaint);
                    break;
            }
            x += formSize + Legend.FORM_TO_TEXT_SPACE * density;
            textPaint.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), x, baseline, textPaint);
            x += textPaint.measureText(labels.get(i)) + legend.getXEntrySpace() * density;
        }
        return legendHeight;
    }
}
