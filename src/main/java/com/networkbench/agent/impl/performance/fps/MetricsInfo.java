/*
 * Collects FpsData per route name and serializes it as a metric report. addFpsData files each
 * record in an FpsSeries keyed by name. formatInfo builds JSON with a resource array of name/value
 * pairs from MetricResources and a metrics array, then prefixes it with metric and ends it with a
 * newline. Building the JSON snapshots and clears the series map, so each report carries only data
 * added since the previous one, and an empty map yields an empty string. Each non-empty series
 * adds two metrics, fps and drop_frame, each with one point per FpsData.
 */
package com.networkbench.agent.impl.performance.fps;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.performance.MetricResources;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricsInfo implements SpanFormat {
    private static final String TAG = "MetricsInfo";
    private Map<String, FpsSeries> series ;
    /**
     * Stays null if MetricResources throws during construction.
     */
    private Map<String,String > resources;
    private static String PREFIX = "metric";

    public MetricsInfo() {
        series = new ConcurrentHashMap<>();
        try {
            resources = MetricResources.getResourceMap();
        }catch (Throwable t){
            Logger.error(TAG,"init metric info error",t);
        }
    }

    public void addFpsData(String name, FpsData data) {
        // In the shown path this runs under FpsRecorder's lock, which keeps the lookup and the
        // insertion of a new series together.
        FpsSeries s = series.get(name);
        if (s == null) {
            s = new FpsSeries(name);
            series.put(name, s);
        }
        s.addItem(data);
    }

    public int getSeriesCount() {
        return series.size();
    }

    @Override
    public void reset() {

    }



    public JsonObject toJsonObject() {
        // A null return means there is nothing to report; formatInfo turns it into an empty
        // string.
        if (getSeriesCount() == 0) return null;

        JsonObject root = new JsonObject();

        JsonArray resourceJsonArray=new JsonArray();
        // resources is null if loading failed in the constructor; no resource entries are emitted then.
        for (Map.Entry<String, String> entry : (resources != null ? resources : new HashMap<String, String>()).entrySet()) {
            JsonObject resourceJsonObject = new JsonObject();
            resourceJsonObject.add("name",new JsonPrimitive((Object) entry.getKey()));
            resourceJsonObject.add("value",new JsonPrimitive((Object) entry.getValue()));
            resourceJsonArray.add(resourceJsonObject);
        }

        root.add("resource",resourceJsonArray);

        JsonArray metricsJsonArray = new JsonArray();

        Map<String, FpsSeries> seriesMap;
        // Snapshot and clear happen together under the map's lock, so each series is reported
        // once. Later records start new series with a fresh 200-item cap.
        synchronized (series) {
            seriesMap = new HashMap<>(series);
            clear();
        }

        addSeriesJson(metricsJsonArray, seriesMap);
        root.add("metrics",metricsJsonArray);
        AgentLog.logMessage("MetricsInfo  metrics asJsonObject"+root.toString());

        return root;

    }

    @Override
    public boolean checkData() {
        // Returns true when no series are held.
        return series.isEmpty();
    }

    @Override
    public String formatInfo() {

        JsonElement json = toJsonObject();
        if (json == null) return "";
        return PREFIX + json.toString() + "\n";

    }


    public void clear() {
        series.clear();
    }

    private void addSeriesJson(JsonArray metricsJsonArray, Map<String, FpsSeries> seriesMap) {
        if (seriesMap == null || seriesMap.isEmpty()) return;
        for (Map.Entry<String, FpsSeries> iterator : seriesMap.entrySet()) {
            FpsSeries s = iterator.getValue();

            if (s == null) continue;

            List<FpsData> items = s.getItems();
            if (items == null || items.isEmpty()) continue;

            JsonObject metricsJsonObject = new JsonObject();
            String fpsName = "fps";
            metricsJsonObject.addProperty("name", fpsName);
            metricsJsonObject.addProperty("unit","frame");
            AgentLog.logMessage("MetricsInfo  labels  key : "+iterator.getKey());
            // The same labels array instance is attached to both the fps and the drop_frame
            // objects.
            JsonArray labels = buildLabels(iterator.getKey());
            metricsJsonObject.add("labels", labels);
            JsonArray metricPointJsonArray = new JsonArray();
            JsonObject metricDropFrameJsonObject = new JsonObject();
            String dropFrameName = "drop_frame";
            metricDropFrameJsonObject.addProperty("name", dropFrameName);
            metricDropFrameJsonObject.addProperty("unit","");
            metricDropFrameJsonObject.add("labels", labels);
            JsonArray metricDropFramePointJsonArray = new JsonArray();

            // Each FpsData adds one point to each array with the same timestamp, so three records
            // yield three fps points and three drop_frame points.
            for (FpsData fpsData :items ) {
                JsonObject timestampJsonObject = new JsonObject();
                timestampJsonObject.addProperty("timestamp",fpsData.timestamp);
                timestampJsonObject.addProperty("value",fpsData.fps);
                metricPointJsonArray.add(timestampJsonObject);


                JsonObject timestampDropFrameJsonObject = new JsonObject();
                timestampDropFrameJsonObject.addProperty("timestamp",fpsData.timestamp);
                timestampDropFrameJsonObject.addProperty("value",fpsData.dropFrame);
                metricDropFramePointJsonArray.add(timestampDropFrameJsonObject);
            }
            metricsJsonObject.add("metricPoints", metricPointJsonArray);

            metricDropFrameJsonObject.add("metricPoints", metricDropFramePointJsonArray);

            // The pair is appended back to back, giving two entries per non-empty series, in the
            // snapshot HashMap's iteration order.
            metricsJsonArray.add(metricsJsonObject);
            metricsJsonArray.add(metricDropFrameJsonObject);
        }
    }

    @NonNull
    private JsonArray buildLabels(String labelName ) {
        JsonArray labels = new JsonArray();
        JsonObject labelsJsonObject = new JsonObject();
        // Each series gets a single route label whose value is the key it was recorded under.
        labelsJsonObject.addProperty("name", "route");
        labelsJsonObject.addProperty("value",labelName);
        labels.add(labelsJsonObject);
        return labels;
    }

}
