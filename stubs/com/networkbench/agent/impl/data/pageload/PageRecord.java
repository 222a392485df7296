/* Stand-in for com.networkbench.agent.impl.data.pageload.PageRecord of the Tingyun APM agent: one page load, harvested as a JSON array. */
package com.networkbench.agent.impl.data.pageload;

import com.networkbench.agent.impl.data.type.PageData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;
import java.util.UUID;

public class PageRecord extends HarvestableArray {
    /** The page in front, if any. */
    public static volatile PageRecord current;

    private final int type;
    private final long interactiveTime;
    private final long sessionDuration;
    private final PageTrace pageTrace;
    private final PageData pageData;
    private final int source;
    private final long startTime = System.currentTimeMillis();
    private final String traceKey = UUID.randomUUID().toString();
    private long entryTime = startTime;
    private long exitTime;
    private boolean reported;
    private boolean invalid;

    public PageRecord(int type, long interactiveTime, long sessionDuration, PageTrace pageTrace, PageData pageData, int source) {
        this.type = type;
        this.interactiveTime = interactiveTime;
        this.sessionDuration = sessionDuration;
        this.pageTrace = pageTrace;
        this.pageData = pageData;
        this.source = source;
    }

    /** The page's name, kept in its attributes under "pageName". */
    public String getPageName() {
        Object name = pageData.getAttributes().get("pageName");
        return name == null ? "" : name.toString();
    }

    public String getResourceIdentifier() {
        return getPageName();
    }

    public PageData getPageData() {
        return pageData;
    }

    public PageTrace getPageTrace() {
        return pageTrace;
    }

    public String getTraceKey() {
        return traceKey;
    }

    public int getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public long getExitTime() {
        return exitTime;
    }

    public void finish() {
        exitTime = System.currentTimeMillis();
        pageData.setLastExitTime(exitTime);
    }

    /** Readies the record for upload: it counts as reported, and as invalid when a time is negative. */
    public void prepare() {
        reported = true;
        invalid = interactiveTime < 0 || sessionDuration < 0;
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /** A record with no page data is discarded. */
    public boolean isDiscarded() {
        return pageData == null;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(type));
        array.add(new JsonPrimitive(getPageName()));
        array.add(new JsonPrimitive(interactiveTime));
        array.add(new JsonPrimitive(sessionDuration));
        array.add(new JsonPrimitive(pageData.getStatus().getCode()));
        array.add(new JsonPrimitive(source));
        return array;
    }
}
