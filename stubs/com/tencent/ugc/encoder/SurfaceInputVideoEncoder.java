/* Stand-in for com.tencent.ugc.encoder.SurfaceInputVideoEncoder of the Tencent LiteAV UGC SDK: the surface-input encoder's state (no codec here). */
package com.tencent.ugc.encoder;

public class SurfaceInputVideoEncoder {
    boolean surfaceReady;
    boolean idrRequested;
    boolean ended;

    public static void _lambda$new$0(SurfaceInputVideoEncoder encoder) {
        encoder.surfaceReady = true;
    }

    public void restartIDRFrame() {
        idrRequested = true;
    }

    public void signalEndOfStream() {
        ended = true;
    }
}
