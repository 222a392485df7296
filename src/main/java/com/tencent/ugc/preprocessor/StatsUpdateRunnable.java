/*
 * Defers a per-draw statistics update on a BeautyProcessor. create captures the processor, a name
 * and an int count, and run forwards them to the static
 * BeautyProcessor._lambda$updateStatsOnDraw$2 between the NBS preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.preprocessor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class StatsUpdateRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final BeautyProcessor processor;
    private final String name;
    /**
     * The count is copied at creation, so each queued instance reports the value it was created
     * with, even when several are pending.
     */
    private final int count;

    private StatsUpdateRunnable(BeautyProcessor processor, String name, int count) {
        this.processor = processor;
        this.name = name;
        this.count = count;
    }

    public static Runnable create(BeautyProcessor processor, String name, int count) {
        return new StatsUpdateRunnable(processor, name, count);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        BeautyProcessor._lambda$updateStatsOnDraw$2(processor, name, count);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
