/*
 * Captures a SoftwareEncoderWrapper and an int bitrate, and passes both to
 * SoftwareEncoderWrapper._lambda$setBitrate$4 when run.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SoftwareSetBitrateTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;
    private final int bitrate;

    private SoftwareSetBitrateTask(final SoftwareEncoderWrapper wrapper, final int bitrate) {
        this.wrapper = wrapper;
        this.bitrate = bitrate;
    }

    /**
     * The bitrate is stored unchecked and frozen at creation. A task built with 800000 passes
     * 800000 even if another value is requested before it runs.
     */
    public static Runnable create(final SoftwareEncoderWrapper wrapper, final int bitrate) {
        return new SoftwareSetBitrateTask(wrapper, bitrate);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // An exception from this call propagates and skips sufRunMethod.
        SoftwareEncoderWrapper._lambda$setBitrate$4(wrapper, bitrate);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
