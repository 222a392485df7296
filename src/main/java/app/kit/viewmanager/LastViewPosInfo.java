package app.kit.viewmanager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Plain mutable holder of two margin percentages. toString returns the patch's string when a patch
 * is installed.
 */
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
}
