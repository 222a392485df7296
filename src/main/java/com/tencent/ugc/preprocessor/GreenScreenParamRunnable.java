/*
 * Carries a green-screen scale type and a boolean flag to a GPUPreprocessor. run calls the static
 * GPUPreprocessor._lambda$setGreenScreenParam$7 with the captured preprocessor,
 * GLConstants.GLScaleType and flag, between the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.tencent.ugc.videobase.base.GLConstants;

@NBSInstrumented
public final class GreenScreenParamRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * A reference to the caller's GLScaleType value, stored without checks, so a null reaches the
     * call unchanged.
     */
    private final GLConstants.GLScaleType scaleType;
    private final boolean enabled;

    private GreenScreenParamRunnable(GPUPreprocessor preprocessor, GLConstants.GLScaleType scaleType, boolean enabled) {
        this.preprocessor = preprocessor;
        this.scaleType = scaleType;
        this.enabled = enabled;
    }

    public static Runnable create(GPUPreprocessor preprocessor, GLConstants.GLScaleType scaleType, boolean enabled) {
        return new GreenScreenParamRunnable(preprocessor, scaleType, enabled);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // If this throws, sufRunMethod is skipped and the exception propagates out of run.
        GPUPreprocessor._lambda$setGreenScreenParam$7(preprocessor, scaleType, enabled);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
