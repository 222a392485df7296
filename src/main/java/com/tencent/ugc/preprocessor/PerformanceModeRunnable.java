/*
 * Wraps a performance-mode switch for a BeautyProcessor. create records the processor and a
 * boolean, and run passes both to the static BeautyProcessor._lambda$setPerformanceMode$3 between
 * the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class PerformanceModeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final BeautyProcessor processor;
    /**
     * Copied at creation, so the value applied is fixed when create is called, not when run
     * executes.
     */
    private final boolean enabled;

    private PerformanceModeRunnable(BeautyProcessor processor, boolean enabled) {
        this.processor = processor;
        this.enabled = enabled;
    }

    public static Runnable create(BeautyProcessor processor, boolean enabled) {
        return new PerformanceModeRunnable(processor, enabled);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        BeautyProcessor._lambda$setPerformanceMode$3(processor, enabled);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
