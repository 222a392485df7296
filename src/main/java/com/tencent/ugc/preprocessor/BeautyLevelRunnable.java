/*
 * Carries a beauty level to a BeautyProcessor. create records the processor and a float level, and
 * run later hands both to the static BeautyProcessor._lambda$setBeautyLevel$0 between the NBS
 * preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class BeautyLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final BeautyProcessor processor;
    /**
     * This primitive copy is taken at creation, so the level applied is the one passed to create,
     * even if the caller's variable changes afterwards.
     */
    private final float level;

    private BeautyLevelRunnable(BeautyProcessor processor, float level) {
        this.processor = processor;
        this.level = level;
    }

    public static Runnable create(BeautyProcessor processor, float level) {
        return new BeautyLevelRunnable(processor, level);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        BeautyProcessor._lambda$setBeautyLevel$0(processor, level);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
