/*
 * Holds a HardwareVideoEncoder$1 callback, an EncodedVideoFrame and a key-frame flag, and passes
 * them to the static handleEncodedFrame when run. The frame reference is stored directly, not
 * copied.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.common.EncodedVideoFrame;

@NBSInstrumented
public final class EncodedFrameTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder$1 callback;
    private final EncodedVideoFrame frame;
    private final boolean keyFrame;

    private EncodedFrameTask(final HardwareVideoEncoder$1 callback,
                             final EncodedVideoFrame frame,
                             final boolean keyFrame) {
        this.callback = callback;
        this.frame = frame;
        this.keyFrame = keyFrame;
    }

    /**
     * The parameter order is callback, frame, keyFrame. EncodedFrameNotifyTask.create takes
     * keyFrame before frame, so take care not to swap the two.
     */
    public static Runnable create(final HardwareVideoEncoder$1 callback,
                                  final EncodedVideoFrame frame,
                                  final boolean keyFrame) {
        return new EncodedFrameTask(callback, frame, keyFrame);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The captured values are forwarded unchanged, and an exception here skips sufRunMethod.
        HardwareVideoEncoder$1.handleEncodedFrame(callback, frame, keyFrame);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
