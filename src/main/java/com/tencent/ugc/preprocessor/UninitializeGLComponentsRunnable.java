/*
 * Defers tearing down GL components. create captures a GPUPreprocessor, and run later calls its
 * uninitializeGLComponents between the instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class UninitializeGLComponentsRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor gpuPreprocessor;

    private UninitializeGLComponentsRunnable(GPUPreprocessor gpuPreprocessor) {
        this.gpuPreprocessor = gpuPreprocessor;
    }

    /**
     * Unlike the VideoPreprocessor tasks, this one targets a GPUPreprocessor and calls an instance
     * method, not a static forwarder.
     */
    public static Runnable create(GPUPreprocessor gpuPreprocessor) {
        return new UninitializeGLComponentsRunnable(gpuPreprocessor);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A null gpuPreprocessor would throw here, after preRunMethod and before sufRunMethod.
        gpuPreprocessor.uninitializeGLComponents();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
