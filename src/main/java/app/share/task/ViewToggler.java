/*
 * Holds references to a title, footer, content and badge view and switches a given view between
 * visible and gone.
 */
package app.share.task;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.common.ZZTextView;

/**
 * 通用View显隐辅助类
 */
public class ViewToggler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View titleView;
    public View footerView;
    public View contentView;
    public ZZTextView badgeView;

    public final void setViewVisible(View v, boolean visible) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2448, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null views are ignored; hiding uses GONE, so the view also gives up its layout space.
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
