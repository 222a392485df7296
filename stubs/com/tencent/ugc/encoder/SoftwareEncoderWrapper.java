/* Stand-in for com.tencent.ugc.encoder.SoftwareEncoderWrapper of the Tencent LiteAV UGC SDK: the software encoder's state, changed by the tasks it posts (no codec here). */
package com.tencent.ugc.encoder;

public class SoftwareEncoderWrapper {
    VideoEncodeParams params;
    VideoEncoderInterface.VideoEncoderListener listener;
    boolean initialized;
    boolean started;
    boolean idrRequested;
    int bitrate;
    int fps;
    long framesRequested;

    public static void _lambda$initialize$0(SoftwareEncoderWrapper wrapper) {
        wrapper.initialized = true;
    }

    public static void _lambda$start$1(SoftwareEncoderWrapper wrapper, VideoEncoderInterface.VideoEncoderListener listener, VideoEncodeParams params) {
        wrapper.listener = listener;
        wrapper.params = params;
        if (params != null) {
            wrapper.bitrate = params.bitrate;
            wrapper.fps = params.fps;
        }
        wrapper.started = true;
    }

    /**
     * Only counts the request while started, so no encoded frame ever reaches the listener, unlike
     * the SDK, which hands encoded frames on to it.
     */
    public static void _lambda$encodeFrame$2(SoftwareEncoderWrapper wrapper) {
        if (wrapper.started) wrapper.framesRequested++;
    }

    public static void _lambda$restartIDRFrame$3(SoftwareEncoderWrapper wrapper) {
        wrapper.idrRequested = true;
    }

    public static void _lambda$setBitrate$4(SoftwareEncoderWrapper wrapper, int bitrate) {
        wrapper.bitrate = bitrate;
    }

    public static void _lambda$setFps$5(SoftwareEncoderWrapper wrapper, int fps) {
        wrapper.fps = fps;
    }

    public static void _lambda$signalEndOfStream$6(SoftwareEncoderWrapper wrapper) {
        wrapper.started = false;
        if (wrapper.listener != null) wrapper.listener.onEncodedNAL(null, false);
    }

    public static void _lambda$stopSync$7(SoftwareEncoderWrapper wrapper) {
        wrapper.started = false;
    }

    public static void _lambda$uninitialize$8(SoftwareEncoderWrapper wrapper) {
        wrapper.started = false;
        wrapper.initialized = false;
        wrapper.listener = null;
    }
}
