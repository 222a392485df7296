/*
 * Defers a full uninitialize of a GPUPreprocessor. create captures the instance, and run later
 * calls its uninitialize method, bracketed by the instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class UninitializeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor gpuPreprocessor;

    private UninitializeRunnable(GPUPreprocessor gpuPreprocessor) {
        this.gpuPreprocessor = gpuPreprocessor;
    }

    /**
     * The returned task can be queued and run later; it does no work until run is called.
     */
    public static Runnable create(GPUPreprocessor gpuPreprocessor) {
        return new UninitializeRunnable(gpuPreprocessor);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Each run calls uninitialize again on the same captured instance.
        gpuPreprocessor.uninitialize();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
