package com.galvevel.acon.graphs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds plain Highcharts options for one chart from a map of settings and a list of values. The
 * graph screens draw these first and then replace them with their own styled options.
 */
public class OptionsProvider {

    /**
     * Keys that hold the charted number in the graph entries (Dist, Idle, Stop, Journey,
     * JourneyHr of the livegraph and Historygraph responses). Each entry also has its vehicle
     * number under "vNo".
     */
    private static final String[] VALUE_KEYS = {"dist", "hours", "journeyHrs"};

    /**
     * options holds "chartType" (area, column, ...), "title", "subtitle" and "export" ("true" or
     * "false"). Each element of data is either a value (a number or numeric text) or a graph
     * entry; entries give the x axis their vehicle numbers as categories. period is the span one
     * value covers, e.g. "day", shown after the value in the tooltip.
     */
    public static HIOptions provideOptionsForChartType(Map<String, String> options, ArrayList data, String period) {
        String chartType = options.get("chartType");

        HIOptions hiOptions = new HIOptions();

        HIChart chart = new HIChart();
        chart.setType(chartType);
        hiOptions.setChart(chart);

        HITitle title = new HITitle();
        title.setText(options.get("title"));
        hiOptions.setTitle(title);

        HISubtitle subtitle = new HISubtitle();
        subtitle.setText(options.get("subtitle"));
        hiOptions.setSubtitle(subtitle);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(Boolean.valueOf(options.get("export")));
        hiOptions.setExporting(exporting);

        // Values and categories are filled in the same loop, so value i belongs to vehicle i.
        ArrayList<Double> values = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();
        Gson gson = new Gson();
        for (Object item : data) {
            JsonElement element = gson.toJsonTree(item);
            if (element.isJsonObject()) {
                JsonObject entry = element.getAsJsonObject();
                categories.add(entry.has("vNo") ? entry.get("vNo").getAsString() : "");
                // A value missing from the entry stays null, which the chart leaves as a gap.
                Double value = null;
                for (String key : VALUE_KEYS) {
                    if (entry.has(key)) {
                        value = entry.get(key).getAsDouble();
                    }
                }
                values.add(value);
            } else {
                values.add(element.getAsDouble());
            }
        }

        if (!categories.isEmpty()) {
            HIXAxis xAxis = new HIXAxis();
            xAxis.setCategories(categories);
            ArrayList<HIXAxis> xAxes = new ArrayList<>();
            xAxes.add(xAxis);
            hiOptions.setXAxis(xAxes);
        }

        // An area or column series is made for those chart types; any other series takes its
        // type from the chart.
        HISeries series;
        if ("area".equals(chartType)) {
            series = new HIArea();
        } else if ("column".equals(chartType)) {
            series = new HIColumn();
        } else {
            series = new HISeries();
        }
        series.setName(options.get("title"));
        series.setData(values);
        HITooltip tooltip = new HITooltip();
        tooltip.setValueSuffix(" / " + period);
        series.setTooltip(tooltip);

        ArrayList<HISeries> seriesList = new ArrayList<>();
        seriesList.add(series);
        hiOptions.setSeries(seriesList);

        return hiOptions;
    }
}
