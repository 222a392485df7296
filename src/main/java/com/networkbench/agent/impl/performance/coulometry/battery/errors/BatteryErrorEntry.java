/*
 * Captures one battery error when it is constructed: the calling thread's stack, the breadcrumb
 * trail, additional info, the session UUID and both clocks. It then serializes these to the JSON
 * object the collector puts in its errs array. The platform, message, bundle id and meta are fixed
 * strings set in the constructor.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.errors;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.data.CustomInfo;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.PreferenceStore;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class BatteryErrorEntry {

    private int type;
    private String platform;
    private String message;
    private JsonArray stack;
    private String bundleId;
    private String meta;
    private JsonArray trail;
    private String additional;
    private String sessionUuid;
    private JsonArray images;
    private long nanoTime;
    private long wallClockTime;

    /**
     * Passed to ConvertUtils.formatStackTrace as the depth bound for the captured frames.
     */
    private int maxStackDepth = 100;

    private long captureTime;

    public BatteryErrorEntry(int type, StackTraceElement[] stackList) {
        this.type = type;
        this.platform = "2";
        this.message = "";
        this.bundleId = "";
        this.meta = "";
        this.stack = new JsonArray();

        // Must come after the stack array is created, because captureStack appends to it.
        captureStack(stackList);

        this.trail = ConvertUtils.getTrail();
        this.additional = ConvertUtils.toAdditionalString(PreferenceStore.getInstance().getAdditionalInfo(), false);
        this.sessionUuid = PreferenceStore.getInstance().getSessionUuid(System.currentTimeMillis());
        this.images = new JsonArray();
        this.nanoTime = System.nanoTime();
        this.wallClockTime = System.currentTimeMillis();
    }

    /**
     * Appends one triple of thread id, thread name (empty when null) and formatted trace. The
     * thread is the caller's, which need not be the one that produced origStack, and a second call
     * adds a second triple.
     */
    public void captureStack(StackTraceElement[] origStack){
        JsonArray stackEntry = new JsonArray();
        stackEntry.add(new JsonPrimitive(Thread.currentThread().getId()));
        stackEntry.add(new JsonPrimitive(Thread.currentThread().getName() == null ? "" : Thread.currentThread().getName()));
        stackEntry.add(new JsonPrimitive(ConvertUtils.formatStackTrace(maxStackDepth, origStack, 7).toString()));
        stack.add(stackEntry);
    }

    public JsonObject toJsonObject() {
        JsonObject dataBlock = new JsonObject();

        // Uses the wall-clock time captured at construction, converted to server time, so the
        // value stays the same when the entry is serialized later.
        dataBlock.add("timestamp", new JsonPrimitive(PreferenceStore.getInstance().getServerTimestamp(wallClockTime)));
        dataBlock.add("type", new JsonPrimitive(type));
        dataBlock.add("platform", new JsonPrimitive(platform));
        dataBlock.add("msg", new JsonPrimitive(message));
        dataBlock.add("stack", stack);
        dataBlock.add("image", images);
        dataBlock.add("bid", new JsonPrimitive(bundleId));
        dataBlock.add("obv", new JsonPrimitive(""));
        dataBlock.add("meta", new JsonPrimitive(meta));
        // A null trail is sent as an empty array.
        dataBlock.add("trail", trail == null ? new JsonArray() : trail);
        dataBlock.add("addit", new JsonPrimitive(additional));
        dataBlock.add("sruuid", new JsonPrimitive(sessionUuid));

        CustomInfo customInfo = new CustomInfo(PreferenceStore.getInstance(),
                NBSBitmapBeansControl.getInstance().getSessionIdRefresh(), wallClockTime);
        // The custom info is embedded as a JSON string, not as a nested object.
        dataBlock.add("custom", new JsonPrimitive(customInfo.asJsonObject().toString()));

        return dataBlock;
    }

    /**
     * Not part of the JSON; gives the System.nanoTime value captured at construction as a string.
     */
    public String nanoTimeString(){
        return AppUtils.appendLongAndString(new StringBuilder(),nanoTime,"");
    }
}
