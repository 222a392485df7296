/*
 * Defers a green-screen file change. create captures a preprocessor, a path string and an enabled
 * flag, and run later forwards all three to VideoPreprocessor._lambda$setGreenScreenFile$4,
 * between the instrumentation's pre-run and post-run hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SetGreenScreenFileRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final VideoPreprocessor preprocessor;
    private final String path;
    private final boolean enabled;

    private SetGreenScreenFileRunnable(VideoPreprocessor preprocessor, String path, boolean enabled) {
        this.preprocessor = preprocessor;
        this.path = path;
        this.enabled = enabled;
    }

    /**
     * The path is neither checked nor opened here, so an empty or null path reaches the forwarded
     * call unchanged.
     */
    public static Runnable create(VideoPreprocessor preprocessor, String path, boolean enabled) {
        return new SetGreenScreenFileRunnable(preprocessor, path, enabled);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The enabled flag travels with the path, so both arrive together in one forwarded call.
        VideoPreprocessor._lambda$setGreenScreenFile$4(preprocessor, path, enabled);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
