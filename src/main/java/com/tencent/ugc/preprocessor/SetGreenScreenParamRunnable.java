/*
 * Defers a green-screen parameter update. create captures the preprocessor, a GLScaleType and an
 * enabled flag, and run later passes them to VideoPreprocessor._lambda$setGreenScreenParam$5,
 * bracketed by the instrumentation hooks. Each instance replays exactly the scale type and flag it
 * was built with.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.base.GLConstants;

@NBSInstrumented
public final class SetGreenScreenParamRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final GLConstants.GLScaleType scaleType;
    private final boolean enabled;

    private SetGreenScreenParamRunnable(VideoPreprocessor preprocessor, GLConstants.GLScaleType scaleType, boolean enabled) {
        this.preprocessor = preprocessor;
        this.scaleType = scaleType;
        this.enabled = enabled;
    }

    /**
     * Private construction means this factory is the only way to build the task; null scale types
     * are not rejected here.
     */
    public static Runnable create(VideoPreprocessor preprocessor, GLConstants.GLScaleType scaleType, boolean enabled) {
        return new SetGreenScreenParamRunnable(preprocessor, scaleType, enabled);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // An exception from this call propagates out of run and skips sufRunMethod.
        VideoPreprocessor._lambda$setGreenScreenParam$5(preprocessor, scaleType, enabled);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
