/*
 * Defers installing a GPU interceptor. create captures a preprocessor and a GPUInterceptor, and
 * run later forwards both to VideoPreprocessor._lambda$setInterceptorBeforeWatermark$13,
 * surrounded by the instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.chain.GPUInterceptor;

@NBSInstrumented
public final class SetInterceptorBeforeWatermarkRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    /**
     * Held as a final reference from creation until run, so this task keeps the interceptor
     * reachable while it waits to run.
     */
    private final GPUInterceptor interceptor;

    private SetInterceptorBeforeWatermarkRunnable(VideoPreprocessor preprocessor, GPUInterceptor interceptor) {
        this.preprocessor = preprocessor;
        this.interceptor = interceptor;
    }

    /**
     * No null check is made; a null interceptor is forwarded unchanged.
     */
    public static Runnable create(VideoPreprocessor preprocessor, GPUInterceptor interceptor) {
        return new SetInterceptorBeforeWatermarkRunnable(preprocessor, interceptor);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Runs between preRunMethod and sufRunMethod, which must stay in this order around the
        // call.
        VideoPreprocessor._lambda$setInterceptorBeforeWatermark$13(preprocessor, interceptor);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
