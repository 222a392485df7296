/*
 * Holds a UGCVideoEncodeController$1 callback, a key-frame flag and an EncodedVideoFrame, and
 * hands all three to the static handleEncodedFrame when run. The fields are final and assigned
 * directly, so the task keeps the caller's frame reference rather than a copy.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.ugc.videobase.common.EncodedVideoFrame;

@NBSInstrumented
public final class EncodedFrameNotifyTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final UGCVideoEncodeController$1 callback;
    private final boolean keyFrame;
    private final EncodedVideoFrame frame;

    private EncodedFrameNotifyTask(final UGCVideoEncodeController$1 callback,
                                   final boolean keyFrame,
                                   final EncodedVideoFrame frame) {
        this.callback = callback;
        this.keyFrame = keyFrame;
        this.frame = frame;
    }

    /**
     * The parameter order is callback, keyFrame, frame. EncodedFrameTask.create takes frame before
     * keyFrame, so check the order when switching between the two.
     */
    public static Runnable create(final UGCVideoEncodeController$1 callback,
                                  final boolean keyFrame,
                                  final EncodedVideoFrame frame) {
        return new EncodedFrameNotifyTask(callback, keyFrame, frame);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // handleEncodedFrame is given the values exactly as captured at creation, and an exception
        // here skips sufRunMethod.
        UGCVideoEncodeController$1.handleEncodedFrame(callback, keyFrame, frame);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
