/*
 * Defers installing a GPUInterceptor on a GPUPreprocessor. create captures both, and run passes
 * them to the static GPUPreprocessor._lambda$setInterceptorBeforeWatermark$0, between the NBS
 * preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.tencent.ugc.videobase.chain.GPUInterceptor;

@NBSInstrumented
public final class InterceptorBeforeWatermarkRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * The same interceptor object the caller passed is handed on at run time without being copied,
     * so changes made to it before run executes are visible to the call.
     */
    private final GPUInterceptor interceptor;

    private InterceptorBeforeWatermarkRunnable(GPUPreprocessor preprocessor, GPUInterceptor interceptor) {
        this.preprocessor = preprocessor;
        this.interceptor = interceptor;
    }

    public static Runnable create(GPUPreprocessor preprocessor, GPUInterceptor interceptor) {
        return new InterceptorBeforeWatermarkRunnable(preprocessor, interceptor);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        GPUPreprocessor._lambda$setInterceptorBeforeWatermark$0(preprocessor, interceptor);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
