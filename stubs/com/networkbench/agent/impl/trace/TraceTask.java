/* Stand-in for com.networkbench.agent.impl.trace.TraceTask of the Tingyun APM agent: a trace job that can be cancelled. */
package com.networkbench.agent.impl.trace;

public abstract class TraceTask {
    public abstract void cancel();
}
