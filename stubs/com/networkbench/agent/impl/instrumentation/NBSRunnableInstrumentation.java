/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation of the Tingyun APM agent: enter/exit hooks of run(); they do nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInstrumentation {
    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
