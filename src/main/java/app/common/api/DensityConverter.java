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
}
