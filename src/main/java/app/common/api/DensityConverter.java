package app.common.api;

/**
 * 尺寸换算接口
 */
@Deprecated
public interface DensityConverter {
    /**
     * Converts a density-independent value to whole pixels.
     */
    int dpToPx(float dp);

    /**
     * The same conversion under the name most callers use.
     */
    default int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * The same conversion as the neko loading row names it.
     */
    default int toPixels(float dp) {
        return dpToPx(dp);
    }
}
