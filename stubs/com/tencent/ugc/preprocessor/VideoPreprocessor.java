/* Stand-in for com.tencent.ugc.preprocessor.VideoPreprocessor of the Tencent LiteAV UGC SDK: holds the preprocessing settings and hands each frame to its registered listeners (no GL here). */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;
import com.tencent.ugc.videobase.base.GLConstants;
import com.tencent.ugc.videobase.chain.GPUInterceptor;
import com.tencent.ugc.videobase.frame.PixelFrame;
import com.tencent.ugc.videobase.videobase.ConvertParams;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VideoPreprocessor {
    public enum SourceType { CAMERA, CUSTOM }

    final GPUPreprocessor gpu = new GPUPreprocessor();
    final Map<Integer, VideoPreprocessorListener> listeners = new TreeMap<>();
    SourceType sourceType = SourceType.CAMERA;
    Bitmap lookupImage;
    int homeOrientation;

    public static void _lambda$setSourceType$0(VideoPreprocessor p, SourceType sourceType) {
        p.sourceType = sourceType;
    }

    public static void _lambda$processFrame$1(VideoPreprocessor p, PixelFrame frame, long timestamp) {
        if (frame == null) return;
        frame.timestamp = timestamp;
        PixelFrame out = p.gpu.interceptor != null ? p.gpu.interceptor.intercept(frame) : frame;
        for (VideoPreprocessorListener listener : p.listeners.values()) listener.onProcessedFrame(out);
    }

    /**
     * Only the listener is kept. The conversion params, the buffer and format types and the
     * enabled flag are dropped, so every listener gets the same unconverted frame, whereas the SDK
     * hands each one a frame converted as it asked.
     */
    public static void _lambda$registerVideoProcessedListener$2(VideoPreprocessor p, int index, ConvertParams params, GLConstants.PixelBufferType bufferType, GLConstants.PixelFormatType formatType, boolean enabled, VideoPreprocessorListener listener) {
        if (listener != null) p.listeners.put(index, listener);
    }

    public static void _lambda$unregisterVideoProcessedListener$3(VideoPreprocessor p, int index, VideoPreprocessorListener listener) {
        if (listener == null || p.listeners.get(index) == listener) p.listeners.remove(index);
    }

    public static void _lambda$setGreenScreenFile$4(VideoPreprocessor p, String path, boolean loop) {
        GPUPreprocessor._lambda$setGreenScreenFile$6(p.gpu, path, loop);
    }

    public static void _lambda$setGreenScreenParam$5(VideoPreprocessor p, GLConstants.GLScaleType scaleType, boolean enabled) {
        GPUPreprocessor._lambda$setGreenScreenParam$7(p.gpu, scaleType, enabled);
    }

    public static void _lambda$setFilterMixLevel$6(VideoPreprocessor p, float level) {
        GPUPreprocessor._lambda$setFilterMixLevel$4(p.gpu, level);
    }

    public static void _lambda$setLookupImage$7(VideoPreprocessor p, Bitmap bitmap) {
        p.lookupImage = bitmap;
    }

    public static void _lambda$setFilterGroupImages$8(VideoPreprocessor p, float firstValue, Bitmap first, float secondValue, Bitmap second, float thirdValue) {
        GPUPreprocessor._lambda$setFilterGroupImages$5(p.gpu, first, second, firstValue, secondValue, thirdValue);
    }

    public static void _lambda$setWatermark$9(VideoPreprocessor p, Bitmap bitmap, float x, float y, float width) {
        GPUPreprocessor._lambda$setWatermark$1(p.gpu, bitmap, x, y, width);
    }

    public static void _lambda$setWatermarkList$10(VideoPreprocessor p, List list) {
        GPUPreprocessor._lambda$setWatermarkList$2(p.gpu, list);
    }

    public static void _lambda$setGaussianBlurLevel$11(VideoPreprocessor p, float level) {
        GPUPreprocessor._lambda$setGaussianBlurLevel$3(p.gpu, level);
    }

    public static void _lambda$updateHomeOrientation$12(VideoPreprocessor p, int orientation) {
        p.homeOrientation = orientation;
    }

    public static void _lambda$setInterceptorBeforeWatermark$13(VideoPreprocessor p, GPUInterceptor interceptor) {
        GPUPreprocessor._lambda$setInterceptorBeforeWatermark$0(p.gpu, interceptor);
    }
}
