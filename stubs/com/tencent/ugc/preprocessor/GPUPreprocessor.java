/* Stand-in for com.tencent.ugc.preprocessor.GPUPreprocessor of the Tencent LiteAV UGC SDK: the GL filter chain's settings, changed by the tasks it posts (no GL here). */
package com.tencent.ugc.preprocessor;

import android.graphics.Bitmap;
import com.tencent.ugc.videobase.base.GLConstants;
import com.tencent.ugc.videobase.chain.GPUInterceptor;
import java.util.List;

public class GPUPreprocessor {
    GPUInterceptor interceptor;
    Bitmap watermark;
    float[] watermarkRect;
    List watermarkList;
    float gaussianBlurLevel;
    float filterMixLevel;
    Bitmap[] filterImages;
    float[] filterValues;
    String greenScreenFile;
    GLConstants.GLScaleType greenScreenScale;
    boolean greenScreenEnabled;
    boolean initialized = true;

    public static void _lambda$setInterceptorBeforeWatermark$0(GPUPreprocessor p, GPUInterceptor interceptor) {
        p.interceptor = interceptor;
    }

    public static void _lambda$setWatermark$1(GPUPreprocessor p, Bitmap bitmap, float x, float y, float width) {
        p.watermark = bitmap;
        p.watermarkRect = new float[]{x, y, width};
    }

    public static void _lambda$setWatermarkList$2(GPUPreprocessor p, List list) {
        p.watermarkList = list;
    }

    public static void _lambda$setGaussianBlurLevel$3(GPUPreprocessor p, float level) {
        p.gaussianBlurLevel = level;
    }

    public static void _lambda$setFilterMixLevel$4(GPUPreprocessor p, float level) {
        p.filterMixLevel = level;
    }

    public static void _lambda$setFilterGroupImages$5(GPUPreprocessor p, Bitmap first, Bitmap second, float firstValue, float secondValue, float thirdValue) {
        p.filterImages = new Bitmap[]{first, second};
        p.filterValues = new float[]{firstValue, secondValue, thirdValue};
    }

    public static void _lambda$setGreenScreenFile$6(GPUPreprocessor p, String fileName, boolean loop) {
        p.greenScreenFile = fileName;
        p.greenScreenEnabled = fileName != null;
    }

    public static void _lambda$setGreenScreenParam$7(GPUPreprocessor p, GLConstants.GLScaleType scaleType, boolean enabled) {
        p.greenScreenScale = scaleType;
        p.greenScreenEnabled = enabled;
    }

    public void uninitializeGLComponents() {
        interceptor = null;
        filterImages = null;
    }

    public void uninitialize() {
        uninitializeGLComponents();
        initialized = false;
    }
}
