/*
 * Carries a whiteness level to a BeautyProcessor. create records the processor and a float, and
 * run passes both to the static BeautyProcessor._lambda$setWhitenessLevel$1 between the NBS
 * preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class WhitenessLevelRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final BeautyProcessor processor;
    private final float level;

    private WhitenessLevelRunnable(BeautyProcessor processor, float level) {
        this.processor = processor;
        this.level = level;
    }

    public static Runnable create(BeautyProcessor processor, float level) {
        return new WhitenessLevelRunnable(processor, level);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // The level goes through with no range check here, and an exception from this call skips
        // sufRunMethod.
        BeautyProcessor._lambda$setWhitenessLevel$1(processor, level);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
