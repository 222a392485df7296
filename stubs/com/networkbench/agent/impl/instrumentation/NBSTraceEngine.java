/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSTraceEngine of the Tingyun APM agent: page-trace start hooks; they do nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
