/*
 * Queues a filter mix level change for a GPUPreprocessor as a Runnable. run calls the static
 * GPUPreprocessor._lambda$setFilterMixLevel$4 with the captured preprocessor and level, between
 * the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class FilterMixLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    private final float level;

    private FilterMixLevelRunnable(GPUPreprocessor preprocessor, float level) {
        this.preprocessor = preprocessor;
        this.level = level;
    }

    public static Runnable create(GPUPreprocessor preprocessor, float level) {
        return new FilterMixLevelRunnable(preprocessor, level);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // Nothing here checks the level's range, so whatever float create received is passed
        // through unchanged.
        GPUPreprocessor._lambda$setFilterMixLevel$4(preprocessor, level);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
