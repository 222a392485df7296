/*
 * Captures a GPUPreprocessor and a float blur level so that the static
 * GPUPreprocessor._lambda$setGaussianBlurLevel$3 can run later on whatever thread executes this
 * Runnable, with the NBS preRunMethod and sufRunMethod hooks around the call.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class GaussianBlurLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    private final float level;

    private GaussianBlurLevelRunnable(GPUPreprocessor preprocessor, float level) {
        this.preprocessor = preprocessor;
        this.level = level;
    }

    /**
     * The private constructor leaves create as the only entry point, and it performs no checks on
     * either argument.
     */
    public static Runnable create(GPUPreprocessor preprocessor, float level) {
        return new GaussianBlurLevelRunnable(preprocessor, level);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        GPUPreprocessor._lambda$setGaussianBlurLevel$3(preprocessor, level);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
