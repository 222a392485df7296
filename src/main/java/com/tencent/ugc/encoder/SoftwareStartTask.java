/*
 * Captures a SoftwareEncoderWrapper, a VideoEncoderListener and VideoEncodeParams, and passes them
 * to SoftwareEncoderWrapper._lambda$start$1 when run. All three references are final and stored as
 * given.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class SoftwareStartTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;
    private final VideoEncoderInterface.VideoEncoderListener listener;
    private final VideoEncodeParams params;

    private SoftwareStartTask(final SoftwareEncoderWrapper wrapper,
                              final VideoEncoderInterface.VideoEncoderListener listener,
                              final VideoEncodeParams params) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.params = params;
    }

    /**
     * The parameter order is wrapper, listener, params. StartEncoderTask.create takes params
     * before listener, so check the order when editing either file.
     */
    public static Runnable create(final SoftwareEncoderWrapper wrapper,
                                  final VideoEncoderInterface.VideoEncoderListener listener,
                                  final VideoEncodeParams params) {
        return new SoftwareStartTask(wrapper, listener, params);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The arguments are forwarded unchanged, and an exception here skips sufRunMethod.
        SoftwareEncoderWrapper._lambda$start$1(wrapper, listener, params);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
