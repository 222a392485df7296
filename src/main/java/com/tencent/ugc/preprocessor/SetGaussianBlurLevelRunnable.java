/*
 * Defers setting the Gaussian blur level. create captures the preprocessor and a float, and run
 * later calls VideoPreprocessor._lambda$setGaussianBlurLevel$11 with them, preceded by
 * preRunMethod and followed by sufRunMethod.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SetGaussianBlurLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final float gaussianBlurLevel;

    private SetGaussianBlurLevelRunnable(VideoPreprocessor preprocessor, float gaussianBlurLevel) {
        this.preprocessor = preprocessor;
        this.gaussianBlurLevel = gaussianBlurLevel;
    }

    /**
     * No clamping or validation happens here; any float, including NaN or a negative value, is
     * forwarded as is.
     */
    public static Runnable create(VideoPreprocessor preprocessor, float gaussianBlurLevel) {
        return new SetGaussianBlurLevelRunnable(preprocessor, gaussianBlurLevel);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // This is the only work run does beyond the two instrumentation hooks around it.
        VideoPreprocessor._lambda$setGaussianBlurLevel$11(preprocessor, gaussianBlurLevel);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
