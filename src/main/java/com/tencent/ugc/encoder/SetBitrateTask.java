/*
 * Captures a HardwareVideoEncoder and an int bitrate, and applies them through
 * HardwareVideoEncoder._lambda$setBitrate$2 when run.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SetBitrateTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder encoder;
    private final int bitrate;

    private SetBitrateTask(final HardwareVideoEncoder encoder, int bitrate) {
        this.encoder = encoder;
        this.bitrate = bitrate;
    }

    /**
     * The bitrate is fixed at this point and is not checked here, so a value chosen after create
     * is not seen when the task runs.
     */
    public static Runnable create(final HardwareVideoEncoder encoder, int bitrate) {
        return new SetBitrateTask(encoder, bitrate);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // An exception from this call propagates and skips sufRunMethod.
        HardwareVideoEncoder._lambda$setBitrate$2(encoder, bitrate);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
