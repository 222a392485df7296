/*
 * Queues a source-type change for a VideoPreprocessor as a Runnable. run hands the captured
 * preprocessor and VideoPreprocessor.SourceType to the static
 * VideoPreprocessor._lambda$setSourceType$0, between the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class SourceTypeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final VideoPreprocessor.SourceType sourceType;

    private SourceTypeRunnable(VideoPreprocessor preprocessor, VideoPreprocessor.SourceType sourceType) {
        this.preprocessor = preprocessor;
        this.sourceType = sourceType;
    }

    /**
     * No arguments are checked here, so a null preprocessor or source type is stored and only
     * reaches the target call when run executes.
     */
    public static Runnable create(VideoPreprocessor preprocessor, VideoPreprocessor.SourceType sourceType) {
        return new SourceTypeRunnable(preprocessor, sourceType);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        VideoPreprocessor._lambda$setSourceType$0(preprocessor, sourceType);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
