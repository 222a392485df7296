/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSRunnableInspect of the Tingyun APM agent: the per-task marker field the build plugin adds; it holds nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
}
