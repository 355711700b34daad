package com.galvevel.acon.graphs;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.highsoft.highcharts.core.HIChartView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills a chart view from a JSON file in the app's assets.
 */
public class ChartsManager {

    private static final String TAG = "ChartsManager";

    /**
     * assetJson names an asset holding a JSON array of values or graph entries (see
     * OptionsProvider); the chart gets chartType, the asset's name without ".json" as its title,
     * and the export menu when exporting is true. When the asset cannot be read the view is left
     * as it was.
     */
    public void setChart(HIChartView chartView, Context context, String chartType, String assetJson, boolean exporting) {
        String json;
        try {
            InputStream is = context.getAssets().open(assetJson);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Log.e(TAG, "setChart " + assetJson + " : " + ex.getMessage());
            return;
        }

        ArrayList data = new Gson().fromJson(json, ArrayList.class);

        Map<String, String> options = new HashMap<>();
        options.put("chartType", chartType);
        options.put("title", assetJson.replace(".json", ""));
        options.put("subtitle", "");
        options.put("export", String.valueOf(exporting));

        chartView.setOptions(OptionsProvider.provideOptionsForChartType(options, data, "day"));
        chartView.reload();
    }
}
