/*
 * Defers setting the filter mix level. create stores the preprocessor and a float level, and run
 * later forwards both to VideoPreprocessor._lambda$setFilterMixLevel$6 inside the instrumentation
 * hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SetFilterMixLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final float level;

    private SetFilterMixLevelRunnable(VideoPreprocessor preprocessor, float level) {
        this.preprocessor = preprocessor;
        this.level = level;
    }

    /**
     * The level is passed through as given, with no range check here.
     */
    public static Runnable create(VideoPreprocessor preprocessor, float level) {
        return new SetFilterMixLevelRunnable(preprocessor, level);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Uses the level captured at creation, so a later change by the caller does not affect a
        // task already queued.
        VideoPreprocessor._lambda$setFilterMixLevel$6(preprocessor, level);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
