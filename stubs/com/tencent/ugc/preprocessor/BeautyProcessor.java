/* Stand-in for com.tencent.ugc.preprocessor.BeautyProcessor of the Tencent LiteAV UGC SDK: the beauty settings, changed by the tasks it posts. */
package com.tencent.ugc.preprocessor;

import java.util.HashMap;
import java.util.Map;

public class BeautyProcessor {
    float beautyLevel;
    float whitenessLevel;
    boolean performanceMode;
    final Map<String, Integer> drawStats = new HashMap<>();

    public static void _lambda$setBeautyLevel$0(BeautyProcessor processor, float level) {
        processor.beautyLevel = level;
    }

    public static void _lambda$setWhitenessLevel$1(BeautyProcessor processor, float level) {
        processor.whitenessLevel = level;
    }

    public static void _lambda$updateStatsOnDraw$2(BeautyProcessor processor, String name, int count) {
        processor.drawStats.put(name, count);
    }

    public static void _lambda$setPerformanceMode$3(BeautyProcessor processor, boolean enabled) {
        processor.performanceMode = enabled;
    }
}
