/*
 * ScrollView subclass whose only override, onScrollChanged, passes scroll positions to PatchProxy
 * first and otherwise to ScrollView, so scrolling behaves as in the base class.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZZScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZScrollView(Context context) {
        super(context);
    }

    public ZZScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 29173, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous
        // ones; a supported redirect result skips this superclass call.
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
