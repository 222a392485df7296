/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSUnit of the Tingyun APM agent: one timed unit of a trace. */
package com.networkbench.agent.impl.instrumentation;

import java.util.UUID;

public class NBSUnit {
    public UUID myUUID = UUID.randomUUID();
    public UUID parentUUID;
    public String metricName;
    public long entryTimestamp;
    public long exitTimestamp;
}
