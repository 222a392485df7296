/*
 * Defers a watermark-list update on a GPUPreprocessor. create stores the preprocessor and a raw
 * List, and run passes both to the static GPUPreprocessor._lambda$setWatermarkList$2 between the
 * NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.util.List;

@NBSInstrumented
public final class WatermarkListRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * The caller's list itself is kept, not a copy, so the call receives any elements added or
     * removed before run executes.
     */
    private final List list;

    private WatermarkListRunnable(GPUPreprocessor preprocessor, List list) {
        this.preprocessor = preprocessor;
        this.list = list;
    }

    public static Runnable create(GPUPreprocessor preprocessor, List list) {
        return new WatermarkListRunnable(preprocessor, list);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        GPUPreprocessor._lambda$setWatermarkList$2(preprocessor, list);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
