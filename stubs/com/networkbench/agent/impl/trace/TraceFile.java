/* Stand-in for com.networkbench.agent.impl.trace.TraceFile of the Tingyun APM agent: the stack samples of one trace, under a random key. */
package com.networkbench.agent.impl.trace;

import com.networkbench.agent.impl.trace.stack.StackTraceSample;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TraceFile {
    private final String key = UUID.randomUUID().toString();
    private final List<StackTraceSample> samples = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setSamples(List<StackTraceSample> samples) {
        this.samples.clear();
        this.samples.addAll(samples);
    }
}
