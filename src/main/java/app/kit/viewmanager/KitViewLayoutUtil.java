/*
 * Reads and writes the floating icon's saved position in preferences under float_icon_pos_x and
 * float_icon_pos_y. The getters fall back to a default placement while nothing is stored, and the
 * put methods overwrite the values that the getters read. Each getter first lets a hot patch
 * supply the result.
 */
package app.kit.viewmanager;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.welsatix.activity.PreferenceStore;
import app.welsatix.activity.ScreenMetrics;
import app.welsatix.activity.ViewMetrics;

public class KitViewLayoutUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KitViewLayoutUtil() {
    }

    public static int getFloatIconPosX(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 34932, new Class[]{View.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // With a view, the default puts the icon against the right edge: a screen 1080 wide
            // and a view 120 wide give 960. Without a view, the default is 0.
            return view == null ? PreferenceStore.getInt("float_icon_pos_x", 0) : PreferenceStore.getInt("float_icon_pos_x", ScreenMetrics.getScreenWidth() - ViewMetrics.getViewWidth(view));
        }
    }

    public static int getFloatIconPosY(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 34933, new Class[]{View.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // The default centres the icon vertically: a screen 1920 high and a view 120 high give
            // (1920 - 120) / 2 = 900.
            return view == null ? PreferenceStore.getInt("float_icon_pos_y", 0) : PreferenceStore.getInt("float_icon_pos_y", (ScreenMetrics.getScreenHeight() - ViewMetrics.getViewHeight(view)) / 2);
        }
    }

    /**
     * Stores the float icon's left margin, read back by getFloatIconPosX.
     */
    public static void putFloatIconPosX(int x) {
        PreferenceStore.putInt("float_icon_pos_x", x);
    }

    /**
     * Stores the float icon's top margin, read back by getFloatIconPosY.
     */
    public static void putFloatIconPosY(int y) {
        PreferenceStore.putInt("float_icon_pos_y", y);
    }
}
