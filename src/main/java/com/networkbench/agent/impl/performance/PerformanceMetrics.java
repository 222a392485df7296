/*
 * Holds one metric batch (a type, a collection interval, shared resource attributes and a metric
 * array) and renders it as a prefixed JSON line for the harvest. formatInfo checks for data, fills
 * default attributes, builds the object through asJsonObject and prepends the prefix. reset clears
 * both the metrics and the attributes, so the same instance can collect the next batch.
 */
package com.networkbench.agent.impl.performance;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.CommonAttributes;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.MetricArray;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class PerformanceMetrics extends HarvestableObject implements SpanFormat {
    private String type;
    private int collectInterval;
    private CommonAttributes resource;
    private MetricArray metrics;
    private String prefix ="";

    public PerformanceMetrics  (String type, int collectInterval,String prefix){
        this.type=type;
        this.collectInterval=collectInterval;
        this.resource = new CommonAttributes();
        this.metrics = new MetricArray();
        this.prefix=prefix;
    }




    public String getType(){
        return type;
    }


    @Override
    public JsonObject asJsonObject() {
        // These key names, such as interval rather than collectInterval, are what the consumer of
        // formatInfo sees.
        JsonObject json = new JsonObject();
        json.add("type", new JsonPrimitive(type));
        json.add("interval", new JsonPrimitive(collectInterval));
        json.add("resource",resource.asJson() );
        json.add("metrics",metrics.asJson());
        return json;
    }

    public int getCollectInterval(){
        return collectInterval;
    }

    public CommonAttributes getResource(){
        return resource;
    }


    @Override
    public boolean checkData() {
        return metrics.size()==0;
    }

    public  MetricArray getMetrics(){
        return metrics;
    }


    @Override
    public String formatInfo() {
        if(checkData()){
            return "";
        }else{
            resource.addDefaults();
        }
        JsonElement json = this.asJsonObject();
        return prefix + json.toString() + "\n";
    }



    @Override
    public void reset() {
        metrics.clearMetrics();
        resource.clearAttributes();
    }


    public  void setType(String type){
        this.type=type;
    }

    public  void setCollectInterval(int collectInterval){
        this.collectInterval=collectInterval;
    }

    public  void setResource(CommonAttributes resource){
        this.resource=resource;
    }

    public  void setMetrics(MetricArray metricArray){
        this.metrics=metricArray;
    }
}
