/*
 * Plain mutable holders with no logic: a packed color int with an alpha, and a nested start and
 * end color pair.
 */
package ui.style;

import androidx.annotation.ColorInt;

import com.meituan.robust.ChangeQuickRedirect;

public class ColorStyle {
    @ColorInt
    public int color;
    public int alpha;

    public ColorStyle() {
    }

    public static class ColorStyleDefaults {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int endColor;
        public int startColor;
    }
}
