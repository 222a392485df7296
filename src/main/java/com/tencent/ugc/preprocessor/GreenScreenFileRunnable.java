/*
 * Defers a green-screen file change on a GPUPreprocessor. create stores the preprocessor, a file
 * name and a boolean flag, and run passes them to the static
 * GPUPreprocessor._lambda$setGreenScreenFile$6 between the NBS preRunMethod and sufRunMethod
 * hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class GreenScreenFileRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final GPUPreprocessor preprocessor;
    /**
     * Stored as given, null included, and nothing here checks that the name refers to an existing
     * file.
     */
    private final String fileName;
    private final boolean enabled;

    private GreenScreenFileRunnable(GPUPreprocessor preprocessor, String fileName, boolean enabled) {
        this.preprocessor = preprocessor;
        this.fileName = fileName;
        this.enabled = enabled;
    }

    public static Runnable create(GPUPreprocessor preprocessor, String fileName, boolean enabled) {
        return new GreenScreenFileRunnable(preprocessor, fileName, enabled);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        GPUPreprocessor._lambda$setGreenScreenFile$6(preprocessor, fileName, enabled);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
