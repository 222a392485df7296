/*
 * Holds a floating view's gravity, position and size as public ints that callers set directly.
 */
package app.kit.viewmanager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.analytics.AppUtils;

public class KitViewLayoutParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int gravity;
    public int posX;
    public int posY;
    public int width;
    public int height;

    public KitViewLayoutParams() {
    }

    @Override
    public String toString() {
        // If a hot patch registered in changeQuickRedirect handles toString, the patch's string is
        // returned. Otherwise the fields are joined in order, with a constant 0 after flags=.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34981, new Class[0], String.class);
        return result.isSupported ? (String)result.result : AppUtils.appendIntAndChar(AppUtils.newBuilderAppendIntString("DokitViewLayoutParams{flags=", 0, ", gravity=").append(this.gravity).append(", x=").append(this.posX).append(", y=").append(this.posY).append(", width=").append(this.width).append(", height="), this.height, '}');
    }
}
