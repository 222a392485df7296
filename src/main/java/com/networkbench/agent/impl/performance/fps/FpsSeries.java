/*
 * Holds the FpsData recorded under one name in insertion order, capped at 200 items. Once the cap
 * is reached, new items are dropped with a log and older ones are kept; getItems returns the live
 * list.
 */
package com.networkbench.agent.impl.performance.fps;

import com.networkbench.agent.impl.common.AgentLog;

import java.util.LinkedList;
import java.util.List;

public class FpsSeries {
    private final static int MAX_ITEMS =200;
    public String name;
    public List<FpsData> items=new LinkedList<>();
    public FpsSeries(String name) {
        this.name = name;
    }

    public void addItem(FpsData data) {
        if (items.size() >= MAX_ITEMS) {
            AgentLog.log(FpsModuleWrapper.TAG,"metricItems is over max size");
            return;
        }
        this.items .add(data);

    }

    public List<FpsData> getItems() {
        return items;
    }



}
