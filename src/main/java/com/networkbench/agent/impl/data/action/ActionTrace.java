/*
 * Represents one user-defined action measurement. ActionTraceManager builds it at start, sets its
 * end time, tag and custom attributes at the end, and hands it to harvest. The constructor gives
 * it a random 32-hex-character name, starts an ActionTiming and creates a SeriesData tracker whose
 * actionId is that name. asJsonArray then copies counters and metrics out of the timing and writes
 * a fixed-order positional array. The harvest side reads that array by index.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.data.ActionTraceData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

public class ActionTrace extends HarvestableActionData {
    private int actionType = 2;//action类型
    private long placeholderTime = -1;//默认为-1
    private int retryCount = 0;
    private int slowCount = 0;
    private int fastCount = 0;
    public boolean finished = false;
    private String actionName; // eventName
    private String actionKey;
    private String tag;
    private int requestCount;
    private int responseCount;
    private Map<String, Object> customAttributes;
    public  ActionTiming timing;         //动作耗时
    public  JsonObject metrics;          //性能数据
    /**
     * startTime and the timing's start each read the clock separately, so they can differ by a
     * millisecond or so.
     */
    public  ActionTrace(String actionName, String screenAlias) {
        this.startTime = System.currentTimeMillis();
        this.actionName = actionName;
        // Two random longs form a UUID; with the dashes removed it is 32 hex characters and serves
        // as the trace id.
        this.name = new UUID( ConvertUtils.getRandom().nextLong(),  ConvertUtils.getRandom().nextLong()).toString().replace("-", "");
        this.timing = new ActionTiming(System.currentTimeMillis());
        // Example: screen alias "Home" and action "pay" give "Home#pay"; an empty alias gives
        // "customAction#pay".
        if (TextUtils.isEmpty(screenAlias)) {
            this.actionKey = AppUtils.concatTwo("customAction#", actionName);
        } else {
            this.actionKey = AppUtils.concatThree(screenAlias, "#", actionName);
        }
        this.tracker = ConvertUtils.createSeriesData();
        this.tracker.actionId = name;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray arr = new JsonArray();
        if (timing != null) {
            metrics = this.timing.toMetricsJson();
            this.requestCount = timing.requestCount;
            this.responseCount = timing.responseCount;
            this.slowCount = timing.slowCount;
            this.fastCount = timing.fastCount;
        }
        // Duration comes from the timing's end minus start, not from the inherited getDuration
        // fields.
        long duration = getDuration2();
        arr.add(new JsonPrimitive(actionType));
        arr.add(new JsonPrimitive(actionKey));
        arr.add(new JsonPrimitive(duration));
        arr.add(new JsonPrimitive(placeholderTime));
        arr.add(new JsonPrimitive(retryCount));
        arr.add(new JsonPrimitive(requestCount));
        arr.add(new JsonPrimitive(responseCount));
        arr.add(new JsonPrimitive(getConnectionInfo()));
        arr.add(new JsonPrimitive(""));
        arr.add(new JsonPrimitive(slowCount));
        arr.add(new JsonPrimitive(fastCount));
        // metrics is filled only from timing in the block above, so this line relies on timing
        // being set.
        arr.add(new JsonPrimitive(metrics.toString())); // metrics
        arr.add(new JsonPrimitive(buildPayload().toString())); // payload
        arr.add(new JsonPrimitive(""));

        // The trace data is dated by the timing's start, or by the current time when there is no
        // timing.
        ActionTraceData actionTraceData = new ActionTraceData(AgentConfig.getInstance(), this.tracker, timing != null ? timing.getStartTime() : System.currentTimeMillis());
        arr.add(new JsonPrimitive(actionTraceData.asJsonObject().toString()));

        arr.add(new JsonPrimitive(""));
        return arr;
    }

    /**
     * tag is normalized to "" by setTag, which endTrace calls before the trace is queued for
     * harvest; cust is the custom attribute map rendered as a JSON string.
     */
    private JsonObject buildPayload() {
        JsonObject obj = new JsonObject();
        obj.add("name", new JsonPrimitive(actionName));
        obj.add("tag", new JsonPrimitive(tag));
        obj.add("cust", new JsonPrimitive(ConvertUtils.mapToJson(customAttributes).toString()));
        return obj;
    }

    private String getConnectionInfo() {
        return ConvertUtils.formatNetworkInfo(AgentConfig.getInstance().getNetworkInfo(), false);
    }

    private long getDuration2() {
        long d = 0L;
        d = this.timing.getEndTime() - this.timing.getStartTime();
        return d;
    }

    /**
     * Null becomes "" so that buildPayload always has a string tag to write.
     */
    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public void setCustomAttributes(Map customAttributes) {
        this.customAttributes = customAttributes;
    }

    public long getStartTime() {
        return startTime;
    }

}
