/*
 * Wraps one call to SoftwareEncoderWrapper._lambda$signalEndOfStream$6 for a fixed wrapper as a
 * Runnable. The private constructor leaves create as the only way to build one.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SoftwareSignalEndTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;

    private SoftwareSignalEndTask(final SoftwareEncoderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static Runnable create(final SoftwareEncoderWrapper wrapper) {
        return new SoftwareSignalEndTask(wrapper);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates and the closing
        // sufRunMethod hook is skipped.
        SoftwareEncoderWrapper._lambda$signalEndOfStream$6(wrapper);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
