/*
 * Reads system bar state two ways: visibility from an activity's window or decor view flags, and
 * presence and sizes from framework resources looked up by name.
 */
package app.welsatix.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

/**
 * @description 状态栏、导航栏的可见性和高度
 */
public final class ScreenCutoutUtils {

    /**
     * A resource name the system does not define yields 0 rather than throwing.
     */
    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏是否显示：窗口不是全屏时显示
     */
    public static boolean isStatusBarShown(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    /**
     * 设备是否有导航栏（系统配置 config_showNavigationBar）
     */
    public static boolean hasNavigationBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // A missing config resource counts as no navigation bar.
        return id > 0 && res.getBoolean(id);
    }

    /**
     * 导航栏是否显示：decorView 没有隐藏导航栏
     */
    public static boolean isNavigationBarShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    public static int getNavigationBarHeight() {
        // Heights are the system's default dimensions, not measured from the current window, and 0
        // when absent.
        return dimen("navigation_bar_height");
    }
}
