/*
 * Answers orientation and screen size from the system Resources, read afresh on each call so a
 * rotation shows up.
 */
package app.welsatix.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * @description 屏幕尺寸工具类，读当前的显示尺寸（随横竖屏变化）
 */
public final class ScreenMetrics {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * 是否竖屏
     */
    public static boolean isPortrait() {
        // Anything but landscape, including an undefined orientation, counts as portrait.
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 当前屏幕宽（像素）
     */
    public static int width() {
        return metrics().widthPixels;
    }

    /**
     * 当前屏幕高（像素）
     */
    public static int height() {
        return metrics().heightPixels;
    }

    /**
     * Aliases of width() and height().
     */
    public static int getScreenWidth() {
        return width();
    }

    public static int getScreenHeight() {
        return height();
    }
}
