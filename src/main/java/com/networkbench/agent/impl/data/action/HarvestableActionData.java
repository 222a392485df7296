/*
 * Abstract base for harvestable action records, with public start and end times, a name and a
 * SeriesData tracker. getDuration is endTime minus startTime; ActionTrace instead takes its
 * serialized duration from its own timing.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.trace2.SeriesData;

public abstract class HarvestableActionData extends HarvestableArray {
    public long startTime;
    public String name;
    public long endTime;
    public SeriesData tracker;

    public HarvestableActionData() {
    }

    public String getName() {
        return this.name;
    }

    public long getDuration() {
        return this.endTime - this.startTime;
    }

}
