/*
 * Packages the uninitialize step of one SoftwareEncoderWrapper as a Runnable. run calls the static
 * SoftwareEncoderWrapper._lambda$uninitialize$8 with the captured wrapper, between the NBS
 * preRunMethod and sufRunMethod hooks.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class UninitializeRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;

    private UninitializeRunnable(SoftwareEncoderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static Runnable create(SoftwareEncoderWrapper wrapper) {
        return new UninitializeRunnable(wrapper);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // If this throws, sufRunMethod does not run and the exception leaves run unchanged.
        SoftwareEncoderWrapper._lambda$uninitialize$8(wrapper);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
