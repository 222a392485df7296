/* Stand-in for com.networkbench.agent.impl.data.type.PageData of the Tingyun APM agent: the trace units and state of a page load. */
package com.networkbench.agent.impl.data.type;

import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.viewstatus.PageStatus;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PageData {
    private final NBSUnit rootUnit;
    private final Map<UUID, NBSUnit> units = new ConcurrentHashMap<>();
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private PageStatus status = PageStatus.PAGE_STATUS_UNKNOWN;
    private boolean hasStatus;
    private long lastEntryTime;
    private long lastExitTime;

    public PageData(NBSUnit rootUnit) {
        this.rootUnit = rootUnit;
        units.put(rootUnit.myUUID, rootUnit);
    }

    public NBSUnit getRootUnit() {
        return rootUnit;
    }

    public Map<UUID, NBSUnit> getUnits() {
        return units;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public PageStatus getStatus() {
        return status;
    }

    public void setStatus(PageStatus status) {
        this.status = status;
    }

    public boolean hasStatus() {
        return hasStatus;
    }

    public void setHasStatus(boolean hasStatus) {
        this.hasStatus = hasStatus;
    }

    public void setLastEntryTime(long time) {
        lastEntryTime = time;
    }

    public void setLastExitTime(long time) {
        lastExitTime = time;
    }

    /** The page is finished once it has been left. */
    public boolean isFinished() {
        return lastExitTime > 0 && lastExitTime >= lastEntryTime;
    }
}
