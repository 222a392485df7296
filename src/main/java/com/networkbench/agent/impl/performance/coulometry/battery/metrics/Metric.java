/*
 * A named metric with a description and a unit that collects DataPoints and serializes them under
 * dataPoints. Adding, clearing and serializing all synchronize on the metric itself, so a
 * serialization never overlaps a concurrent clear or add.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.performance.PerformanceMetric;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Metric implements PerformanceMetric {

    private String name;
    private String description;
    private String unit;
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();

    public Metric(String name, String description, String unit) {
        this.name = name;
        this.description = description;
        this.unit = unit;
    }

    /**
     * Synchronized with clearDataPoints and the add in addDataPoint.
     */
    private synchronized JsonArray dataPointsAsJson() {
        JsonArray array = new JsonArray();

        for (DataPoint dataPoint : dataPoints) {
            array.add(dataPoint.asJsonObject());
        }

        return array;
    }

    public void addDataPoint(DataPoint dp,String name) {
        if (dp == null) {
            return;
        }

        // Logging happens before the lock is taken, so the logged JSON shows the point as it was
        // at the time of the call.
        AgentLog.debug(AppUtils.newBuilderConcat3("addDataPoint  : name ",name," ").append(dp.asJsonObject().toString()).toString());

        synchronized (this) {
            dataPoints.add(dp);
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns the live list; callers that iterate or change it do not take the metric's lock.
     */
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public synchronized void clearDataPoints(){
        dataPoints.clear();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public JsonObject toJsonObject() {
        JsonObject object = new JsonObject();
        // A null name, description or unit is written as JSON null by addProperty.
        object.addProperty("name", name);
        object.addProperty("description", description);
        object.addProperty("unit", unit);
        object.add("dataPoints", dataPointsAsJson());

        return object;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list; later addDataPoint calls append to the supplied list.
     */
    public void setDataPoints(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }
}
