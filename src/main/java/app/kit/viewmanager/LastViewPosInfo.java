/*
 * Remembers a view's left and top margins as fractions of the screen size rather than in pixels.
 */
package app.kit.viewmanager;

import app.welsatix.activity.ScreenMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LastViewPosInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float leftMarginPercent;
    public float topMarginPercent;

    public LastViewPosInfo() {
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34944, new Class[0], String.class);
        return result.isSupported ? (String)result.result : "LastDokitViewPosInfo{isPortrait=true, leftMarginPercent=" + this.leftMarginPercent + ", topMarginPercent=" + this.topMarginPercent + "}";
    }

    /**
     * Records the left margin as a share of the screen width.
     */
    public void updateLeftMargin(int leftMargin) {
        int width = ScreenMetrics.width();
        // A margin of 270 on a screen 1080 wide stores 0.25. A width of 0 or less stores 0 instead
        // of dividing by it.
        this.leftMarginPercent = width > 0 ? (float) leftMargin / width : 0f;
    }

    /**
     * Records the top margin as a share of the screen height.
     */
    public void updateTopMargin(int topMargin) {
        int height = ScreenMetrics.height();
        // The height follows the same rule: a margin of 480 on a screen 1920 high stores 0.25.
        this.topMarginPercent = height > 0 ? (float) topMargin / height : 0f;
    }
}
