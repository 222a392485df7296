/*
 * Wraps one call to encodeFrameInternal on a fixed HardwareVideoEncoder as a Runnable. The private
 * constructor leaves create as the only way to build one.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class EncodeFrameTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder encoder;

    private EncodeFrameTask(final HardwareVideoEncoder encoder) {
        this.encoder = encoder;
    }

    public static Runnable create(final HardwareVideoEncoder encoder) {
        return new EncodeFrameTask(encoder);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates and sufRunMethod
        // is never reached.
        encoder.encodeFrameInternal();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
